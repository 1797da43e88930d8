/*
 * Holds the file path of one picked video, which can be set and read.
 */
package com.tt.lookpic.entity;

/**
 * 选中的视频
 */
public class VideoEntity {
    private String filePath;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
