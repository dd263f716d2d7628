// Stand-in for the app's SDK: per-app variations of the personal page.
package com.yy.mobile.main.personalpage;

import android.content.Context;

import com.yymobile.core.user.UserInfo;

public interface IPersonalPageDiversity {
    boolean canShowUnionPage();

    boolean interceptNewPersonalPage(Context context, UserInfo userInfo);
}
