/*
 * Builds a StringBodyRequest from a fixed HTTP method, one content string and an optional media
 * type.
 */
package com.fenrefen.okhttpmanager.builder;

import com.fenrefen.okhttpmanager.request.RequestCall;
import com.fenrefen.okhttpmanager.request.StringBodyRequest;

import okhttp3.MediaType;

/**
 * Sends content as the request body; POST here, PUT and DELETE in the subclasses.
 */
public class PostStringBuilder extends OkHttpRequestBuilder<PostStringBuilder> {
    /**
     * Fixed at construction; the subclasses choose PUT or DELETE through the protected
     * constructor.
     */
    private final String method;
    private String content;
    private MediaType mediaType;

    public PostStringBuilder() {
        this("POST");
    }

    protected PostStringBuilder(String method) {
        this.method = method;
    }

    public PostStringBuilder content(String content) {
        this.content = content;
        return this;
    }

    public PostStringBuilder mediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    @Override
    public RequestCall build() {
        // A null content or media type is resolved by StringBodyRequest to an empty body and plain
        // UTF-8 text.
        return new StringBodyRequest(method, url, tag, params, headers, content, mediaType, id).build();
    }
}
