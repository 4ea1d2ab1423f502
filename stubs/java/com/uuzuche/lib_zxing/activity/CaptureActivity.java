// Stand-in for com.uuzuche.lib_zxing.activity.CaptureActivity (lib_zxing is not served by a registry; the
// camera is a device): finishes at once with the result extras its callers read, result_type 1 with
// result_string when a test's own setNextScan call handed it a code, else result_type 2 (decoding failed).
package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CaptureActivity extends Activity {

    private static String nextScan;

    /** For tests: the text the next scan decodes (one scan only). */
    public static void setNextScan(String text) {
        nextScan = text;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = new Bundle();
        if (nextScan != null) {
            bundle.putInt("result_type", 1);
            bundle.putString("result_string", nextScan);
        } else {
            bundle.putInt("result_type", 2);
            bundle.putString("result_string", "");
        }
        nextScan = null;
        setResult(RESULT_OK, new Intent().putExtras(bundle));
        finish();
    }
}
