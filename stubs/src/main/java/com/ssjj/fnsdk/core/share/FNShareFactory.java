// Stand-in for the platform SDK's share: builds the share items.
package com.ssjj.fnsdk.core.share;

public class FNShareFactory {
    public static FNShareItem createLink(String title, String desc, String link, String iconPath) {
        FNShareItem item = new FNShareItem();
        item.type = "link";
        item.title = title;
        item.desc = desc;
        item.link = link;
        item.imagePath = iconPath;
        return item;
    }

    public static FNShareItem createImage(String imagePath) {
        FNShareItem item = new FNShareItem();
        item.type = "image";
        item.imagePath = imagePath;
        return item;
    }

    public static FNShareItem createText(String text) {
        FNShareItem item = new FNShareItem();
        item.type = "text";
        item.text = text;
        return item;
    }

    public static FNShareItem createImageWithText(String imagePath, String text) {
        FNShareItem item = createImage(imagePath);
        item.type = "imageWithText";
        item.text = text;
        return item;
    }
}
