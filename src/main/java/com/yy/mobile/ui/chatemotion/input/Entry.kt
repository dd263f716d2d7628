package com.yy.mobile.ui.chatemotion.input

/**
 * @param cacheMilliSecond is cache time in milliseconds, which used to tell if the cache is expire
 */
class Entry {
    var classId = 0

    var cacheMilliSecond: Long = 0

    var words: MutableList<String> = mutableListOf()

    companion object {
        // Five minutes: 5 * 60 * 1000 = 300000 ms.
        private const val EFFECTIVE_CACHE_TIME = 5 * 60 * 1000L;
    }

    fun valid(): Boolean {
        // An empty word list is never valid, so empty responses are never reused.
        if (words.isEmpty()) {
            return false
        }
        if (isExpired()) {
            return false
        }
        return true
    }

    private fun isExpired(): Boolean {
        // An entry still holding cacheMilliSecond 0 is always expired.
        return System.currentTimeMillis() - cacheMilliSecond > EFFECTIVE_CACHE_TIME
    }

    override fun toString(): String {
        return "classId: $classId, cacheTime: ${System.currentTimeMillis() - cacheMilliSecond} \n  words: $words"
    }
}
