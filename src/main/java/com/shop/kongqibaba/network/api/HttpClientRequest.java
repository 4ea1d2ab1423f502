/*
 * Carries the pieces of one HTTP request (address, cancel tag, headers, form parameters, numeric
 * id, upload files and a raw JSON body) from a caller to the static send methods of HttpLoader. A
 * Builder gathers the values, starting from the address, and build() copies each one into a new
 * request. Any value never set stays null, or zero for the id.
 */
package com.shop.kongqibaba.network.api;

import java.util.Map;

/**
 * funci  集合化Httpclient所需参数类
 */
public class HttpClientRequest {

    /**
     * 请求地址
     */
    public  String url;

    /**
     * 当前任务标签
     */
    public  Object tag;

    /**
     * 请求头
     */
    public  Map<String ,String > headers;

    /**
     * 请求参数
     */
    public  RequestParams params;

    /**
     * 当前请求的id号
     */
    public int id;


    /**
     * post传递数据 文件
     */
    public  RequestFiles files;


    /**
     * application/json: 表示消息主体是序列化后的JSON字符串
     */
    public  String content;

    /**
     * Copies references, not contents, so a headers map or RequestParams object changed after
     * build() is also seen by the request.
     */
    public HttpClientRequest(Builder builder) {
        this.url=builder.url;
        this.tag=builder.tag;
        this.headers=builder.headers;
        this.params=builder.params;
        this.id=builder.id;
        this.files=builder.files;
        this.content=builder.content;
    }


    public static class Builder{
        private String url;
        private  Object tag;
        private Map<String ,String > headers;
        private RequestParams params;
        private int id;
        private RequestFiles files;
        private String content;

        public Builder(String url) {
            this.url=url;
        }

        public Builder tag(Object tag) {
            this.tag=tag;
            return this;
        }

        public Builder headers(Map<String ,String > headers) {
            this.headers=headers;
            return this;
        }

        public Builder content(String content){
            this.content=content;
            return this;
        }

        public Builder params(RequestParams params) {
            this.params=params;
            return this;
        }

        public Builder id(int id) {
            this.id=id;
            return this;
        }

        public Builder files(RequestFiles files) {
            this.files=files;
            return this;
        }
        /**
         * Each call makes a new request from the builder's current values, so one builder can
         * produce several requests.
         */
        public HttpClientRequest build(){
            return new HttpClientRequest(this);
        }
    }
}
