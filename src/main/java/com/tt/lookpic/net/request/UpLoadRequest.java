/*
 * Wraps the upload step: the constructor keeps a type and a list of files, and doRequest posts
 * both to "upload" along with the current user id.
 */
package com.tt.lookpic.net.request;

import android.content.Context;

import com.tt.lookpic.net.response.UpLoadResponse;
import com.tt.lookpic.okhttp.BaseHttpRequestCallback;

import java.io.File;
import java.util.List;

/**
 * 先上传视频和缩略图，返回还未发布的 contentid；上传进度走 onProgress
 */
public class UpLoadRequest extends ApiRequest {
    private int type;
    private List<File> files;

    public UpLoadRequest(Context context, int type, List<File> files, BaseHttpRequestCallback<UpLoadResponse> callback) {
        super(context, callback);
        this.type = type;
        this.files = files;
    }

    public void doRequest() {
        // The files go in the second argument, where the other requests pass null.
        post("upload", files, "userid", userid(), "type", type);
    }
}
