// Stand-in for the app's SDK: one push notification's content.
package com.yy.mobile.ui.notify;

import java.io.Serializable;

public class NotifyInfo implements Serializable {
    public int type;
    public int skiptype;
    public String skiplink;
    public String action;
    public String photourl;
    public String anchornick;
}
