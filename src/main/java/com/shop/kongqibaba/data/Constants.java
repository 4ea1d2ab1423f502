/*
 * Holds fixed values shared across the app: the SP_KEY_ strings (each equal to its own name),
 * contact numbers, the FileProvider authority, a storage folder path, two payment status strings
 * and four result codes. SAVE_REAL_PATH is the only value computed at run time.
 */
package com.shop.kongqibaba.data;

import android.os.Environment;

import com.blankj.utilcode.util.SDCardUtils;

import java.util.List;

public class Constants {

    public static final String SP_KEY_FIRST_USE = "SP_KEY_FIRST_USE";
    public static final String SP_KEY_IS_LOGIN = "SP_KEY_IS_LOGIN";
    public static final String SP_KEY_WIFI = "SP_KEY_WIFI";
    public static final String SP_KEY_PUSH = "SP_KEY_PUSH";
    public static final String SP_KEY_USER_ID = "SP_KEY_USER_ID";
    public static final String SP_KEY_IDENTITY = "SP_KEY_IDENTITY";
    public static final String SP_KEY_IPUSH_ALIAS = "SP_KEY_IPUSH_ALIAS";

    //******************************服务电话**********************************************
    public static final String PHONE_SERVICE = "400-000-0000";
    public static final String QQ_SERVICE_1 = "1000000000";

    //使用FileProvider分享文件
    public static final String FILE_PROVIDER = "com.shop.kongqibaba";

    //==============注意此路径是以"/"开头==============
    public static final String SAVE_REAL_PATH = firstMountedPath() + "/kongqibaba";

    /**
     * Called once, while the class is initialized, to build SAVE_REAL_PATH. It returns the first
     * path SDCardUtils reports as mounted, or the primary external storage directory when that
     * list is empty. Because it is computed, SAVE_REAL_PATH is not a compile-time constant, unlike
     * the other fields.
     */
    private static String firstMountedPath() {
        List<String> paths = SDCardUtils.getMountedSDCardPath();
        return paths.isEmpty() ? Environment.getExternalStorageDirectory().getAbsolutePath() : paths.get(0);
    }

    public static final String PAY_RESULT_STATUS = "9000";
    public static final String PAY_CANCEL_STATUS = "6001";

    //*************************打开页面跳回结果值***********************
    public static final int RESULT_CODE_1 = 101;
    public static final int RESULT_CODE_2 = 102;
    public static final int RESULT_CODE_3 = 103;
    public static final int RESULT_CODE_4 = 104;
}
