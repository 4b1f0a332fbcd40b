// Stand-in for the platform SDK's share: what is shared, and the channel it went to.
package com.ssjj.fnsdk.core.share;

public class FNShareItem {
    public String type;
    public String title;
    public String desc;
    public String link;
    public String imagePath;
    public String text;
    public String shareTo;
}
