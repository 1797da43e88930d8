/*
 * Download callback whose four hooks all do nothing, so subclasses override only the ones they
 * need.
 */
package com.tt.lookpic.okhttp;

public class FileDownloadCallback {
    public void onStart() {

    }

    public void onProgress(int progress, long networkSpeed) {

    }

    public void onFailure() {

    }

    public void onDone() {

    }
}
