// Stand-in for the host SDK's string lookup: the text is shown as given.
package com.welvaren.sdk;

public class StringResolver {
    public static String resolve(String text) {
        return text;
    }
}
