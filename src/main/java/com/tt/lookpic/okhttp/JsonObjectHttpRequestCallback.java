/*
 * Specializes BaseHttpRequestCallback for fastjson JSONObject results by setting the inherited
 * type field in the constructor.
 */
package com.tt.lookpic.okhttp;

import com.alibaba.fastjson.JSONObject;

public class JsonObjectHttpRequestCallback extends BaseHttpRequestCallback<JSONObject> {
    public JsonObjectHttpRequestCallback() {
        this.type = JSONObject.class;
    }
}
