/*
 * Declares a single method that returns a string key naming an HTTP task.
 */
package com.tt.lookpic.okhttp;

public interface HttpCycleContext {
    String getHttpTaskKey();
}
