/*
 * Wires AboutActivity's views. The constructor looks up the back icon and the code text view in
 * the given root, stores them in the activity's fields and sends back-icon clicks to click().
 * unbind() later nulls those fields and removes the listener. The constructor must run once, on
 * the UI thread, before unbind().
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

import com.tt.lookpic.R;

/**
 * 关于页：查找 AboutActivity 的控件并绑定点击，unbind 时解除。
 */
public class AboutActivity_ViewBinding<T extends AboutActivity> implements Unbinder {
  protected T target;

  private View titlebarLeftView;

  @UiThread
  public AboutActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.titlebar_left, "field 'titlebarLeft' and method 'click'");
    target.titlebarLeft = Utils.castView(view, R.id.titlebar_left, "field 'titlebarLeft'", ImageView.class);
    titlebarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
    target.aboutCode = Utils.findRequiredViewAsType(source, R.id.about_code, "field 'aboutCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titlebarLeft = null;
    target.aboutCode = null;

    titlebarLeftView.setOnClickListener(null);
    titlebarLeftView = null;

    this.target = null;
  }
}
