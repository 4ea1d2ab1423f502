// Stand-in for com.azhon.appupdate.manager.DownloadManager (not served by a registry): offers a newer
// version (name, size, description; forced or not) in a dialog and reports the buttons to the configured
// OnButtonClickListener. It downloads and installs nothing.
package com.azhon.appupdate.manager;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.Toast;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnButtonClickListener;
import com.blankj.utilcode.util.AppUtils;

public class DownloadManager {

    private final Context context;
    private boolean showNewerToast;
    private UpdateConfiguration configuration = new UpdateConfiguration();
    private int apkVersionCode = Integer.MIN_VALUE;
    private String apkVersionName = "";
    private String apkSize = "";
    private String apkDescription = "";

    private DownloadManager(Context context) {
        this.context = context;
    }

    public static DownloadManager getInstance(Context context) {
        // A new manager is made on every call here, unlike the real library, whose getInstance
        // keeps and returns one shared manager.
        return new DownloadManager(context);
    }

    public DownloadManager setApkName(String apkName) {
        return this;
    }

    /**
     * The URL is dropped here; the real manager downloads the APK from it once the update button
     * is pressed.
     */
    public DownloadManager setApkUrl(String apkUrl) {
        return this;
    }

    public DownloadManager setSmallIcon(int smallIcon) {
        return this;
    }

    public DownloadManager setAuthorities(String authorities) {
        return this;
    }

    public DownloadManager setShowNewerToast(boolean showNewerToast) {
        this.showNewerToast = showNewerToast;
        return this;
    }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public DownloadManager setApkVersionCode(int apkVersionCode) {
        this.apkVersionCode = apkVersionCode;
        return this;
    }

    public DownloadManager setApkVersionName(String apkVersionName) {
        this.apkVersionName = apkVersionName;
        return this;
    }

    public DownloadManager setApkSize(String apkSize) {
        this.apkSize = apkSize;
        return this;
    }

    public DownloadManager setApkDescription(String apkDescription) {
        this.apkDescription = apkDescription;
        return this;
    }

    /** Offers the update when its version code is above the installed one; else says this is the newest. */
    public void download() {
        if (apkVersionCode <= AppUtils.getAppVersionCode()) {
            if (showNewerToast) Toast.makeText(context, "当前已是最新版本", Toast.LENGTH_SHORT).show();
            return;
        }
        boolean forced = configuration.isForcedUpgrade();
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle("发现新版本 " + apkVersionName)
                .setMessage("新版本大小：" + apkSize + "\n\n" + apkDescription + (forced ? "\n\n此版本须更新后才能使用" : ""))
                .setCancelable(!forced)
                .setPositiveButton("升级", (d, w) -> report(OnButtonClickListener.UPDATE));
        if (!forced) builder.setNegativeButton("取消", (d, w) -> report(OnButtonClickListener.CANCEL));
        AlertDialog dialog = builder.create();
        dialog.show();
        Button update = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (configuration.getDialogButtonColor() != -1) update.setBackgroundColor(configuration.getDialogButtonColor());
        if (configuration.getDialogButtonTextColor() != -1) update.setTextColor(configuration.getDialogButtonTextColor());
    }

    /**
     * Only the listener hears the update button here; the real manager also starts downloading the
     * APK.
     */
    private void report(int button) {
        if (configuration.getButtonClickListener() != null) configuration.getButtonClickListener().onButtonClick(button);
    }
}
