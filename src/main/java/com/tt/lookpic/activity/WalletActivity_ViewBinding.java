/*
 * Fills WalletActivity's @BindView fields from the layout and wires its two @OnClick methods when
 * the activity calls ButterKnife.bind(this). The constructor looks up each id and fails if a view
 * is missing or of the wrong type. It keeps the two clickable views so that unbind can detach
 * their listeners. unbind then nulls every bound field and may be called only once.
 */
package com.tt.lookpic.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tt.lookpic.R;

public class WalletActivity_ViewBinding<T extends WalletActivity> implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, which marks the binding as
   * cleared.
   */
  protected T target;

  private View titlebarLeftView;

  private View walletBtnView;

  @UiThread
  public WalletActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.titlebar_left, "field 'titlebarLeft' and method 'back'");
    target.titlebarLeft = Utils.castView(view, R.id.titlebar_left, "field 'titlebarLeft'", ImageView.class);
    titlebarLeftView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap calls back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.walletBalance = Utils.findRequiredViewAsType(source, R.id.wallet_balance, "field 'walletBalance'", TextView.class);
    target.walletSpending = Utils.findRequiredViewAsType(source, R.id.wallet_spending, "field 'walletSpending'", TextView.class);
    target.walletList = Utils.findRequiredViewAsType(source, R.id.wallet_list, "field 'walletList'", PullToRefreshListView.class);
    view = Utils.findRequiredView(source, R.id.wallet_btn, "field 'walletBtn' and method 'click'");
    target.walletBtn = Utils.castView(view, R.id.wallet_btn, "field 'walletBtn'", Button.class);
    walletBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
    target.walletEarning = Utils.findRequiredViewAsType(source, R.id.wallet_earning, "field 'walletEarning'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titlebarLeft = null;
    target.walletBalance = null;
    target.walletSpending = null;
    target.walletList = null;
    target.walletBtn = null;
    target.walletEarning = null;

    // The listeners are removed so the views no longer hold these callbacks, which refer to the
    // activity.
    titlebarLeftView.setOnClickListener(null);
    titlebarLeftView = null;
    walletBtnView.setOnClickListener(null);
    walletBtnView = null;

    this.target = null;
  }
}
