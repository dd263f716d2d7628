// Stand-in for the app's cores: SubscribeInfo, an anchor the user follows.
package com.yymobile.core.subscribe;

public class SubscribeInfo {
    public long uid;
}
