// Stand-in for the platform SDK: the end of a payment.
package com.ssjj.fnsdk.core.listener;

public interface SsjjFNPayListener {
    void onSucceed();

    void onFailed(String errorMsg);

    void onCancel();
}
