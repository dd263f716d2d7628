/*
 * Holds one cache directory that init resolves from the app context and a given directory name.
 * getCacheDirFile returns it and creates it on disk when it is missing, so init must run first.
 */
package com.yy.mobile.ui.facevalue.utils

import com.yy.mobile.config.BasicConfig
import com.yy.mobile.http.DiskCache
import com.yy.mobile.util.log.MLog

import java.io.File

object CacheSetting {

    const val TAG = "CacheSetting"

    private var mCacheDirFile: File? = null

    fun init(audioCacheDir: String?) {
        mCacheDirFile = DiskCache.getCacheDir(
            BasicConfig.getInstance().getAppContext(),
            audioCacheDir
        )
    }

    fun getCacheDirFile(): File? {
        // Before init, or when DiskCache gave back null, callers get null.
        if (mCacheDirFile == null) {
            MLog.error(TAG, "mVoiceCacheDirFile is null")
            return null
        }

        val cacheDirFile = mCacheDirFile
        if (cacheDirFile!!.exists()) {
            return mCacheDirFile
        }

        // A failed mkdirs also returns null, so callers must handle null even after init.
        return if (cacheDirFile.mkdirs()) {
            mCacheDirFile
        } else {
            MLog.error(TAG, "create voice cache dir failed")
            null
        }

    }
}
