/*
 * Builds a GET call from the common url, tag, params, headers and id through GetRequest.
 */
package com.fenrefen.okhttpmanager.builder;

import com.fenrefen.okhttpmanager.request.GetRequest;
import com.fenrefen.okhttpmanager.request.RequestCall;

public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {
    @Override
    public RequestCall build() {
        return new GetRequest(url, tag, params, headers, id).build();
    }
}
