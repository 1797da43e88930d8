/*
 * Drives the home screen against the seeded server. The feed shows four posts newest first; paging
 * past the end reports no more data, and pulling down reloads. While signed out, the title-bar
 * buttons and row actions open the login screen; once signed in, they open their own screens. A
 * row opens the post page with user and type in the URL, and sharing hands the link to the chosen
 * platform.
 */
package com.tt.lookpic;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tt.lookpic.activity.LoginActivity;
import com.tt.lookpic.activity.MainActivity;
import com.tt.lookpic.activity.PhotoActivity;
import com.tt.lookpic.activity.PublishActivity;
import com.tt.lookpic.activity.UserActivity;
import com.tt.lookpic.activity.WalletActivity;
import com.tt.lookpic.activity.WebActivity;
import com.tt.lookpic.net.responseinstance.GetContentInstance;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 首页：列表分页、登录拦截、查看和分享 */
public class MainActivityTest extends AppTest {
    private MainActivity main;
    private PullToRefreshListView pull;
    private ListView list;

    /**
     * Waits for the four seeded rows, so every test starts from a loaded list.
     */
    private void open() {
        main = start(MainActivity.class);
        pull = main.findViewById(R.id.listview_main);
        list = feed(main);
    }

    private GetContentInstance item(int position) {
        return (GetContentInstance) list.getAdapter().getItem(position);
    }

    @Test
    public void feedPagesNewestFirstAndReloads() {
        open();
        // Row 0 holds the newest post and row 3 the oldest, which has paystate 1.
        assertEquals("一秒短片", ((TextView) row(list, 0, R.id.main_title)).getText().toString());
        assertEquals("海边日落", item(3).getTitle());
        assertEquals(1, item(3).getPaystate());
        // Scrolling to the last row first lets the upward drag trigger the load-more-from-the-end
        // path.
        list.setSelection(3);
        idle();
        drag(pull, -300);
        // With only four seeded posts the next page is empty, so the count stays at 4.
        idleUntil(() -> "没有数据了!".equals(toast()));
        assertEquals(4, list.getAdapter().getCount());
        // Going back to the top makes the downward drag a pull-to-refresh. The list empties at
        // once and then refills from the server.
        list.setSelection(0);
        idle();
        drag(pull, 300);
        assertEquals(0, list.getAdapter().getCount());
        idleUntil(() -> list.getAdapter().getCount() == 4);
    }

    @Test
    public void buttonsAndRowsAskToSignInFirst() {
        open();
        // Each button id is paired by index with the screens array below.
        int[] buttons = {R.id.titlebar_right, R.id.main_wallet, R.id.main_add, R.id.main_photo};
        for (int id : buttons) {
            click(main.findViewById(id));
            // nextStartedName consumes each launch, so every check sees only the launch from its
            // own click.
            assertEquals(LoginActivity.class.getName(), nextStartedName());
        }
        click(row(list, 0, R.id.main_share));
        assertEquals(LoginActivity.class.getName(), nextStartedName());
        click(row(list, 0, R.id.main_look));
        assertEquals(LoginActivity.class.getName(), nextStartedName());

        // Sign-in is read at click time, so signing in without restarting the screen changes where
        // each button leads.
        signIn(1);
        Class<?>[] screens = {UserActivity.class, WalletActivity.class, PublishActivity.class, PhotoActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            click(main.findViewById(buttons[i]));
            assertEquals(screens[i].getName(), nextStartedName());
        }
    }

    @Test
    public void rowOpensThePostPageWithUserAndType() {
        signIn(1);
        open();
        click(row(list, 0, R.id.main_look));
        WebActivity web = startNext(WebActivity.class);
        // The post title becomes the page title. The URL adds the signed-in userid and type=1 to
        // post id 4.
        assertEquals("一秒短片", text(web, R.id.titlebar_text));
        assertEquals("http://127.0.0.1:8765/h5?id=4&userid=1&type=1",
                shadowOf(find(web.getWindow().getDecorView(), android.webkit.WebView.class)).getLastLoadedUrl());
        // Tapping the whole row layout also opens the post page; here only the intent extras are
        // checked, for post id 3.
        click(row(list, 1, R.id.main_layout));
        Intent page = nextStarted();
        assertEquals("远山", page.getStringExtra("webtitle"));
        assertEquals("http://127.0.0.1:8765/h5?id=3&userid=1&type=1", page.getStringExtra("web"));
    }

    @Test
    public void shareHandsTheLinkWithUserToThePlatform() {
        signIn(1);
        open();
        click(row(list, 1, R.id.main_share));
        // Sharing opens a board dialog of platform buttons.
        Dialog board = ShadowDialog.getLatestDialog();
        assertTrue(board.isShowing());
        Button weixin = null;
        // Walks the children of the board's first LinearLayout until it finds the button labelled
        // 微信.
        for (int i = 0; weixin == null; i++) {
            Button b = (Button) find(board.getWindow().getDecorView(), android.widget.LinearLayout.class).getChildAt(i);
            if ("微信".equals(b.getText().toString())) weixin = b;
        }
        click(weixin);
        // The share action logs its request under the ShareAction tag. Its link carries userid
        // but, unlike the post page URL, no type.
        assertTrue(ShadowLog.getLogsForTag("ShareAction").get(0).msg
                .startsWith("share platform=WEIXIN link=http://127.0.0.1:8765/h5?id=3&userid=1 title=远山 "));
        // The success toast names the platform.
        assertEquals("WEIXIN 分享成功", toast());
    }
}
