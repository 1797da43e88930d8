/*
 * Sample entry in the suite group. When shown, it makes a TuSDK helper for the activity, keeps it
 * in the inherited componentHelper field and opens the rich edit component.
 */
package com.tt.lookpic.tools.editimage;

import android.app.Activity;

import com.tt.lookpic.R;

import org.lasque.tusdk.modules.components.TuSdkHelperComponent;

/**
 * 图片美化（多功能编辑）组件
 */
public class RichEditComponentSample extends SampleBase {

    public RichEditComponentSample() {
        super(SampleGroup.GroupType.SuiteSample, R.string.sample_RichEditComponent);
    }

    @Override
    public void showSample(Activity activity) {
        componentHelper = new TuSdkHelperComponent(activity);
        componentHelper.presentRichEditComponent();
    }
}
