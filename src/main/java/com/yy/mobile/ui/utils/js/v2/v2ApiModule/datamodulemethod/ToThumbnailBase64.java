/*
 * Turns a list of video or image URIs from JavaScript into Base64 thumbnails through
 * WebViewFragment helpers. The request carries type (1 video, 2 image) and uris, an array of
 * objects that each hold a uri field. When at least one thumbnail is produced, the JSON array of
 * thumbnail objects goes to the callback and is also returned. Otherwise a ResultData is sent and
 * returned.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.ui.sharpgirls.WebViewFragment;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取视频/图片链接，并转换为Base64编码格式
 */
public class ToThumbnailBase64 {

    private static final String TAG = "ToThumbnailBase64";

    private static final String description = "获取视频/图片链接，并转换为Base64编码格式";

    @JsMethod(module = "data", methodName = "toThumbnailBase64", description = description)
    public String toThumbnailBase64(
            @Param(type = ParamType.JSON_PARAM)
            String param,
            @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        ResultData resultData = new ResultData();
        MLog.info(TAG, "[toThumbnailBase64].param=" + param);
        try {
            JSONObject dataObj = new JSONObject(param);

            // optInt gives 0 for a missing type, which falls to the default branch and produces no
            // thumbnails.
            int type = dataObj.optInt("type"); //类型 1视频 2图片
            // getJSONArray throws when uris is missing, which lands in the catch with code -1, so
            // in practice the check below catches the empty-array case.
            JSONArray jsonArray = dataObj.getJSONArray("uris");
            if (jsonArray == null || jsonArray.length() == 0) {
                resultData.code = -1;
                resultData.msg = "jsonArray is null";
                if (callback != null) {
                    callback.invokeCallback("'" + JsonParser.toJson(resultData) + "'");
                }
                return JsonParser.toJson(resultData);
            }
            JSONArray imgJsonArray = new JSONArray(); //存放返回的Base64格式缩略图
            JSONObject imgJsonObj = null;
            switch (type) {
                case 1: //视频缩略图
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject tempObj = jsonArray.getJSONObject(i);
                        String uri = tempObj.optString("uri");
                        imgJsonObj = WebViewFragment.handleVideoThumbnailToBase64(uri); //处理视频
                        // Entries the helper cannot convert come back null and are skipped, so the
                        // output can be shorter than the input: three uris with one failure yield
                        // two thumbnails.
                        if (imgJsonObj != null) {
                            imgJsonArray.put(imgJsonObj);
                        }
                    }
                    break;
                case 2: //图片
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject tempObj = jsonArray.getJSONObject(i);
                        String uri = tempObj.optString("uri");
                        imgJsonObj = WebViewFragment.handleImgThumbnailToBase64(uri); //处理图片
                        if (imgJsonObj != null) {
                            imgJsonArray.put(imgJsonObj);
                        }
                    }
                    break;
                default:
                    break;
            }

            //发给前端Bitmap信息
            if (imgJsonArray.length() > 0) {
                MLog.info(TAG, "[ReturnBase64ImgToWeb].imgSizes=" + imgJsonArray.length());
                if (callback != null) {
                    callback.invokeCallback("'" + imgJsonArray.toString() + "'");
                }
                return imgJsonArray.toString();
            }
        } catch (Throwable e) {
            // Reached on any throw, such as a uris element that is not a JSON object.
            resultData.code = -1;
            resultData.msg = e == null ? "" : e.getMessage();
            MLog.error(TAG, "[WebInterface].[DataModule].[toThumbnailBase64] error=" + resultData.msg);
        }

        // Reached after an exception, or when no thumbnail was produced.
        if (callback != null) {
            callback.invokeCallback("'" + JsonParser.toJson(resultData) + "'");
        }
        return JsonParser.toJson(resultData);
    }
}
