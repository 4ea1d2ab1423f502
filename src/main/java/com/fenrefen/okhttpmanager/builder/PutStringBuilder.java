/*
 * String-body builder that sends its content with the PUT method.
 */
package com.fenrefen.okhttpmanager.builder;

public class PutStringBuilder extends PostStringBuilder {
    public PutStringBuilder() {
        super("PUT");
    }
}
