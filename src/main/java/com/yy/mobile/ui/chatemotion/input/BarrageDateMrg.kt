/*
 * Serves lists of subtitle strings per pid to a listener, from a shared in-memory cache when it is
 * fresh and from the channel-out core otherwise. requestData checks Cache.isValid first: a hit
 * answers at once, and a miss fetches only when the network is available. The fetch stores the
 * reply with its fetch time before answering. Listeners get new ArrayLists, so changing them
 * leaves the cached lists untouched.
 */
package com.yy.mobile.ui.chatemotion.input

import com.yy.mobile.config.BasicConfig
import com.yy.mobile.util.NetworkUtils
import com.yy.mobile.util.log.MLog
import com.yymobile.core.CoreManager
import com.yymobile.core.channel.channelout.IChannelOutCore
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

class BarrageDateMrg {

    companion object {
        const val TAG = "BarrageDateMrg"
        /**
         * The single shared instance owns the cache, so every caller reads and fills the same
         * entries.
         */
        private val instance = BarrageDateMrg()

        fun getInstance() = instance
    }

    interface ResultListener {
        fun onSubtitleReqResult(data: MutableList<String>, pid: String)
    }

    private var cache: Cache = Cache()

    fun requestData(pid: String, listener: ResultListener) {
        MLog.info(TAG, "request subtitle data for $pid")
        if (cache.isValid(pid)) {
            MLog.info(TAG, "cache  isValid")
            val entry = cache.get(pid)
            MLog.info(TAG, "key: $pid   entry.words: ${entry.words}")
            listener.onSubtitleReqResult(ArrayList(entry.words), pid)
        } else {
            val network = NetworkUtils.isNetworkAvailable(BasicConfig.getInstance().appContext)
            if (network) {
                MLog.info(TAG, "request...")
                this.request(pid, listener)
            } else {
                MLog.info(TAG, "network error...")
                // With no network the listener still gets an answer, an empty list, and nothing is
                // cached.
                listener.onSubtitleReqResult(ArrayList(), pid)
            }

        }
    }

    /**
     * Removes only entries that are empty or more than five minutes old; fresh entries survive.
     */
    fun clear() {
        cache.clear()
    }

    private fun request(pid: String, listener: ResultListener) {
        (CoreManager.getCore(IChannelOutCore::class.java) as IChannelOutCore)
            .queryBarrageStrList(pid)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<MutableList<String>> {
                override fun accept(it: MutableList<String>) {
                    val entry = Entry()
                    entry.words = it
                    // Expiry is measured from this moment; Entry treats the words as stale once
                    // more than 300000 ms have passed.
                    entry.cacheMilliSecond = System.currentTimeMillis()
                    MLog.info(TAG, "put cache key: $pid   entry.words: ${entry.words}")
                    cache.put(pid, entry)
                    listener.onSubtitleReqResult(ArrayList(it), pid)
                }
            }, object : Consumer<Throwable> {
                override fun accept(it: Throwable) {
                    // Failures are only logged, and the listener is never called back for them.
                    handleError(it)
                }
            })
    }

    private fun handleError(error: Throwable) {
        MLog.error(TAG, "request fail, message: ${error.message}")
    }
}
