/*
 * Specializes BaseHttpRequestCallback for fastjson JSONObject results by setting the inherited
 * type field in the constructor.
 */
package com.tt.lookpic.okhttp;

import com.alibaba.fastjson.JSONObject;

public class JsonHttpRequestCallback extends BaseHttpRequestCallback<JSONObject> {
    public JsonHttpRequestCallback() {
        this.type = JSONObject.class;
    }
}
