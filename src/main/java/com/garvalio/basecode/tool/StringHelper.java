/*
 * Passes the empty check on to StringUtil.isEmpty, so null and zero-length strings both count as
 * empty.
 */
package com.garvalio.basecode.tool;

import com.garvalio.basecode.utils.StringUtil;

/**
 * 字符串判空
 */
public class StringHelper {

    public static boolean isEmpty(String str) {
        return StringUtil.isEmpty(str);
    }
}
