/*
 * Stores a reward notice delay and message sent by the page in the preference store of the
 * signed-in account, under reward_notice_time and reward_notice_msg. It returns null on every
 * path. Nothing is written when no user is signed in, when the argument cannot be parsed, or when
 * the delay or message fails the check.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.text.TextUtils;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.pref.AccountPref;

import org.json.JSONException;
import org.json.JSONObject;

public class SetLiveRoomTip {

    private static final String TAG = "SetLiveRoomTip";
    private static final String description = "设置奖励相关的sp数据";

    @JsMethod(module = "ui", methodName = "setLiveRoomTip", description = description)
    public String invoke(@Param(type = ParamType.JSON_PARAM) String jsonParam) {
        long uid = LoginUtil.getUid();
        // A uid of 0 is treated as no signed-in user, so no account store is opened.
        if(0 == uid) return null;

        AccountPref instance = AccountPref.instance(uid);
        String json;
        try {
            // Every backslash is removed, then the first and last characters are dropped. For
            // example "{\"delay\":5,\"message\":\"hi\"}" becomes {"delay":5,"message":"hi"}.
            // Backslashes inside the message are lost too, and an argument shorter than two
            // characters throws StringIndexOutOfBoundsException, which is caught below.
            json = jsonParam.replace("\\", "");
            json = json.substring(1, json.length()-1);
            JSONObject jsonObject = new JSONObject(json);
            int delay = jsonObject.optInt("delay", -1);
            String message = jsonObject.optString("message", "");
            // A missing delay reads as -1 and a missing message as "", so both keys must be
            // present; a delay of 0 or less also skips the write.
            if (delay > 0 && !TextUtils.isEmpty(message)) {
                instance.putInt("reward_notice_time", delay);
                instance.putString("reward_notice_msg", message);
            }
        } catch (JSONException | StringIndexOutOfBoundsException e) {
            MLog.error(TAG, e);
        }
        return null;
    }

}
