// Stand-in for the platform SDK's share: the end of a share.
package com.ssjj.fnsdk.core.share;

public interface FNShareListener {
    void onSucceed(FNShareItem item);

    void onFail(FNShareItem item, String errMsg);

    void onCancel(FNShareItem item);
}
