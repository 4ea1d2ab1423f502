// Stand-in for com.umeng.socialize.UMShareAPI (UMeng sign-in is not served by a registry; third-party
// sign-in is a service that is not rebuilt): getPlatformInfo answers onCancel, unless a test's own
// setTestIdentity call handed it the user data of one sign-in on that platform.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.Map;

public class UMShareAPI {

    private static final int ACTION_GET_PROFILE = 2;
    private static final Map<SHARE_MEDIA, Map<String, String>> identities = new EnumMap<>(SHARE_MEDIA.class);
    private static final UMShareAPI instance = new UMShareAPI();
    private UMShareConfig config = new UMShareConfig();

    public static UMShareAPI get(Context context) {
        return instance;
    }

    /** For tests: the next sign-in on this platform completes with this data (uid, name, iconurl ...). */
    public static void setTestIdentity(SHARE_MEDIA platform, Map<String, String> data) {
        identities.put(platform, data);
    }

    public void setShareConfig(UMShareConfig config) {
        this.config = config;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        Map<String, String> data = identities.remove(platform);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (data != null) listener.onComplete(platform, ACTION_GET_PROFILE, data);
            else listener.onCancel(platform, ACTION_GET_PROFILE);
        });
    }

    /** No platform app is started, so there is no result to take back. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
