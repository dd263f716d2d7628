/*
 * Holds Entry values in the inherited map. A missing key reads as a new empty Entry and counts as
 * invalid, and clear drops only invalid entries.
 */
package com.yy.mobile.ui.chatemotion.input

class Cache : HotWordCache<String, Entry>() {

    override fun get(key: String): Entry {
        return cache[key] ?: Entry()
    }

    override fun put(key: String, value: Entry) {
        cache[key] = value
    }

    override fun isValid(key: String): Boolean {
        return cache[key]?.valid() ?: false

    }

    override fun clear() {
        cache.filterExpiredCache { !it.valid() }
    }

}
