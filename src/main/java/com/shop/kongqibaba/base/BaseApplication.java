/*
 * Sets up the app process. It initialises the utility library, builds the one OkHttpClient that
 * all HTTP traffic uses, and hands it to HttpLoader. Analytics start only once consent has been
 * recorded. The client's first interceptor may redirect every request to a server named by a
 * system property, and HttpLoaderInterceptor then sees the rewritten request, because interceptors
 * run in the order they are added.
 */
package com.shop.kongqibaba.base;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.shop.kongqibaba.data.SharedPreferencesUtils;
import com.shop.kongqibaba.network.api.HttpLoader;
import com.shop.kongqibaba.network.api.HttpLoaderInterceptor;
import com.umeng.commonsdk.UMConfigure;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class BaseApplication extends Application {
    /** System property naming the one server every request goes to, e.g. http://127.0.0.1:8080/ */
    private static final String SERVER_PROPERTY = "kongqibaba.server";

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        return chain.proceed(toServer(chain.request()));
                    }
                })
                .addInterceptor(new HttpLoaderInterceptor(this))
                .build();
        HttpLoader.initClient(client);
        // Umeng waits for the privacy consent (MainActivity); once given, it starts with the app.
        if (!"".equals(SharedPreferencesUtils.getParam(this, "isFirst", ""))) {
            initUmeng();
        }
    }

    /**
     * When the server property is set, the request goes to that server with its path kept, each run of '/' merged into
     * one (as a web server in front of a backend does), and its query kept (the characters that a strict URI parser
     * refuses, such as the brackets of a raw JSON value, percent-encoded: the same query).
     */
    static Request toServer(Request request) throws IOException {
        String server = System.getProperty(SERVER_PROPERTY);
        // Unset or empty leaves the request exactly as built.
        if (server == null || server.isEmpty()) return request;
        HttpUrl to = HttpUrl.parse(server);
        // An unparsable value makes every request fail with this IOException, which OkHttp reports
        // as a failed call.
        if (to == null) throw new IOException("bad " + SERVER_PROPERTY + ": " + server);
        String query = request.url().encodedQuery();
        if (query != null) {
            StringBuilder strict = new StringBuilder();
            // Only these nine characters are escaped, as %XX in upper-case hex: [ becomes %5B and
            // " becomes %22. Existing escapes and all other characters pass through unchanged.
            for (char c : query.toCharArray()) strict.append("{}[]|\\^`\"".indexOf(c) >= 0 ? String.format("%%%02X", (int) c) : String.valueOf(c));
            query = strict.toString();
        }
        // Only scheme, host and port come from the property; any path it has is dropped. Example:
        // the path //Login//sendLineMsg becomes /Login/sendLineMsg, and the query v=[1] becomes
        // v=%5B1%5D.
        return request.newBuilder()
                .url(request.url().newBuilder().scheme(to.scheme()).host(to.host()).port(to.port())
                        .encodedPath(request.url().encodedPath().replaceAll("/+", "/")).encodedQuery(query).build())
                .build();
    }

    /** App key and channel come from the manifest's UMENG_APPKEY / UMENG_CHANNEL meta-data. */
    public void initUmeng() {
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);
    }
}
