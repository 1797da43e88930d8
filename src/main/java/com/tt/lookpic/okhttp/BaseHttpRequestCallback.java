/*
 * Base callback for HttpRequest. The constructor records the response type from the subclass's
 * generic argument. HttpRequest uses that type to choose raw text or fastjson binding, then calls
 * onSuccess, onFailure or onProgress on the main thread.
 */
package com.tt.lookpic.okhttp;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 请求回调，都在主线程回调。返回内容按 type 解析（String 原样，其余用 fastjson）
 */
public class BaseHttpRequestCallback<T> {
    protected Type type;

    public BaseHttpRequestCallback() {
        //new XxxCallback<LoginResponse>(){} 时从子类的泛型父类取出 LoginResponse
        Type superclass = getClass().getGenericSuperclass();
        // Only a subclass that fixes T, such as new X<Foo>(){}, has a parameterized superclass; a
        // plain new BaseHttpRequestCallback<Foo>() leaves type null.
        if (superclass instanceof ParameterizedType) {
            type = ((ParameterizedType) superclass).getActualTypeArguments()[0];
        }
    }

    protected void onSuccess(T t) {
    }

    public void onFailure(int errorCode, String msg) {
    }

    public void onProgress(int progress, long networkSpeed, boolean done) {
    }
}
