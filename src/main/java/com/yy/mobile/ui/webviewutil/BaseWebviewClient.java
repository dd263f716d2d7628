/*
 * Routes WebView navigation. Payment-prefix and intent-scheme URLs go to the current foreground
 * activity as intents, mp4 links are only logged, and other URLs are reloaded into the same view
 * on the main thread. A load error replaces the page with a bundled failure page. A certificate
 * error prompts the user with an ok/cancel dialog; accepting remembers that host so later errors
 * from it proceed without asking, and cancelling forgets it. The WebView is held weakly.
 */
package com.yy.mobile.ui.webviewutil;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.MimeTypeMap;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.yy.mobile.plugin.homepage.ui.utils.dialog.OkCancelDialog;
import com.yy.mobile.plugin.homepage.ui.utils.dialog.OkCancelDialogListener;
import com.yy.mobile.ui.dialog.DialogLinkManager;
import com.yy.mobile.util.activity.YYActivityManager;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.taskexecutor.YYTaskExecutor;

import java.lang.ref.WeakReference;
import java.net.URISyntaxException;

@SuppressLint("SetJavaScriptEnabled")
public class BaseWebviewClient extends WebViewClient {

	private static final String TAG = "BaseWebviewClient";
	/**
	 * Held weakly so this client does not keep the view alive; it is left unset when the
	 * constructor gets null.
	 */
	private WeakReference<WebView> mWebViewHolder;
	private String mCurrentURLString = "";
	private boolean ignoreSslError = false;  //标示是否已获得信任的https请求
	/**
	 * Compared case-insensitively with each error's host, and it is null while nothing is trusted.
	 */
	private String mSslTrustedHost = null;  //用户已确认信任的站点host

	public BaseWebviewClient(WebView webView) {
		if (null != webView) {
			mWebViewHolder = new WeakReference<WebView>(webView);
		} else {
			MLog.error(TAG, "WVJSBridgeClient must create with a webview not nullable.");
		}
	}

	public void destory() {
		WebView webView = mWebViewHolder.get();
		if (null != webView) {
			mWebViewHolder.clear();
		}
	}

