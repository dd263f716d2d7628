// Stand-in for the app's cores: ColumnInfo, a column (picture link) of the nearby page.
package com.yymobile.core.social.data;

public class ColumnInfo {
    public int id;
    public String url;
    public String thumb;
}
