/*
 * Carries the publish step for an item that is already uploaded. The constructor stores title,
 * money, content, type and contentid, and doRequestVideo sends them in one post together with the
 * current user id.
 */
package com.tt.lookpic.net.request;

import android.content.Context;

import com.tt.lookpic.net.response.PublishResponse;
import com.tt.lookpic.okhttp.BaseHttpRequestCallback;

/**
 * 发布视频：视频已由 UpLoadRequest 传好，这里只带 contentid
 */
public class PublishVideoRequest extends ApiRequest {
    private String title;
    private String money;
    private String content;
    private int type;
    private int contentid;

    public PublishVideoRequest(Context context, String title, String money, String content, int type, int contentid,
                               BaseHttpRequestCallback<PublishResponse> callback) {
        super(context, callback);
        this.title = title;
        this.money = money;
        this.content = content;
        this.type = type;
        this.contentid = contentid;
    }

    public void doRequestVideo() {
        // Passes null for files, so nothing is uploaded here; contentid has to be the id that the
        // earlier upload step returned.
        post("publish", null, "userid", userid(), "title", title, "money", money, "content", content, "type", type,
                "contentid", contentid);
    }
}
