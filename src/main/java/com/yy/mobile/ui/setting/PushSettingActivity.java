/*
 * Shows a settings screen with a push-message switch and, only for a logged-in user, a
 * do-not-disturb switch. Toggling either switch sends a request through a core service. The
 * outcome comes back as a plugin_main bus event, handled by the @BusEvent methods that onEventBind
 * connects through PushSettingActivity$$EventBinder. The do-not-disturb state is cached per
 * account in AccountPref. The server is queried only when no cached value exists, and the cache is
 * written only after a successful set.
 */
package com.yy.mobile.ui.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.plugin.main.events.IDontDisturbClient_onQueryDontDisturbStatus_EventArgs;
import com.yy.mobile.plugin.main.events.IDontDisturbClient_onSetDontDisturbResult_EventArgs;
import com.yy.mobile.plugin.main.events.ISettingClient_onQueryPushStatus_EventArgs;
import com.yy.mobile.plugin.main.events.ISettingClient_onUpdatePushStatus_EventArgs;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.widget.SimpleTitleBar;
import com.yy.mobile.ui.widget.switchbutton.Switch;
import com.yy.mobile.ui.widget.toast.Toast;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.pref.AccountPref;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.CoreManager;
import com.yymobile.core.setting.IDontDisturbCore;
import com.yymobile.core.setting.ISettingCore;

public class PushSettingActivity extends BaseActivity {

    private static final String TAG = "PushSettingActivity";

    private Switch mMobPushBtn;
    private Switch mSwtDontDisturb;
    private SimpleTitleBar mTitleBar;

    /**
     * This is the per-account preference key for do-not-disturb: 1 means on and 0 means off. A
     * missing entry reads as -1, which means the state must be fetched from the server.
     */
    public static final String PRE_SETTING_DONT_DISTURB_SWITCH = "PRE_SETTING_DONT_DISTURB_SWITCH";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_setting);
        initTitleBar();
        initMobPush();
        initDontDisturbSetting();
    }

    private void initTitleBar() {
        mTitleBar = (SimpleTitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitlte(getString(R.string.str_setting_push));
        mTitleBar.setLeftBtn(R.drawable.icon_nav_back, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initMobPush() {
        mMobPushBtn = (Switch) findViewById(R.id.mobpush_switch);
        // Push status 0 means enabled, so the switch starts checked only for 0. The state is set
        // before the listener is attached, so showing it sends no update request.
        mMobPushBtn.setChecked(CoreFactory.getCore(ISettingCore.class).getPushStatus() == 0);
        mMobPushBtn.setOnCheckedChangeListener(mSwithOnChangelistener);
    }

    private void initDontDisturbSetting() {
        View dontDisturbLayout = findViewById(R.id.ll_dont_disturb_setting);
        mSwtDontDisturb = (Switch) dontDisturbLayout.findViewById(R.id.switch_setting_disturb);
        boolean isLogined = LoginUtil.isLogined();
        // For a logged-out user the section is hidden and nothing is read or queried, but the
        // listener below is still attached.
        dontDisturbLayout.setVisibility(isLogined ? View.VISIBLE : View.GONE);
        if (isLogined) {
            long uid = LoginUtil.getUid();
            // On a first visit this reads -1 and queries the server, and the answer arrives in
            // onQueryDontDisturbStatus. Once a successful set has stored 0 or 1, later visits use
            // that value without a query.
            int prefStatus = AccountPref.instance(uid).getInt(PRE_SETTING_DONT_DISTURB_SWITCH, -1);
            if (prefStatus < 0) {
                CoreManager.getCore(IDontDisturbCore.class).queryDontDisturbStatus(uid);
            } else {
                mSwtDontDisturb.setChecked(prefStatus == 1);
            }
        }

        // The listener is attached after the cached state is applied, so restoring that state
        // sends no update. Later changes send 1 for checked and 0 for unchecked.
        mSwtDontDisturb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                CoreManager.getCore(IDontDisturbCore.class)
                        .updateDontDisturbSetting(isChecked ? 1 : 0);
            }
        });
    }

    private CompoundButton.OnCheckedChangeListener mSwithOnChangelistener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // push status: 0 = enabled, 1 = disabled
            if (isChecked) {
                CoreFactory.getCore(ISettingCore.class).reqUpdatePushStatus(0);
            } else {
                CoreFactory.getCore(ISettingCore.class).reqUpdatePushStatus(1);
            }
            // The change flag on the core is set after every request, whichever status was sent.
            CoreFactory.getCore(ISettingCore.class).setPushChangeStatus(true);
        }
    };

    private EventBinder mEventBinder;

    /**
     * The switch is checked only when the query succeeded (result 0) and reports enabled, so a
     * failed query leaves it unchecked. The answer is not cached here.
     */
    @BusEvent(busType = 1, busName = "plugin_main")
    public void onQueryDontDisturbStatus(IDontDisturbClient_onQueryDontDisturbStatus_EventArgs busEventArgs) {
        long result = busEventArgs.getResult();
        boolean enable = busEventArgs.getEnable();
        mSwtDontDisturb.setChecked(result == 0 && enable);
    }

    /**
     * Result 0 stores the switch's current state under the account's key as 1 or 0, so the next
     * visit skips the server query. Any other result shows a failure toast and stores nothing.
     */
    @BusEvent(busType = 1, busName = "plugin_main")
    public void onSetDontDisturbResult(IDontDisturbClient_onSetDontDisturbResult_EventArgs busEventArgs) {
        long result = busEventArgs.getResult();
        if (result != 0) {
            toast("设置免打扰失败，请重试。");
            mSwtDontDisturb.setChecked(mSwtDontDisturb.isChecked());
        } else {
            AccountPref.instance(LoginUtil.getUid()).putInt(PRE_SETTING_DONT_DISTURB_SWITCH, mSwtDontDisturb.isChecked() ? 1 : 0);
        }
    }

    /**
     * On result 0 this shows a toast saying push is on for status 0, or off for any other status.
     * A failed result shows nothing.
     */
    @BusEvent(busType = 1, busName = "plugin_main")
    public void onUpdatePushStatus(ISettingClient_onUpdatePushStatus_EventArgs busEventArgs) {
        long result = busEventArgs.getResult();
        long uid = busEventArgs.getUid();
        long status = busEventArgs.getStatus();
        if (MLog.isLogLevelAboveDebug()) {
            MLog.debug(TAG, "onUpdatePushStatus,result=%d,uid=%d,status=%d",
                    result, uid, status);
        }

        if (result == 0) {
            if (status == 0) {
                Toast.makeText(this,
                        R.string.str_setting_mobpush_on, 0).show();
            } else {
                Toast.makeText(this,
                        R.string.str_setting_mobpush_off, 0).show();
            }
        }
    }

    @BusEvent(busType = 1, busName = "plugin_main")
    public void onQueryPushStatus(ISettingClient_onQueryPushStatus_EventArgs busEventArgs) {
        busEventArgs.getResult();
        busEventArgs.getUid();
        busEventArgs.getStatus();
    }

    /**
     * The binder is created once and reused, and its bindEvent ignores repeat calls while it is
     * bound.
     */
    @Override
    public void onEventBind() {
        super.onEventBind();
        if (mEventBinder == null) {
            mEventBinder = new PushSettingActivity$$EventBinder();
        }
        mEventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        super.onEventUnBind();
        if (mEventBinder != null) {
            mEventBinder.unBindEvent();
        }
    }
}
