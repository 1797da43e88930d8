/*
 * The launcher class comes from the package manager's launch intent, so the run follows whatever
 * the manifest declares rather than a fixed activity. The server is stopped in the finally block
 * even when launching or printing throws.
 */
package com.tt.lookpic;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import server.AppServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * 启动：先起服务器替身（种子数据由 -Dseed 指定），再像宿主一样启动清单里的启动页，打印标题和首页加载到的列表。
 * 运行：mvn -B -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void run() throws Exception {
        AppServer server = new AppServer(8765, new File(System.getProperty("seed", "stubs/server/seed.json")));
        server.start();
        try {
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
            ListView list = AppTest.find(activity.getWindow().getDecorView(), ListView.class);
            // Polls up to 100 rounds, each idling the main looper and then sleeping 100 ms, which
            // gives the feed about ten seconds to arrive. It stops early once the ListView exists
            // and its adapter has rows.
            for (int i = 0; i < 100 && (list == null || list.getAdapter().isEmpty()); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(100);
            }
            System.out.println(RuntimeEnvironment.getApplication().getClass().getSimpleName() + " / "
                    + launcher.getSimpleName() + ": " + ((TextView) activity.findViewById(R.id.titlebar_text)).getText());
            // Each row is built fresh from the adapter with no recycled view; a row whose
            // TextViews read A and B prints as "  1. A B".
            for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
                StringBuilder row = new StringBuilder();
                texts(list.getAdapter().getView(i, null, list), row);
                System.out.println("  " + (i + 1) + ". " + row.toString().trim());
            }
        } finally {
            server.stop();
        }
    }

    /**
     * Walks the view tree depth first. Each TextView's text is appended followed by a space, which
     * the caller trims off the end.
     */
    private static void texts(View view, StringBuilder out) {
        if (view instanceof TextView) out.append(((TextView) view).getText()).append(' ');
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
