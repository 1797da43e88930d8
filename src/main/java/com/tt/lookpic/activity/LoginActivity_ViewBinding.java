/*
 * Wires LoginActivity's two tappable views. The login image goes to onClick() and the login_shouce
 * text goes to click(), each through a listener that drops rapid repeat taps. The views are stored
 * in the activity's fields and also kept here, so unbind() can remove the listeners after clearing
 * those fields.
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
 * 登录页：查找 LoginActivity 的控件并绑定点击，unbind 时解除。
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  private View loginView;

  private View loginShouceView;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws with this description if the layout has no view with id login.
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onClick'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", ImageView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_shouce, "field 'loginShouce' and method 'click'");
    target.loginShouce = Utils.castView(view, R.id.login_shouce, "field 'loginShouce'", TextView.class);
    loginShouceView = view;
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
    // Stops a second unbind(): target is null once the first one has finished.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.login = null;
    target.loginShouce = null;

    loginView.setOnClickListener(null);
    loginView = null;
    loginShouceView.setOnClickListener(null);
    loginShouceView = null;

    this.target = null;
  }
}
