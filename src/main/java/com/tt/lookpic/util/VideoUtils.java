/*
 * Decides whether a video plays as landscape by reading its stored width, height and rotation
 * metadata. The retriever is always released in finally.
 */
package com.tt.lookpic.util;

import android.media.MediaMetadataRetriever;

/**
 * 视频信息
 */
public class VideoUtils {

    /**
     * 是否横屏：按旋转角度换算后的宽 >= 高。读不出信息时当作横屏
     */
    public static boolean isLandscape(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            int w = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int h = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            String r = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            // A missing rotation tag counts as 0.
            int rotation = r == null ? 0 : Integer.parseInt(r);
            //竖着拍的视频存的是横的画面加 90/270 度旋转
            if (rotation == 90 || rotation == 270) {
                // Example: a 320x240 frame with rotation 90 gives 240 >= 320, which is false, so
                // the video is portrait.
                return h >= w;
            }
            return w >= h;
        } catch (Exception e) {
            // A missing width or height makes parseInt throw, and so does a failing setDataSource;
            // both land here.
            return true;
        } finally {
            // The release call has its own catch so that a failure there cannot replace the
            // returned value.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
