// Stand-in for the chat SDK: the reply of one call.
package com.ssjj.chat.sdk.kit;

public interface ChatBack {
    void onBack(int code, String msg, ChatParam data);
}
