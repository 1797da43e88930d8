/*
 * Reads device and app facts: camera-flash support from the system feature list, external storage
 * mount state, build SDK level, model and release, the telephony device id, and the app's own
 * version name and code. The methods that take no Context read BaseApplication.appContext, so that
 * field has to be set before any of them is called.
 */
package com.tt.lookpic.tools;

import android.content.Context;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;

import com.tt.lookpic.BaseApplication;

public class DevicesUtils {

    private static String TAG = DevicesUtils.class.getSimpleName();

    /**
     * 检查设备是否有闪光灯
     */
    public static boolean checkHaveFlash(Context context) {
        boolean isHave = false;
        PackageManager pm = context.getPackageManager();
        FeatureInfo[] features = pm.getSystemAvailableFeatures();
        // Scans every feature the system reports and stops at the first one whose name equals
        // FEATURE_CAMERA_FLASH; if nothing matches, the false default is returned.
        for (FeatureInfo info : features) {
            if (PackageManager.FEATURE_CAMERA_FLASH.equals(info.name)) {
                isHave = true;
                break;
            }
        }
        return isHave;
    }

    /**
     * 检测是否有SDCard
     */
    public static boolean checkHaveSDCard(Context context) {
        boolean isHave = false;
        // Only the exact MEDIA_MOUNTED state counts; read-only, shared or removed storage all give
        // false.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            isHave = true;
        }
        return isHave;
    }

    /**
     * 获取android当前版本号
     */
    public static int getSystemSDK_INT() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * 获取系统型号
     */
    public static String getSystemMODEL() {
        return Build.MODEL;
    }

    /**
     * 获取系统版本
     */
    public static String getSystemRELEASE() {
        return Build.VERSION.RELEASE;
    }

    public static String getSystemDeviceId() {

        TelephonyManager telephonyManager = (TelephonyManager) BaseApplication.appContext.
                getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.getDeviceId();

    }


    /**
     * 获取android 当前版本名字
     */
    public static String getAPPVersion() {
        // 获取packagemanager的实例
        String version = "";
        try {
            PackageManager packageManager = BaseApplication.appContext.getPackageManager();
            PackageInfo packInfo = null;
            // Looks up the app's own package with flags 0; if the lookup throws, the stack trace
            // is printed and the empty-string default is returned.
            packInfo = packageManager.getPackageInfo(BaseApplication.appContext.getPackageName(), 0);
            version = packInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return version;
    }

    /**
     * 获取android 当前版本号
     */
    public static int getAPPVersionCode() {
        // 获取packagemanager的实例
        int code = 0;
        try {
            PackageManager packageManager = BaseApplication.appContext.getPackageManager();
            PackageInfo packInfo = null;
            packInfo = packageManager.getPackageInfo(BaseApplication.appContext.getPackageName(), 0);
            // If the lookup failed, code stays 0, so callers get 0 rather than an exception.
            code = packInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return code;
    }
}
