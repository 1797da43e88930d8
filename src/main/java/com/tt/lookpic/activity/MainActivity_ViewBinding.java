/*
 * Wires MainActivity's views from the given root. The left title bar icon and the pull-to-refresh
 * list are only stored in the activity's fields. The right title bar icon and the photo, add and
 * wallet images all forward clicks to one click(View), so the activity must branch on the clicked
 * view. unbind() nulls all six fields, removes the four listeners and drops target, and it may be
 * called only once per binding.
 */
package com.tt.lookpic.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tt.lookpic.R;

/**
 * 首页：查找 MainActivity 的控件并绑定点击，unbind 时解除。
 */
public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  /**
   * Only the four clickable views are kept here; titlebarLeft and the list have no listener to
   * remove.
   */
  private View titlebarRightView;

  private View mainPhotoView;

  private View mainAddView;

  private View mainWalletView;

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Looked up as a typed view with no click handler, so it has no matching held view.
    target.titlebarLeft = Utils.findRequiredViewAsType(source, R.id.titlebar_left, "field 'titlebarLeft'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.titlebar_right, "field 'titlebarRight' and method 'click'");
    target.titlebarRight = Utils.castView(view, R.id.titlebar_right, "field 'titlebarRight'", ImageView.class);
    titlebarRightView = view;
    // The debouncing listener drops rapid repeat taps before they reach the activity's
    // click(View).
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_photo, "field 'mainPhoto' and method 'click'");
    target.mainPhoto = Utils.castView(view, R.id.main_photo, "field 'mainPhoto'", ImageView.class);
    mainPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_add, "field 'mainAdd' and method 'click'");
    target.mainAdd = Utils.castView(view, R.id.main_add, "field 'mainAdd'", ImageView.class);
    mainAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_wallet, "field 'mainWallet' and method 'click'");
    target.mainWallet = Utils.castView(view, R.id.main_wallet, "field 'mainWallet'", ImageView.class);
    mainWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The list comes from the pull-to-refresh library and is cast the same way; a different type
    // in the layout fails here.
    target.pullToRefreshListView = Utils.findRequiredViewAsType(source, R.id.listview_main, "field 'pullToRefreshListView'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titlebarLeft = null;
    target.titlebarRight = null;
    target.mainPhoto = null;
    target.mainAdd = null;
    target.mainWallet = null;
    target.pullToRefreshListView = null;

    titlebarRightView.setOnClickListener(null);
    titlebarRightView = null;
    mainPhotoView.setOnClickListener(null);
    mainPhotoView = null;
    mainAddView.setOnClickListener(null);
    mainAddView = null;
    mainWalletView.setOnClickListener(null);
    mainWalletView = null;

    this.target = null;
  }
}
