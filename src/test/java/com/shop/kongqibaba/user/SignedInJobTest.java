/*
 * Base for the user-area tests, adding helpers to JobTest that read the signed-in user's info
 * straight from the test server and drive Robolectric dialogs and popups by their visible labels.
 * userInfo reuses the authorization value stored in GlobalStore, so it only works after a sign-in
 * has put the token there. share and pickRegion act on the latest dialog or popup, so each must be
 * called right after the action that opens it. find walks the view tree by predicate rather than
 * by id.
 */
package com.shop.kongqibaba.user;

import android.widget.TextView;

import com.shop.kongqibaba.JobTest;
import com.shop.kongqibaba.data.GlobalStore;


import static org.robolectric.Shadows.shadowOf;

/** The user area's jobs: screens opened by a signed-in user (token saved and in the request header, as MainActivity leaves it). */
abstract class SignedInJobTest extends JobTest {

    /** What Mine/info tells the signed-in user (the "userInfo" PersonalFragment hands on). */
    protected com.shop.kongqibaba.bean.PersonalBean.ResponseBean userInfo() throws java.io.IOException {
        // Reads the token the sign-in left in GlobalStore's map, so this must run after signing
        // in.
        okhttp3.Request request = new okhttp3.Request.Builder().url(server.baseUrl() + "Mine/info")
                .header("authorization", (String) GlobalStore.getInStance().map.get("authorization")).build();
        // A blocking call on the test thread; try-with-resources closes the response once its body
        // has been read.
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            // Parses the whole reply as PersonalBean and returns only its response part, the
            // object the screens pass on as userInfo.
            return new com.google.gson.Gson().fromJson(response.body().string(), com.shop.kongqibaba.bean.PersonalBean.class).getResponse();
        }
    }

    /** Picks the share board's platform (the share stand-in's board) by its name. */
    protected static void share(String platform) {
        android.app.AlertDialog board = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        // Board entries are matched by their exact labels, so the index is the position of the
        // first equal label.
        java.util.List<CharSequence> items = java.util.Arrays.asList(org.robolectric.Shadows.shadowOf(board).getItems());
        org.robolectric.Shadows.shadowOf(board).clickOnItem(items.indexOf(platform));
    }

    /** Picks the names level by level in the region picker popup (PickerAddressView) that is showing, then confirms. */
    protected void pickRegion(String... names) {
        // Only the most recently shown popup is searched, so this must follow the click that opens
        // the picker.
        android.view.View content = shadowOf(app).getLatestPopupWindow().getContentView();
        android.widget.ListView list = (android.widget.ListView) find(content, v -> v instanceof android.widget.ListView);
        for (String name : names) {
            // Each level's entries load after the previous pick, so every name is awaited before
            // it is clicked; 广东省 then 广州市 picks the province and then the city.
            await(() -> position(list, name) >= 0);
            list.performItemClick(null, position(list, name), 0);
        }
        // The confirm button is found by its text 确定 anywhere in the popup's content.
        find(content, v -> v instanceof android.widget.TextView && "确定".contentEquals(((android.widget.TextView) v).getText())).performClick();
    }

    private static int position(android.widget.ListView list, String name) {
        // Compares the string form of each adapter item with the name and returns the first
        // matching index, or -1 when none matches.
        for (int i = 0; i < list.getAdapter().getCount(); i++) if (name.equals(String.valueOf(list.getAdapter().getItem(i)))) return i;
        return -1;
    }

    /** The first view under root (itself included) that matches. */
    protected static android.view.View find(android.view.View root, java.util.function.Predicate<android.view.View> match) {
        // Depth-first and pre-order: the root is tested before its children, and the first child
        // subtree with a match wins.
        if (match.test(root)) return root;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.view.View found = find(group.getChildAt(i), match);
                if (found != null) return found;
            }
        }
        return null;
    }
}
