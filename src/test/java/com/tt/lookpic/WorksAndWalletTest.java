/*
 * Tests the user's works screen (PhotoActivity), the wallet and the cash-out screen, each signed
 * in as user 1 by the @Before method. Lists are reached through the pull-to-refresh wrappers'
 * refreshable views and counted through their adapters. Paging is driven by selecting a row at one
 * end and calling drag. Failures come from stopping the server or from signing in as user 99. One
 * test writes a variant seed with fastjson, restarts the server on it and deletes the file once
 * the server is up.
 */
package com.tt.lookpic;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tt.lookpic.activity.CashActivity;
import com.tt.lookpic.activity.PhotoActivity;
import com.tt.lookpic.activity.WalletActivity;
import com.tt.lookpic.net.responseinstance.UserPhotoInstance;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** 我的作品（管理、删除）、钱包、提现 */
public class WorksAndWalletTest extends AppTest {

    @Before
    public void signInAsUserOne() {
        signIn(1);
    }

    /**
     * Waits until the grid inside the PullToRefreshGridView holds the expected number of works,
     * then returns the grid.
     */
    private GridView works(PhotoActivity photo, int count) {
        GridView grid = ((PullToRefreshGridView) photo.findViewById(R.id.gridview_photo)).getRefreshableView();
        idleUntil(() -> grid.getAdapter().getCount() == count);
        return grid;
    }

    @Test
    public void manageThenDeleteRemovesTheCheckedWorks() {
        PhotoActivity photo = start(PhotoActivity.class);
        GridView grid = works(photo, 2);
        // In the seed, user 1 has two works, 远山 first and 海边日落 second; the first row shows an
        // income total of 10.00.
        assertEquals("远山", ((UserPhotoInstance) grid.getAdapter().getItem(0)).getTitle());
        assertEquals("收入总额：10.00", ((TextView) row(grid, 0, R.id.photo_all)).getText().toString());
        TextView right = photo.findViewById(R.id.titlebar_right);
        // The title bar's right button toggles: 管理 enters selection mode and shows 删除, and 删除
        // deletes the checked works and goes back to 管理.
        click(right);
        assertEquals("删除", right.getText().toString());
        View cell = grid.getAdapter().getView(0, null, grid);
        ((CheckBox) cell.findViewById(R.id.photo_check)).setChecked(true);
        // 格子复用给第 2 个作品：框跟着第 2 个作品，不带上一个的勾
        assertFalse(((CheckBox) grid.getAdapter().getView(1, cell, grid).findViewById(R.id.photo_check)).isChecked());
        click(right);
        idleUntil(() -> grid.getAdapter().getCount() == 1);
        assertEquals("管理", right.getText().toString());
        assertEquals("海边日落", ((UserPhotoInstance) grid.getAdapter().getItem(0)).getTitle());
        // A fresh PhotoActivity also shows a single work, so the delete reached the server and did
        // not only change the adapter.
        works(start(PhotoActivity.class), 1);

        click(right);
        ((CheckBox) row(grid, 0, R.id.photo_check)).setChecked(true);
        // With the server stopped, the delete fails: the toast shows 删除失败！, the button returns to
        // 管理 and the checked work stays listed.
        server.stop();
        click(right);
        idleUntil(() -> "删除失败！".equals(toast()));
        assertEquals("管理", right.getText().toString());
        assertEquals(1, grid.getAdapter().getCount());
    }

    /** 种子里用户 1 的作品和钱包记录各加到 21 条：第 2 页各 1 条 */
    private void startServerWithTwoPages() throws Exception {
        // Appends 19 clones of contents[0] with ids 5 to 23, then appends records[0] 18 more
        // times. The counts assume contents[0] is user 1's and that the seed already has 2 works
        // and 3 records for user 1, giving 2+19 and 3+18.
        JSONObject db = JSON.parseObject(new String(Files.readAllBytes(new File("stubs/server/seed.json").toPath()),
                StandardCharsets.UTF_8));
        JSONArray contents = db.getJSONArray("contents");
        JSONArray records = db.getJSONObject("records").getJSONArray("1");
        for (int id = 5; id <= 23; id++) contents.add(((JSONObject) contents.getJSONObject(0).clone()).fluentPut("id", id));
        for (int i = 0; i < 18; i++) records.add(records.get(0));
        File seed = new File("stubs/server/seed-pages.json");
        // DisableCircularReferenceDetect writes the 18 repeated references to the same record out
        // as full objects; without it fastjson emits $ref entries in their place.
        Files.write(seed.toPath(), JSON.toJSONString(db, SerializerFeature.DisableCircularReferenceDetect)
                .getBytes(StandardCharsets.UTF_8));
        server.stop();
        try {
            // The seed file is removed right after startServer returns, which relies on the server
            // having loaded it at start.
            startServer(seed);
        } finally {
            seed.delete();
        }
    }

