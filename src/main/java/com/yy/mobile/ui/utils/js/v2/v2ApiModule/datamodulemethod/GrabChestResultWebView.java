/*
 * Assembles a treasure-chest result for the JS method "data.grabChestResultWebView" from values
 * already stored in CommonPref. The "weekStarTag" preference picks the layout: "1" reads the
 * weekStar-prefixed keys, "2" reads the unprefixed live-room keys, and any other value leaves the
 * object empty. Plain strings are copied as stored, while stored JSON text is parsed into nested
 * arrays or objects. The callback receives the object with every backslash removed, and that same
 * text, passed once more through JsonParser, is returned.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod;

import android.text.TextUtils;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.pref.CommonPref;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 百宝箱结果
 */
public class GrabChestResultWebView {

	private static final String TAG = "GrabChestResultWebView";

	private static final String description = "获取宝箱结果";

	/**
	 * The constant USERGRABTAG.
	 * USERGRABTAG="1"代表表示用户抢宝箱
	 */
	private static final String USERGRABTAG = "1";
	/**
	 * The constant LIVEGRABTAG.
	 * LIVEGRABTAG="2"代表直播间抢宝箱
	 */
	private static final String LIVEGRABTAG = "2";

	/***
     * 功能描述：javascript调用接口，返回百宝箱结果
     */
	@JsMethod(
			module = "data",
			methodName = "grabChestResultWebView",
			description = description
	)
	public String grabChestResultWebView(@Param(type = ParamType.JSON_PARAM) String param,
			@Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
		MLog.debug(TAG, "invoke grabChestResultWebView, curThread :" + Thread.currentThread().getName());
		JSONObject treasureJson = new JSONObject();
		// The default is empty, which matches neither tag. With no stored tag the callback is
		// skipped and only the serialized "{}" is returned.
		String mTag = CommonPref.instance().getString("weekStarTag", "");
		MLog.debug(TAG, "mTag :" + mTag);
		if (USERGRABTAG.equalsIgnoreCase(mTag)) {
			try {
				treasureJson.put("treasureID", CommonPref.instance().getString("treasureID"));
				treasureJson.put("money", CommonPref.instance().getString("weekStarMoney"));
				treasureJson.put("band", CommonPref.instance().getString("weekStarBand"));
				treasureJson.put("bandMoney", CommonPref.instance().getString("weekStarBandMoney"));

				// grabUserList is added only when stored. Here it is parsed as an array, while the
				// live branch parses its grabUserList as an object.
				if (!FP.empty(CommonPref.instance().getString("weekStarGrabUserList"))) {
					JSONArray jsonArray = new JSONArray(CommonPref.instance().getString("weekStarGrabUserList"));
					treasureJson.put("grabUserList", jsonArray);
				}

				if (!FP.empty(CommonPref.instance().getString("weekStarExtraInfo"))) {
					JSONObject jsonExtraInfo = new JSONObject(CommonPref.instance().getString("weekStarExtraInfo"));
					treasureJson.put("extraInfo", jsonExtraInfo);
				} else {
					// extraInfo is always present: a parsed object when stored, otherwise an empty
					// string.
					treasureJson.put("extraInfo", "");
				}

				treasureJson.put("protcolName", CommonPref.instance().getString("weekStarProtcolName"));
				if (callback != null) {
					// Removing every backslash strips the escaping org.json adds, such as the \/
					// form of a slash. It also drops any backslash inside stored values.
					callback.invokeCallback(treasureJson.toString().replace("\\", ""));
				}
			} catch (JSONException e) {
				// Stored text that is not valid JSON aborts the branch. Fields put so far stay in
				// the object and the callback is skipped, but the partial object is still
				// returned.
				MLog.error(TAG,"[grabChestResultWebView],error==" + e);
			}

		} else if (LIVEGRABTAG.equalsIgnoreCase(mTag)) {
			try {
				treasureJson.put("treasureID", CommonPref.instance().getString("treasureID"));
				treasureJson.put("band", CommonPref.instance().getString("band"));

				if (!TextUtils.isEmpty(CommonPref.instance().getString("infoVector"))) {
					JSONArray jsonArray = new JSONArray(CommonPref.instance().getString("infoVector"));
					treasureJson.put("info_vec", jsonArray);
				}

				// Unlike the optional fields, treasureInfo is parsed with no emptiness check, so
				// stored text that is not a JSON object ends the branch as described above.
				JSONObject jsonObject = new JSONObject(CommonPref.instance().getString("treasureInfo"));
				treasureJson.put("treasureInfo", jsonObject);

				if (!FP.empty(CommonPref.instance().getString("grabUserList"))) {
					JSONObject jsonInfo = new JSONObject(CommonPref.instance().getString("grabUserList"));
					treasureJson.put("grabUserList", jsonInfo);
				}

				if (!FP.empty(CommonPref.instance().getString("extraInfo"))) {
					JSONObject jsonExtraInfo = new JSONObject(CommonPref.instance().getString("extraInfo"));
					treasureJson.put("extraInfo", jsonExtraInfo);
				} else {
					treasureJson.put("extraInfo", "");
				}

				treasureJson.put("protcolName", CommonPref.instance().getString("protcolName"));
				if (callback != null) {
					callback.invokeCallback(treasureJson.toString().replace("\\", ""));
				}
			} catch (JSONException e) {
				MLog.error(TAG,"[grabChestResultWebView],error==" + e);
			}
		}
		MLog.debug(TAG, "grabChestResultWebView finish,object::" + treasureJson.toString().replace("\\", ""));
		// The callback got the bare stripped text. The return value is that text serialized once
		// more by JsonParser.
		return JsonParser.toJson(treasureJson.toString().replace("\\", ""));
	}

}
