/*
 * Bean holding the contentid of an upload result.
 */
package com.tt.lookpic.net.responseinstance;

public class UploadInstance {
    private int contentid;

    public int getContentid() {
        return contentid;
    }

    public void setContentid(int contentid) {
        this.contentid = contentid;
    }
}
