/*
 * Caches remote audio clips on local storage under the MD5 of their url and plays them through one
 * AudioPlayerManager. download and downloadAndPlayAudio first look for a local file or a pending
 * download, and they submit a new request only when neither applies. Two shared collections carry
 * that state between calls and request callbacks: the list of in-flight MD5 keys and the map from
 * MD5 key to local path. getAudioLength only reads that state and never downloads, so it yields 0
 * until a file is known. mHasPauseAudio mirrors pause and resume calls made on the player.
 */
package com.yy.mobile.ui.facevalue

import android.text.TextUtils
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.http.ProgressInfo
import com.yy.mobile.http.ProgressListener
import com.yy.mobile.http.RequestError
import com.yy.mobile.http.RequestManager
import com.yy.mobile.http.ResponseErrorListener
import com.yy.mobile.http.ResponseListener
import com.yy.mobile.sdkwrapper.flowmanagement.api.audio.AudioManager
import com.yy.mobile.ui.facevalue.utils.CacheSetting
import com.yy.mobile.util.BasicFileUtils
import com.yy.mobile.util.MD5Utils
import com.yy.mobile.util.log.MLog
import com.yy.mobile.util.taskexecutor.YYTaskExecutor
import com.yymobile.core.facevalue.IAudioCore
import com.yymobile.core.palyer.AudioPlayerManager
import com.yymobile.core.palyer.YAudioPlayerCallback
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.io.File

class AudioCoreManager(callback: YAudioPlayerCallback) : IAudioCore {
    /**
     * Set by pauseAudio, and cleared by resumeAudio and by every playAudioInternal call that
     * reaches the player; hasPauseAudio reports it.
     */
    private var mHasPauseAudio = false
    /**
     * MD5 keys of urls whose request is in flight; each key is removed in both the success and the
     * failure callback.
     */
    private var mDownloadingAudio: MutableList<String>
    /**
     * MD5 key to local file path, filled either from a file found at getAudioPath or from a
     * finished request into DIR_AUDIO_DOWNLOADED.
     */
    private var mDownloadedAudio: HashMap<String, String>

    private var disposable: Disposable? = null

    init {
        mDownloadingAudio = ArrayList()
        mDownloadedAudio = HashMap()
    }

    private var mAudioPlayer: AudioPlayerManager? = null

    /**
     * Initializers run in declaration order, so the null default of mAudioPlayer is set before
     * this block replaces it. Audio-focus listening is switched off for this player.
     */
    init {
        mAudioPlayer = AudioPlayerManager()
        mAudioPlayer?.setCallback(callback)?.setListenerAudioFocus(false)
    }

    override fun download(url: String?): Single<Boolean> {
        MLog.info(TAG, "download called, url:$url")
        if (!TextUtils.isEmpty(url)) {
            val outputPath = getAudioPath(url)
            val hashStr = MD5Utils.getMD5String(url)
            if (BasicFileUtils.isFileExisted(outputPath)) {
                MLog.info(TAG, "getAudioLength file isFileExisted")
                mDownloadedAudio[hashStr] = outputPath
                return Single.just(true)
            }
            // A pending download reports true at once without waiting, so a caller may see true
            // before the file exists.
            if (mDownloadingAudio.contains(hashStr)) {
                MLog.info(TAG, "getAudioLength file is downloaded")
                return Single.just(true)
            }
            // Single.create is lazy: the key is marked and the request submitted only on
            // subscription, and each further subscription submits another request.
            return Single.create { emitter ->
                mDownloadingAudio.add(hashStr)
                val suffix = url?.substringAfterLast(".")
                // DIR_AUDIO_DOWNLOADED ends with a separator, so hash "ab12" and url
                // ".../voice.aac" give ".../faceValueAudio/ab12.aac". This is not the
                // cache-directory path that getAudioPath returns, so later lookups find this file
                // only through mDownloadedAudio.
                val downloadPath = DIR_AUDIO_DOWNLOADED + hashStr + "." + suffix
                RequestManager.instance().submitDownloadRequest(url, downloadPath, object : ResponseListener<String> {
                    override fun onResponse(it: String) {
                        MLog.info(TAG, "download audio success")
                        mDownloadingAudio.remove(hashStr)
                        mDownloadedAudio[hashStr] = downloadPath
                        emitter.onSuccess(true)
                    }
                }, object : ResponseErrorListener {
                    override fun onErrorResponse(requestError: RequestError) {
                        MLog.error(TAG, "download audio failed:", requestError)
                        mDownloadingAudio.remove(hashStr)
                        // Failure is emitted as false rather than as an error, so subscribers
                        // never reach onError from this path.
                        emitter.onSuccess(false)
                    }
                }, object : ProgressListener {
                    override fun onProgress(it: ProgressInfo) {

                    }
                })

            }
        } else {
            return Single.just(false)
        }
    }

