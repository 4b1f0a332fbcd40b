// Stand-in for the host SDK's HTTP helper: the request method.
package com.welvaren.xutils.d.b;

public enum c_2 {
    GET
}
