// Stand-in for the host SDK's HTTP helper: a failed request.
package com.welvaren.xutils.c;

public class b extends Exception {
    public b(String message) {
        super(message);
    }
}
