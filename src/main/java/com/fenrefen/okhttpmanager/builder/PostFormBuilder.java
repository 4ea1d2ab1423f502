/*
 * Collects form fields and file parts, then builds a PostFormRequest that picks url-encoded or
 * multipart depending on whether any file was added.
 */
package com.fenrefen.okhttpmanager.builder;

import com.fenrefen.okhttpmanager.request.PostFormRequest;
import com.fenrefen.okhttpmanager.request.RequestCall;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Form fields go out url-encoded, or as multipart once a file is added.
 */
public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {
    /**
     * The request gets this same list and reads it only when the request is generated, so files
     * added after build() but before execute() are still sent.
     */
    private final List<PostFormRequest.FileInput> files = new ArrayList<>();

    public PostFormBuilder addFile(String name, String filename, File file) {
        files.add(new PostFormRequest.FileInput(name, filename, file));
        return this;
    }

    public PostFormBuilder params(Map<String, Object> params) {
        this.params = params;
        return this;
    }

    @Override
    public RequestCall build() {
        return new PostFormRequest(url, tag, params, headers, files, id).build();
    }
}
