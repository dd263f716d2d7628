// Stand-in for the app's cores: IYoungManagerCore, the young (teenager) mode: its switch, password and texts.
package com.yymobile.core.young;

import io.reactivex.disposables.Disposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface IYoungManagerCore {
    /** Whether young mode is on (a password is set). */
    boolean isYoungMode();

    /** Whether the app offers young mode at all (config center). */
    boolean isYoungSwitchOpen();

    void markYoungSwitch(boolean open);

    void markDialogText(String homeTips, String openTips, String timeOutTips, String banTips, String contents);

    Disposable registYoundStateChange(Function1<Boolean, Unit> listener);

    String getYoungModulePwd();

    void saveYoungModePwd(String pwd);

    void removeYoungModulePwd();

    void showTipsDialogWhenOpenYM();
}
