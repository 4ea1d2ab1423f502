/*
 * Checks HttpLoader against a local HttpServer. Setting the kongqibaba.server system property
 * makes requests for the example URLs arrive at the local server, which records each one in seen
 * and answers {"flag":200}, with status 404 for /missing. The tests confirm that the path and
 * query survive, that form values are sent as text, that the authorization header comes from
 * GlobalStore, and that the callback arrives on the main looper or, for a failing status, as an
 * error. await idles the main looper while the reply is pending.
 */
package com.shop.kongqibaba.network.api;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.SpannableStringBuilder;

import com.fenrefen.okhttpmanager.callback.StringCallback;
import com.shop.kongqibaba.data.GlobalStore;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;

@RunWith(RobolectricTestRunner.class)
public class HttpLoaderTest {
    private HttpServer server;
    /** What the server saw: "METHOD uri|authorization|body". */
    private final AtomicReference<String> seen = new AtomicReference<>();
    /**
     * The first outcome a callback delivers: the response body, a marker string when the response
     * came off the main thread, or the exception.
     */
    private final AtomicReference<Object> result = new AtomicReference<>();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back to build the property value.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // Reads the whole request body before replying, so form posts are recorded complete.
            for (int b; (b = in.read()) != -1; ) body.write(b);
            seen.set(exchange.getRequestMethod() + " " + exchange.getRequestURI() + "|"
                    + exchange.getRequestHeaders().getFirst("authorization") + "|" + body.toString("UTF-8"));
            byte[] reply = "{\"flag\":200}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/missing") ? 404 : 200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        // Points the loader at the local server for this test; stopServer clears the property
        // again.
        System.setProperty("kongqibaba.server", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void stopServer() {
        // Also clears the shared GlobalStore map, so a token put in by one test does not reach the
        // next.
        System.clearProperty("kongqibaba.server");
        GlobalStore.getInStance().map.clear();
        server.stop(0);
    }

    private StringCallback callback() {
        return new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                result.set(e);
            }

            @Override
            public void onResponse(String response, int id) {
                // Stores the body only when it arrives on the main looper; otherwise the marker
                // string makes the main-thread assertion fail with a readable value.
                result.set(Looper.myLooper() == getMainLooper() ? response : "off the main thread");
            }
        };
    }

    /** OkHttp answers on its own threads: wait for the reply, idling the main looper meanwhile. */
    private Object await() throws InterruptedException {
        // Polls up to 500 times at 10 ms, about five seconds, and returns null if no callback
        // came.
        for (int i = 0; i < 500 && result.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        return result.get();
    }

    @Test
    public void getAsyncKeepsTheQuery() throws Exception {
        HttpLoader.getAsync(new HttpClientRequest.Builder("https://app.service.example/Index/versionUpdate?type=0&a=b").build(), callback());
        await();
        // The local server replaces the host, but the path and query must arrive exactly as given.
        assertTrue(seen.get(), seen.get().startsWith("GET /Index/versionUpdate?type=0&a=b|"));
    }

    @Test
    public void postFormSendsIntegerEditableAndNullAsText() throws Exception {
        // An Integer, an Editable containing a space, and a null value; the body should hold
        // num=5, name=a%20b and an empty none.
        RequestParams params = new RequestParams().add("num", 5).add("name", new SpannableStringBuilder("a b")).add("none", null);
        HttpLoader.postForm(new HttpClientRequest.Builder("https://app.service.example/Index/startPic").params(params).build(), callback());
        await();
        String body = seen.get().substring(seen.get().lastIndexOf('|') + 1);
        // Compared as sets, so the order of the form fields does not matter.
        assertEquals(new TreeSet<>(Arrays.asList("name=a%20b", "none=", "num=5")), new TreeSet<>(Arrays.asList(body.split("&"))));
    }

    @Test
    public void authorizationFromGlobalStoreIsSent() throws Exception {
        GlobalStore.getInStance().map.put("authorization", "token-1");
        HttpLoader.postForm(new HttpClientRequest.Builder("https://app.service.example/Mine/index").build(), callback());
        await();
        // The middle field of seen is the authorization header the server received.
        assertEquals("token-1", seen.get().split("\\|")[1]);
    }

    @Test
    public void callbackComesOnTheMainThread() throws Exception {
        HttpLoader.getAsync(new HttpClientRequest.Builder("https://app.service.example/Index/startPic").build(), callback());
        assertEquals("{\"flag\":200}", await());
    }

    @Test
    public void httpErrorReachesOnError() throws Exception {
        HttpLoader.getAsync(new HttpClientRequest.Builder("https://app.service.example/missing").build(), callback());
        // The 404 from /missing reaches onError as an exception, even though its body is the same
        // JSON as a success.
        assertTrue(await() instanceof Exception);
    }
}
