// Stand-in for the chat service: no service. It keeps each call and its ChatBack, and answers
// with the reply its caller set for that call's name, or code 0 with no data.
package com.ssjj.chat.sdk.kit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatKit {
    public static class Reply {
        public final int code;
        public final String msg;
        public final ChatParam data;

        public Reply(int code, String msg, ChatParam data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }
    }

    public static final List<String> calls = Collections.synchronizedList(new ArrayList<String>());
    public static final Map<String, ChatParam> params = new HashMap<>();
    public static final Map<String, ChatBack> backs = new HashMap<>();
    public static final Map<String, Reply> replies = new HashMap<>();

    public static synchronized void invoke(String name, ChatParam param, ChatBack back) {
        calls.add(name);
        params.put(name, param);
        if (back == null) {
            return;
        }
        backs.put(name, back);
        Reply reply = replies.containsKey(name) ? replies.get(name) : new Reply(0, "", null);
        back.onBack(reply.code, reply.msg, reply.data);
    }

    public static synchronized void reset() {
        calls.clear();
        params.clear();
        backs.clear();
        replies.clear();
    }
}
