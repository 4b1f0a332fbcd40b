// Stand-in for the chat SDK's parameters: string values kept as JSON (toJson / fromJson really
// write and read it), and objects kept beside them.
package com.ssjj.chat.sdk.kit;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ChatParam {
    private final JSONObject values = new JSONObject();
    private final Map<String, Object> objects = new HashMap<>();

    public void put(String key, String value) {
        try {
            values.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public String get(String key) {
        return values.isNull(key) ? null : values.optString(key);
    }

    public void putObj(String key, Object value) {
        objects.put(key, value);
    }

    public Object getObj(String key) {
        return objects.get(key);
    }

    public String toJson() {
        return values.toString();
    }

    /** Adds the string values of a JSON object. */
    public void fromJson(String json) {
        try {
            JSONObject read = new JSONObject(json);
            for (Iterator<String> keys = read.keys(); keys.hasNext(); ) {
                String key = keys.next();
                values.put(key, read.getString(key));
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
