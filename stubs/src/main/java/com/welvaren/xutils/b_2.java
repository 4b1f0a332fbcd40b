// Stand-in for the host SDK's HTTP helper: b(...) really sends the GET request with
// HttpURLConnection, on the calling thread, and answers the callback.
package com.welvaren.xutils;

import com.welvaren.xutils.c.b;
import com.welvaren.xutils.d.a.d;
import com.welvaren.xutils.d.b.c_2;
import com.welvaren.xutils.d.g;
import com.welvaren.xutils.d.i;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class b_2 {
    public void b(c_2 method, String url, g params, d callback) {
        String query = params == null ? "" : params.toQuery();
        HttpURLConnection connection = null;
        try {
            String target = query.isEmpty() ? url : url + (url.contains("?") ? "&" : "?") + query;
            connection = (HttpURLConnection) new URL(target).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod(method.name());
            int status = connection.getResponseCode();
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    byte[] buffer = new byte[4096];
                    for (int n; (n = stream.read(buffer)) > 0; ) {
                        body.write(buffer, 0, n);
                    }
                }
            }
            String text = body.toString("UTF-8");
            if (status < 300) {
                callback.onSuccess(new i(text));
            } else {
                callback.onFailure(new b(text), text);
            }
        } catch (Exception e) {
            callback.onFailure(new b(e.getMessage()), e.getMessage());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
