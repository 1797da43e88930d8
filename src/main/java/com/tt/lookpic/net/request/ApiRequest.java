/*
 * Each subclass stores its arguments and calls post(). post() turns key/value pairs into form
 * parts and sends them, with optional files and the stored callback, to the server address plus
 * path.
 */
package com.tt.lookpic.net.request;

import android.content.Context;

import com.tt.lookpic.R;
import com.tt.lookpic.okhttp.BaseHttpRequestCallback;
import com.tt.lookpic.okhttp.HttpCycleContext;
import com.tt.lookpic.okhttp.HttpRequest;
import com.tt.lookpic.okhttp.Part;
import com.tt.lookpic.tools.sharedpreferences.SPUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 各接口请求的公共部分：地址 = server_url + path，字段按 key, value 依次给出（值为 null 的不发）
 */
abstract class ApiRequest {
    protected Context context;
    protected BaseHttpRequestCallback callback;

    ApiRequest(Context context, BaseHttpRequestCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    //当前登录用户，未登录为 0
    protected int userid() {
        return SPUtils.getInstance(context).getInt("userinfo_userid");
    }

    /**
     * keyValues must alternate key then value, with an even length, and each key must be a String.
     * For example, post("delete", null, "userid", 7, "ids", null) sends only userid=7. Primitive
     * values are boxed, so they are never skipped.
     */
    protected void post(String path, List<File> files, Object... keyValues) {
        List<Part> params = new ArrayList<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            if (keyValues[i + 1] != null) {
                params.add(new Part((String) keyValues[i], String.valueOf(keyValues[i + 1])));
            }
        }
        HttpCycleContext cycleContext = context instanceof HttpCycleContext ? (HttpCycleContext) context : null;
        HttpRequest.post(cycleContext, context.getString(R.string.server_url) + path, params, files, callback);
    }
}