    /** 第 1 页已显示；服务器不认识的用户（99）的请求都失败 */
    private static void failedLoadsKeepTheListAndThePage(PullToRefreshBase<?> pull) {
        // The first page holds 20 rows. As user 99, a pull up must leave those 20 rows. Back as
        // user 1, pulls repeat until there are 21 rows. A failed pull down from the top must then
        // keep all 21 rows rather than clearing them.
        AbsListView list = pull.getRefreshableView();
        idleUntil(() -> list.getAdapter().getCount() == 20);
        signIn(99);
        // Selecting the last row scrolls to the bottom, and idle lets the layout settle, so
        // canScrollVertically(1) is false and the upward drag counts as a pull up.
        list.setSelection(19);
        idle();
        drag(pull, -300);
        signIn(1);
        // 上拉失败后再上拉，拿到的还是第 2 页
        idleUntil(() -> {
            // The drag is repeated inside the condition because PullToRefreshBase ignores new
            // pulls while its refreshing flag is set, until the app calls onRefreshComplete.
            drag(pull, -300);
            return list.getAdapter().getCount() == 21;
        });
        signIn(99);
        list.setSelection(0);
        idle();
        drag(pull, 300);
        assertEquals(21, list.getAdapter().getCount());
    }

    @Test
    public void failedLoadsKeepTheListAndThePage() throws Exception {
        startServerWithTwoPages();
        failedLoadsKeepTheListAndThePage(start(PhotoActivity.class).findViewById(R.id.gridview_photo));
        // Signs back in as user 1, because the helper ends signed in as 99.
        signIn(1);
        failedLoadsKeepTheListAndThePage(start(WalletActivity.class).findViewById(R.id.wallet_list));
    }

    @Test
    public void walletShowsTotalsAndPagedRecordsAndPassesTheBalance() {
        WalletActivity wallet = start(WalletActivity.class);
        PullToRefreshListView pull = wallet.findViewById(R.id.wallet_list);
        ListView list = pull.getRefreshableView();
        // The seed has three records for user 1; the balance of 25.00 is the 30.00 earned minus
        // the 5.00 spent.
        idleUntil(() -> list.getAdapter().getCount() == 3);
        assertEquals("25.00", text(wallet, R.id.wallet_balance));
        assertEquals("5.00", text(wallet, R.id.wallet_spending));
        assertEquals("30.00", text(wallet, R.id.wallet_earning));
        assertEquals("2017-06-05 21:15", ((TextView) row(list, 0, R.id.wallet_item_time)).getText().toString());
        assertEquals("+10.00", ((TextView) row(list, 0, R.id.wallet_item_money)).getText().toString());
        // A pull up from the last of the three rows asks for page 2, which is empty, so the toast
        // 没有数据了! appears.
        list.setSelection(2);
        idle();
        drag(pull, -300);
        idleUntil(() -> "没有数据了!".equals(toast()));
        click(wallet.findViewById(R.id.wallet_btn));
        Intent cash = nextStarted();
        assertEquals(CashActivity.class.getName(), cash.getComponent().getClassName());
        // The balance text reaches CashActivity as the string extra cash, which cash() below
        // supplies directly.
        assertEquals("25.00", cash.getStringExtra("cash"));
    }

    private CashActivity cash() {
        return start(CashActivity.class, new Intent(RuntimeEnvironment.getApplication(), CashActivity.class)
                .putExtra("cash", "25.00"));
    }

    /**
     * Clears the field, then appends one character at a time, so each intermediate value (1, 12,
     * 120 for "120") reaches the field's listeners in turn, as typing would.
     */
    private static void type(EditText field, String text) {
        field.setText(null);
        for (char c : text.toCharArray()) field.append(String.valueOf(c));
    }

    /**
     * With a balance of 25.00, typing 120 leaves 25.0, typing .50 leaves 1.0, and a lone 0 is
     * removed.
     */
    @Test
    public void amountIsClampedFromTheThirdCharacter() {
        EditText amount = cash().findViewById(R.id.cash_et);
        type(amount, "120");
        assertEquals("25.0", amount.getText().toString());
        type(amount, ".50");
        assertEquals("1.0", amount.getText().toString());
        type(amount, "0");
        assertEquals("", amount.getText().toString());
    }

    @Test
    public void withdrawChecksTheAmountAndLowersTheBalance() {
        CashActivity cash = cash();
        EditText amount = cash.findViewById(R.id.cash_et);
        // An empty field, 90 (more than the 25.00 balance) and a lone dot are each rejected with a
        // toast, and the screen stays open.
        click(cash.findViewById(R.id.cash_btn));
        assertEquals("请输入金额", toast());
        type(amount, "90");
        click(cash.findViewById(R.id.cash_btn));
        assertEquals("超出您的余额", toast());
        type(amount, ".");
        click(cash.findViewById(R.id.cash_btn));
        assertEquals("请输入金额", toast());

        // A withdrawal of 5 finishes CashActivity. The next WalletActivity shows a balance of
        // 20.00 (25.00 − 5) and spending of 10.00 (5.00 + 5), with a new -5.00 record at the top.
        type(amount, "5");
        click(cash.findViewById(R.id.cash_btn));
        idleUntil(cash::isFinishing);
        WalletActivity wallet = startNext(WalletActivity.class);
        ListView list = ((PullToRefreshListView) wallet.findViewById(R.id.wallet_list)).getRefreshableView();
        idleUntil(() -> list.getAdapter().getCount() == 4);
        assertEquals("20.00", text(wallet, R.id.wallet_balance));
        assertEquals("10.00", text(wallet, R.id.wallet_spending));
        assertEquals("-5.00", ((TextView) row(list, 0, R.id.wallet_item_money)).getText().toString());

        cash = cash();
        type((EditText) cash.findViewById(R.id.cash_et), "20");
        // With the server down, the withdrawal fails with 错误！ and CashActivity stays open.
        server.stop();
        click(cash.findViewById(R.id.cash_btn));
        idleUntil(() -> "错误！".equals(toast()));
        assertTrue(!cash.isFinishing());
    }
}
