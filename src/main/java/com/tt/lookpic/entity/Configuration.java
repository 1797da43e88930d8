/*
 * Plain settings holder for one video compression: paths, orientation and size.
 */
package com.tt.lookpic.entity;

/**
 * 视频压缩参数
 */
public class Configuration {
    public String inputPath;
    public String outputPath;
    public boolean isLandscape;
    //宽x高，例如 "360x270"
    public String resolution;
}
