/*
 * Opens a customer chat with the QQ app through a WebView. On start it hides the title bar and
 * checks the installed package list. If the app is missing, it shows a short toast and closes.
 * Otherwise it loads a chat page with JavaScript enabled. Its WebViewClient keeps web navigation
 * inside the WebView and hands any non-http link to the system as a view intent, then closes the
 * activity.
 */
package com.shop.kongqibaba.personal;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.base.BaseActivity;

import java.util.List;

public class QQServiceActivity extends BaseActivity {
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.title)
    TextView topTitle;
    @BindView(R.id.title_rl)
    RelativeLayout title_rl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
    }

    @Override
    protected void initView() {
        title_rl.setVisibility(View.GONE);
        if (isQQInstall()) {
            startQQ();
        } else {
            ToastUtils.showShort("请安装QQ客户端");
            finish();

        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void startQQ() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("https://wpa.qq.com/msgrd?v=3&site=qq&menu=yes&uin="+"123456789");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                // Loading the URL in this view and returning true keeps every link inside the
                // WebView instead of opening an external browser.
                return true;
            }

            // Non-http schemes (e.g. the QQ app link) are handed off to the system
            @Override
            public WebResourceResponse shouldInterceptRequest(
                    WebView view, String url) {
                if (!url.startsWith("http") && !url.startsWith("https")) {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    i.addCategory(Intent.CATEGORY_BROWSABLE);
                    // Clearing component and selector leaves the target to be chosen only by
                    // matching the URL's scheme against intent filters.
                    i.setComponent(null);
                    i.setSelector(null);
                    startActivity(i);
                    finish();
                    return null;
                }
                return super.shouldInterceptRequest(view, url);
            }
        });
    }

    private boolean isQQInstall() {
        boolean hasInstalled = false;
        // Scans every installed package and stops at the first exact package-name match. A null
        // list or no match yields false.
        List<PackageInfo> pInfo = mContext.getPackageManager().getInstalledPackages(0);
        if (pInfo != null) {
            for (int i = 0; i < pInfo.size(); i++) {
                if (pInfo.get(i).packageName.equals("com.tencent.mobileqq")) {
                    hasInstalled = true;
                    break;
                }
            }
        }
        return hasInstalled;
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void setOnClick() {

    }

    @Override
    @OnClick({R.id.iv_top_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
        }
    }
}
