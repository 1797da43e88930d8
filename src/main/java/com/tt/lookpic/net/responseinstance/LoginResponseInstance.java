/*
 * Bean holding the single userid value of a login result.
 */
package com.tt.lookpic.net.responseinstance;

public class LoginResponseInstance {
    private int userid;

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }
}
