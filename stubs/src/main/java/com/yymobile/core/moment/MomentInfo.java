// Stand-in for the app's cores: MomentInfo, one moment (post) of the moment plug-in.
package com.yymobile.core.moment;

import java.io.Serializable;

public class MomentInfo implements Serializable {
    /** The moment's id. */
    public String mid;
}
