/*
 * Keeps one process-wide manager that holds the shared OkHttpClient and an executor that posts
 * runnables to the main thread. The static factory methods hand out a fresh builder for each
 * request. A builder's build() yields a RequestCall, whose execute() reads this manager's client
 * and delivery at that moment. Because initClient may swap the client at any time, calls already
 * enqueued stay on the client that started them.
 */
package com.fenrefen.okhttpmanager;

import android.os.Handler;
import android.os.Looper;

import com.fenrefen.okhttpmanager.builder.DeleteBuilder;
import com.fenrefen.okhttpmanager.builder.GetBuilder;
import com.fenrefen.okhttpmanager.builder.PostFormBuilder;
import com.fenrefen.okhttpmanager.builder.PostStringBuilder;
import com.fenrefen.okhttpmanager.builder.PutStringBuilder;

import java.util.concurrent.Executor;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * Holds the one OkHttpClient every request goes through and the main-thread delivery of callbacks.
 */
public class OkManager {
    /**
     * Written only inside the class lock in initClient; volatile so that getInstance can read it
     * without locking.
     */
    private static volatile OkManager instance;
    /**
     * Volatile because initClient may replace it from any thread while requests are reading it.
     */
    private volatile OkHttpClient client;
    private final Executor delivery = new Executor() {
        @Override
        public void execute(Runnable command) {
            // Creates a fresh main-looper Handler per command. post always queues, so the command
            // runs later even when execute is called from the main thread.
            new Handler(Looper.getMainLooper()).post(command);
        }
    };

    private OkManager(OkHttpClient client) {
        this.client = client == null ? new OkHttpClient() : client;
    }

    /**
     * A non-null client replaces the one in use; null keeps it (or a default one on first use).
     */
    public static OkManager initClient(OkHttpClient client) {
        synchronized (OkManager.class) {
            if (instance == null) {
                instance = new OkManager(client);
            } else if (client != null) {
                // Only the client is swapped; the manager and its delivery executor stay the same
                // objects.
                instance.client = client;
            }
        }
        return instance;
    }

    public static OkManager getInstance() {
        // Unlocked fast path. The first caller falls through to initClient, which creates the
        // instance under the lock with a default client.
        return instance != null ? instance : initClient(null);
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    /** Runs each command on the main thread. */
    public Executor getDelivery() {
        return delivery;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public static PostStringBuilder postString() {
        return new PostStringBuilder();
    }

    public static PutStringBuilder putString() {
        return new PutStringBuilder();
    }

    public static DeleteBuilder delete() {
        return new DeleteBuilder();
    }

    /** Cancels every queued or running call started with this tag. */
    public void cancelTag(Object tag) {
        // Looks only at the current client's dispatcher, so calls begun on a client that has since
        // been replaced are not reached. A null tag matches nothing, and matching uses equals, not
        // identity.
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag != null && tag.equals(call.request().tag())) call.cancel();
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag != null && tag.equals(call.request().tag())) call.cancel();
        }
    }
}
