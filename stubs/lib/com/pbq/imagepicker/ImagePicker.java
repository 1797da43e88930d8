// Stand-in for ImagePicker of the pbq image picker library (no registry serves it): holds the
// settings ImageGridActivity reads. Only the members the app calls.
package com.pbq.imagepicker;

import com.pbq.imagepicker.loader.ImageLoader;
import com.pbq.imagepicker.view.CropImageView;

public class ImagePicker {
    private static ImagePicker instance;
    private ImageLoader imageLoader;
    private boolean showCamera;
    private boolean multiMode;
    private CropImageView.Style style;
    private int selectLimit = 9;

    public static ImagePicker getInstance() {
        if (instance == null) {
            instance = new ImagePicker();
        }
        return instance;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    public void setMultiMode(boolean multiMode) {
        this.multiMode = multiMode;
    }

    public void setStyle(CropImageView.Style style) {
        this.style = style;
    }

    public int getSelectLimit() {
        return selectLimit;
    }

    public void setSelectLimit(int selectLimit) {
        this.selectLimit = selectLimit;
    }
}
