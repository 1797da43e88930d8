/*
 * Package-private callback that receives progress, network speed and a done flag in one call.
 */
package com.tt.lookpic.okhttp;

interface ProgressCallback {
    void updateProgress(int progress, long networkSpeed, boolean done);
}
