/*
 * Tells a page the current video layout: the auxiliary frame's style as "videoMode", its x, y, w
 * and h, and a "currentSec" flag. The same quoted JSON string is sent to the callback and
 * returned.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.ui.meidabasicvideoview.IMediaAuxiliaryVideoViewFrameCore;
import com.yy.mobile.ui.meidabasicvideoview.MediaVideoViewSite;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.ICoreManagerBase;

import org.json.JSONObject;

/**
 * 获取当前视频的模式及二麦视频坐标
 */

public class GetCurrentVideoMode {

    private static final String TAG = "GetCurrentVideoMode";

    @JsMethod(module = "ui", methodName = "getCurrentVideoMode", description = "获取视频模式")
    public String invoke(@Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback jsCallback) {
        IMediaAuxiliaryVideoViewFrameCore iMediaAuxiliaryVideoViewFrameCore = ICoreManagerBase.getCore(IMediaAuxiliaryVideoViewFrameCore.class);
        if(iMediaAuxiliaryVideoViewFrameCore == null){
            // No core or no frame returns an empty string without calling back.
            return "";
        }
        MediaVideoViewSite mediaVideoViewSite = iMediaAuxiliaryVideoViewFrameCore.getAuxiliaryVideoViewFrame();
        if(mediaVideoViewSite == null) {
            return "";
        }
        JSONObject jsonObject = new JSONObject();
       try{
           // currentSec is 0 only when width and height are both 0. A 0x0 frame gives 0, while
           // 320x0 or 320x180 gives 1.
           if(mediaVideoViewSite.getVideoWidth()==0&&mediaVideoViewSite.getVideoHeight()==0){
               jsonObject.put("currentSec",0);
           }else{
               jsonObject.put("currentSec",1);
           }
           jsonObject.put("videoMode",mediaVideoViewSite.getStyle());
           jsonObject.put("x",mediaVideoViewSite.getViewX());
           jsonObject.put("y",mediaVideoViewSite.getViewY());
           jsonObject.put("w",mediaVideoViewSite.getVideoWidth());
           jsonObject.put("h",mediaVideoViewSite.getVideoHeight());
           if (null != jsCallback) {
               jsCallback.invokeCallback(JSONObject.quote(jsonObject.toString()));
           }
       }catch(Throwable e){
           // Failures are logged only at debug level. The callback is skipped if the exception
           // came before it, and the return holds the keys set so far.
           if (MLog.isLogLevelAboveDebug()) {
               MLog.debug(TAG, "mediaVideoViewSite is wrong:" + e);
           }
       }
        if (MLog.isLogLevelAboveDebug()) {
            MLog.debug(TAG, "current video model json is:" + jsonObject);
        }
        // The return uses JSONObject.quote directly, the same form the callback received.
        return JSONObject.quote(jsonObject.toString());
    }
    private static final String description = "获取视频模式";
}
