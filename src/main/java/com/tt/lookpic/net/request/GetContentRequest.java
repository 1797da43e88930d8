/*
 * Keeps a page number and page size, and on doRequest() posts them to the contents path together
 * with the stored user id.
 */
package com.tt.lookpic.net.request;

import android.content.Context;

import com.tt.lookpic.net.response.GetContentResponse;
import com.tt.lookpic.okhttp.BaseHttpRequestCallback;

/**
 * 首页内容列表，分页
 */
public class GetContentRequest extends ApiRequest {
    private int page;
    private int size;

    public GetContentRequest(Context context, int page, int size, BaseHttpRequestCallback<GetContentResponse> callback) {
        super(context, callback);
        this.page = page;
        this.size = size;
    }

    public void doRequest() {
        post("contents", null, "userid", userid(), "page", page, "size", size);
    }
}
