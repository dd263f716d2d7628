/*
 * Base for keyed caches of Entry values kept in a mutable HashMap that subclasses read and write
 * directly.
 */
package com.yy.mobile.ui.chatemotion.input

abstract class HotWordCache<K, V : Entry> {
    var cache: MutableMap<K, V> = HashMap()

    abstract fun get(key: K): V

    abstract fun put(key: K, value: V)

    abstract fun isValid(key: K): Boolean

    abstract fun clear()
}
