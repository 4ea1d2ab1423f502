/*
 * Wraps one OkHttpRequest and runs it asynchronously on the shared client. Parsing happens on
 * OkHttp's thread. Then onResponse or onError is posted through the manager's main-thread
 * executor, with the request's id.
 */
package com.fenrefen.okhttpmanager.request;

import com.fenrefen.okhttpmanager.OkManager;
import com.fenrefen.okhttpmanager.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Sends one built request on OkHttp's threads and hands the result to a Callback on the main
 * thread: onResponse with the parsed body for a 2xx status, onError for a failure, a cancel or any
 * other status.
 */
public class RequestCall {
    private final OkHttpRequest okHttpRequest;

    public RequestCall(OkHttpRequest okHttpRequest) {
        this.okHttpRequest = okHttpRequest;
    }

    /** Accepted for the callers' sake; it changes nothing. */
    public RequestCall defaultFlag(boolean flag) {
        return this;
    }

    @SuppressWarnings("unchecked")
    public void execute(final Callback callback) {
        final int id = okHttpRequest.getId();
        final OkManager manager = OkManager.getInstance();
        // The request is generated here, at execute time, so it reflects the builder state at this
        // point. The client is whichever one OkManager holds now.
        manager.getOkHttpClient().newCall(okHttpRequest.generateRequest()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A call cancelled by tag can still reach onResponse; it is reported as an
                    // error instead of being parsed.
                    if (call.isCanceled()) {
                        fail(call, new IOException("Canceled"));
                    } else if (!response.isSuccessful()) {
                        fail(call, new IOException("request failed, response code is: " + response.code()));
                    } else {
                        // Parses off the main thread; only the finished result crosses to the main
                        // thread.
                        final Object result = callback.parseNetworkResponse(response, id);
                        manager.getDelivery().execute(new Runnable() {
                            @Override
                            public void run() {
                                callback.onResponse(result, id);
                            }
                        });
                    }
                } catch (Exception e) {
                    // Catches parsing exceptions too, so a parse failure becomes onError instead
                    // of being lost on OkHttp's thread.
                    fail(call, e);
                } finally {
                    // Runs only after parsing has returned, which is why the body must be fully
                    // read inside parseNetworkResponse.
                    response.close();
                }
            }

            private void fail(final Call call, final Exception e) {
                manager.getDelivery().execute(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(call, e, id);
                    }
                });
            }
        });
    }
}
