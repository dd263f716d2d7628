// Stand-in for the app's cores: the young mode core keeps the password (in CommonPref) and the switch and texts the
// config center gives; young mode is on while a password is set. The tip shown on opening is a toast.
package com.yymobile.core.young;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.util.pref.CommonPref;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class YoungManagerCoreImpl implements IYoungManagerCore {
    private static final String KEY_PWD = "young_mode_pwd";

    private final BehaviorSubject<Boolean> mState = BehaviorSubject.create();
    private volatile boolean mSwitchOpen;
    private volatile String mOpenTips = "";

    @Override
    public boolean isYoungMode() {
        return getYoungModulePwd() != null;
    }

    @Override
    public boolean isYoungSwitchOpen() {
        return mSwitchOpen;
    }

    @Override
    public void markYoungSwitch(boolean open) {
        mSwitchOpen = open;
    }

    @Override
    public void markDialogText(String homeTips, String openTips, String timeOutTips, String banTips, String contents) {
        mOpenTips = openTips == null ? "" : openTips;
    }

    @Override
    public Disposable registYoundStateChange(Function1<Boolean, Unit> listener) {
        return mState.subscribe(listener::invoke);
    }

    @Override
    public String getYoungModulePwd() {
        String pwd = CommonPref.instance().getString(KEY_PWD);
        return TextUtils.isEmpty(pwd) ? null : pwd;
    }

    @Override
    public void saveYoungModePwd(String pwd) {
        CommonPref.instance().putString(KEY_PWD, pwd);
        mState.onNext(isYoungMode());
    }

    @Override
    public void removeYoungModulePwd() {
        CommonPref.instance().remove(KEY_PWD);
        mState.onNext(false);
    }

    @Override
    public void showTipsDialogWhenOpenYM() {
        Context context = BasicConfig.getInstance().getAppContext();
        if (context != null && !TextUtils.isEmpty(mOpenTips)) {
            Toast.makeText(context, mOpenTips, Toast.LENGTH_LONG).show();
        }
    }
}
