// Stand-in for the platform SDK: the end of init.
package com.ssjj.fnsdk.core.listener;

public interface SsjjFNInitListener {
    void onSucceed();

    void onFailed(String msg);
}
