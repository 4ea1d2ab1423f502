/*
 * Loads the URL passed in the "url" extra in an embedded WebView with JavaScript and DOM storage
 * on. Once a page finishes it puts the page title in the header, and it hides the progress bar at
 * 100 percent. mailto: and tel: links go to other apps through ACTION_VIEW instead of loading in
 * the view. Without intent extras none of this is set up, and the back button closes the screen.
 */
package com.shop.kongqibaba.personal;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.shop.kongqibaba.R;
import com.shop.kongqibaba.base.BaseActivity;

public class WebViewActivity extends BaseActivity {
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.title)
    TextView topTitle;
    @BindView(R.id.title_rl)
    RelativeLayout title_rl;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    private String title;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);


    }

    @Override
    protected void findView() {

    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String url = bundle.getString("url");
            webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            webView.setVerticalScrollBarEnabled(false);
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            // A wide viewport together with overview mode scales pages to fit the screen width.
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            settings.setDomStorageEnabled(true);
            settings.setBlockNetworkImage(false);//解决图片不显示
            settings.setDomStorageEnabled(true);

            webView.loadUrl(url);

            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
// 当消息为“mailto”、“tel:”时，浏览器将调用系统程序来发送邮件或执行电话
                    if (url.startsWith("mailto:") || url.startsWith("tel:")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            // no app available to handle this link
                        }
                        // Returning true stops the WebView from loading the link even when no app
                        // could open it.
                        return true;
                    } else {
                        // Returning false lets the WebView load every other URL itself.
                        return false;
                    }
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // An empty title leaves the previous header text in place.
                    if (!TextUtils.isEmpty(view.getTitle())) {
                        topTitle.setText(view.getTitle());
                    }
                }
            });


            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    progressBar.setProgress(newProgress);
                    // Nothing here makes the bar visible again, so once hidden it stays gone for
                    // later pages in this activity.
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.GONE);
                    }
                    super.onProgressChanged(view, newProgress);
                }
            });
        }

    }

    @Override
    protected void setOnClick() {


    }

    @OnClick({R.id.iv_top_back,})
    @Override
    public void onClick(View v) {
        // Only the back button is bound to this handler.
        if (v.getId() == R.id.iv_top_back) {
            finish();
        }
    }
}
