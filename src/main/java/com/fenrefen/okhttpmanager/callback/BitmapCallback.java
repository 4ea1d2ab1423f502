/*
 * Decodes the HTTP response body's byte stream into a Bitmap, leaving the success and error
 * handlers to concrete subclasses.
 */
package com.fenrefen.okhttpmanager.callback;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import okhttp3.Response;

abstract public class BitmapCallback extends Callback<Bitmap> {

    @Override
    public Bitmap parseNetworkResponse(Response response, int id) throws Exception {
        return BitmapFactory.decodeStream(response.body().byteStream());
    }
}
