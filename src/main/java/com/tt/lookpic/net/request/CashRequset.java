/*
 * Holds a user id and an amount until doRequest() sends them to the cash path.
 */
package com.tt.lookpic.net.request;

import android.content.Context;

import com.tt.lookpic.net.response.CaseResponse;
import com.tt.lookpic.okhttp.BaseHttpRequestCallback;

/**
 * 提现，金额按输入原样发送
 */
public class CashRequset extends ApiRequest {
    private int userid;
    private String money;

    public CashRequset(Context context, int userid, String money, BaseHttpRequestCallback<CaseResponse> callback) {
        super(context, callback);
        this.userid = userid;
        this.money = money;
    }

    public void doRequest() {
        // Uses the userid passed in, not the stored login id; a null money is left out of the
        // form.
        post("cash", null, "userid", userid, "money", money);
    }
}
