/*
 * Bean for one user content item, with bean-style accessors for contentid, title, link, h5link,
 * type, mcount and msum.
 */
package com.tt.lookpic.net.responseinstance;

public class UserPhotoInstance {
    private int contentid;
    private String title;
    private String link;
    private String h5link;
    private int type;
    private int mcount;
    /**
     * msum is kept as a string while mcount is an int, so any arithmetic on the sum needs parsing
     * first.
     */
    private String msum;
    /**
     * Read through isChecked rather than getChecked. As a Java boolean it starts false and stays
     * false until setChecked or a matching key sets it.
     */
    private boolean checked;

    public int getContentid() {
        return contentid;
    }

    public void setContentid(int contentid) {
        this.contentid = contentid;
    }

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

    public int getMcount() {
        return mcount;
    }

    public void setMcount(int mcount) {
        this.mcount = mcount;
    }

    public String getMsum() {
        return msum;
    }

    public void setMsum(String msum) {
        this.msum = msum;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
