/*
 * Keeps an id string until doRequest() posts it, with the signed-in user's stored id, to the
 * delete path.
 */
package com.tt.lookpic.net.request;

import android.content.Context;

import com.tt.lookpic.net.response.DeleteResponse;
import com.tt.lookpic.okhttp.BaseHttpRequestCallback;

/**
 * 删除自己的作品，ids 如 "3,5"
 */
public class DeleteRequest extends ApiRequest {
    private String ids;

    public DeleteRequest(Context context, String ids, BaseHttpRequestCallback<DeleteResponse> callback) {
        super(context, callback);
        this.ids = ids;
    }

    public void doRequest() {
        post("delete", null, "userid", userid(), "ids", ids);
    }
}
