// Stand-in for the ImageLoader interface of the pbq image picker library (no registry serves it):
// the app's loader draws the pickers' thumbnails.
package com.pbq.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

import java.io.Serializable;

public interface ImageLoader extends Serializable {
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);
}
