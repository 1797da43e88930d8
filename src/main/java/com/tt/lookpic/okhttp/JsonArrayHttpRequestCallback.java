/*
 * Specializes BaseHttpRequestCallback for fastjson JSONArray results by setting the inherited type
 * field in the constructor.
 */
package com.tt.lookpic.okhttp;

import com.alibaba.fastjson.JSONArray;

public class JsonArrayHttpRequestCallback extends BaseHttpRequestCallback<JSONArray> {
    public JsonArrayHttpRequestCallback() {
        this.type = JSONArray.class;
    }
}
