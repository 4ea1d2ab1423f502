/*
 * Runs the app's main five-tab screen: a pager that cannot be swiped, whose pages are chosen by a
 * radio group, where every tab except the first needs a logged-in user. findView reads launch
 * extras, clears the launcher badge and looks up the pager and group. initView then shows a
 * privacy dialog on first launch, copies the saved token into the global map and starts two
 * requests. The version check leads either to an update download or to the user ad dialog. The
 * login check stores the login state, builds the pager and, for logged-in users, reports the push
 * registration id. Back must be pressed twice within two seconds to close.
 */
package com.shop.kongqibaba.main;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.NotificationCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnButtonClickListener;
import com.azhon.appupdate.manager.DownloadManager;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.fenrefen.okhttpmanager.callback.StringCallback;
import com.google.gson.Gson;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.shop.kongqibaba.R;
import com.shop.kongqibaba.base.BackHandledFragment;
import com.shop.kongqibaba.base.BackHandledInterface;
import com.shop.kongqibaba.base.BaseActivity;
import com.shop.kongqibaba.base.BaseApplication;
import com.shop.kongqibaba.bean.CheckLoginBean;
import com.shop.kongqibaba.bean.UserAdBean;
import com.shop.kongqibaba.bean.VersionUpdateBean;
import com.shop.kongqibaba.data.GlobalStore;
import com.shop.kongqibaba.data.SharedPreferencesUtils;
import com.shop.kongqibaba.data.UserSession;
import com.shop.kongqibaba.deisgn.FreeDesignFragment;
import com.shop.kongqibaba.dialog.HintAndConfirmDialog;
import com.shop.kongqibaba.dialog.PrivacyDialog;
import com.shop.kongqibaba.dialog.UserAdDialog;
import com.shop.kongqibaba.home.HomeFragment;
import com.shop.kongqibaba.network.api.HttpClientRequest;
import com.shop.kongqibaba.network.api.HttpLoader;
import com.shop.kongqibaba.network.api.RequestParams;
import com.shop.kongqibaba.personal.PersonalFragment;
import com.shop.kongqibaba.repair.RepairManagementFragment;
import com.shop.kongqibaba.repair.fragment.RepairGuyMangerFragment;
import com.shop.kongqibaba.shopcart.ShopCartFragment;
import com.shop.kongqibaba.utils.CheckLoginUtils;
import com.shop.kongqibaba.utils.Utils;
import com.shop.kongqibaba.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

import okhttp3.Call;

