/*
 * Asks the "wallet" endpoint for one page of records, sending userid, page and size exactly as the
 * caller passed them.
 */
package com.tt.lookpic.net.request;

import android.content.Context;

import com.tt.lookpic.net.response.WalletResponse;
import com.tt.lookpic.okhttp.BaseHttpRequestCallback;

/**
 * 钱包总额和一页收支记录
 */
public class WalletRequset extends ApiRequest {
    private int userid;
    private int page;
    private int size;

    public WalletRequset(Context context, int userid, int page, int size, BaseHttpRequestCallback<WalletResponse> callback) {
        super(context, callback);
        this.userid = userid;
        this.page = page;
        this.size = size;
    }

    public void doRequest() {
        // Sends the userid field set in the constructor, not the inherited userid() lookup that
        // the other requests call.
        post("wallet", null, "userid", userid, "page", page, "size", size);
    }
}
