// Stand-in for the app's cores: LikeCountResp, the server's count of anchors the user liked.
package com.yymobile.core.beauty;

public class LikeCountResp {
    public int result;
    public int count;
}
