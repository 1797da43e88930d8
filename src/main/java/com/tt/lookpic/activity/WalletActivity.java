/*
 * Shows the signed-in user's wallet, with three totals at the top and a paged list of records
 * below, loaded 20 at a time through WalletRequset. Page 1 is requested on every resume and on
 * pull-down, and the next page on pull-up. getData's callback overwrites the totals, clears the
 * list for page 1, appends the records and notifies the adapter. pageNum is shared by the refresh
 * listener and the callback, which rolls it back when a page does not come. Every reply, good or
 * bad, ends with a message to handler that stops the refresh animation.
 */
package com.tt.lookpic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tt.lookpic.R;
import com.tt.lookpic.adapter.WalletAdapter;
import com.tt.lookpic.net.request.WalletRequset;
import com.tt.lookpic.net.response.WalletResponse;
import com.tt.lookpic.net.responseinstance.WalletInstance;
import com.tt.lookpic.okhttp.BaseHttpRequestCallback;
import com.tt.lookpic.tools.ToastUtils;
import com.tt.lookpic.tools.sharedpreferences.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class WalletActivity extends BaseActivity {

    @BindView(R.id.titlebar_left)
    ImageView titlebarLeft;
    @BindView(R.id.wallet_balance)
    TextView walletBalance;
    @BindView(R.id.wallet_spending)
    TextView walletSpending;
    @BindView(R.id.wallet_list)
    PullToRefreshListView walletList;
    @BindView(R.id.wallet_btn)
    Button walletBtn;
    @BindView(R.id.wallet_earning)
    TextView walletEarning;
    /**
     * Last page asked for. It starts at 1 and is reset to 1 on resume and on pull-down.
     */
    private int pageNum = 1;
    private List<WalletInstance.walletlist> list = new ArrayList<>();
    /**
     * Receives list at construction. getData's callback changes list and then calls
     * notifyDataSetChanged on this adapter.
     */
    private WalletAdapter adapter = new WalletAdapter(this, list);
    /**
     * Handles only what == 1, which both request callbacks send at their end, by ending the
     * pull-to-refresh animation. Other messages are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                walletList.onRefreshComplete();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        // Must run before initList, which uses walletList; that field stays null until the binding
        // fills it.
        ButterKnife.bind(this);
        initTitlebarLeft(R.mipmap.icon_left_back);
        initTitlebarCenter("我的钱包");
        initList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarting at page 1, whose records replace the list, means coming back from another
        // screen, such as CashActivity, shows fresh totals instead of appending the same records
        // again.
        pageNum = 1;
        getData(pageNum);
    }

    private void initList() {
        walletList.setAdapter(adapter);
        // BOTH turns on pull-down, which reloads page 1, and pull-up, which asks for the next
        // page, in the listener below.
        walletList.setMode(PullToRefreshBase.Mode.BOTH);
        walletList.getRefreshableView().setDivider(null);
        walletList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                Log.e("onPullDownToRefresh: ", "");
                pageNum = 1;
                getData(1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                Log.e("onPullUpToRefresh: ", "");
                // pageNum is advanced before the request and set back if the page does not come.
                pageNum++;
                getData(pageNum);
            }
        });
    }

    private void getData(int page) {
        // Asks for the given page, with 20 records per page, for the user id saved under
        // userinfo_userid. The callbacks use the page argument, not pageNum, so each reply is
        // judged by the page it was sent for, even if pageNum has changed in the meantime.
        new WalletRequset(WalletActivity.this, SPUtils.getInstance(WalletActivity.this).getInt("userinfo_userid"), page, 20, new BaseHttpRequestCallback<WalletResponse>() {
            @Override
            protected void onSuccess(WalletResponse walletResponse) {
                super.onSuccess(walletResponse);
                // Only a message of exactly "ok" updates the screen. The totals are overwritten on
                // every page but the records are appended, so page 1 clears the list first.
                if (walletResponse.getMessage().equals("ok")) {
                    if (page == 1) {
                        list.clear();
                    }
                    walletBalance.setText(walletResponse.getData().getWallet().getBalance());
                    walletSpending.setText(walletResponse.getData().getWallet().getSpending());
                    walletEarning.setText(walletResponse.getData().getWallet().getEarning());
                    list.addAll(walletResponse.getData().getRecord());
                    adapter.notifyDataSetChanged();
                    // An empty page shows a "no more data" toast after the empty page has been
                    // appended.
                    if (walletResponse.getData().getRecord().size() == 0) {
                        ToastUtils.show("没有数据了!");
                    }

                } else {
                    // Example: a pull-up from page 2 sets pageNum to 3. A reply for page 3 whose
                    // message is not "ok" puts pageNum back to 2, so the next pull-up asks for
                    // page 3 again.
                    pageNum = page - 1;
                }
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
                // Same rollback as for a reply that is not "ok", here for a request that fails
                // outright.
                pageNum = page - 1;
                handler.sendEmptyMessage(1);
            }
        }).doRequest();
    }

    @OnClick(R.id.wallet_btn)
    public void click() {
        Intent intent=new Intent();
        // Passes the text the balance view shows when tapped, so before the first good reply this
        // is the layout's initial text.
        intent.putExtra("cash",walletBalance.getText().toString());
        intent.setClass(this, CashActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.titlebar_left)
    public void back() {
        // Closes the screen. It is bound to the title bar's left icon.
        finish();
    }
}
