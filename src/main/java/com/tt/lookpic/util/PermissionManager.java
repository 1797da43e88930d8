/*
 * Asks for external storage read and write permissions through one lazily created shared instance.
 * It checks each permission first and requests only those not yet granted, so the system dialog
 * lists just the missing ones.
 */
package com.tt.lookpic.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态权限申请
 */
public class PermissionManager {
    /**
     * This request code comes back to the activity in its permission result callback.
     */
    private static final int REQUEST_START = 0x10;
    private static PermissionManager instance;

    /**
     * The method is synchronized so that concurrent first calls still create a single instance.
     */
    public static synchronized PermissionManager getInstance() {
        if (instance == null) {
            instance = new PermissionManager();
        }
        return instance;
    }

    /**
     * 申请还没有拿到的存储读写权限
     */
    public void getStartPermission(Activity activity) {
        String[] all = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        List<String> need = new ArrayList<>();
        for (String p : all) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                need.add(p);
            }
        }
        // When both permissions are already granted, nothing is requested and no dialog appears.
        if (!need.isEmpty()) {
            ActivityCompat.requestPermissions(activity, need.toArray(new String[need.size()]), REQUEST_START);
        }
    }
}