	/**
	 * Launches through whichever activity is in the foreground now, since this client holds no
	 * activity. If there is none, the intent is dropped; exceptions are logged, not thrown.
	 */
	private void startActivity(Intent intent) {
		try {
			Activity mCurrentActivity = YYActivityManager.INSTANCE
					.getCurrentActivity();
			MLog.info(TAG, "startActivity, current: %s, intent: %s",
					mCurrentActivity, intent);
			if (mCurrentActivity != null) {
				mCurrentActivity.startActivity(intent);
			}
		} catch (Exception ex) {
			MLog.error(TAG, "start activity error", ex);
		}
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (!MLog.isLogLevelAboveVerbose()) {
			MLog.verbose(TAG,"wvdebug load web url = " + url);
		}
		// The URL becomes the intent's data, and returning true keeps the WebView from loading it
		// itself.
		if (url.startsWith("weixin://wap/pay?appid")) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(url));
			startActivity(intent);
			return true;
		}
		// parseUri rebuilds the intent from the URL. Clearing the component and the selector and
		// adding BROWSABLE leaves it to resolve by its action, data and categories rather than by
		// a target named in the URL.
		if (url.startsWith("intent://platformapi/startapp?")) {
			try {
			    Intent intent = null;
			    try {
			        intent = Intent.parseUri(url,
			                Intent.URI_INTENT_SCHEME);
			        intent.addCategory("android.intent.category.BROWSABLE");
			        intent.setComponent(null);
			        // setSelector exists only from API 15, hence the guard.
			        if (Build.VERSION.SDK_INT >= 15) {
			            intent.setSelector(null);
			        }
			    } catch (URISyntaxException e) {
			    	MLog.error(TAG, e.getMessage());
			    }
				startActivity(intent);
			} catch (Exception e) {
				MLog.error(TAG, e.getMessage());
			}
			return true;
		}
		MimeTypeMap.getSingleton();
		// The extension comes from the URL path, so a URL ending in clip.mp4 yields mp4, which the
		// next check matches case-insensitively.
		String extension = MimeTypeMap.getFileExtensionFromUrl(url);
		// mp4 links are neither loaded nor launched, yet the method still returns true, so the
		// WebView skips them too.
		if ("mp4".equalsIgnoreCase(extension)) {
			if (!MLog.isLogLevelAboveVerbose()) {
				MLog.verbose(TAG,"mp4 url "+url);
			}
		} else {
			// Every other URL is loaded by this client rather than by the WebView default, and the
			// true below covers these as well.
			safetyLoadUrl(view, url);
		}
		return true;
	}

	/**
	 * Posts the load to the main thread, where WebView calls belong. A null view or URL is
	 * ignored, and exceptions from loadUrl are logged.
	 */
	private void safetyLoadUrl(final WebView view, final String url) {
		if (view == null || url == null) {
			return;
		}
		YYTaskExecutor.postToMainThread(new Runnable() {
			@Override
			public void run() {
				try {
					view.loadUrl(url);
				} catch (Exception e) {
					MLog.error(TAG, e);
				}
			}
		});
	}

	@Override
	public void onLoadResource(WebView view, String url) {
		super.onLoadResource(view, url);
		if (!MLog.isLogLevelAboveVerbose()) {
			MLog.verbose(TAG, "onLoadResource url = " + url);
		}
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description,
								String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		MLog.error(TAG, "onReceivedError errorCode:" + errorCode + ",description:" + description + ",failingUrl:" + failingUrl);
		// Clears the broken content before the bundled asset page is loaded in its place.
		view.clearView();
		safetyLoadUrl(view, "file:///android_asset/load_page_fail.html");
	}

	/**
	 * 证书错误时，询问用户是否信任并继续访问
	 */
	public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		String error_msg = "";
		if(error!=null){
			error_msg = error.toString();
		}
		MLog.info("WVJSBridgeClient", "onReceivedSslError=%s,%s", error_msg, ignoreSslError);
		// The host is null below Ice Cream Sandwich or when the error carries no URL, and that
		// forces the dialog every time.
		final String errorHost = getSslErrorHost(error);
		// Skips the prompt only when the user has already accepted and this error comes from the
		// same host; for example, after trusting a.com, an error on A.COM proceeds.
		if (ignoreSslError && errorHost != null && errorHost.equalsIgnoreCase(mSslTrustedHost)) {
			handler.proceed();
		} else {
			Activity mCurrentActivity = YYActivityManager.INSTANCE.getCurrentActivity();
			// With no foreground activity, no dialog is shown and the handler is neither proceeded
			// nor cancelled.
			if (null != mCurrentActivity) {
				DialogLinkManager dialogLinkManager = new DialogLinkManager(mCurrentActivity);
				OkCancelDialog cancelDialog = new OkCancelDialog("当前网站证书非法或包含错误，是否信任并继续访问", "继续访问", "取消", false, new OkCancelDialogListener() {
					public void onCancel() {
						// Cancelling also drops any earlier trust, so the next error on any host
						// prompts again.
						ignoreSslError = false;
						mSslTrustedHost = null;
						MLog.info("WVJSBridgeClient", "onReceivedSslError onCancel");
						handler.cancel();
					}

					public void onOk() {
						MLog.info("WVJSBridgeClient", "onReceivedSslError onOk");
						ignoreSslError = true;
						// Accepting overwrites the trusted host, so only the most recently
						// accepted host is remembered.
						mSslTrustedHost = errorHost;
						handler.proceed();
					}
				});
				dialogLinkManager.showDialog(cancelDialog);
			}
		}
	}

	private static String getSslErrorHost(SslError error) {
		// SslError.getUrl exists from API 14, hence the version check before reading it.
		if (error == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			return null;
		}
		String url = error.getUrl();
		return url == null ? null : Uri.parse(url).getHost();
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		if (!MLog.isLogLevelAboveVerbose()) {
			MLog.verbose(TAG, "web onPageFinished url = " + url);
		}
		// Records the URL of the last page that finished loading.
		if (!mCurrentURLString.equalsIgnoreCase(url)) {
			mCurrentURLString = url;
		}
	}
}
