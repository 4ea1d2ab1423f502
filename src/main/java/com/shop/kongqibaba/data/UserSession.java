/*
 * Keeps the login flag, identity code, first-use flag, user ID and push alias in key-value
 * preferences through SharedPreferencesUtils, with a typed setter and getter for each key. The
 * single instance holds no data of its own, so every call reads or writes storage through the
 * Context passed in. Each getter returns its default until the matching setter has run.
 */
package com.shop.kongqibaba.data;

import android.content.Context;

//管理本地保存的用户数据的单例类
public class UserSession {

    /**
     * Created on the first getInstance call and reused after that.
     */
    private static UserSession instance;

    private UserSession(){
    }

    public static UserSession getInstance(){
        if(instance == null){
            instance = new UserSession();
        }
        return instance;
    }

    //设置是否登录
    public void setUserLogin(Context context,Boolean isLogin){
        SharedPreferencesUtils.setParam(context, "SP_KEY_IS_LOGIN",isLogin);
    }

    //获取是否登录
    public Boolean getUserLogin(Context context){
        // Defaults to false, so a fresh install reads as logged out; the cast expects the Boolean
        // that setUserLogin writes.
        return (Boolean)SharedPreferencesUtils.getParam(context,"SP_KEY_IS_LOGIN", false);
    }


    //设置用户身份
    public void setIdentity(Context context,int identity){
        SharedPreferencesUtils.setParam(context, "SP_KEY_IDENTITY",identity);
    }

    //获取用户身份
    public int getIdentity(Context context){
        // Returns 0 when no identity has been saved.
        return (int)SharedPreferencesUtils.getParam(context, "SP_KEY_IDENTITY", 0);
    }

    //设置第一次使用
    public void setFirstUse(Context context,Boolean isFirstUse){
        SharedPreferencesUtils.setParam(context, "SP_KEY_FIRST_USE",isFirstUse);
    }

    //获取第一次使用
    public Boolean getFirstUse(Context context){
        // Defaults to true, so every call reports first use until setFirstUse(false) is stored.
        return (Boolean)SharedPreferencesUtils.getParam(context,"SP_KEY_FIRST_USE", true);
    }

    //设置用户ID
    public void setUserId(Context context,String userId){
        SharedPreferencesUtils.setParam(context, "SP_KEY_USER_ID",userId);
    }

    //获取用户ID
    public String getUserId(Context context){
        // Returns an empty string, not null, when no ID is stored.
        return (String)SharedPreferencesUtils.getParam(context, "SP_KEY_USER_ID", "");
    }

    //获取极光别名
    public String getJPushAlias(Context context){
        // Reads the same key that setJPushAlias writes, and gives an empty string when it is
        // unset.
        return (String)SharedPreferencesUtils.getParam(context, "SP_KEY_IPUSH_ALIAS", "");
    }

    //设置极光别名
    public void setJPushAlias(Context context,String alias){
        SharedPreferencesUtils.setParam(context, "SP_KEY_IPUSH_ALIAS",alias);
    }
}
