package com.tt.lookpic.tools.dialog;

import android.content.DialogInterface;

/**
 * onFirst and onSecond must be implemented; onThird and onCancle do nothing unless overridden.
 */
public abstract class MyDialogListener {
	/**
	 * 确定按钮点击.
	 * @param dialog
	 */
	public abstract void onFirst(DialogInterface dialog);
	/**
	 * 取消按钮点击.
	 * @param dialog
	 */
	public abstract void onSecond(DialogInterface dialog);
	/**
	 * 第三个按钮点击
	 * @param dialog
	 */
	public void onThird(DialogInterface dialog) {}
	/**
	 * 常规的取消
	 */
	public void onCancle(){}
}
