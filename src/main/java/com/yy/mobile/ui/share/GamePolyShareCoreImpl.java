/*
 * Implements IGamePolyShareCore by handing each share-dialog request, with its business key, type
 * and data string, to ShareComponent.show along with the activity's support fragment manager.
 */
package com.yy.mobile.ui.share;

import androidx.fragment.app.FragmentActivity;

import com.yy.android.sniper.annotation.sneak.DartsRegister;
import com.yy.mobile.ui.share.ui.ShareComponent;
import com.yymobile.core.AbstractBaseCore;
import com.yymobile.core.share.IGamePolyShareCore;

@DartsRegister(dependent = IGamePolyShareCore.class)
public class GamePolyShareCoreImpl extends AbstractBaseCore implements IGamePolyShareCore {

    @Override
    public void showShareDialog(FragmentActivity activity, String biz, int type, String data) {
        ShareComponent.show(biz, type, data, activity.getSupportFragmentManager());
    }
}
