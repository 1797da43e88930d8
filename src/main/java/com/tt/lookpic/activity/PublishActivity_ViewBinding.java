/*
 * Connects a PublishActivity's view fields to the views under a given root, wires click handling,
 * and later undoes both. The constructor looks up each view by resource id through ButterKnife's
 * Utils and stores it in the matching field of the target. Six of those views also get a
 * DebouncingOnClickListener that forwards to target.click, and their View objects are kept in
 * private fields. unbind nulls the target's fields, uses the kept Views to detach the listeners,
 * then drops the target, so it can succeed only once per binding.
 */
package com.tt.lookpic.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tt.lookpic.R;
import com.tt.lookpic.view.CBProgressBar;
import com.tt.lookpic.view.ShareGridView;

public class PublishActivity_ViewBinding<T extends PublishActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind; a null here is how unbind detects that
   * the bindings were already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener; the other private View fields below
   * serve the same purpose for their views.
   */
  private View publishImgView;

  private View publishVideoView;

  private View publishBtnView;

  private View publishVideoLayDelView;

  private View titlebarLeftView;

  private View titlebarRightView;

  /**
   * Every lookup here is required, so a layout that lacks any of these ids, or has one of the
   * wrong widget class, fails during binding rather than later when the field is used.
   */
  @UiThread
  public PublishActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error message when the id is missing, naming both the
    // field and the click method bound to it.
    view = Utils.findRequiredView(source, R.id.publish_img, "field 'publishImg' and method 'click'");
    target.publishImg = Utils.castView(view, R.id.publish_img, "field 'publishImg'", LinearLayout.class);
    publishImgView = view;
    // All six clickable views forward to the same target.click method, which has to tell them
    // apart by the id of the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.publish_video, "field 'publishVideo' and method 'click'");
    target.publishVideo = Utils.castView(view, R.id.publish_video, "field 'publishVideo'", LinearLayout.class);
    publishVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Views without a click binding use findRequiredViewAsType, which looks up and casts in one
    // step, so no View reference needs to be kept for them.
    target.publishTitle = Utils.findRequiredViewAsType(source, R.id.publish_title, "field 'publishTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.publish_btn, "field 'publishBtn' and method 'click'");
    target.publishBtn = Utils.castView(view, R.id.publish_btn, "field 'publishBtn'", Button.class);
    publishBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.publidhGridview = Utils.findRequiredViewAsType(source, R.id.publidh_gridview, "field 'publidhGridview'", ShareGridView.class);
    target.publidhImgVideo = Utils.findRequiredViewAsType(source, R.id.publidh_img_video, "field 'publidhImgVideo'", LinearLayout.class);
    target.publishVideoShow = Utils.findRequiredViewAsType(source, R.id.publish_video_show, "field 'publishVideoShow'", ImageView.class);
    target.imgVideoP = Utils.findRequiredViewAsType(source, R.id.img_video_p, "field 'imgVideoP'", CBProgressBar.class);
    target.imgVideoLay = Utils.findRequiredViewAsType(source, R.id.img_video_lay, "field 'imgVideoLay'", LinearLayout.class);
    target.publishVideoLay = Utils.findRequiredViewAsType(source, R.id.publish_video_lay, "field 'publishVideoLay'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.publish_video_lay_del, "field 'publishVideoLayDel' and method 'click'");
    target.publishVideoLayDel = Utils.castView(view, R.id.publish_video_lay_del, "field 'publishVideoLayDel'", LinearLayout.class);
    publishVideoLayDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.publishVideoText = Utils.findRequiredViewAsType(source, R.id.publish_video_text, "field 'publishVideoText'", TextView.class);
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
    target.titlebarRight = Utils.castView(view, R.id.titlebar_right, "field 'titlebarRight'", TextView.class);
    titlebarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.publishNumber = Utils.findRequiredViewAsType(source, R.id.publish_number, "field 'publishNumber'", EditText.class);
  }

  /**
   * A second call throws IllegalStateException, because the first call leaves target null.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's fields drops its references to the bound views, so that view
    // hierarchy can be collected even if the activity object lives on.
    target.publishImg = null;
    target.publishVideo = null;
    target.publishTitle = null;
    target.publishBtn = null;
    target.publidhGridview = null;
    target.publidhImgVideo = null;
    target.publishVideoShow = null;
    target.imgVideoP = null;
    target.imgVideoLay = null;
    target.publishVideoLay = null;
    target.publishVideoLayDel = null;
    target.publishVideoText = null;
    target.titlebarLeft = null;
    target.titlebarRight = null;
    target.publishNumber = null;

    // Listeners are removed through the kept View fields, because the target's fields were already
    // nulled above.
    publishImgView.setOnClickListener(null);
    publishImgView = null;
    publishVideoView.setOnClickListener(null);
    publishVideoView = null;
    publishBtnView.setOnClickListener(null);
    publishBtnView = null;
    publishVideoLayDelView.setOnClickListener(null);
    publishVideoLayDelView = null;
    titlebarLeftView.setOnClickListener(null);
    titlebarLeftView = null;
    titlebarRightView.setOnClickListener(null);
    titlebarRightView = null;

    // Cleared last, so that any later call fails the null check at the top.
    this.target = null;
  }
}
