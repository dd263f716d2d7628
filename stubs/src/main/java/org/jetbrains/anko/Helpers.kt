// Stand-in for Anko: the colour helper the plug-in calls.
package org.jetbrains.anko

/** This colour with its alpha replaced (0..255). */
fun Int.withAlpha(alpha: Int): Int {
    require(alpha in 0..0xFF)
    return this and 0x00FFFFFF or (alpha shl 24)
}