public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, BackHandledInterface, OnButtonClickListener {
    private NoScrollViewPager vpHome;
    private RadioGroup rgHome;
    private List<Fragment> mFragmentList;
    private Context context;
    /**
     * Login flag that is reloaded from UserSession in setupViewPager and in onCheckedChanged
     * before each use.
     */
    private Boolean isLogin = false;
    /**
     * Tab index from the launching intent's "pos" extra, 0 when absent.
     */
    private int pos = 0;
    private Notification notification;    //通知类
    private int MQTT_IM_NOTIFICATION_ID = 1007; //通知id值 随便定义
    /**
     * These five tab buttons are assigned by MainActivity_ViewBinding; setupViewPager relabels the
     * second one and radioDefaultClick resets all five.
     */
    @BindView(R.id.rb_home)
    RadioButton rbHome;
    @BindView(R.id.rb_repair_management)
    RadioButton rbRepairManagement;
    @BindView(R.id.rb_free_design)
    RadioButton rbFreeDesign;
    @BindView(R.id.rb_shop_cart)
    RadioButton rbShopCart;
    @BindView(R.id.rb_personal)
    RadioButton rbPersonal;
    private ViewPagerAdapter adapter;

    /**
     * Makes the status bar translucent and switches it to light mode, which draws dark icons over
     * a light background.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
    }

    @Override
    protected boolean isCanImmerse() {
        return false;
    }

    @Override
    protected void findView() {
        // getExtras() is null when the activity is started with a plain intent, so pos then stays
        // 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            pos = bundle.getInt("pos", 0);
        }
        // 角标清空
        ShortcutBadger.applyCount(mContext, 0);
        // context and the two views set here are used by initView and by the network callbacks, so
        // findView has to run before initView.
        context = this;
        vpHome = findViewById(R.id.vp_home);
        rgHome = findViewById(R.id.rg_home);
    }

    /**
     * The token is put into the global map before getVersionInfo and checkLogin start their
     * requests.
     */
    @Override
    protected void initView() {
        // 判断app是否第一次启动
        if (((String)SharedPreferencesUtils.getParam(context,"isFirst","")).equals("")) {
            PrivacyDialog privacyDialog = new PrivacyDialog(MainActivity.this, MainActivity.this);
            privacyDialog.setOnAgreeListener(() ->{
                BaseApplication baseApplication = (BaseApplication) getApplication();
                baseApplication.initUmeng();
            });
            privacyDialog.show();
        }

        vpHome.setNoScroll(true);
        String token = (String) SharedPreferencesUtils.getParam(context, "token", "");
        Log.d("token", token);
        // With no saved token, the empty-string default is stored under "authorization".
        GlobalStore.getInStance().map.put("authorization", token);
        // The first-use flag is cleared right after it is read, so a later start that reads it as
        // false skips the notification prompt.
        if (UserSession.getInstance().getFirstUse(mContext)) {
            UserSession.getInstance().setFirstUse(mContext, false);
            if (!Utils.isPermissionOpen(context)) {
                showMessagePositiveDialog();
            }
        }
        // 版本更新
        getVersionInfo();
        checkLogin();
        setJPushAlias();
    }

    /**
     * Two-action dialog: "取消" just closes it, and "前往" closes it and opens the system permission
     * settings.
     */
    private void showMessagePositiveDialog() {
        new QMUIDialog.MessageDialogBuilder(mContext).setMessage("前往开启APP任务栏通知")
                .addAction("取消", (dialog, index) -> dialog.dismiss())
                .addAction("前往", (dialog, index) -> {
                    dialog.dismiss();
                    Utils.openPermissionSetting(context);
                })
                .create(R.style.QMUI_Dialog).show();

    }


    /**
     * GET the latest version. On flag 200, the server code is compared with the installed version
     * code: server 12 against installed 11 starts the update, while 11 or lower shows the user ad
     * instead. So the ad is shown only when no update is offered. A non-200 flag or a network
     * error does nothing.
     */
    private void getVersionInfo() {
        HttpLoader.getAsync(new HttpClientRequest.Builder("https://app.service.example/Index/versionUpdate?type=0").build(), new StringCallback() {

            @Override
            public void onResponse(String response, int id) {
                VersionUpdateBean versionUpdateBean = new Gson().fromJson(response, VersionUpdateBean.class);
                if (200 == versionUpdateBean.getFlag()) {
                    Log.d("code", AppUtils.getAppVersionCode() + "-----");
                    if (versionUpdateBean.getResponse().getCode() > AppUtils.getAppVersionCode()) {
                        startUpdate(versionUpdateBean.getResponse());
                    } else {
                        getUserAd();
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });

    }



    /**
     * POST with empty params; the ad dialog is shown only when the response flag is 200.
     */
    private void getUserAd() {
        RequestParams requestParams = new RequestParams();
        HttpLoader.postForm(new HttpClientRequest.Builder("https://app.service.example/Index/getUserAd").params(requestParams).build(), new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                UserAdBean userAdBean = new Gson().fromJson(response, UserAdBean.class);
                if (200 == userAdBean.getFlag()) {
                    (new UserAdDialog(userAdBean.getResponse(), mContext)).show();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }


    /**
     * Sends the alias stored in UserSession as "reg_id". It is called only from checkLogin when
     * the user is logged in, and the response is only logged.
     */
    private void setRegId() {

        RequestParams requestParams = new RequestParams();
        final String regId = UserSession.getInstance().getJPushAlias(context);
        Log.d("setRegId",regId);
        requestParams.add("reg_id", regId);
        HttpLoader.postForm(new HttpClientRequest.Builder("https://app.service.example/Mine/getRegId")
                .params(requestParams).build(), new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                Log.d("GET_REG_ID", response);
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });

    }




    /**
     * A must value of 1 forces the upgrade. Any other value, such as 0 or 2, leaves must false.
     */
    private void startUpdate(VersionUpdateBean.ResponseBean responseBean) {
        boolean must = false;
        if (1 == responseBean.getMust())
            must = true;
        else if (0 == responseBean.getMust())
            must = false;

        UpdateConfiguration configuration = new UpdateConfiguration()
                //输出错误日志
                .setEnableLog(true)
                //下载完成自动跳动安装页面
                .setJumpInstallPage(true)
                //设置对话框背景图片
                .setDialogImage(R.drawable.app_update_top)
                //设置按钮的颜色
                .setDialogButtonColor(Color.parseColor("#E939DC"))
                //设置按钮的文字颜色
                .setDialogButtonTextColor(Color.WHITE)
                //断点续传下载
                .setBreakpointDownload(true)
                //设置是否显示通知栏进度
                .setShowNotification(true)
                //设置强制更新
                .setForcedUpgrade(must)
                //设置对话框按钮的点击监听
                .setButtonClickListener(this);
        // Passes the server's download URL, version code, name, size and description to the
        // download manager, using the package name as the file authority.
        DownloadManager
                .getInstance(this)
                .setApkName("kongqibaba.apk")
                .setApkUrl(responseBean.getUrl())
                .setSmallIcon(R.mipmap.icon)
                //显示最新版本的Toast提示
                .setShowNewerToast(true)
                .setConfiguration(configuration)
                .setApkVersionCode(responseBean.getCode())
                .setApkVersionName(responseBean.getName())
                .setApkSize(responseBean.getPack_size())
                .setAuthorities(getPackageName())
                .setApkDescription(responseBean.getContent())
                .download();
    }

    /**
     * Update-dialog button clicks are only logged by their id.
     */
    @Override
    public void onButtonClick(int id) {
        Log.e("TAG", id + "");
    }


    /**
     * Decides whether the main screen can be used at all. A request failure shows a dialog that
     * cannot be cancelled, and confirming it finishes the activity. On flag 200 the pager is
     * built. Any other flag leaves the pager without an adapter, so tab taps move nothing.
     */
    private void checkLogin() {
        HttpLoader.getAsync(new HttpClientRequest.Builder("https://app.service.example/login/checkIsLogin").build(), new StringCallback() {



            @Override
            public void onError(Call call, Exception e, int id) {
                HintAndConfirmDialog hintAndConfirmDialog = new HintAndConfirmDialog(context);
                hintAndConfirmDialog.setCancelable(false);
                hintAndConfirmDialog.show();
                hintAndConfirmDialog.setItemSelectListener(() -> {
                    MainActivity.this.finish();
                });
            }

            @Override
            public void onResponse(String response, int id) {
                CheckLoginBean checkLoginBean = new Gson().fromJson(response, CheckLoginBean.class);
                if (200 == checkLoginBean.getFlag()) {
                    // This local hides the isLogin field; the field itself is refreshed inside
                    // setupViewPager.
                    Boolean isLogin = checkLoginBean.getResponse().isMsg();
                    UserSession.getInstance().setUserLogin(context, isLogin);
                    // Must run after setUserLogin, because setupViewPager reads the login state
                    // back from UserSession to choose the second page.
                    setupViewPager(vpHome);
                    if (isLogin) {
                        setRegId();
                    }
                }
            }
        });

    }


    @Override
    protected void setOnClick() {
        rgHome.setOnCheckedChangeListener(this);
    }

    /**
     * Page order 0 to 4 must match the setCurrentItem indices in onCheckedChanged. Only a
     * logged-in user with identity 1 gets the repair-staff page labelled "报修管理". Identity 0, or
     * any logged-out user, gets the repair-request page labelled "一键报修". Each call builds new
     * fragments and a new adapter.
     */
    private void setupViewPager(ViewPager viewPager) {
        Log.e("my", "111111111");
        mFragmentList = new ArrayList<>();
        mFragmentList.add(new HomeFragment());
        int identity = UserSession.getInstance().getIdentity(context);
        isLogin = UserSession.getInstance().getUserLogin(context);
        if (isLogin && 1 == identity) {
            mFragmentList.add(new RepairGuyMangerFragment());
            rbRepairManagement.setText("报修管理");
        } else {
            mFragmentList.add(new RepairManagementFragment());
            rbRepairManagement.setText("一键报修");
        }
        mFragmentList.add(new FreeDesignFragment());
        mFragmentList.add(new ShopCartFragment());
        mFragmentList.add(new PersonalFragment());
        adapter = new ViewPagerAdapter(getSupportFragmentManager(), mFragmentList);
        viewPager.setAdapter(adapter);

    }


    /**
     * Forwards each result to every page fragment, so a fragment that started an activity receives
     * its result. The list is null until the login check has built the pager.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mFragmentList == null) {
            return;
        }
        for (int i = 0; i < mFragmentList.size(); i++) {
            mFragmentList.get(i).onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Home is always reachable. The other four tabs switch pages only when logged in. Otherwise
     * radioDefaultClick checks the home button, which fires this listener again with rb_home and
     * shows page 0, and the login check flow is started.
     */
    @Override
    public void onCheckedChanged(RadioGroup rg, int checkId) {

        isLogin = UserSession.getInstance().getUserLogin(context);

        switch (checkId) {
            case R.id.rb_home:
                vpHome.setCurrentItem(0);
                break;
            case R.id.rb_repair_management:
                if (isLogin) {
                    vpHome.setCurrentItem(1);
                } else {
                    radioDefaultClick();
                    CheckLoginUtils.checkLogin(mContext);
                }
                break;
            case R.id.rb_free_design:
                if (isLogin) {
                    vpHome.setCurrentItem(2);
                } else {
                    radioDefaultClick();
                    CheckLoginUtils.checkLogin(mContext);
                }
                break;
            case R.id.rb_shop_cart:
                if (isLogin) {
                    vpHome.setCurrentItem(3);
                } else {
                    radioDefaultClick();
                    CheckLoginUtils.checkLogin(mContext);
                }
                break;
            case R.id.rb_personal:
                if (isLogin) {
                    vpHome.setCurrentItem(4);
                } else {
                    radioDefaultClick();
                    CheckLoginUtils.checkLogin(mContext);
                }

                break;


        }

    }


    @Override
    public void onClick(View v) {

    }

    /**
     * Puts the tab bar back on home. The other buttons are unchecked one by one as well as through
     * the group.
     */
    private void radioDefaultClick() {
        rbHome.setChecked(true);
        rbRepairManagement.setChecked(false);
        rbFreeDesign.setChecked(false);
        rbShopCart.setChecked(false);
        rbPersonal.setChecked(false);
    }


    @Override
    public void setSelectedFragment(BackHandledFragment selectedFragment) {

    }

    /**
     * Builds a notification with default sound, vibration and lights that cancels itself when
     * tapped, and stores it in the notification field; it is not posted here.
     */
    private void initShortCutBadger() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext);
        builder.setSmallIcon(R.mipmap.icon);
        builder.setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher));
        //设置Notification提示闪现
        builder.setTicker("收到一条消息");
        builder.setWhen(System.currentTimeMillis());
        // CLEAR_TOP reuses a MainActivity already in the task and drops the activities above it,
        // instead of stacking a new copy.
        Intent it = new Intent(mContext, MainActivity.class);
        it.setAction(mContext.getPackageName());
        it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT updates any existing matching pending intent
        // rather than making a second one.
        PendingIntent contentIntent = PendingIntent.getActivity(mContext,
                0, it, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(contentIntent);
        builder.setContentTitle(getResources().getText(R.string.app_name));
        builder.setContentText("新消息");
        notification = builder.build();
        // 默认声音、震动和呼吸灯
        notification.defaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;
        notification.flags = Notification.FLAG_SHOW_LIGHTS | Notification.FLAG_AUTO_CANCEL;
    }

    /**
     * Serves pages straight from the list it is given, so the page count and order are those set
     * up in setupViewPager.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList;

        public ViewPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragmentList) {
            super(fragmentManager);

            mFragmentList = fragmentList;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();

        }
    }


    /**
     * Time of the last back press that showed the exit toast; 0 means none yet.
     */
    private long mExitTime = 0;

    /**
     * Example: a press at 10000 ms gives 10000 − 0 > 2000, so the toast shows and 10000 is saved.
     * A press at 11500 gives 1500, which finishes the activity. A press at 12500 instead gives
     * 2500 and shows the toast again. Returning true stops the default back handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                ToastUtils.showShort("再按一次返回键退出空气巴巴");
                mExitTime = System.currentTimeMillis();
            } else {
                finish();
            }

            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
    private void setJPushAlias(){
    }
}
