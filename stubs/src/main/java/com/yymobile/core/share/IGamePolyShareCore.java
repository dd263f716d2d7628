// Stand-in for the app's cores: IGamePolyShareCore, the games' share dialog (the plug-in's GamePolyShareCoreImpl implements it).
package com.yymobile.core.share;

import androidx.fragment.app.FragmentActivity;

public interface IGamePolyShareCore {
    void showShareDialog(FragmentActivity activity, String biz, int type, String data);
}
