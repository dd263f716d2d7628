/*
 * Checks JavaScript upload parameters and hands a single-file upload to the tieba core's
 * upLoadToBS2, passing the JS callback along for the core to use. Only failed checks are answered
 * here. After a successful hand-off, the method returns the default ResultData JSON without
 * calling the callback itself.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.tieba.ITiebaCore;

import org.json.JSONObject;

/**
 * 上传单个文件到BS2云存储服务
 */
public class UploadFileToBS2 {

    private static final String TAG = "UploadFileToBS2";

    private static final String description = "上传单个文件到BS2云存储服务";

    @JsMethod(module = "data", methodName = "uploadFileToBS2", description = description)
    public String uploadFileToBS2(
            @Param(type = ParamType.JSON_PARAM)
            String param,
            @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        ResultData resultData = new ResultData();
        try {
            JSONObject jsonParam = new JSONObject(param);
            // new JSONObject never returns null, so in practice this rejects an empty object such
            // as {}.
            if (jsonParam == null || jsonParam.length() <= 0) {
                MLog.warn(TAG, "[uploadToBS2SingleFile] param is null");
                resultData.code = -1;
                resultData.msg = "param is null";
                if (callback != null) {
                    callback.invokeCallback("'" + JsonParser.toJson(resultData) + "'");
                }
                return JsonParser.toJson(resultData);
            }
            String fileId = jsonParam.optString("fileId");
            String postToken = jsonParam.optString("postToken");
            String putToken = jsonParam.optString("putToken");
            String getToken = jsonParam.optString("getToken");
            String localFileName = jsonParam.optString("localFileName");
            String bucketName = jsonParam.optString("bucketName");
            String fileType = jsonParam.optString("fileType");
            String remoteFileName = jsonParam.optString("remoteFileName");

            // Only postToken, localFileName, bucketName, fileType and remoteFileName are required,
            // while fileId, putToken and getToken may be empty. A request lacking only
            // remoteFileName is rejected as Missing Parameters.
            if (FP.empty(postToken) || FP.empty(localFileName) || FP.empty(bucketName) || FP.empty(fileType) || FP.empty(remoteFileName)) {
                MLog.warn(TAG, "[uploadToBS2SingleFile] Missing Parameters,jsonParam=" + jsonParam.toString());
                resultData.code = -1;
                resultData.msg = "Missing Parameters";
                if (callback != null) {
                    callback.invokeCallback("'" + JsonParser.toJson(resultData) + "'");
                }
                return JsonParser.toJson(resultData);
            }

            ITiebaCore tiebaCore = CoreFactory.getCore(ITiebaCore.class);
            // Arguments go in the core's order, which differs from the parsing order above:
            // bucket, local name, remote name, then the post, get and put tokens, file type and
            // fileId.
            tiebaCore.upLoadToBS2(bucketName, localFileName, remoteFileName, postToken, getToken, putToken, fileType,
                    fileId, callback);
        } catch (Throwable e) {
            // Exceptions are only logged: resultData keeps its defaults, no callback is invoked,
            // and JS receives nothing through the callback.
            MLog.error(TAG, "[WebInterface].[DataModule].[uploadFileToBS2] error=" + (e == null ? "null" : e.getMessage()));
        }
        return JsonParser.toJson(resultData);
    }
}
