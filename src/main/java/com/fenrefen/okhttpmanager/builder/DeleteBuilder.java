/*
 * String-body builder that sends its content with the DELETE method.
 */
package com.fenrefen.okhttpmanager.builder;

public class DeleteBuilder extends PostStringBuilder {
    public DeleteBuilder() {
        super("DELETE");
    }
}
