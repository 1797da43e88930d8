/*
 * Binds UserActivity's twelve views to its fields. Nine of them (the back icon, the seven
 * LinearLayout rows and the bottom Button) send clicks to one click(View) through debouncing
 * listeners. The avatar image, the name text and the version text are only stored. Each clickable
 * view is also held here so that unbind() can remove its listener after the activity's fields are
 * nulled. target is cleared last, and that null target makes any second unbind() throw.
 */
package com.tt.lookpic.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tt.lookpic.R;

/**
 * 用户中心：查找 UserActivity 的控件并绑定点击，unbind 时解除。
 */
public class UserActivity_ViewBinding<T extends UserActivity> implements Unbinder {
  protected T target;

  /**
   * Nine held views, one for each bound click handler; the three display-only views are not kept.
   */
  private View titlebarLeftView;

  private View userPhotoView;

  private View userWalletView;

  private View userYijianView;

  private View userAboutView;

  private View userZhinanView;

  private View userShengmingView;

  private View userUpdataView;

  private View userBtnView;

  @UiThread
  public UserActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for each clickable lookup. Each time it is copied into its held field
    // first, so overwriting it loses nothing.
    View view;
    view = Utils.findRequiredView(source, R.id.titlebar_left, "field 'titlebarLeft' and method 'click'");
    target.titlebarLeft = Utils.castView(view, R.id.titlebar_left, "field 'titlebarLeft'", ImageView.class);
    titlebarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each listener captures the constructor's final target parameter, not the field, so
        // clearing this.target in unbind() does not affect it. Removing the listener is what stops
        // the calls.
        target.click(p0);
      }
    });
    // Display-only views are fetched and cast in one step and need no listener.
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'userIcon'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_photo, "field 'userPhoto' and method 'click'");
    // Each row is cast to LinearLayout; if a layout changes a row's type, it fails here with the
    // quoted field name.
    target.userPhoto = Utils.castView(view, R.id.user_photo, "field 'userPhoto'", LinearLayout.class);
    userPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_wallet, "field 'userWallet' and method 'click'");
    target.userWallet = Utils.castView(view, R.id.user_wallet, "field 'userWallet'", LinearLayout.class);
    userWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_yijian, "field 'userYijian' and method 'click'");
    target.userYijian = Utils.castView(view, R.id.user_yijian, "field 'userYijian'", LinearLayout.class);
    userYijianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_about, "field 'userAbout' and method 'click'");
    target.userAbout = Utils.castView(view, R.id.user_about, "field 'userAbout'", LinearLayout.class);
    userAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_zhinan, "field 'userZhinan' and method 'click'");
    target.userZhinan = Utils.castView(view, R.id.user_zhinan, "field 'userZhinan'", LinearLayout.class);
    userZhinanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_shengming, "field 'userShengming' and method 'click'");
    target.userShengming = Utils.castView(view, R.id.user_shengming, "field 'userShengming'", LinearLayout.class);
    userShengmingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_updata, "field 'userUpdata' and method 'click'");
    target.userUpdata = Utils.castView(view, R.id.user_updata, "field 'userUpdata'", LinearLayout.class);
    userUpdataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Placed between the rows and the button, the version text is also display-only.
    target.userVerson = Utils.findRequiredViewAsType(source, R.id.user_verson, "field 'userVerson'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_btn, "field 'userBtn' and method 'click'");
    // The only Button among the bound views; its clicks go to the same click(View) as the rows.
    target.userBtn = Utils.castView(view, R.id.user_btn, "field 'userBtn'", Button.class);
    userBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reached on a second call, because the end of the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The activity's fields are nulled before the listeners are removed; each held view is still
    // reachable through this binding even though the activity no longer refers to it.
    target.titlebarLeft = null;
    target.userIcon = null;
    target.userName = null;
    target.userPhoto = null;
    target.userWallet = null;
    target.userYijian = null;
    target.userAbout = null;
    target.userZhinan = null;
    target.userShengming = null;
    target.userUpdata = null;
    target.userVerson = null;
    target.userBtn = null;

    // All nine listeners set in the constructor are removed, so the activity stops getting clicks
    // after unbind().
    titlebarLeftView.setOnClickListener(null);
    titlebarLeftView = null;
    userPhotoView.setOnClickListener(null);
    userPhotoView = null;
    userWalletView.setOnClickListener(null);
    userWalletView = null;
    userYijianView.setOnClickListener(null);
    userYijianView = null;
    userAboutView.setOnClickListener(null);
    userAboutView = null;
    userZhinanView.setOnClickListener(null);
    userZhinanView = null;
    userShengmingView.setOnClickListener(null);
    userShengmingView = null;
    userUpdataView.setOnClickListener(null);
    userUpdataView = null;
    userBtnView.setOnClickListener(null);
    userBtnView = null;

    this.target = null;
  }
}
