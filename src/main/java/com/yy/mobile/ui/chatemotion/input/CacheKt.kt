@file:JvmName("CacheKt")

package com.yy.mobile.ui.chatemotion.input

/**
 * @param predicate return true if need remove
 */
inline fun <K, V> MutableMap<out K, V>.filterExpiredCache(predicate: (V) -> Boolean) {
    val itr = entries.iterator()
    while (itr.hasNext()) {
        val entry = itr.next()
        if (predicate(entry.value)) {
            // Removing through the iterator lets entries go while the map is being walked.
            itr.remove()
        }
    }
}
