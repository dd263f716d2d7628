// Stand-in for the app's cores: Vip, a user's VIP state (pretty-number id).
package com.yymobile.core.vip;

public class Vip {
    /** The user's pretty number, 0 when none. */
    public int lianghaoid;
}
