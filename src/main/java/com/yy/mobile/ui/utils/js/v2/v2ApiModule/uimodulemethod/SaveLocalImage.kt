/*
 * Lets JavaScript save an image from a URL into the device photo library. saveLocalImage reads the
 * url from its JSON argument. saveImage finds the hosting activity and waits for the
 * storage-permission dialog. downloadImageAndSave then submits an asynchronous file request that
 * writes the file under PHOTO_DIR and registers it with the media store. Each outcome reaches the
 * JS callback as a single-quoted ResultData JSON: code -1 with a message for a failure, or an
 * untouched ResultData for success.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod

import android.content.Context
import android.text.TextUtils
import com.duowan.mobile.jsannotation.JsMethod
import com.duowan.mobile.jsannotation.Param
import com.duowan.mobile.jsannotation.ParamType
import com.yy.mobile.file.FileRequestException
import com.yy.mobile.file.FileRequestManager
import com.yy.mobile.file.FileResponseErrorListener
import com.yy.mobile.file.FileResponseListener
import com.yy.mobile.file.data.DefaultFileDataParam
import com.yy.mobile.file.data.FilePutResult
import com.yy.mobile.file.data.SavePhotoWithUrlRequest
import com.yy.mobile.imageloader.ImageLoader
import com.yy.mobile.policy.dialog.showStoragePermissionDialog
import com.yy.mobile.ui.webview.jsParam.UiJsParam
import com.yy.mobile.util.javascript.ResultData
import com.yy.mobile.util.javascript.apiModule.IApiModule.IJSCallback
import com.yy.mobile.util.json.JsonParser
import com.yy.mobile.util.log.MLog
import com.yy.mobile.util.media.MediaStoreUtils
import java.io.File
import org.json.JSONObject

/**
 * 保存图片到本地的方法集合
 */
class SaveLocalImage {
    companion object {
        private const val TAG = "SaveLocalImage"
        private const val DESCRIPTION = "保存图片到本地"

        /**
         * Relative directory passed to DefaultFileDataParam; with File.separator it reads
         * yymobile/saved on Android.
         */
        private val PHOTO_DIR = "yymobile" + File.separator + "saved"
    }

    /**
     * js 调原生保存图片到本地
     */
    @JsMethod(module = "ui", methodName = "saveLocalImage", description = DESCRIPTION)
    fun saveLocalImage(@Param(type = ParamType.CROSS_PROCESS_CONTEXT) context: Context, @Param(type = ParamType.JSON_PARAM) param: String, @Param(type = ParamType.JS_PARAM) uiJsParam: UiJsParam, @Param(type = ParamType.JS_CALLBACK) callback: IJSCallback?) {
        var pramObj: JSONObject? = null
        try {
            // A malformed param, or one without a url key, throws here, and the catch below turns
            // that into a failed callback.
            pramObj = JSONObject(param)
            val imageUrl = pramObj.getString("url")
            saveImage(uiJsParam, imageUrl, callback)
        } catch (e: Exception) {
            MLog.error(TAG, "saveLocalImage error=$e")
            saveFailed(callback, e.message)
        }
    }

    /**
     * Failure is code -1 with the given message; the JSON is wrapped in single quotes before it is
     * handed to the callback.
     */
    private fun saveFailed(callback: IJSCallback?, message: String?) {
        MLog.info(TAG, "saveFailed message:$message")
        val resultData = ResultData()
        resultData.code = -1
        resultData.msg = message
        callback?.invokeCallback("'" + JsonParser.toJson(resultData) + "'")
    }

    /**
     * Success sends a fresh ResultData without setting code or msg, so JS receives that class's
     * default values.
     */
    private fun saveSuccess(callback: IJSCallback?) {
        MLog.info(TAG, "saveSuccess")
        val resultData = ResultData()
        callback?.invokeCallback("'" + JsonParser.toJson(resultData) + "'")
    }

    private fun saveImage(uiJsParam: UiJsParam, imageUrl: String?, callback: IJSCallback?) {
        val act = JsMethodUtil.getActivity(uiJsParam)

        MLog.info(TAG, "saveImage act:$act imageUrl:$imageUrl")

        // Past this check imageUrl is non-null and non-empty, which is what lets the !! below
        // hold.
        if (act == null || TextUtils.isEmpty(imageUrl)) {
            MLog.error(TAG, "saveImage act == null")
            saveFailed(callback, "activity == null")
            return
        }
        // The download starts only inside the dialog's callback block, so nothing is fetched or
        // reported from here until that block runs.
        act.showStoragePermissionDialog {
            downloadImageAndSave(act, imageUrl!!, callback)
        }
    }

    private fun downloadImageAndSave(context: Context, imageUrl: String, callback: IJSCallback?) {
        // The extension follows ImageLoader's type checks, with GIF tested before JPG; a URL
        // matching neither gets .png.
        val suffix = when {
            ImageLoader.isGif(imageUrl) -> ".gif"
            ImageLoader.isJpg(imageUrl) -> ".jpg"
            else -> ".png"
        }
        // The file name is the current epoch milliseconds plus the suffix, so saves made in
        // different milliseconds get different names.
        val imageFileName = ((System.currentTimeMillis()).toString() + suffix)
        val param = DefaultFileDataParam(PHOTO_DIR, imageFileName)
        try {
            val request = SavePhotoWithUrlRequest(context, param, imageUrl)
            // Runs once the request reports the stored file; the path is inserted into the media
            // store under imageFileName before JS is told of success.
            request.setSuccessListener(object : FileResponseListener<FilePutResult> {
                override fun onResponse(response: FilePutResult?) {
                    MediaStoreUtils.insertImage(context, response!!.savedPath.absolutePath, imageFileName, null)
                    MLog.info(TAG, "downloadImageAndSave destFile=" + response.savedPath.absolutePath)
                    saveSuccess(callback)
                }
            })
            // Download and write errors arrive here asynchronously, apart from the synchronous
            // catch below.
            request.setErrorListener(object : FileResponseErrorListener {
                override fun onErrorResponse(error: FileRequestException?) {
                    MLog.error(TAG, "downloadImageAndSave error:${error!!.message}")
                    saveFailed(callback, error.message)
                }
            })

            // Submission returns at once; after this, the result reaches JS through one of the two
            // listeners above.
            FileRequestManager.instance().submitFileRequest(request)
        } catch (ex: FileRequestException) {
            MLog.error(TAG, "downloadImageAndSave error.", ex)
            saveFailed(callback, ex.message)
        }
    }
}
