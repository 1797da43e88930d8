// Stand-in for TuSdk of the TuSDK image-filter renderer (no registry serves it; the renderer is not
// rebuilt): keeps the app key and hands out the one FilterManager.
package org.lasque.tusdk.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.lasque.tusdk.core.seles.tusdk.FilterManager;

public class TuSdk {
    private static Context appContext;
    private static String appKey;

    public static void init(Context context, String key) {
        appContext = context;
        appKey = key;
    }

    public static void checkFilterManager(final FilterManager.FilterManagerDelegate delegate) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                delegate.onFilterManagerInited(FilterManager.shared());
            }
        });
    }
}
