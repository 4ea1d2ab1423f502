/*
 * Reads, writes and removes single values in one private preferences file. The typed getter or
 * putter is chosen from the runtime class of the value passed in. Writes go through commit, so
 * each call returns only after the value is stored.
 */
package com.shop.kongqibaba.data;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtils {
    /**
     * Name of the one preferences file that all three methods open.
     */
    private static final String LOGIN_DATA_THREE = "LOGIN_DATA_THREE";

    /**
     * 保存一个参数
     */
    public static void setParam(Context context, String key, Object object) {

        // Dispatch uses the simple class name, so a null object throws NullPointerException here.
        // Any type other than the five handled is stored as its toString() text.
        String type = object.getClass().getSimpleName();

        SharedPreferences sharedPreferences = context.getSharedPreferences(
                LOGIN_DATA_THREE, Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPreferences.edit();

        if ("String".equals(type)) {
            editor.putString(key, (String) object);
        } else if ("Integer".equals(type)) {
            editor.putInt(key, (Integer) object);
        } else if ("Boolean".equals(type)) {
            editor.putBoolean(key, (Boolean) object);
        } else if ("Float".equals(type)) {
            editor.putFloat(key, (Float) object);
        } else if ("Long".equals(type)) {
            editor.putLong(key, (Long) object);
        }else {
            editor.putString(key, object.toString());
        }
        // commit writes synchronously on the calling thread, unlike apply.
        editor.commit();
    }


    /**
     * 获取保存的存储值
     */
    public static Object getParam(Context context, String key, Object defaultObject) {

        // The default's class decides which getter is used. Passing Boolean false calls getBoolean
        // and returns false when the key is absent. If the key holds a value of another type, the
        // SharedPreferences getter throws ClassCastException.
        String type = defaultObject.getClass().getSimpleName();

        SharedPreferences sharedPreferences = context.getSharedPreferences(
                LOGIN_DATA_THREE, Context.MODE_PRIVATE);

        if ("String".equals(type)) {
            return sharedPreferences.getString(key, (String) defaultObject);
        } else if ("Integer".equals(type)) {
            return sharedPreferences.getInt(key, (Integer) defaultObject);
        } else if ("Boolean".equals(type)) {
            return sharedPreferences.getBoolean(key, (Boolean) defaultObject);
        } else if ("Float".equals(type)) {
            return sharedPreferences.getFloat(key, (Float) defaultObject);
        } else if ("Long".equals(type)) {
            return sharedPreferences.getLong(key, (Long) defaultObject);
        }

        // Reached for any other default type. A value that setParam stored through toString() can
        // be read back only by passing a String default.
        return null;
    }

    /**
     * 清除保存的一个参数
     */
    public static void clearParam(Context context, String key) {

        SharedPreferences sharedPreferences = context.getSharedPreferences(
                LOGIN_DATA_THREE, Context.MODE_PRIVATE);


        SharedPreferences.Editor editor = sharedPreferences.edit();

        // Removes only this key, leaving the rest of the file in place; a key that is absent is
        // simply not there after the commit.
        editor.remove(key);
        editor.commit();
    }
}
