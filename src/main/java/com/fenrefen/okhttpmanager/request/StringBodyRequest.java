/*
 * Sends one string as the body with a caller-chosen method. A body always exists, even when empty,
 * so POST and PUT never go out without one.
 */
package com.fenrefen.okhttpmanager.request;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A request whose body is one string (POST, PUT or DELETE); plain text unless a media type is given.
 */
public class StringBodyRequest extends OkHttpRequest {
    private final String method;
    private final String content;
    private final MediaType mediaType;

    public StringBodyRequest(String method, String url, Object tag, Map<String, Object> params, Map<String, String> headers, String content, MediaType mediaType, int id) {
        super(url, tag, params, headers, id);
        this.method = method;
        this.content = content;
        // Defaulted once here, so buildRequestBody never sees a null type.
        this.mediaType = mediaType != null ? mediaType : MediaType.parse("text/plain;charset=utf-8");
    }

    @Override
    protected RequestBody buildRequestBody() {
        // Null content sends an empty body of the chosen type rather than failing.
        return RequestBody.create(mediaType, content == null ? "" : content);
    }

    @Override
    protected Request buildRequest(RequestBody requestBody) {
        return builder.method(method, requestBody).build();
    }
}
