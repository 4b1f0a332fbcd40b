// Stand-in for the host SDK's HTTP helper: a response; a holds the body.
package com.welvaren.xutils.d;

public class i {
    public Object a;

    public i(Object body) {
        this.a = body;
    }
}
