/*
 * Carries one string message as an event; it is fixed at construction and read through
 * getMessage().
 */
package com.tt.lookpic.bean;

/**
 * EventBus 消息，例如登录成功后发 "LOGIN"
 */
public class DataEvent {
    private String message;

    public DataEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
