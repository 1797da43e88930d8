/*
 * Holds a post's title, money, content, type and image files. doRequestImg() sends them, with the
 * stored user id, as one form with file parts to the publish path.
 */
package com.tt.lookpic.net.request;

import android.content.Context;

import com.tt.lookpic.net.response.PublishResponse;
import com.tt.lookpic.okhttp.BaseHttpRequestCallback;

import java.io.File;
import java.util.List;

/**
 * 发布图片：标题、金额和图片一起上传，立即发布
 */
public class PublishRequest extends ApiRequest {
    private String title;
    private String money;
    private String content;
    private int type;
    private List<File> files;

    public PublishRequest(Context context, String title, String money, String content, int type, List<File> files,
                          BaseHttpRequestCallback<PublishResponse> callback) {
        super(context, callback);
        this.title = title;
        this.money = money;
        this.content = content;
        this.type = type;
        this.files = files;
    }

    public void doRequestImg() {
        // A null title, money or content is dropped from the form, while type, an int, is always
        // sent.
        post("publish", files, "userid", userid(), "title", title, "money", money, "content", content, "type", type);
    }
}
