/*
 * Turns the IM_Push_Stream_AbTwo property, which is the text of a JSON object, into an
 * InnerPushStreamTwoConfig with eight integers: six condition values, a stay duration and a show
 * count. Parsing starts from a newly built config. Each field is then read from its own key in
 * that same JSON text, inside its own try block. A key that is absent therefore skips only its own
 * setter. IM_Push_Stream_AbTwo returns this parser from dataParser(), and its getName() returns
 * the same string the parser uses as the property key.
 */
package com.yy.mobile.config;

import com.example.configcenter.DataParser;
import com.example.configcenter.Publess;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class IM_Push_Stream_AbTwo$Parser implements DataParser<InnerPushStreamTwoConfig> {

    @Override
    public InnerPushStreamTwoConfig parse(Map<String, String> properties) {
        Publess.gson();
        InnerPushStreamTwoConfig value = new InnerPushStreamTwoConfig();
        // The whole JSON text is looked up here and again before every later field. A null means
        // the property is missing, so setConditionOne is never called.
        String conditionOne = properties.get("IM_Push_Stream_AbTwo");
        if (conditionOne != null) {
            try {
                // If the text is not a JSON object, the JSONException thrown here is caught below,
                // and only this field is skipped.
                JSONObject conditionOneJson = new JSONObject(conditionOne);
                // getString throws JSONException when the key is absent. Otherwise the string is
                // read as a decimal integer, so {"conditionOne":"5"} sets conditionOne to 5.
                Integer conditionOneObj = Integer
                        .valueOf(conditionOneJson.getString("conditionOne"));
                value.setConditionOne(conditionOneObj);
            } catch (JSONException ex) {
                Publess.logger().e(ex);
            }
        }
        // These are the same steps for conditionTwo. The property text is parsed again from
        // scratch, so a missing conditionTwo key leaves the fields already set unchanged.
        String conditionTwo = properties.get("IM_Push_Stream_AbTwo");
        if (conditionTwo != null) {
            try {
                JSONObject conditionTwoJson = new JSONObject(conditionTwo);
                Integer conditionTwoObj = Integer
                        .valueOf(conditionTwoJson.getString("conditionTwo"));
                value.setConditionTwo(conditionTwoObj);
            } catch (JSONException ex) {
                Publess.logger().e(ex);
            }
        }
        String conditionThree = properties.get("IM_Push_Stream_AbTwo");
        if (conditionThree != null) {
            try {
                JSONObject conditionThreeJson = new JSONObject(conditionThree);
                Integer conditionThreeObj = Integer
                        .valueOf(conditionThreeJson.getString("conditionThree"));
                value.setConditionThree(conditionThreeObj);
            } catch (JSONException ex) {
                Publess.logger().e(ex);
            }
        }
        String conditionFour = properties.get("IM_Push_Stream_AbTwo");
        if (conditionFour != null) {
            try {
                JSONObject conditionFourJson = new JSONObject(conditionFour);
                Integer conditionFourObj = Integer
                        .valueOf(conditionFourJson.getString("conditionFour"));
                value.setConditionFour(conditionFourObj);
            } catch (JSONException ex) {
                Publess.logger().e(ex);
            }
        }
        String conditionFive = properties.get("IM_Push_Stream_AbTwo");
        if (conditionFive != null) {
            try {
                JSONObject conditionFiveJson = new JSONObject(conditionFive);
                Integer conditionFiveObj = Integer
                        .valueOf(conditionFiveJson.getString("conditionFive"));
                value.setConditionFive(conditionFiveObj);
            } catch (JSONException ex) {
                Publess.logger().e(ex);
            }
        }
        String conditionSix = properties.get("IM_Push_Stream_AbTwo");
        if (conditionSix != null) {
            try {
                JSONObject conditionSixJson = new JSONObject(conditionSix);
                Integer conditionSixObj = Integer
                        .valueOf(conditionSixJson.getString("conditionSix"));
                value.setConditionSix(conditionSixObj);
            } catch (JSONException ex) {
                Publess.logger().e(ex);
            }
        }
        // stayDuration follows the same pattern. The integer is copied exactly as written, with no
        // unit conversion or range check.
        String stayDuration = properties.get("IM_Push_Stream_AbTwo");
        if (stayDuration != null) {
            try {
                JSONObject stayDurationJson = new JSONObject(stayDuration);
                Integer stayDurationObj = Integer
                        .valueOf(stayDurationJson.getString("stayDuration"));
                value.setStayDuration(stayDurationObj);
            } catch (JSONException ex) {
                Publess.logger().e(ex);
            }
        }

        String showCount = properties.get("IM_Push_Stream_AbTwo");
        if (showCount != null) {
            try {
                JSONObject showCountJson = new JSONObject(showCount);
                Integer showCountObj = Integer
                        .valueOf(showCountJson.getString("showCount"));
                value.setShowCount(showCountObj);
            } catch (JSONException ex) {
                Publess.logger().e(ex);
            }
        }
        // The result is never null. If the property is absent, it is the newly built config with
        // no setter called.
        return value;
    }
}
