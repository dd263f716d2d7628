/*
 * Extends the platform chrome client to log console messages, titles and custom-view events at
 * verbose level. Titles, file-chooser requests and custom-view show and hide are then forwarded to
 * an optional appearance callback. The callback is set through setAppearanceCallack and may stay
 * null. In that case each forward is skipped, but the superclass behaviour still runs. The three
 * openFileChooser overloads override nothing; their log lines tie each parameter list to a
 * platform level, and all of them funnel into one private method.
 */
package com.yy.mobile.ui.webviewutil;

import android.annotation.TargetApi;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.yy.mobile.ui.webview.purewebview.IAppearanceCallback;
import com.yy.mobile.util.log.MLog;

public class BaseWebChromeClient extends WebChromeClient {

	private static final String TAG = "BaseWebChromeClient";
	
	private IAppearanceCallback mAppearanceCallack;
    
    @SuppressWarnings("deprecation")
	@Override
    public void onConsoleMessage(String message, int lineNumber, String sourceID) {
    	super.onConsoleMessage(message, lineNumber, sourceID);
    }

	@Override
	public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
		// The guard keeps the message string from being built at all unless verbose logging is
		// enabled.
		if (!MLog.isLogLevelAboveVerbose()) {
			MLog.verbose(TAG, "javascript console:" + consoleMessage.message()
					+ ",lineNumber=" + consoleMessage.lineNumber()
					+ ",messageLevel=" + consoleMessage.messageLevel());
		}
		return super.onConsoleMessage(consoleMessage);
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		if (!MLog.isLogLevelAboveVerbose()) {
			MLog.verbose(TAG, "wcdebug, title = " + title + ", mAppearanceCallack = "+ mAppearanceCallack);
		}
		super.onReceivedTitle(view, title);
		// The superclass sees the title first, and the callback gets it afterwards only when one
		// is set.
		if (null != mAppearanceCallack) {
			mAppearanceCallack.onReceivedTitle(view, title);
		}
	}

	public void openFileChooser(ValueCallback<Uri> uploadFile, String accepType, String capture) {
		MLog.info(TAG, "call openFileChooser GTE JellyBean.");
		doOpenFileChooser(uploadFile);
	}

	public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType) {
		MLog.info(TAG, "call openFileChooser GTE HoneyComb.");
		doOpenFileChooser(uploadFile);
	}

	public void openFileChooser(ValueCallback<Uri> uploadFile) {
		MLog.info(TAG, "call openFileChooser LT HoneyComb.");
		doOpenFileChooser(uploadFile);
	}

	/**
	 * Only the upload callback is passed on, because the overloads drop the accept type and
	 * capture arguments.
	 */
	private void doOpenFileChooser(ValueCallback<Uri> uploadFile) {
		if (!MLog.isLogLevelAboveVerbose()) {
			MLog.verbose(TAG, "wcdebug, uploadFile = " + uploadFile);
		}
		if (null != mAppearanceCallack) {
			mAppearanceCallack.doOpenFileChooser(uploadFile);
		}
	}
	
	@Override
	public void onShowCustomView(View view, CustomViewCallback callback) {
		super.onShowCustomView(view, callback);
		if (!MLog.isLogLevelAboveVerbose()) {
			MLog.verbose(TAG, "wcdebug, onShowCustomView1 view = " + view);
		}
		if (null != mAppearanceCallack) {
			mAppearanceCallack.onShowCustomView(view, callback);
		}
	}

	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	@Override
	public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
		// Below Ice Cream Sandwich this overload does nothing, not even the superclass call. The
		// requested orientation reaches only the superclass, and the callback gets the same
		// two-argument call as the other overload.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			super.onShowCustomView(view, requestedOrientation, callback);
			if (null != mAppearanceCallack) {
				mAppearanceCallack.onShowCustomView(view, callback);
			}
			if (!MLog.isLogLevelAboveVerbose()) {
				MLog.verbose(TAG, "wcdebug, onShowCustomView2 view = " + view);
			}
		}
	}

	@Override
	public void onHideCustomView() {
		super.onHideCustomView();
		if (!MLog.isLogLevelAboveVerbose()) {
			MLog.verbose(TAG, "wcdebug, onHideCustomView");
		}
		if (null != mAppearanceCallack) {
			mAppearanceCallack.onHideCustomView();
		}
	}

	/**
	 * Replaces any earlier callback, and passing null stops all forwarding from then on.
	 */
	public void setAppearanceCallack(IAppearanceCallback appearanceCallack) {
		mAppearanceCallack = appearanceCallack;
	}
}
