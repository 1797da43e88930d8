/*
 * The constructor and unbind() work as a pair. The constructor fills the activity's view fields
 * from the source tree and keeps the title bar view. unbind() later uses that view to detach its
 * listener, then nulls the fields and clears the target. After that, any further unbind() throws.
 */
package com.tt.lookpic.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tt.lookpic.R;

/**
 * Binds HandbookActivity's webView and titlebarLeft and routes the titlebar click to click().
 */
public class HandbookActivity_ViewBinding<T extends HandbookActivity> implements Unbinder {
  protected T target;

  private View titlebarLeftView;

  @UiThread
  public HandbookActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming "webView" when handbook_web is missing or is not a WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.handbook_web, "field 'webView'", WebView.class);
    // Throws if titlebar_left is missing, with an error that names 'titlebarLeft' and 'click'.
    view = Utils.findRequiredView(source, R.id.titlebar_left, "field 'titlebarLeft' and method 'click'");
    target.titlebarLeft = Utils.castView(view, R.id.titlebar_left, "field 'titlebarLeft'", ImageView.class);
    titlebarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind, since target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;
    target.titlebarLeft = null;

    // Clearing the listener drops the anonymous class's reference to the activity.
    titlebarLeftView.setOnClickListener(null);
    titlebarLeftView = null;

    this.target = null;
  }
}
