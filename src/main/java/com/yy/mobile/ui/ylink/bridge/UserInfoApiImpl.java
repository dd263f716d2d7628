/*
 * Maps a noble value to an identity icon resource id by delegating to EntIdentityIconSet.
 */
package com.yy.mobile.ui.ylink.bridge;

import com.yy.mobile.ui.utils.EntIdentityIconSet;
import com.yy.mobile.ylink.bridge.coreapi.UserInfoApi;

public class UserInfoApiImpl extends UserInfoApi {
    public int getNobleIconResourId(int noble) {
        return EntIdentityIconSet.getIconResId(noble);
    }
}
