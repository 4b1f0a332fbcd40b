// Stand-in for the host SDK's HTTP helper: the request parameters (b and d both set one).
package com.welvaren.xutils.d;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class g {
    private final Map<String, String> params = new LinkedHashMap<>();

    public void b(String name, String value) {
        params.put(name, value);
    }

    public void d(String name, String value) {
        params.put(name, value);
    }

    public String toQuery() {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (query.length() > 0) {
                query.append('&');
            }
            query.append(URLEncoder.encode(entry.getKey(), StandardCharsets.UTF_8)).append('=')
                    .append(URLEncoder.encode(String.valueOf(entry.getValue()), StandardCharsets.UTF_8));
        }
        return query.toString();
    }
}
