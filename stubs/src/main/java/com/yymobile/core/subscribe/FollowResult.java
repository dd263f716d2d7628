// Stand-in for the app's cores: FollowResult, the answer given to a web page's follow request (1 success).
package com.yymobile.core.subscribe;

public class FollowResult {
    public int result;
    public String error = "";
}
