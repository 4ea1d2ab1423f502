/*
 * Result hooks that RequestCall calls for one request, each given that request's id.
 */
package com.fenrefen.okhttpmanager.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Receives one request's result. parseNetworkResponse runs on OkHttp's thread; the other methods
 * run on the main thread.
 */
public abstract class Callback<T> {

    /**
     * The response is closed right after this returns, so read the body here. Any exception thrown
     * becomes onError.
     */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);

    /** Download progress, 0..1 of total bytes. */
    public void inProgress(float progress, long total, int id) {
    }
}
