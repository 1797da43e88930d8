/*
 * Keeps a user id, page and page size, and posts all three to the works path on doRequest(); the
 * id is the one passed in, not the stored login id.
 */
package com.tt.lookpic.net.request;

import android.content.Context;

import com.tt.lookpic.net.response.GetUserPhotoResponse;
import com.tt.lookpic.okhttp.BaseHttpRequestCallback;

/**
 * 我的作品，分页
 */
public class GetUserPhoto extends ApiRequest {
    private int userid;
    private int page;
    private int size;

    public GetUserPhoto(Context context, int userid, int page, int size, BaseHttpRequestCallback<GetUserPhotoResponse> callback) {
        super(context, callback);
        this.userid = userid;
        this.page = page;
        this.size = size;
    }

    public void doRequest() {
        post("works", null, "userid", userid, "page", page, "size", size);
    }
}
