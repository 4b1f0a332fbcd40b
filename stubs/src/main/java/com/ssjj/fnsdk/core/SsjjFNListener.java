// Stand-in for the platform SDK: the reply of one invoke.
package com.ssjj.fnsdk.core;

public interface SsjjFNListener {
    void onCallback(int code, String msg, SsjjFNParams data);
}
