// Stand-in for the host SDK: only the client key that signs payloads, set by the host.
package com.welvaren.sdk;

public class WelvarenSDK {
    public static String mClientKey = "";
}
