/*
 * Builds a comma-separated "abtest" request parameter from A/B layer configurations and puts it
 * into a RequestParam. Both public overloads pass each key to appendAbtestValue, either as raw
 * strings or as each setting's abtestId. appendAbtestValue asks Kinds.getLayerValue for that key's
 * layer JSON with a timeout. Its callback hands the key and an action number to appendAbValue,
 * which writes into the StringBuffer the caller owns. The parameter is added only if the buffer
 * holds text when it is read after the loop.
 */
package com.yy.mobile.ui.activityentrance.util

import android.text.TextUtils
import com.duowan.mobile.main.kinds.Kinds
import com.yy.abtest.IGetLayerConfigCallback
import com.yy.mobile.http.RequestParam
import com.yy.mobile.ui.activityentrance.core.ActivityAbSetting
import com.yy.mobile.util.log.MLog
import kotlin.jvm.JvmStatic
import org.json.JSONObject

object ABTestParamUtils {
    private const val TAG = "ABTestParamUtils"
    /**
     * Timeout in milliseconds passed to every Kinds.getLayerValue lookup.
     */
    private const val ABTEST_REQUEST_TIMEOUT = 5000L
    private const val AB_ACTION_KEY = "action"

    /**
     * 检测并拼装ab实验测试数据
     * @param param 请求的RequestParam
     * @param abKeys 需查询ab实验的key
     */
    @JvmStatic
    @Deprecated(message = "不建议使用直接传abtestid的形式，根据后台配置获取")
    fun checkAndAppendAbtestParam(param: RequestParam, vararg abKeys : String) {
        val stringBuffer = StringBuffer()
        for (item in abKeys) {
            appendAbtestValue(stringBuffer, item)
        }
        val abtestVaule = stringBuffer.toString()
        MLog.info(TAG, "checkAndAppendAbtestParam abtestVaule:$abtestVaule")
        // An empty result leaves the request untouched, so no empty abtest parameter is added.
        if (!TextUtils.isEmpty(abtestVaule)) {
            param.put("abtest", abtestVaule)
        }
    }

    @JvmStatic
    fun checkAndAppendAbtestParam(param: RequestParam, abtestSettingList: List<ActivityAbSetting>) {
        // With no settings there is nothing to look up, so param is returned unchanged.
        if (abtestSettingList.isEmpty()) {
            MLog.info(TAG, "abtest setting info is empty")
            return
        }
        val stringBuffer = StringBuffer()
        for (item in abtestSettingList) {
            appendAbtestValue(stringBuffer, item.abtestId)
        }
        val abtestVaule = stringBuffer.toString()
        MLog.info(TAG, "checkAndAppendAbtestParam abtestVaule:$abtestVaule")
        if (!TextUtils.isEmpty(abtestVaule)) {
            param.put("abtest", abtestVaule)
        }
    }

    /**
     * 查询ab参数返回，按"abKey:action"形式拼接到buffer
     *
     * @param buffer 结果拼接
     * @param abKey abKey
     */
    @JvmStatic
    private fun appendAbtestValue(buffer: StringBuffer, abKey: String) {
        Kinds.getLayerValue(abKey, IGetLayerConfigCallback { jsonObject, error ->
            MLog.info(TAG, "ab abKey:$abKey json:$jsonObject error："+ error)
            //获取到json，解析json
            if (jsonObject != null && jsonObject.has(AB_ACTION_KEY)) {

                // optInt reads the stored action as an Int.
                val action: Int = jsonObject.optInt(AB_ACTION_KEY)
                appendAbValue(buffer, abKey, action)
            } else {
                // A null JSON or a config without the action key is recorded as action 0, so the
                // key still appears with a value.
                appendAbValue(buffer, abKey, 0)
            }
        }, ABTEST_REQUEST_TIMEOUT)
    }

    private fun appendAbValue(buffer: StringBuffer, abKey: String, value: Int) {
        // A comma goes before each entry except the first; e.g. key a with action 1, then key b
        // with no config, gives "a:1,b:0".
        if (!buffer.isBlank()) {
            buffer.append(",")
        }
        buffer.append(abKey).append(":").append(value)
    }
}
