// Stand-in for the app's SDK: Kotlin helpers that run a block depending on a Boolean.
package com.yy.mobile.kotlinex

/** Runs [block] when this is true; returns this. */
inline fun Boolean.does(block: () -> Unit): Boolean {
    if (this) block()
    return this
}

/** Runs [yes] when this is true, otherwise [no]; returns this. */
inline fun Boolean.does(yes: () -> Unit, no: () -> Unit): Boolean {
    if (this) yes() else no()
    return this
}

/** Runs [block] when [condition] is true; returns [condition]. */
@JvmName("doesIf")
inline fun does(condition: Boolean, block: () -> Unit): Boolean = condition.does(block)

/** Runs [yes] when [condition] is true, otherwise [no]; returns [condition]. */
@JvmName("doesIfElse")
inline fun does(condition: Boolean, yes: () -> Unit, no: () -> Unit): Boolean = condition.does(yes, no)
