/*
 * Sends an "update" post with no files and no extra fields.
 */
package com.tt.lookpic.net.request;

import android.content.Context;

import com.tt.lookpic.net.response.UpdataResponse;
import com.tt.lookpic.okhttp.BaseHttpRequestCallback;

/**
 * 版本更新检查：返回最新版本号和 apk 下载地址
 */
public class UpdataRequset extends ApiRequest {
    /**
     * Takes the callback before the context, the reverse of the other requests, but hands both to
     * the same super constructor.
     */
    public UpdataRequset(BaseHttpRequestCallback<UpdataResponse> callback, Context context) {
        super(context, callback);
    }

    public void doRequest() {
        post("update", null);
    }
}
