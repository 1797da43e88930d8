/*
 * Immutable key/value pair for one form field, read by HttpRequest when it builds form or
 * multipart bodies.
 */
package com.tt.lookpic.okhttp;

/**
 * 一个表单字段：key = value
 */
public class Part {
    private String key;
    private String value;

    public Part(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
