// Stand-in for the app's SDK: fills the params for launching a WeChat mini program.
package com.yy.mobile.share;

import org.jetbrains.annotations.NotNull;

public interface BaseLaunchWxMiniprogramCallback {
    void onLaunch(@NotNull BasePlatform.ShareParams paramsToLaunch);
}
