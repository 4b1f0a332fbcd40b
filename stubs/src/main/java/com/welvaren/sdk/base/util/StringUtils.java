// Stand-in for the host SDK's string helper.
package com.welvaren.sdk.base.util;

public class StringUtils {
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
