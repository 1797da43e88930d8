/*
 * Abstract sample base: the constructor stores a group type and title resource id, while
 * componentHelper stays null until assigned; subclasses implement showSample.
 */
package com.tt.lookpic.tools.editimage;

import android.app.Activity;

import org.lasque.tusdk.modules.components.TuSdkHelperComponent;

/**
 * 基类
 */
public abstract class SampleBase {
	public SampleGroup.GroupType groupId;
	public int titleResId;
	public TuSdkHelperComponent componentHelper;

	public SampleBase(SampleGroup.GroupType groupId, int titleResId) {
		super();
		this.groupId = groupId;
		this.titleResId = titleResId;
	}

	public abstract void showSample(Activity activity);
}
