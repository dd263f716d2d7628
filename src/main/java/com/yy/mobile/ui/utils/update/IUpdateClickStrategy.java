package com.yy.mobile.ui.utils.update;

import android.app.Activity;
import android.app.Dialog;

/**
 * Interface of update button strategy.
 * 
 */
public interface IUpdateClickStrategy {
	/**
	 * Called when update button is clicked
	 * 
	 * @param activity
	 *            Activity which calls this method
	 * @param updateDialog
	 *            Dialog containing update button
	 */
	void onUpdateClick(Activity activity, Dialog updateDialog);

	/**
	 * Called when force update button is clicked
	 * 
	 * @param activity
	 *            Activity which calls this method
	 * @param updateDialog
	 *            Dialog containing update button
	 */
	void onForceUpdateClick(Activity activity, Dialog updateDialog);
}
