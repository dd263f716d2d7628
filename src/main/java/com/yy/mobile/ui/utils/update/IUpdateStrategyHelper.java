package com.yy.mobile.ui.utils.update;

import android.app.Activity;

/**
 * Interface to provide some methods for IUpdateClickStrategy implements.
 * 
 */
public interface IUpdateStrategyHelper {
	/**
	 * Start update process
	 * 
	 * @param activity
	 *            Call activity
	 */
	void startUpdate(Activity activity);

	/**
	 * Method to create an update tip dialog
	 * 
	 * @param message
	 *            The tip text
	 */
	void createUpdateTipDialog(final String message);
}
