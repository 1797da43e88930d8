/*
 * Thin wrapper over one private SharedPreferences file, giving typed get/put calls with fixed
 * defaults: 0 for ints, false for booleans and null for strings.
 */
package com.tt.lookpic.tools.sharedpreferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 工具类，所有键值存在同一个文件里
 */
public class SPUtils {
    private static final String FILE_NAME = "lookpic_sp";
    private SharedPreferences sp;

    private SPUtils(Context context) {
        // Uses the application context, so the wrapper holds no reference to an Activity passed
        // in.
        sp = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    //不缓存实例：getSharedPreferences 自己会缓存同名文件
    public static SPUtils getInstance(Context context) {
        return new SPUtils(context);
    }

    public int getInt(String key) {
        return sp.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        // apply updates memory at once and writes to disk in the background, so a following get
        // already sees the value.
        sp.edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    //没有存过返回null
    public String getString(String key) {
        return sp.getString(key, null);
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }
}
