/*
 * Bean for update-check data: an int code and a link string, each with a getter and a setter.
 */
package com.tt.lookpic.net.responseinstance;

public class UpdataInstance {
    private int code;
    private String link;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
