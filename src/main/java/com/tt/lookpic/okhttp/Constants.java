/*
 * Shared okhttp package settings: a 30000 ms request timeout and a package-private DEBUG flag that
 * is off by default.
 */
package com.tt.lookpic.okhttp;

public class Constants {
    public static final int REQ_TIMEOUT = 30000;//ms
    static boolean DEBUG = false;
}
