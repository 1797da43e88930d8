// Stand-in for ShareBoardConfig of the Umeng social SDK (no registry serves it): how ShareAction
// shows its board. Only the constants and setters the app uses.
package com.umeng.socialize.shareboard;

public class ShareBoardConfig {
    public static final int SHAREBOARD_POSITION_CENTER = 1;
    public static final int SHAREBOARD_POSITION_BOTTOM = 2;
    public static final int BG_SHAPE_CIRCULAR = 1;

    public int position = SHAREBOARD_POSITION_BOTTOM;
    public int menuItemBackgroundShape;
    public boolean cancelButtonVisible = true;
    public boolean titleVisible = true;
    public boolean indicatorVisible = true;

    public void setShareboardPostion(int position) {
        this.position = position;
    }

    public void setMenuItemBackgroundShape(int shape) {
        this.menuItemBackgroundShape = shape;
    }

    public void setCancelButtonVisibility(boolean visible) {
        this.cancelButtonVisible = visible;
    }

    public void setTitleVisibility(boolean visible) {
        this.titleVisible = visible;
    }

    public void setIndicatorVisibility(boolean visible) {
        this.indicatorVisible = visible;
    }
}
