/*
 * Counts each initUmeng call before handing it on to BaseApplication.
 */
package com.shop.kongqibaba.main;

import com.shop.kongqibaba.base.BaseApplication;

/** The app's Application, counting the starts of the analytics SDK (it has no app key here, so it reports none). */
public class RecordingApplication extends BaseApplication {
    int umengStarts;

    @Override
    public void initUmeng() {
        umengStarts++;
        super.initUmeng();
    }
}
