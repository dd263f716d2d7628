// Stand-in for the app's cores: RightBtnInfo, a button a web page puts at the right of the title bar (parsed from JSON).
package com.yymobile.core.live.gson;

public class RightBtnInfo {
    public String identifier;
    public String title;
    public String style;
    public String textColor;
    public int textSize;
    public String img;
    public int rightBarItemImgStyle;
    public int width;
    public boolean hidden;
    public boolean enable = true;
    public boolean selectable;
    public boolean selected;
    public boolean changeColor;

    @Override
    public String toString() {
        return "RightBtnInfo{identifier=" + identifier + ", title=" + title + "}";
    }
}
