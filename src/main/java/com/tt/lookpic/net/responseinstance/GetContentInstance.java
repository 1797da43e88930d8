/*
 * Bean for one content item with title, link, h5link, type and paystate. Its get/set pairs follow
 * bean naming, which is the form fastjson uses to bind JSON keys of the same name. Int fields stay
 * 0 and strings stay null until they are set.
 */
package com.tt.lookpic.net.responseinstance;

public class GetContentInstance {
    private String title;
    private String link;
    private String h5link;
    private int type;
    private int paystate;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getH5link() {
        return h5link;
    }

    public void setH5link(String h5link) {
        this.h5link = h5link;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPaystate() {
        return paystate;
    }

    public void setPaystate(int paystate) {
        this.paystate = paystate;
    }
}
