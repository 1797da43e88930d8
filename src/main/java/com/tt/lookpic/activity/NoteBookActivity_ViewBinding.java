/*
 * Binds NoteBookActivity's only view, the left title bar icon: it is stored in the activity and
 * its debounced clicks go to click(). unbind() clears the field, removes the listener and drops
 * target, so a second call throws IllegalStateException.
 */
package com.tt.lookpic.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tt.lookpic.R;

/**
 * 相册声明页：查找 NoteBookActivity 的控件并绑定点击，unbind 时解除。
 */
public class NoteBookActivity_ViewBinding<T extends NoteBookActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind() can still reach the view after the activity's field has been nulled.
   */
  private View titlebarLeftView;

  @UiThread
  public NoteBookActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.titlebar_left, "field 'titlebarLeft' and method 'click'");
    target.titlebarLeft = Utils.castView(view, R.id.titlebar_left, "field 'titlebarLeft'", ImageView.class);
    titlebarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // click() takes no argument, so the activity cannot tell which view was tapped; only this
        // one is bound.
        target.click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titlebarLeft = null;

    titlebarLeftView.setOnClickListener(null);
    titlebarLeftView = null;

    this.target = null;
  }
}
