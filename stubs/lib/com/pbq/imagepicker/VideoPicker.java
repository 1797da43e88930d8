// Stand-in for VideoPicker of the pbq image picker library (no registry serves it): holds the
// settings VideoGridActivity reads. Only the members the app calls.
package com.pbq.imagepicker;

public class VideoPicker {
    private static VideoPicker instance;
    private boolean showCamera;
    private boolean multiMode;
    private int selectLimit = 1;

    public static VideoPicker getInstance() {
        if (instance == null) {
            instance = new VideoPicker();
        }
        return instance;
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    public void setMultiMode(boolean multiMode) {
        this.multiMode = multiMode;
    }

    public int getSelectLimit() {
        return selectLimit;
    }

    public void setSelectLimit(int selectLimit) {
        this.selectLimit = selectLimit;
    }
}
