/*
 * Reads the entire response body into one String, leaving response handling to concrete
 * subclasses.
 */
package com.fenrefen.okhttpmanager.callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class StringCallback extends Callback<String> {

    @Override
    public String parseNetworkResponse(Response response, int id) throws IOException {
        return response.body().string();
    }


}
