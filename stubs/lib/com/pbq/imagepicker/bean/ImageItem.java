// Stand-in for ImageItem of the pbq image picker library (no registry serves it): one picked image.
package com.pbq.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String path;
    public long size;

    public String getPath() {
        return path;
    }
}
