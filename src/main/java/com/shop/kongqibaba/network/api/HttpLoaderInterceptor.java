/*
 * Checks each response passing through the OkHttp chain for an expired login. It reads the body,
 * and if the JSON flag field is 401, it clears the stored token and opens the login screen.
 * Reading a body consumes it, so the text is placed into a fresh body on a copy of the response,
 * and the caller still receives it.
 */
package com.shop.kongqibaba.network.api;

import android.content.Context;
import android.content.Intent;

import com.fenrefen.okhttpmanager.interceptor.HttpInterceptor;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.shop.kongqibaba.auth.LoginActivity;
import com.shop.kongqibaba.data.SharedPreferencesUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HttpLoaderInterceptor extends HttpInterceptor{
    private Context context;

    public HttpLoaderInterceptor(Context context) {
        super(context);
        this.context=context;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Response originRes = null;
        String json="";
        Request originRequest = chain.request();
        originRes = chain.proceed(originRequest);
        // The content type is saved before the body is read, so the rebuilt body keeps it.
        MediaType mediaType = originRes.body().contentType();
        try{
         json = originRes.body().string();
         JsonObject jsonObject=new JsonParser().parse(json).getAsJsonObject();
            int flag = jsonObject.get("flag").getAsInt();
            // 登录失效时清除token并跳转登录页
            if(401==flag){
                SharedPreferencesUtils.clearParam(context,"token");
               Intent intent=new Intent(context, LoginActivity.class);
               // NEW_TASK is required because the context held here need not be an Activity.
               intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } catch (Exception e) {
        }
        // If reading the body fails, json stays empty. If parsing fails, json holds the raw text.
        // In both cases the response is still rebuilt from it.
        return originRes.newBuilder().body(ResponseBody.create(mediaType, json)).build();
    }
}
