// Stand-in for the host SDK's HTTP helper: the request callback.
package com.welvaren.xutils.d.a;

import com.welvaren.xutils.c.b;
import com.welvaren.xutils.d.i;

public abstract class d {
    public abstract void onSuccess(i response);

    public abstract void onFailure(b error, String msg);
}
