// Stand-in for the host SDK's HTTP helper: a failed request with its status (0: no answer).
package com.welvaren.xutils.c;

public class b extends Exception {
    public final int status;

    public b(int status, String message) {
        super(message);
        this.status = status;
    }
}
