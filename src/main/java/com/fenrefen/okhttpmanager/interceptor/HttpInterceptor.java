/*
 * Base for interceptors built with a Context. This constructor keeps nothing, so a subclass stores
 * whatever it needs.
 */
package com.fenrefen.okhttpmanager.interceptor;

import android.content.Context;

import okhttp3.Interceptor;

/**
 * Base of the app's OkHttp interceptors; subclasses keep the context they need.
 */
public abstract class HttpInterceptor implements Interceptor {
    public HttpInterceptor(Context context) {
    }
}
