/*
 * Reads the third-party profile saved in shared preferences and posts it to the login path when
 * doRequest() runs, so those values must be stored before the call.
 */
package com.tt.lookpic.net.request;

import android.content.Context;

import com.tt.lookpic.net.response.LoginResponse;
import com.tt.lookpic.okhttp.BaseHttpRequestCallback;
import com.tt.lookpic.tools.sharedpreferences.SPUtils;

/**
 * 登录：把微信授权拿到的资料交给服务器，换回 userid
 */
public class LoginRequest extends ApiRequest {
    public LoginRequest(Context context, BaseHttpRequestCallback<LoginResponse> callback) {
        super(context, callback);
    }

    public void doRequest() {
        SPUtils sp = SPUtils.getInstance(context);
        // Gender is an int and is always sent; any string entry read back as null is left out by
        // post().
        post("login", null,
                "unionid", sp.getString("threeparty_userunionid"),
                "openid", sp.getString("threeparty_useropenid"),
                "nickname", sp.getString("threeparty_usernickname"),
                "headimageurl", sp.getString("threeparty_headimageurl"),
                "gender", sp.getInt("threeparty_usergender"));
    }
}
