/*
 * Builds a new .mp4 output path in a LookPicVideo folder on external storage, creating that folder
 * first when it is missing.
 */
package com.tt.lookpic.util;

import android.os.Environment;

import java.io.File;

/**
 * 视频文件路径
 */
public class FileUtil {

    /**
     * 压缩输出用的新文件路径：外部存储/LookPicVideo/VID_时间.mp4（目录不存在就建）
     */
    public static String createVideoFile() {
        File dir = new File(Environment.getExternalStorageDirectory(), "LookPicVideo");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The millisecond timestamp keeps names apart, but two calls within the same millisecond
        // would get the same path.
        return new File(dir, "VID_" + System.currentTimeMillis() + ".mp4").getAbsolutePath();
    }
}
