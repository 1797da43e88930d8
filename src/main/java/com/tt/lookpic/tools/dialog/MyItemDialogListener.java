package com.tt.lookpic.tools.dialog;

/**
 * Only onItemClick must be implemented; onBottomBtnClick does nothing unless overridden.
 */
public abstract class MyItemDialogListener {
	/**
	 * 选择条目的点击回调
	 * @param item
	 * @param position
	 */
	public abstract void onItemClick(String item, int position);
	
	/**
	 * 底部按钮的回调
	 */
	public void onBottomBtnClick(){
		
	}
}
