/*
 * Binds PhotoActivity's views. Both title bar ends send their debounced clicks to one click(View),
 * and the pull-to-refresh photo grid is stored with no listener. unbind() nulls the three fields,
 * removes both listeners and clears target, after which another unbind() throws.
 */
package com.tt.lookpic.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.tt.lookpic.R;

/**
 * 我的作品页：查找 PhotoActivity 的控件并绑定点击，unbind 时解除。
 */
public class PhotoActivity_ViewBinding<T extends PhotoActivity> implements Unbinder {
  protected T target;

  private View titlebarLeftView;

  /**
   * Typed as View because unbind() only needs setOnClickListener on it.
   */
  private View titlebarRightView;

  @UiThread
  public PhotoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.titlebar_left, "field 'titlebarLeft' and method 'click'");
    target.titlebarLeft = Utils.castView(view, R.id.titlebar_left, "field 'titlebarLeft'", ImageView.class);
    titlebarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.titlebar_right, "field 'titlebarRight' and method 'click'");
    // Unlike the left end, the right end is a TextView; castView fails if the layout holds another
    // type.
    target.titlebarRight = Utils.castView(view, R.id.titlebar_right, "field 'titlebarRight'", TextView.class);
    titlebarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Fetched and cast in one call, since it has no click handler.
    target.gridviewPhoto = Utils.findRequiredViewAsType(source, R.id.gridview_photo, "field 'gridviewPhoto'", PullToRefreshGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titlebarLeft = null;
    target.titlebarRight = null;
    target.gridviewPhoto = null;

    titlebarLeftView.setOnClickListener(null);
    titlebarLeftView = null;
    titlebarRightView.setOnClickListener(null);
    titlebarRightView = null;

    this.target = null;
  }
}
