// Stand-in for the host SDK's constants. URL_INTERFACE_PATH is a setting (system property
// welvaren.api) that points at this machine; the platform's server is not reached.
package com.welvaren.sdk;

public class Constants {
    public static String URL_INTERFACE_PATH = System.getProperty("welvaren.api", "http://127.0.0.1:18080/");
}
