// Stand-in for the platform SDK: the outcomes of a version check.
package com.ssjj.fnsdk.core.listener;

public interface SsjjFNUpdateListener {
    void onNotSDCard();

    void onNotNewVersion();

    void onNormalUpdateLoading();

    void onNetWorkError();

    void onForceUpdateLoading();

    void onException(String exception);

    void onCheckVersionFailure();

    void onCancelNormalUpdate();

    void onCancelForceUpdate();
}
