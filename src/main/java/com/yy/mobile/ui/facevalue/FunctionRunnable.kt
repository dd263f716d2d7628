/*
 * Adapts a no-argument function to Runnable, discarding the function's return value.
 */
package com.yy.mobile.ui.facevalue

import kotlin.jvm.functions.Function0

internal class FunctionRunnable(private val function: Function0<Any>) : Runnable {
    override fun run() {
        function.invoke()
    }
}
