/*
 * ButterKnife binding for CashActivity. The constructor finds the required views in the source
 * tree and stores them in the activity's fields. It wires the back arrow to back() and the submit
 * button to click(). unbind() reverses all of this and may be called only once. The two View
 * fields are kept so their listeners can be detached later.
 */
package com.tt.lookpic.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tt.lookpic.R;

public class CashActivity_ViewBinding<T extends CashActivity> implements Unbinder {
  protected T target;

  private View titlebarLeftView;

  private View cashBtnView;

  @UiThread
  public CashActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming "titlebarLeft" and "back" when titlebar_left is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.titlebar_left, "field 'titlebarLeft' and method 'back'");
    target.titlebarLeft = Utils.castView(view, R.id.titlebar_left, "field 'titlebarLeft'", ImageView.class);
    titlebarLeftView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives in quick succession, so a
    // double tap calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.cashEt = Utils.findRequiredViewAsType(source, R.id.cash_et, "field 'cashEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cash_btn, "field 'cashBtn' and method 'click'");
    target.cashBtn = Utils.castView(view, R.id.cash_btn, "field 'cashBtn'", Button.class);
    cashBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
    target.cashYue = Utils.findRequiredViewAsType(source, R.id.cash_yue, "field 'cashYue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titlebarLeft = null;
    target.cashEt = null;
    target.cashBtn = null;
    target.cashYue = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // activity.
    titlebarLeftView.setOnClickListener(null);
    titlebarLeftView = null;
    cashBtnView.setOnClickListener(null);
    cashBtnView = null;

    this.target = null;
  }
}
