/*
 * Holds the fields shared by all request builders. Each setter returns the concrete builder type,
 * so chained calls keep the subclass methods available.
 */
package com.fenrefen.okhttpmanager.builder;

import com.fenrefen.okhttpmanager.request.RequestCall;

import java.util.Map;

/**
 * Common part of the request builders; each setter returns the concrete builder T.
 */
public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder<T>> {
    protected String url;
    protected Object tag;
    protected Map<String, String> headers;
    protected Map<String, Object> params;
    /**
     * Zero unless set; passed unchanged to every callback of the call.
     */
    protected int id;

    @SuppressWarnings("unchecked")
    private T self() {
        // Unchecked, but holds because every subclass passes itself as T.
        return (T) this;
    }

    public T url(String url) {
        this.url = url;
        return self();
    }

    public T tag(Object tag) {
        this.tag = tag;
        return self();
    }

    public T headers(Map<String, String> headers) {
        this.headers = headers;
        return self();
    }

    public T id(int id) {
        this.id = id;
        return self();
    }

    public abstract RequestCall build();
}
