// Stand-in for the app's SDK: click handling that ignores repeated taps within half a second.
@file:JvmName("RxViewExt")

package com.yy.mobile.ui.widget.extend

import android.util.Log
import android.view.View
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

private const val CLICK_INTERVAL_MS = 500L

@JvmOverloads
fun View.safelyClicks(consumer: Consumer<Any>, intervalMs: Int = CLICK_INTERVAL_MS.toInt()): Disposable =
    RxView.clicks(this)
        .throttleFirst(intervalMs.toLong(), TimeUnit.MILLISECONDS)
        .subscribe(consumer, Consumer { Log.e("RxViewExt", "click handler failed", it) })

fun View.safelyClicks(block: (Any) -> Unit): Disposable = safelyClicks(Consumer<Any> { block(it) })

fun View.safelyClicks(listener: View.OnClickListener): Disposable =
    safelyClicks(Consumer<Any> { listener.onClick(this) })
