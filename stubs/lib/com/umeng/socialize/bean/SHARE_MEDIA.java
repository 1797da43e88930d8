// Stand-in for SHARE_MEDIA of the Umeng social SDK (no registry serves it): the platforms the app
// names, with the label the share board shows.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("微信"), WEIXIN_CIRCLE("微信朋友圈");

    public final String label;

    SHARE_MEDIA(String label) {
        this.label = label;
    }
}
