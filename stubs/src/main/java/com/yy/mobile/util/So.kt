// Stand-in for the app's SDK: Kotlin helper that runs a block only when a condition holds.
package com.yy.mobile.util

/** Runs [block] when [condition] is true; returns the condition. */
inline fun so(condition: Boolean, block: () -> Unit): Boolean {
    if (condition) block()
    return condition
}

/** Runs [block] when this is true (null counts as false); returns whether it ran. */
inline fun Boolean?.so(block: () -> Unit): Boolean {
    val yes = this == true
    if (yes) block()
    return yes
}