    override fun downloadAndPlayAudio(url: String?) {
        MLog.info(TAG, "downloadAndPlayAudio called, url:$url")
        if (url != null) {
            val outputPath = getAudioPath(url)
            val hashStr = MD5Utils.getMD5String(url)
            if (BasicFileUtils.isFileExisted(outputPath)) {
                MLog.info(TAG, "getAudioLength file isFileExisted")
                mDownloadedAudio[hashStr] = outputPath
                playAudioInternal(outputPath)
            } else {
                // Lookup order is cache file, then known download, then pending download, and only
                // then a new request.
                if (mDownloadedAudio.containsKey(hashStr)) {
                    MLog.info(TAG, "getAudioLength file is downloaded")
                    playAudioInternal(mDownloadedAudio[hashStr])
                } else if (mDownloadingAudio.contains(hashStr)) {
                    // A repeat call during a download does nothing. Playback for that url starts
                    // only from the first call's success callback.
                    MLog.info(TAG, "getAudioLength file is downloading")
                } else {
                    mDownloadingAudio.add(hashStr)
                    val suffix = url.substringAfterLast(".")
                    val downloadPath = DIR_AUDIO_DOWNLOADED + hashStr + "." + suffix
                    // The current clip is stopped before the request, so it does not keep playing
                    // while the new clip downloads.
                    mAudioPlayer?.stop()
                    RequestManager.instance().submitDownloadRequest(url, downloadPath, object : ResponseListener<String> {
                        override fun onResponse(it: String) {
                            MLog.info(TAG, "download audio success")
                            mDownloadingAudio.remove(hashStr)
                            mDownloadedAudio[hashStr] = downloadPath
                            playAudioInternal(downloadPath)
                        }
                    }, object : ResponseErrorListener {
                        override fun onErrorResponse(requestError: RequestError) {
                            MLog.error(TAG, "download audio failed:", requestError)
                            // Only the pending mark is cleared, so a later call retries the
                            // download; nothing is played.
                            mDownloadingAudio.remove(hashStr)
                        }
                    }, object : ProgressListener {
                        override fun onProgress(it: ProgressInfo) {

                        }
                    })
                }

            }
        }
    }

    private fun playAudioInternal(audioPath: String?) {
        MLog.info(TAG, "playAudioInternal mHasPauseAudio：" + mHasPauseAudio + " this:" + this.hashCode())
        // Covers an empty path, such as the "" that getAudioPath returns when no cache directory
        // is available.
        if (TextUtils.isEmpty(audioPath)) {
            MLog.info(TAG, "playAudioInternal can not play audio:" + audioPath)
            return
        }
        mAudioPlayer?.start(audioPath)
        mHasPauseAudio = false

    }

