/*
 * Turns a string into a JSONObject, giving an empty object instead of null or an exception when
 * the input is null or not a JSON object.
 */
package com.garvalio.basecode.tool;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON 解析
 */
public class JSONTool {

    /**
     * 解析为 JSONObject；空串或不是 JSON 对象时返回空对象
     */
    public static JSONObject parseJSON(String json) {
        if (json == null) {
            return new JSONObject();
        }
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
