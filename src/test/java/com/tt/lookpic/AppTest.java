/*
 * Base for the Robolectric tests. Before each test it starts a local AppServer on port 8765 from a
 * seed file. After each test it tears down every activity it started and stops the server. start
 * records each ActivityController so stopAll can destroy it. The static helpers drain the main
 * looper, poll for asynchronous results, read launched intents and toasts, and search or drag
 * views.
 */
package com.tt.lookpic;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tt.lookpic.activity.MainActivity;
import com.tt.lookpic.tools.sharedpreferences.SPUtils;
import com.umeng.socialize.UMShareAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * 每个测试：服务器替身带种子数据起在 8765（server_url 指向它），应用由 Robolectric 按清单启动。
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected AppServer server;
    /**
     * Holds every controller built by start, so stopAll can take each one through pause, stop and
     * destroy.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        startServer(new File("stubs/server/seed.json"));
    }

    /**
     * Tests can also call this in the middle of a test to bring the server back after
     * server.stop().
     */
    protected void startServer(File seed) throws Exception {
        server = new AppServer(8765, seed);
        server.start();
    }

    @After
    public void stopAll() {
        // The looper is drained first so queued work finishes before teardown, and drained again
        // afterwards for work that teardown posted.
        idle();
        for (ActivityController<?> controller : controllers) {
            try {
                // Exceptions from activities that are already finished are ignored, so the other
                // controllers and the server still get stopped.
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
            }
        }
        idle();
        server.stop();
        UMShareAPI.setAccount(null);
    }

    protected <A extends Activity> A start(Class<A> type, Intent intent) {
        // setup runs create, start, resume and visible, so the returned activity is already on
        // screen.
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        idle();
        return controller.get();
    }

    protected <A extends Activity> A start(Class<A> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** 启动上一个界面要打开的界面，并确认是 type */
    protected <A extends Activity> A startNext(Class<A> type) {
        // nextStarted removes the oldest pending launch, so each call consumes one intent.
        Intent next = nextStarted();
        // This fails when the previous screen opened a different activity.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return start(type, next);
    }

    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static String nextStartedName() {
        Intent next = nextStarted();
        // Returns null when nothing was launched, so callers can compare names directly.
        return next == null ? null : next.getComponent().getClassName();
    }

    /** 与 LoginActivity 成功后存的一样 */
    protected static void signIn(int userid) {
        SPUtils sp = SPUtils.getInstance(RuntimeEnvironment.getApplication());
        sp.putBoolean("loginscuess", true);
        sp.putInt("userinfo_userid", userid);
    }

    protected static void idle() {
        // Runs the tasks queued on the main looper, so posted callbacks happen before the next
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idleUntil(BooleanSupplier done) {
        // Polls up to 500 times, draining the looper and then sleeping 20 ms each time. Background
        // threads therefore get about 10 seconds before the test fails.
        for (int i = 0; i < 500; i++) {
            idle();
            if (done.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out");
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static String toast() {
        // The latest toast's text stays until a newer toast replaces it, so an old message can
        // still match.
        return ShadowToast.getTextOfLatestToast();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** 首页列表，等种子的 4 条加载完 */
    protected static ListView feed(MainActivity main) {
        // The pull-to-refresh wrapper holds the real ListView. The wait assumes the default seed
        // yields exactly four feed rows.
        ListView list = ((PullToRefreshListView) main.findViewById(R.id.listview_main)).getRefreshableView();
        idleUntil(() -> list.getAdapter().getCount() == 4);
        return list;
    }

    /** 列表第 position 行里 id 为 id 的控件 */
    protected static View row(AdapterView<?> list, int position, int id) {
        // Builds a fresh row view from the adapter instead of reading an on-screen child, so rows
        // outside the viewport work too. Clicks on that view run the adapter's listeners.
        return list.getAdapter().getView(position, null, list).findViewById(id);
    }

    /**
     * Depth-first search that checks the view itself before its children and returns the first
     * match of type, or null when none matches.
     */
    protected static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            V found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** 竖直拖动：dy > 0 从上往下（下拉），dy < 0 从下往上（上拉） */
    protected static void drag(View view, float dy) {
        // A downward drag starts at y 50. An upward drag starts at 50 - dy so it also ends at 50:
        // dy -300 runs from 350 to 50.
        float from = dy > 0 ? 50 : 50 - dy;
        long t = System.currentTimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, from, 0));
        // Ten MOVE events 10 ms apart split dy evenly, for example 30px steps for dy 300. The list
        // sees a continuous drag before UP arrives at 120 ms.
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 50, from + dy * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 50, from + dy, 0));
        idle();
    }
}
