// Stand-in for the host SDK's trade info: what the game is paying for.
package com.welvaren.net;

public class WelvarenTradeInfo {
    public String sku;
    public String callbackInfo;
    public String roleLevel;
}
