/*
 * Shows a short toast using the application context. Call it on the main thread, since Toast needs
 * a Looper.
 */
package com.tt.lookpic.tools;

import android.widget.Toast;

import com.tt.lookpic.BaseApplication;

/**
 * 全局短提示
 */
public class ToastUtils {

    public static void show(String msg) {
        Toast.makeText(BaseApplication.appContext, msg, Toast.LENGTH_SHORT).show();
    }
}
