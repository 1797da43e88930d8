/*
 * Lists six HTTP verbs as an enum visible only inside this package.
 */
package com.tt.lookpic.okhttp;

enum Method {
    GET,
    POST,
    PUT,
    DELETE,
    HEAD,
    PATCH
}
