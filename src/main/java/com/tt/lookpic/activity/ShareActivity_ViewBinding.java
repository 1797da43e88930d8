/*
 * Binds a ShareActivity's six view fields from a root view and routes taps on the back icon and
 * the one-key-share button to target.click. unbind reverses this. The constructor keeps the two
 * clickable Views in private fields so that unbind can remove their listeners after it has nulled
 * the activity's fields.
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
import com.tt.lookpic.view.ShareGridView;

public class ShareActivity_ViewBinding<T extends ShareActivity> implements Unbinder {
  /**
   * Null after unbind, which makes a second unbind call throw.
   */
  protected T target;

  private View titlebarLeftView;

  private View oneKeyShareView;

  /**
   * Each lookup is required, so a layout missing any of these ids fails at bind time.
   */
  @UiThread
  public ShareActivity_ViewBinding(final T target, View source) {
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
    view = Utils.findRequiredView(source, R.id.one_key_share, "field 'oneKeyShare' and method 'click'");
    target.oneKeyShare = Utils.castView(view, R.id.one_key_share, "field 'oneKeyShare'", TextView.class);
    oneKeyShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Views with no click binding are looked up and cast in one call, and no reference to them is
    // kept here.
    target.shareNumber = Utils.findRequiredViewAsType(source, R.id.share_number, "field 'shareNumber'", TextView.class);
    target.shareTitle = Utils.findRequiredViewAsType(source, R.id.share_title, "field 'shareTitle'", TextView.class);
    target.shareGridview = Utils.findRequiredViewAsType(source, R.id.share_gridview, "field 'shareGridview'", ShareGridView.class);
    target.shareVideoShow = Utils.findRequiredViewAsType(source, R.id.share_video_show, "field 'shareVideoShow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titlebarLeft = null;
    target.oneKeyShare = null;
    target.shareNumber = null;
    target.shareTitle = null;
    target.shareGridview = null;
    target.shareVideoShow = null;

    // Listeners are removed through the kept Views, since the target's fields are already null at
    // this point.
    titlebarLeftView.setOnClickListener(null);
    titlebarLeftView = null;
    oneKeyShareView.setOnClickListener(null);
    oneKeyShareView = null;

    this.target = null;
  }
}
