/*
 * Generic envelope for a server reply: a message string paired with a payload whose type T is
 * chosen by each response class.
 */
package com.tt.lookpic.net;

/**
 * 服务器统一返回：{"message":"ok","data":...}
 */
public class BaseResponse<T> {
    private String message;
    private T data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
