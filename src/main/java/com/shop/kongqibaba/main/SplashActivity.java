/*
 * Shows the launch screen and hands off to MainActivity. The splash image fades in over one
 * second, then a start-picture request runs if the network is connected. If a picture is returned,
 * a skip label counts down and MainActivity opens after five seconds or on a tap. With no network,
 * a failed request, a non-200 flag or a parse error, MainActivity opens after three seconds.
 * goMain performs the hand-off, cancels the five-second jump and finishes.
 */
package com.shop.kongqibaba.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.NetworkUtils;
import com.bumptech.glide.Glide;
import com.fenrefen.okhttpmanager.callback.StringCallback;
import com.google.gson.Gson;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.base.BaseActivity;
import com.shop.kongqibaba.bean.StartPicBean;
import com.shop.kongqibaba.data.UserSession;
import com.shop.kongqibaba.network.api.HttpClientRequest;
import com.shop.kongqibaba.network.api.HttpLoader;
import com.shop.kongqibaba.network.api.RequestParams;

import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

/**
 * 初始化页面
 */

public class SplashActivity extends BaseActivity{

    @BindView(R.id.iv_splash)
    ImageView ivSplash;
    private Context context;
    /**
     * Bound to the main looper; used only by startHome for the three-second delay.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    @BindView(R.id.tv_skip)
    TextView tvSkip;
    private AlphaAnimation alphaAnimation;
    /**
     * handler1 and runnable hold the five-second auto jump; runnable is kept so goMain can cancel
     * it after a skip tap.
     */
    private Handler handler1;
    private Runnable runnable;
    Timer timer = new Timer();
    /**
     * Seconds left on the skip label, lowered once per timer tick.
     */
    private int recLen = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected void findView() {
        context = this;


    }

    /**
     * The fade runs from 30% to full opacity over 1000 ms. Only its end triggers redirectTo, so
     * nothing moves on until the animation finishes.
     */
    @Override
    protected void initView() {
        Log.e("启动", "启动");
       alphaAnimation = new AlphaAnimation(0.3f,1f);
        alphaAnimation.setDuration(1000);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                redirectTo();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
       if(alphaAnimation!=null){
           ivSplash.setAnimation(alphaAnimation);
       }

    }

    private void redirectTo() {
        if (NetworkUtils.isConnected()){
            initData();
        }else{
            startHome();
        }
    }

    //初始化获取闪屏页
    private void initData(){
        RequestParams requestParams = new RequestParams();
        HttpLoader.postForm(new HttpClientRequest.Builder("https://app.service.example/Index/startPic").params(requestParams).build(),new StringCallback(){
            @Override
            public void onResponse(String response, int id) {
                // Any exception, from parsing or from setting up the views, falls back to the
                // three-second startHome path.
                try {
                    StartPicBean startPicBean = new Gson().fromJson(response, StartPicBean.class);
                    if(startPicBean.getFlag()==200){
                        tvSkip.setVisibility(View.VISIBLE);
                        //倒计时5秒自动跳转主页
                        tvSkip.setOnClickListener(v->{
                          goMain();
                        });
                        // Ticks first after one second and then every second, alongside the
                        // five-second jump.
                        timer.schedule(task,1000,1000);
                        handler1 = new Handler();
                        handler1.postDelayed(runnable =()->{
                           goMain();
                        },5000);
                        // Loads the server image over the splash view, using the bundled splash
                        // picture if loading fails.
                        Glide.with(context).load(startPicBean.getResponse().getImage()).error(R.mipmap.splash).into(ivSplash);
                    }else{
                        startHome();
                    }

                }catch (Exception e){
                    e.printStackTrace();
                    startHome();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                startHome();
            }
        });

    }

    /**
     * Waits three seconds on the main handler before calling goMain.
     */
    private void startHome() {
        handler.postDelayed(this::goMain, 3000);
    }

    private void goMain() {
        if(UserSession.getInstance().getFirstUse(mContext)){
        }
        Intent i = new Intent(mContext,MainActivity.class);
        startActivity(i);
        // After a skip tap, removing the pending runnable stops the five-second timer from calling
        // goMain a second time.
        if(runnable != null){
            handler1.removeCallbacks(runnable);
        }
        finish();
    }

    @Override
    protected void setOnClick() {

    }

    /**
     * Each tick updates recLen and the label on the UI thread. Starting at 5, the sixth tick takes
     * recLen below zero, which cancels the timer and hides the label.
     */
    TimerTask task = new TimerTask() {
        @SuppressLint("SetTextI18n")
        @Override
        public void run() {
            runOnUiThread(()-> {
                recLen--;
                tvSkip.setText("跳过 "+recLen);
                if(recLen<0){
                    timer.cancel();
                    tvSkip.setVisibility(View.GONE);
                }
            });
        }
    };


    @Override
    public void onClick(View view) {

    }


}
