package com.garvalio.basecode.tool;

/**
 * 取 JSON 中某个键的文本（对象/数组返回其 JSON 文本），没有时返回 ""
 */
public class JSONTools {

    public static String getString(String json, String key) {
        return JSONTool.parseJSON(json).optString(key);
    }
}
