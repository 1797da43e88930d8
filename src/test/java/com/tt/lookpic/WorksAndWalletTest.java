package com.tt.lookpic;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tt.lookpic.activity.CashActivity;
import com.tt.lookpic.activity.PhotoActivity;
import com.tt.lookpic.activity.WalletActivity;
import com.tt.lookpic.net.responseinstance.UserPhotoInstance;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 我的作品（管理、删除）、钱包、提现 */
public class WorksAndWalletTest extends AppTest {

    @Before
    public void signInAsUserOne() {
        signIn(1);
    }

    private GridView works(PhotoActivity photo, int count) {
        GridView grid = ((PullToRefreshGridView) photo.findViewById(R.id.gridview_photo)).getRefreshableView();
        idleUntil(() -> grid.getAdapter().getCount() == count);
        return grid;
    }

    @Test
    public void manageThenDeleteRemovesTheCheckedWorks() {
        PhotoActivity photo = start(PhotoActivity.class);
        GridView grid = works(photo, 2);
        assertEquals("远山", ((UserPhotoInstance) grid.getAdapter().getItem(0)).getTitle());
        assertEquals("收入总额：10.00", ((TextView) row(grid, 0, R.id.photo_all)).getText().toString());
        TextView right = photo.findViewById(R.id.titlebar_right);
        click(right);
        assertEquals("删除", right.getText().toString());
        ((CheckBox) row(grid, 0, R.id.photo_check)).setChecked(true);
        click(right);
        idleUntil(() -> grid.getAdapter().getCount() == 1);
        assertEquals("管理", right.getText().toString());
        assertEquals("海边日落", ((UserPhotoInstance) grid.getAdapter().getItem(0)).getTitle());
        works(start(PhotoActivity.class), 1);

        click(right);
        ((CheckBox) row(grid, 0, R.id.photo_check)).setChecked(true);
        server.stop();
        click(right);
        idleUntil(() -> "删除失败！".equals(toast()));
        assertEquals("管理", right.getText().toString());
        assertEquals(1, grid.getAdapter().getCount());
    }

    @Test
    public void walletShowsTotalsAndPagedRecordsAndPassesTheBalance() {
        WalletActivity wallet = start(WalletActivity.class);
        PullToRefreshListView pull = wallet.findViewById(R.id.wallet_list);
        ListView list = pull.getRefreshableView();
        idleUntil(() -> list.getAdapter().getCount() == 3);
        assertEquals("25.00", text(wallet, R.id.wallet_balance));
        assertEquals("5.00", text(wallet, R.id.wallet_spending));
        assertEquals("30.00", text(wallet, R.id.wallet_earning));
        assertEquals("2017-06-05 21:15", ((TextView) row(list, 0, R.id.wallet_item_time)).getText().toString());
        assertEquals("+10.00", ((TextView) row(list, 0, R.id.wallet_item_money)).getText().toString());
        list.setSelection(2);
        idle();
        drag(pull, -300);
        idleUntil(() -> "没有数据了!".equals(toast()));
        click(wallet.findViewById(R.id.wallet_btn));
        Intent cash = nextStarted();
        assertEquals(CashActivity.class.getName(), cash.getComponent().getClassName());
        assertEquals("25.00", cash.getStringExtra("cash"));
    }

    private CashActivity cash() {
        return start(CashActivity.class, new Intent(RuntimeEnvironment.getApplication(), CashActivity.class)
                .putExtra("cash", "25.00"));
    }

    private static void type(EditText field, String text) {
        field.setText(null);
        for (char c : text.toCharArray()) field.append(String.valueOf(c));
    }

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
        click(cash.findViewById(R.id.cash_btn));
        assertEquals("请输入金额", toast());
        type(amount, "90");
        click(cash.findViewById(R.id.cash_btn));
        assertEquals("超出您的余额", toast());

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
        server.stop();
        click(cash.findViewById(R.id.cash_btn));
        idleUntil(() -> "错误！".equals(toast()));
        assertTrue(!cash.isFinishing());
    }
}
