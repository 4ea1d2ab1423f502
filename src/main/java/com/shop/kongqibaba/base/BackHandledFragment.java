/*
 * Links each fragment to its host. The host is cast once in onCreate, and every start reports this
 * fragment, so the host always knows the most recently started one.
 */
package com.shop.kongqibaba.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * A fragment that tells its host activity (which must implement BackHandledInterface) when it is
 * started.
 */
public abstract class BackHandledFragment extends Fragment {
    private BackHandledInterface backHandledInterface;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fails with a ClassCastException if the host activity does not implement the interface.
        backHandledInterface = (BackHandledInterface) getActivity();
    }

    @Override
    public void onStart() {
        super.onStart();
        backHandledInterface.setSelectedFragment(this);
    }
}
