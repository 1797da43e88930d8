// Stand-in for VideoItem of the pbq image picker library (no registry serves it): one picked video.
package com.pbq.imagepicker.bean;

import java.io.Serializable;

public class VideoItem implements Serializable {
    public String path;
    public long size;

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }
}
