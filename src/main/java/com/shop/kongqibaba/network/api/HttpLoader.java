/*
 * Sends requests described by HttpClientRequest through the OkManager request builders, one static
 * method per HTTP verb or body kind, and hands the reply to the caller's callback. Every method
 * that takes a StringCallback attaches the shared header map from GlobalStore rather than
 * request.headers. Each one also passes the request's tag and id, so a call can later be cancelled
 * by tag and matched to its callback. The constructor is the only place here that calls
 * OkManager.initClient.
 */
package com.shop.kongqibaba.network.api;

import android.util.Log;

import com.fenrefen.okhttpmanager.OkManager;
import com.fenrefen.okhttpmanager.builder.GetBuilder;
import com.fenrefen.okhttpmanager.builder.PostFormBuilder;
import com.fenrefen.okhttpmanager.builder.PostStringBuilder;
import com.fenrefen.okhttpmanager.builder.PutStringBuilder;
import com.fenrefen.okhttpmanager.callback.FileCallBack;
import com.fenrefen.okhttpmanager.callback.StringCallback;
import com.shop.kongqibaba.data.GlobalStore;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;

/**
 * func 网络封装类
 */

public class HttpLoader {

    /**
     * Client handed to OkManager at construction; nothing else in this class reads it afterwards.
     */
    private OkHttpClient okHttpClient;

    private static volatile HttpLoader httpLoader;

    /**
     * A null client is replaced by a default OkHttpClient, so getInstance() yields a loader with
     * default client settings.
     */
    private HttpLoader(OkHttpClient client){
        if(client==null){
            okHttpClient=new OkHttpClient();
        }else {
            this. okHttpClient=client;
        }
        OkManager.initClient(okHttpClient);
    }

    public static HttpLoader getInstance(){
        HttpLoader loader=initClient(null);
        return loader;
    }

    /**
     * Only the first call creates the instance. Later calls return it and ignore their client
     * argument, so a custom client takes effect only if it is passed before any getInstance().
     */
    public static HttpLoader initClient(OkHttpClient client){
        if(httpLoader ==null){
            synchronized (HttpLoader.class){
                httpLoader =new HttpLoader(client);
            }
        }
        return httpLoader;
    }


    /**
     * 异步get请求
     * @param request
     * @param callback
     */
    public static void getAsync(HttpClientRequest request, StringCallback callback){
        Log.d("network_data_request",request.url);
        ((GetBuilder)OkManager.get().url(request.url)).headers(GlobalStore.getInStance().map).tag(request.tag).id(request.id).build().defaultFlag(true).execute(callback);
    }

    /**
     *  异步delete请求
     * @param request
     * @param callback
     */
    public static void deleteAsync(HttpClientRequest request, StringCallback callback){
        // The DELETE carries request.content as a JSON body, so callers put the payload in
        // content, not in params.
        OkManager.delete().url(request.url).content(request.content).mediaType(MediaType.parse("application/json; charset=utf-8"))
                .headers(GlobalStore.getInStance().map).tag(request.tag).id(request.id).build().defaultFlag(true).execute(callback);
    }


    /**
     * 异步上传文件
     * @param request
     * @param callback
     */
    public static void postFiles(HttpClientRequest request, StringCallback callback){
        // Builds a multipart form in which each file becomes one part, followed by the optional
        // params as text fields.
        PostFormBuilder builder=OkManager.post().url(request.url);
        List<String> names = request.files.names;
        List<String> filename = request.files.filename;
        List<File> file = request.files.file;
        // The three lists are read by the same index, so they must have equal length;
        // RequestFiles.add keeps them in step. request.files must be non-null here.
        int size = names.size();
        if(size>0){
            for (int i=0;i<size;i++){
                builder.addFile(names.get(i),filename.get(i),file.get(i));
            }
        }
        // Without params, only the files and headers are sent; otherwise the params map adds extra
        // form fields.
        if(request.params==null){
            builder.headers(GlobalStore.getInStance().map).tag(request.tag).id(request.id).build().defaultFlag(true).execute(callback);
        } else{
            Map<String, Object> params = request.params.params;
            builder.headers(GlobalStore.getInStance().map).tag(request.tag).id(request.id).params(params).build().defaultFlag(true).execute(callback);
        }
    }

    /**
     * 上传键值对
     * @param request
     * @param callback
     */
    public static void postForm(HttpClientRequest request, StringCallback callback){
        // Null params are logged as the text null instead of calling toString on a missing map.
        Log.d("network_data_request",request.url+"     "+"postform参数"+(request.params==null?null:request.params.params.toString()));
        PostFormBuilder builder=OkManager.post().url(request.url);
        // Same split as postFiles: with null params the form goes out with no fields at all.
        if(request.params==null){
            builder.headers(GlobalStore.getInStance().map).tag(request.tag).id(request.id).build().defaultFlag(true).execute(callback);
        } else{
            Map<String, Object> params = request.params.params;
            builder.headers(GlobalStore.getInStance().map).tag(request.tag).id(request.id).params(params).build().defaultFlag(true).execute(callback);
        }
    }



    /**
     * 下载文件
     * @param request
     * @param back
     */
    public static void getDownFile(HttpClientRequest request, FileCallBack back){
        // Unlike the string requests, this adds no shared headers and makes no defaultFlag call,
        // and the reply goes to a FileCallBack instead of a StringCallback.
        OkManager.get().tag(request.tag).id(request.id).url(request.url).build().execute(back);
    }



    /**
     * 异步post请求
     *
     * @param request
     * @param callback
     */
    public static void postAsync(HttpClientRequest request, StringCallback callback) {
        ((PostStringBuilder)((PostStringBuilder) ((PostStringBuilder) OkManager.postString().url(request.url))
                .headers(GlobalStore.getInStance().map))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(request.content)).tag(request.tag).id(request.id).build().
                defaultFlag(true).execute(callback);
    }


    /**
     * put异步
     * @param request
     * @param callback
     */
    public static void putAsync(HttpClientRequest request, StringCallback callback) {
        ((PutStringBuilder)((PutStringBuilder) ((PutStringBuilder) OkManager.putString().url(request.url))
                .headers(GlobalStore.getInStance().map))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(request.content)).tag(request.tag).id(request.id).build().
                defaultFlag(true).execute(callback);
    }

    /**
     * 取消请求
     * @param o
     */
    public static void cancelRequestTag(Object o) {
        // Cancels the requests that were given this same object as request.tag.
        OkManager.getInstance().cancelTag(o);
    }


    /**
     * func  判断是否为请求关闭或取消导致的异常
     */
    public static boolean judgeException(Exception e1){
        // Compares the exception text with two exact messages, so a null message or any other
        // wording counts as a real failure. For example, a message of Canceled returns true, which
        // lets callers skip error handling for a call stopped by cancelRequestTag.
        if(e1.getMessage()!=null && (e1.getMessage().equals("Socket closed") || e1.getMessage().equals("Canceled") )){
            return true;
        }else {
            return false;
        }
    }
}
