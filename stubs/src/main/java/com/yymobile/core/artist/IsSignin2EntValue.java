// Stand-in for the app's cores: IsSignin2EntValue, a fan's sign-in state with an anchor.
package com.yymobile.core.artist;

public class IsSignin2EntValue {
    /** Above 0 once signed in today. */
    public int seq;
    /** Days signed in without a break. */
    public int contCount;
}
