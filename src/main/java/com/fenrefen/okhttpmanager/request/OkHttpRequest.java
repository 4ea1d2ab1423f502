/*
 * Turns builder fields into an OkHttp request in two stages. The constructor fills a
 * Request.Builder with url, tag and headers. Later, generateRequest asks the subclass for a body
 * and for the final method.
 */
package com.fenrefen.okhttpmanager.request;

import com.fenrefen.okhttpmanager.utils.Exceptions;

import java.util.Map;

import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * One request: builder already carries url, tag and headers; subclasses add method and body.
 */
public abstract class OkHttpRequest {
    protected String url;
    protected Object tag;
    protected Map<String, Object> params;
    protected Map<String, String> headers;
    protected int id;
    protected Request.Builder builder = new Request.Builder();

    protected OkHttpRequest(String url, Object tag, Map<String, Object> params, Map<String, String> headers, int id) {
        this.url = url;
        this.tag = tag;
        this.params = params;
        this.headers = headers;
        this.id = id;
        if (url == null) {
            Exceptions.illegalArgument("url can not be null.");
        }
        builder.url(url).tag(tag);
        if (headers != null) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                // Entries with a null name or value are skipped. header() replaces any earlier
                // value under the same name.
                if (e.getKey() != null && e.getValue() != null) builder.header(e.getKey(), e.getValue());
            }
        }
    }

    protected abstract RequestBody buildRequestBody();

    protected abstract Request buildRequest(RequestBody requestBody);

    public RequestCall build() {
        return new RequestCall(this);
    }

    public Request generateRequest() {
        // Builds the body first, then the subclass applies it with its method to the shared
        // builder. RequestCall calls this when it executes, not when build() runs.
        return buildRequest(buildRequestBody());
    }

    public int getId() {
        return id;
    }
}
