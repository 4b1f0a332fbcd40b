// Stand-in for the platform SDK: the listener types of the channel specials and a momo user.
package com.ssjj.fnsdk.core;

import java.util.ArrayList;

public class SsjjFNSpecialAdapter {
    public interface QihooRegRealNameListener {
        void onCompleted(String result);
    }

    public interface QihooQueryAntiAddictionListener {
        void onCompleted(String result);
    }

    public interface UCShowVipPageListener {
        void onFailed();

        void onExitPage();
    }

    public interface MomoFriendListListener {
        void onFriendListSuccess(ArrayList<MomoUserInfo> friendList);

        void onFriendListFailed();
    }

    public interface MomoGetUserInfoListener {
        void onGetInfoSuccess(MomoUserInfo userInfo);

        void onGetInfoFailed();
    }

    public interface MomoShareListener {
        void onShareSuccess();

        void onShareFailed();

        void onShareCancel();
    }

    public static class MomoUserInfo {
        public String userId;
        public String name;

        public MomoUserInfo(String userId, String name) {
            this.userId = userId;
            this.name = name;
        }

        @Override
        public String toString() {
            return "userId=" + userId + ", name=" + name;
        }
    }
}
