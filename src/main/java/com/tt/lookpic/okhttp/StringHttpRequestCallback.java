/*
 * Specializes BaseHttpRequestCallback for plain String results by setting the inherited type field
 * in the constructor.
 */
package com.tt.lookpic.okhttp;

public class StringHttpRequestCallback extends BaseHttpRequestCallback<String> {
    public StringHttpRequestCallback() {
        this.type = String.class;
    }
}
