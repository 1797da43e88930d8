/*
 * Concrete SampleBase whose showSample does nothing; it only adds a public activityClazz field
 * holding a Class value.
 */
package com.tt.lookpic.tools.editimage;

import android.app.Activity;

/**
 * 基类
 */
public  class SampleActivityBase extends SampleBase{
	public	Class<?> activityClazz;
	public SampleActivityBase(SampleGroup.GroupType groupId, int titleResId) {
		super(groupId, titleResId);
	}
	@Override
	public void showSample(Activity activity) {}
	
	
	
}
