// Stand-in for the app's cores: IShareInfoCore, the share texts the server configures, by scene.
package com.yymobile.core.share;

public interface IShareInfoCore {
    String getShareInfo(int scene, int platform, int field);
}