    private fun cleanDownloadedAudio() {
        MLog.info(TAG, "cleanDownloadedSongs called")
        // The work runs on YYTaskExecutor, so the collections are cleared and the directory
        // deleted after this method returns. Only the faceValueAudio directory is removed, not
        // files in the cache directory.
        YYTaskExecutor.execute {
            mDownloadedAudio.clear()
            mDownloadingAudio.clear()
            val deleteSuccess = File(DIR_AUDIO_DOWNLOADED).deleteRecursively()
            MLog.info(TAG, "cleanDownloadedSongs. delete success = " + deleteSuccess)
        }
    }

    override fun pauseAudio() {
        MLog.info(TAG, "pauseAudio :" + mHasPauseAudio + " this:" + this.hashCode())
        mHasPauseAudio = true
        mAudioPlayer?.pause()
    }

    override fun resumeAudio() {
        MLog.info(TAG, "resumeAudio :" + mHasPauseAudio + " this:" + this.hashCode())
        mAudioPlayer?.resume()
        mHasPauseAudio = false
    }

    fun exitAudio() {
        MLog.info(TAG, "exitAudio")
        mAudioPlayer?.release()
        // Once this is null, every other player call here is skipped through ?. until
        // getAudioLength builds a new player, and that player gets no callback.
        mAudioPlayer = null
    }

    fun stopAudio() {
        MLog.info(TAG, "stopAudio")
        mAudioPlayer?.stop()
    }

    private fun unMuteAudio() {
        MLog.info(TAG, "unMuteAudio called")
        // Acts on the AudioManager singleton rather than on mAudioPlayer.
        AudioManager.getInstance().openAudio()
    }

    private fun muteAudio() {
        MLog.info(TAG, "muteAudio called")
        AudioManager.getInstance().closeAudio()
    }

    override fun hasPauseAudio(): Boolean {
        return mHasPauseAudio
    }

    override fun getAudioLength(url: String?): Single<Int> {
        MLog.info(TAG, "getAudioLength called, url:$url")
        if (TextUtils.isEmpty(url)) {
            return Single.just(0)
        }
        // Recreates a player after exitAudio, without the constructor's callback or audio-focus
        // setting.
        if (mAudioPlayer == null) {
            mAudioPlayer = AudioPlayerManager()
        }
        val hashStr = MD5Utils.getMD5String(url)
        val outputPath = getAudioPath(url)
        // The known-download map is checked before the cache file. A url found in neither returns
        // 0 and starts no download.
        if (mDownloadedAudio.containsKey(hashStr)) {
            MLog.info(TAG, "getAudioLength file is downloaded")
            return mAudioPlayer!!.prepareAndGetDuration(mDownloadedAudio[hashStr])
        } else if (BasicFileUtils.isFileExisted(outputPath)) {
            MLog.info(TAG, "getAudioLength file isFileExisted")
            mDownloadedAudio[hashStr] = outputPath
            return mAudioPlayer!!.prepareAndGetDuration(mDownloadedAudio[hashStr])
        }
        return Single.just(0)
    }

    /** Cached file location for [url]: MD5 of the url plus its original extension. */
    private fun getAudioPath(url: String?): String {
        return if (TextUtils.isEmpty(url)) {
            ""
        } else {
            val cacheDirFile = CacheSetting.getCacheDirFile()
            if (cacheDirFile != null) {
                // substringAfterLast returns the whole string when there is no dot, so "clip.mp3"
                // gives ".mp3", while a url without any dot becomes its own suffix.
                val suffix = url?.substringAfterLast(".")
                cacheDirFile.absolutePath + File.separator + MD5Utils.getMD5String(url) + "." + suffix
            } else {
                ""
            }
        }
    }

    companion object {
        const val TAG = "AudioCoreManager"
        private val DIR_AUDIO_RELAY = BasicConfig.getInstance().rootDir.absolutePath
        /**
         * The trailing separator lets callers append the MD5 file name directly.
         */
        private val DIR_AUDIO_DOWNLOADED = DIR_AUDIO_RELAY + File.separator + "faceValueAudio" + File.separator
        @JvmField
        val CODEX_FORMAT_AAC = ".aac"
    }
}
