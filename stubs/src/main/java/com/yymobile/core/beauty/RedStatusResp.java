// Stand-in for the app's cores: RedStatusResp, the server's read state (red dot) of pushed messages.
package com.yymobile.core.beauty;

public class RedStatusResp {
    public int result;
    public int red;
}
