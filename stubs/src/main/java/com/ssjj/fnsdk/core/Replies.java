// Stand-in for the platform SDK: what invoke answers, set by its caller per function name;
// with none set it answers code -1 and no data.
package com.ssjj.fnsdk.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Replies {
    public static class Reply {
        public final int code;
        public final String msg;
        public final SsjjFNParams data;

        public Reply(int code, String msg, SsjjFNParams data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }
    }

    public final List<String> calls = Collections.synchronizedList(new ArrayList<String>());
    public final Map<String, SsjjFNParams> params = new HashMap<>();
    public final Map<String, Reply> replies = new HashMap<>();

    void invoke(String name, SsjjFNParams param, SsjjFNListener listener) {
        calls.add(name);
        params.put(name, param);
        if (listener != null) {
            Reply reply = replies.containsKey(name) ? replies.get(name) : new Reply(-1, "not supported", null);
            listener.onCallback(reply.code, reply.msg, reply.data);
        }
    }
}
