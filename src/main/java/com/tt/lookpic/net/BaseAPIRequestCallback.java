package com.tt.lookpic.net;

import com.tt.lookpic.okhttp.BaseHttpRequestCallback;

/**
 * 本应用接口的回调
 */
public class BaseAPIRequestCallback<T> extends BaseHttpRequestCallback<T> {
}
