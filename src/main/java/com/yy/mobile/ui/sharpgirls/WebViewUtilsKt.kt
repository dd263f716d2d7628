/*
 * When a web view fails to load, this pulls the NetworkDiagnosis config on an io thread. If its
 * enable field is 1, it pings the failing URL's host five times and logs the output. The enable
 * field is read from the NetworkDiagnosis property of the AppBasicsConfig config and defaults to
 * 0, so diagnosis stays off unless the pulled value sets it. A separate helper removes named
 * JavaScript interfaces from a WebView.
 */
package com.yy.mobile.ui.sharpgirls

import android.annotation.SuppressLint
import android.webkit.WebView

import com.example.configcenter.Publess
import com.example.configcenterannotation.BssConfig
import com.example.configcenterannotation.BssValue
import com.yy.mobile.util.log.MLog

import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.URL

object WebViewUtilsKt {

    private const val TAG = "WebViewUtilsKt"

    @JvmStatic
    @SuppressLint("CheckResult")
    fun networkDiagnosisOnWebViewError(url: String?) {
        MLog.info(TAG, "webViewError networkDiagnosis")
        // Both subscription and delivery run on the io scheduler, so the blocking ping in
        // doNetworkDiagnosis never runs on the caller's thread. A failed pull is only logged.
        Publess.pull(Publess.of(NetworkDiagnosis::class.java))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(Consumer {
                    MLog.info(TAG, "config enable:${it.enable}")
                    if (it.enable == 1) {
                        url?.apply { doNetworkDiagnosis(this) }
                    }
                }, Consumer<Throwable> {
                    MLog.error(TAG, "config pull error", it)
                })
    }

    private fun doNetworkDiagnosis(url: String) {
        var inStream: BufferedReader? = null
        try {
            var info = ""
            val pingUrl = "ping -c 5 -i 1 ${URL(url).host}"
            MLog.info(TAG, "ping command: $pingUrl")
            val runtime = Runtime.getRuntime()
            val process = runtime.exec(pingUrl)
            inStream = BufferedReader(InputStreamReader(process.inputStream))
            var line: String?
            while (inStream.readLine().also { line = it } != null) {
                info = "$info${line}\n"
            }
            MLog.info(TAG, "$url > $info")
        } catch (e: Exception) {
            MLog.error(TAG, "ping error", e)
        } finally {
            // The reader is closed even when exec or reading throws. If exec failed, the reader is
            // still null and nothing is closed.
            inStream?.close()
        }
    }

    /**
     * “searchBoxJavaBridge_”和“accessibility”等关键词的JavaScript interface存在安全隐患，需要删除。
     */
    @JvmStatic
    fun removeUnSafeJavascriptInterface(webView: WebView?) {
        webView?.removeJavascriptInterface("searchBoxJavaBridge_")
        webView?.removeJavascriptInterface("accessibility")
        webView?.removeJavascriptInterface("accessibilityTraversal")
    }

    @BssConfig(name = "AppBasicsConfig", bssCode = "mobyy-base")
    class NetworkDiagnosis {
        @BssValue(property = "NetworkDiagnosis", key = "enable")
        var enable: Int = 0
    }
}
