// Stand-in for the platform SDK's parameters: a real map of strings and objects.
package com.ssjj.fnsdk.core;

import java.util.HashMap;
import java.util.Map;

public class SsjjFNParams {
    private final Map<String, String> values = new HashMap<>();
    private final Map<String, Object> objects = new HashMap<>();

    public void put(String key, String value) {
        values.put(key, value);
    }

    public void add(String key, String value) {
        values.put(key, value);
    }

    public String get(String key) {
        return values.get(key);
    }

    public void putObj(String key, Object value) {
        objects.put(key, value);
    }

    public Object getObj(String key) {
        return objects.get(key);
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
