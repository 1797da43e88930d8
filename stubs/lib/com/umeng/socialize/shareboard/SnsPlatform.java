// Stand-in for SnsPlatform of the Umeng social SDK (no registry serves it): one share board entry.
package com.umeng.socialize.shareboard;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class SnsPlatform {
    public final SHARE_MEDIA media;

    public SnsPlatform(SHARE_MEDIA media) {
        this.media = media;
    }
}
