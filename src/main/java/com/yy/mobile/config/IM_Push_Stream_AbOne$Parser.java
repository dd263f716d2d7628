/*
 * Converts the JSON under map key "IM_Push_Stream_AbOne" into an InnerPushStreamOneConfig with
 * eight Integer fields: conditionOne to conditionSix, stayDuration and showCount. All eight blocks
 * follow one pattern: look up the same map entry, parse it afresh, read one key as a string,
 * convert it with Integer.valueOf and call the matching setter. Each block has its own try, so a
 * JSONException from one missing key is logged and the remaining keys are still read. The shared
 * tmp only carries a value from conversion to setter within one block.
 */
package com.yy.mobile.config;

import com.example.configcenter.DataParser;
import com.example.configcenter.Publess;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class IM_Push_Stream_AbOne$Parser implements DataParser<InnerPushStreamOneConfig> {
    @Override
    public InnerPushStreamOneConfig parse(Map<String, String> stringStringMap) {
        Publess.gson();
        InnerPushStreamOneConfig obj = new InnerPushStreamOneConfig();
        Integer tmp = null;
        // When the map has no "IM_Push_Stream_AbOne" entry, this lookup and the seven below all
        // return null, so no setter runs and every field keeps its constructed value.
        String conditionOne  = stringStringMap.get("IM_Push_Stream_AbOne");
        if (conditionOne != null){
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(conditionOne);
                String conditionOne_tmp = jsonObject.getString("conditionOne");
                // Integer.valueOf returns a boxed Integer, matching the Integer setters; for
                // example, "3" becomes 3.
                tmp = Integer.valueOf(conditionOne_tmp);
                obj.setConditionOne( tmp );
            } catch (JSONException e) {
                Publess.logger().e(e);
            }
        }
        String conditionTwo  = stringStringMap.get("IM_Push_Stream_AbOne");
        if (conditionTwo != null){
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(conditionTwo);
                String conditionTwo_tmp = jsonObject.getString("conditionTwo");
                tmp = Integer.valueOf(conditionTwo_tmp);
                obj.setConditionTwo( tmp );
            } catch (JSONException e) {
                Publess.logger().e(e);
            }
        }
        String conditionThree  = stringStringMap.get("IM_Push_Stream_AbOne");
        if (conditionThree != null){
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(conditionThree);
                String conditionThree_tmp = jsonObject.getString("conditionThree");
                tmp = Integer.valueOf(conditionThree_tmp);
                obj.setConditionThree( tmp );
            } catch (JSONException e) {
                Publess.logger().e(e);
            }
        }
        String conditionFour  = stringStringMap.get("IM_Push_Stream_AbOne");
        if (conditionFour != null){
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(conditionFour);
                String conditionFour_tmp = jsonObject.getString("conditionFour");
                tmp = Integer.valueOf(conditionFour_tmp);
                obj.setConditionFour( tmp );
            } catch (JSONException e) {
                Publess.logger().e(e);
            }
        }
        String conditionFive  = stringStringMap.get("IM_Push_Stream_AbOne");
        if (conditionFive != null){
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(conditionFive);
                String conditionFive_tmp = jsonObject.getString("conditionFive");
                tmp = Integer.valueOf(conditionFive_tmp);
                obj.setConditionFive( tmp );
            } catch (JSONException e) {
                Publess.logger().e(e);
            }
        }
        String conditionSix  = stringStringMap.get("IM_Push_Stream_AbOne");
        if (conditionSix != null){
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(conditionSix);
                String conditionSix_tmp = jsonObject.getString("conditionSix");
                tmp = Integer.valueOf(conditionSix_tmp);
                obj.setConditionSix( tmp );
            } catch (JSONException e) {
                Publess.logger().e(e);
            }
        }
        String stayDuration  = stringStringMap.get("IM_Push_Stream_AbOne");
        if (stayDuration != null){
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(stayDuration);
                String stayDuration_tmp = jsonObject.getString("stayDuration");
                // stayDuration takes the same text-to-Integer path. For example,
                // {"stayDuration":"30","showCount":"2"} with no condition keys logs six exceptions
                // and sets only stayDuration and showCount.
                tmp = Integer.valueOf(stayDuration_tmp);
                obj.setStayDuration( tmp );
            } catch (JSONException e) {
                Publess.logger().e(e);
            }
        }
        String showCount  = stringStringMap.get("IM_Push_Stream_AbOne");
        if (showCount != null){
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(showCount);
                String showCount_tmp = jsonObject.getString("showCount");
                tmp = Integer.valueOf(showCount_tmp);
                obj.setShowCount( tmp );
            } catch (JSONException e) {
                Publess.logger().e(e);
            }
        }
        // The object is returned with whichever of the eight setters succeeded.
        return obj;
    }
}
