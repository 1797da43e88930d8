/*
 * Holds one h5link string with a plain getter and setter, serving as the payload type that
 * PublishResponse binds into BaseResponse.
 */
package com.tt.lookpic.net.responseinstance;

public class PublishInstance {
    private String h5link;

    public String getH5link() {
        return h5link;
    }

    public void setH5link(String h5link) {
        this.h5link = h5link;
    }
}
