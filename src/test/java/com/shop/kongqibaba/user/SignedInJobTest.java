package com.shop.kongqibaba.user;

import android.widget.TextView;

import com.shop.kongqibaba.JobTest;
import com.shop.kongqibaba.data.GlobalStore;
import com.shop.kongqibaba.server.Store;

import org.robolectric.shadows.ShadowToast;

/** The user area's jobs: screens opened by a signed-in user (token saved and in the request header, as MainActivity leaves it). */
abstract class SignedInJobTest extends JobTest {

    protected Store.User signedIn(String phone) {
        loggedIn(phone);
        Store.User u = server.store().byPhone(phone);
        GlobalStore.getInStance().map.put("authorization", u.token);
        return u;
    }

    /** The text of the latest toast, shown by utilcode's ToastUtils (own view) or by Toast.makeText. */
    protected static String toast() {
        TextView text = ShadowToast.getLatestToast().getView() == null ? null : ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        return text != null ? text.getText().toString() : ShadowToast.getTextOfLatestToast();
    }
}
