// Stand-in for the platform SDK: the SDK released its resources.
package com.ssjj.fnsdk.core.listener;

public interface SsjjFNExitListener {
    void onCompleted();
}
