/*
 * Builds and runs a settings screen: it fills fixed layout sections and a list of inflated menu
 * rows, shows or hides them by login state, young mode and debug build, and turns clicks into
 * navigation, dialogs, store actions and statistics events. onCreate subscribes to young-mode
 * changes first and then runs each init method. Bus events bound through mEventBinder refresh the
 * logout button and login-only rows, show a toast after a cache clean, and fill the channel text.
 * Channel data flows from a profile request into onRequestProfile, and if needed through
 * getChannelIdByUidReq into onGetChannelIdByUidRsp. Both handlers write mSid and mChannelIdText,
 * and the remove-bind-channel link reads that text. onDestroy disposes the young-mode
 * subscription.
 */
package com.yy.mobile.ui.setting;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.annotation.RouteDoc;
import com.alibaba.android.arouter.launcher.ARouter;
import com.yanzhenjie.permission.Action;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.hiidostatis.defs.obj.Property;
import com.yy.mobile.baseapi.model.store.YYState;
import com.yy.mobile.baseapi.model.store.YYStore;
import com.yy.mobile.bizmodel.login.ILoginCore;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.main.push.IFakeNotificationCore;
import com.yy.mobile.plugin.homepage.core.IHomePageDartsApi;
import com.yy.mobile.plugin.homepage.ui.utils.dialog.OkCancelDialog;
import com.yy.mobile.plugin.homepage.ui.utils.dialog.OkCancelDialogListener;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.plugin.main.events.IAuthClient_onLoginStateChange_EventArgs;
import com.yy.mobile.plugin.main.events.IAuthClient_onLoginSucceed_EventArgs;
import com.yy.mobile.plugin.main.events.IAuthClient_onModifyPwdKickOff_EventArgs;
import com.yy.mobile.plugin.main.events.IMobileLiveLinkClient_onGetChannelIdByUidRsp_EventArgs;
import com.yy.mobile.plugin.main.events.IProfileClient_onRequestProfile_EventArgs;
import com.yy.mobile.plugin.main.events.ISettingClient_onCleanCacheSuccess_EventArgs;
import com.yy.mobile.policy.dialog.IPerConstantKt;
import com.yy.mobile.policy.dialog.PermissionTips;
import com.yy.mobile.sdkwrapper.login.LoginProtocol;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.BaseDarkModeActivity;
import com.yy.mobile.ui.dialog.DialogLinkManager;
import com.yy.mobile.ui.notify.BaseReceiver;
import com.yy.mobile.ui.utils.FixRootViewUtil;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.widget.SimpleTitleBar;
import com.yy.mobile.ui.widget.extend.RxViewExt;
import com.yy.mobile.ui.widget.switchbutton.Switch;
import com.yy.mobile.ui.widget.toast.Toast;
import com.yy.mobile.util.AppMetaDataUtil;
import com.yy.mobile.util.InspectViewUtil;
import com.yy.mobile.util.ObjectTimeslotTool;
import com.yy.mobile.util.VersionUtil;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.pref.CommonPref;
import com.yy.mobile.util.taskexecutor.YYTaskExecutor;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.CoreManager;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.LinkUriProvider;
import com.yymobile.core.UriProvider;
import com.yymobile.core.foundation.ILocationCore;
import com.yymobile.core.foundation.LocationCache;
import com.yymobile.core.im.request.FetchMyFriendVerificationPolicyAction;
import com.yymobile.core.live.livedata.LocationInfo;
import com.yymobile.core.media.IMediaCoreForAnchor;
import com.yymobile.core.mobilelive.AnchorAuthParam;
import com.yymobile.core.mobilelive.IMobileLiveCore;
import com.yymobile.core.profile.EntUserInfo;
import com.yymobile.core.profile.IProfileCore;
import com.yymobile.core.setting.ISettingCore;
import com.yymobile.core.setting.ISettingCoreEx;
import com.yymobile.core.statistic.IHiidoStatisticCore;
import com.yymobile.core.young.IYoungManagerCore;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Settings page
 */
@Route(path = "/PersonalCenter/Setting", name = "个人中心设置")
@RouteDoc(desc = "个人中心设置按钮", minVer = "7.16.0", eg = "yymobile://PersonalCenter/Setting")
public class SettingActivity extends BaseDarkModeActivity {

    /**
     * Preference key for the invisible-login switch. mChatInvisibleSwithOnChangelistener writes
     * it, and initChatInvisible reads it with a default of false. The switch exists only while
     * logged out.
     */
    public static final String PRE_INVISIBLE_LOGIN_SETTING = "PRE_INVISIBLE_LOGIN_SETTING";
    /**
     * onActivityResult compares against this request code; a RESULT_OK reply with it runs
     * logout().
     */
    public static final int REQUESTCODE_LOGOUT_YMPWD_VALIDATE = 100;
    private static final String TAG = "SettingActivity";
    private SimpleTitleBar mTitleBar;
    private ViewGroup mPrivacySettingGroup;
    private ViewGroup mItemGroup;
    private ViewGroup mSafeCenter;
    private ViewGroup mToMarket;
    private ViewGroup mToRemoveBindChannel;
    private TextView mChannelIdText;
    /**
     * Starts as an empty LocationInfo. handlerLocationInfo replaces it only after a non-null cache
     * has been converted, and initToVRSetting sends whatever it holds at that moment.
     */
    private LocationInfo mLocaltionInfo = new LocationInfo();
    /**
     * Channel id: the last write wins between onRequestProfile (profile ids) and
     * onGetChannelIdByUidRsp (cid).
     */
    private long mSid;
    private TextView teenagerTipsTv;
    private ViewGroup mTeenagerModeGroup;
    /**
     * Holds the young-mode subscription from registeYoungModeChangeState; onDestroy disposes it so
     * the callback stops updating this activity's views.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * One instance guards every row built in initItems: each row click returns early while
     * isProcessing() is true.
     */
    private ObjectTimeslotTool mTimeSlotTool = new ObjectTimeslotTool();
    /**
     * Stores the switch's checked state under PRE_INVISIBLE_LOGIN_SETTING; both branches store
     * exactly isChecked.
     */
    private CompoundButton.OnCheckedChangeListener mChatInvisibleSwithOnChangelistener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                CommonPref.instance().putBoolean(PRE_INVISIBLE_LOGIN_SETTING, true);
            } else {
                CommonPref.instance().putBoolean(PRE_INVISIBLE_LOGIN_SETTING, false);
            }
        }
    };


    /**
     * Passes the switch state to the anchor media core as the hardware-encoder flag; if no core is
     * registered, the change is ignored.
     */
    private CompoundButton.OnCheckedChangeListener mHardwareEncoderSwitchOnChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            IMediaCoreForAnchor core = CoreManager.getCore(IMediaCoreForAnchor.class);
            if (core != null) {
                core.setHardwareEncoderLive(isChecked);
            }
        }
    };
    /**
     * Login-only rows, found in onCreate. onResume and onLoginSucceed set their visibility, so
     * both depend on onCreate having assigned them.
     */
    View msgLayout;
    View blackListLayout;
    /**
     * Only reports the new switch state as a statistics property, "1" for on and "0" for off. It
     * changes no notification setting itself.
     */
    private CompoundButton.OnCheckedChangeListener mNotificationBarSwithOnChangelistener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            Property property = new Property();
            property.putString("key1", isChecked ? "1" : "0");
            ICoreManagerBase.getCore(IHiidoStatisticCore.class).sendEventStatistic("51401", "0009", property);
        }
    };
    /**
     * Generated binder, created lazily in onEventBind and reused across bind/unbind cycles.
     */
    private EventBinder mEventBinder;

    /**
     * Each young-mode change calls initTeenagerMode and initQrScan again with the new flag, so the
     * status text and QR row follow the mode while the page is open. The callback returns null for
     * Kotlin's Unit, and the returned disposable joins mCompositeDisposable.
     */
    private void registeYoungModeChangeState() {
        mCompositeDisposable.add(IHomePageDartsApi.getCore(IYoungManagerCore.class).registYoundStateChange(new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean isYoungMode) {
                initTeenagerMode(isYoungMode);
                initQrScan(isYoungMode);
                return null;
            }
        }));
    }

    /**
     * Converts the cached recent location into mLocaltionInfo and sends it for simple anchor auth.
     * If the cache is null, handlerLocationInfo returns early and the previous, initially empty,
     * LocationInfo is sent. The cast needs the ISettingCore implementation to also be an
     * ISettingCoreEx, otherwise a ClassCastException is thrown.
     */
    private void initToVRSetting() {
        ISettingCoreEx settingCore = (ISettingCoreEx) CoreManager.getCore(ISettingCore.class);
        LocationCache cache = CoreManager.getCore(ILocationCore.class).getCacheRecentLocationInfo();
        handlerLocationInfo(cache);
        AnchorAuthParam param = new AnchorAuthParam(mLocaltionInfo, null, null);
        settingCore.anchorSimpleAuth(param);
    }

    /**
     * Subscribes to young-mode changes before the init calls read isYoungMode(), so a change
     * during setup is still delivered afterwards.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        FixRootViewUtil.setContentView(this, R.layout.activity_setting, true);
        registeYoungModeChangeState();
        initTitleBar();
        initPrivacySettingItems();
        // Teenager row and QR row both start from the current young mode; the subscription keeps
        // them updated later.
        initTeenagerMode(IHomePageDartsApi.getCore(IYoungManagerCore.class).isYoungMode());
        initItems();
        initChatInvisible();
        initBottomViews();
        initSafeCenter();
        initToMarket();
        initToRemoveBindChannel();
        initQrScan(IHomePageDartsApi.getCore(IYoungManagerCore.class).isYoungMode());
        initFakeNotificationVisible();
        RxViewExt.safelyClicks(findViewById(R.id.msg_container), new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                NavigationUtils.toMsgNotice(getContext());
            }
        });
        RxViewExt.safelyClicks(findViewById(R.id.blacklist__validate), new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "51407", "0001");
                NavigationUtils.toBlackListSettingActivity(getContext());
            }
        });
        // Assigned here rather than in an init method; onResume runs after onCreate and relies on
        // these being non-null.
        msgLayout = findViewById(R.id.msgLayout);
        blackListLayout = findViewById(R.id.ll_blacklist_setting);
        // Push-status queries need both a login and a positive uid; a logged-in state with uid 0
        // skips them.
        if (LoginUtil.isLogined() && LoginUtil.getUid() > 0) {
            CoreFactory.getCore(ISettingCore.class).reqQueryPushStatus(LoginUtil.getUid());
            CoreFactory.getCore(ISettingCore.class).reqQueryMomentPushStatus(LoginUtil.getUid());
        }
    }

    /**
     * The QR row is hidden in young mode. Otherwise it gets a click that first shows the camera
     * permission tips. Both the granted and the denied callbacks open the scanner, and denial is
     * only logged. The display statistic is sent on every call with young mode off, including each
     * later switch back from young mode.
     */
    private void initQrScan(boolean isYoungMode) {
        findViewById(R.id.qr_scan_layout).setVisibility(isYoungMode ? View.GONE : View.VISIBLE);
        if (!isYoungMode) {
            final List<String> permission = new ArrayList<>();
            permission.add(Manifest.permission.CAMERA);
            RxViewExt.safelyClicks(findViewById(R.id.qr_scan_layout), new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    IPerConstantKt.showPermissionTips(getContext(), PermissionTips.INSTANCE.getCAMERA(), permission, new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> data) {
                            toQrActivity();
                        }
                    }, new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> data) {
                            toQrActivity();
                            MLog.info(TAG, " deny permission");
                        }
                    }, "");
                }
            }, 1000);
            sendQrScanDisplayStatistic();
        }
    }

    /**
     * Sends the click statistic before routing to the scanner, so the event is recorded whether or
     * not navigation succeeds.
     */
    private void toQrActivity() {
        sendQrScanClickStatistic();
        ARouter.getInstance().build("/Qrcode/scan").navigation(getContext());
    }

    /**
     * Copies the cache into a new LocationInfo and rewrites addr only when province is non-empty.
     * If the city contains one of the three listed names, province "P", city "P" and district "D"
     * give "P D", while a different city "C" gives "P C D". For any other city, equal names give
     * "P" and different ones give "P C". An empty result falls back to a default string. Any
     * throwable is logged, and if it happens before the assignment to mLocaltionInfo, the old
     * value stays.
     */
    private void handlerLocationInfo(LocationCache bdLocation) {
        if (bdLocation == null) {
            MLog.warn(TAG, "BDLocation null ");
            return;
        }
        try {
            LocationInfo locationInfo = new LocationInfo();
            locationInfo.addr = bdLocation.addr;
            locationInfo.country = bdLocation.country;
            locationInfo.province = bdLocation.province;
            locationInfo.city = bdLocation.city;
            locationInfo.district = bdLocation.district;
            locationInfo.street = bdLocation.street;
            locationInfo.latitude = bdLocation.latitude;
            locationInfo.longitude = bdLocation.longitude;
            locationInfo.isValidLatLongitude = true;

            // Copies of province and city; the checks below read the locationInfo and bdLocation
            // fields directly.
            String province = locationInfo.province;
            String city = locationInfo.city;
            String newAddr = "";

            if (locationInfo.province != null && locationInfo.province.length() > 0) {
                if (locationInfo.city != null
                        && (locationInfo.city.contains("广州") || locationInfo.city.contains("上海")
                        || locationInfo.city.contains("北京"))) {
                    if (bdLocation.province.equals(bdLocation.city)) {
                        newAddr = bdLocation.province + " " + bdLocation.district;
                    } else {
                        newAddr = bdLocation.province + " " + bdLocation.city + " " + bdLocation.district;
                    }

                } else {
                    if (bdLocation.province.equals(bdLocation.city)) {
                        newAddr = bdLocation.city;
                    } else {
                        newAddr = bdLocation.province + " " + bdLocation.city;
                    }

                }
                locationInfo.addr = newAddr;
            }
            // Overwrites the true set above, so the flag finally depends on the location core's
            // judgement of bdLocation.type.
            locationInfo.isValidLatLongitude = ICoreManagerBase.getCore(ILocationCore.class).isLocationValid(bdLocation.type);
            MLog.info(TAG, "locationInfo : " + locationInfo.toString());
            MLog.info(TAG, "time : " + bdLocation.timeStr + " error code : " + bdLocation.type);
            // Assigned only after the address rewrite succeeded, so a failure above leaves the
            // previous mLocaltionInfo in place.
            mLocaltionInfo = locationInfo;
            mLocaltionInfo.errorCode = bdLocation.type;
            mLocaltionInfo.msg = 1;
            // Covers a province-empty cache whose own addr was empty as well as an empty rewrite.
            if (mLocaltionInfo.addr == null || mLocaltionInfo.addr.length() == 0) {
                mLocaltionInfo.addr = getString(R.string.mobile_live_local_default);
            }
        } catch (Throwable ex) {
            MLog.error(TAG, ex);
        }
    }

    /**
     * Recomputes login-only visibility on every resume, so returning from a login screen shows or
     * hides the message and blacklist rows.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isLogined()) {
            msgLayout.setVisibility(View.VISIBLE);
            blackListLayout.setVisibility(View.VISIBLE);
        } else {
            msgLayout.setVisibility(View.GONE);
            blackListLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Logs the decor view and the title bar id before looking the bar up. The back button just
     * finishes the activity.
     */
    private void initTitleBar() {
        InspectViewUtil.INSTANCE.printViewLog(getWindow().peekDecorView(),TAG);
        InspectViewUtil.INSTANCE.printViewIdLog("TitleBar",R.id.title_bar,TAG);
        mTitleBar = (SimpleTitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitlte(getString(R.string.str_setting));
        mTitleBar.setLeftBtn(R.drawable.icon_nav_back, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Dispatches FetchMyFriendVerificationPolicyAction before starting PrivaciesSettingActivity,
     * so the store begins loading the policy as that screen opens. Visibility is set once here
     * from login state; the login event handlers do not touch this group.
     */
    public void initPrivacySettingItems() {
        mPrivacySettingGroup = (ViewGroup) findViewById(R.id.ll_privacy_setting);
        View friendValidate = mPrivacySettingGroup.findViewById(R.id.friend_validate);
        RxViewExt.safelyClicks(friendValidate, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                YYStore.INSTANCE.dispatch(new FetchMyFriendVerificationPolicyAction());
                Intent intent = new Intent(SettingActivity.this, PrivaciesSettingActivity.class);
                startActivity(intent);
            }
        });
        if (LoginUtil.isLogined()) {
            mPrivacySettingGroup.setVisibility(View.VISIBLE);
        } else {
            mPrivacySettingGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Looks the group up again on each call, because the young-mode subscription calls it too.
     * When the young-mode switch is closed, the whole group is hidden and no click is bound.
     * Otherwise the status text is picked by isYoungMode and the row opens the young-mode route
     * and sends a statistic.
     */
    private void initTeenagerMode(boolean isYoungMode) {
        mTeenagerModeGroup = (ViewGroup) findViewById(R.id.ll_teenager_mode);
        if (IHomePageDartsApi.getCore(IYoungManagerCore.class).isYoungSwitchOpen()) {
            View teenagerMode = mTeenagerModeGroup.findViewById(R.id.teenager_mode);
            teenagerTipsTv = (TextView) mTeenagerModeGroup.findViewById(R.id.tv_teenager_mode_status);
            RxViewExt.safelyClicks(teenagerMode, new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    ARouter.getInstance().build("/YoungMode/Main").navigation(SettingActivity.this);
                    CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic("51407", "0003");
                }
            });
            teenagerTipsTv.setText(isYoungMode ? "已开启" : "未开启");
        } else {
            mTeenagerModeGroup.setVisibility(View.GONE);
        }
    }

    /**
     * The row is shown only while logged out. setChecked runs before the listener is attached, so
     * restoring the saved value does not write it back.
     */
    private void initChatInvisible() {
        View chatInvisibleLayout = findViewById(R.id.ll_setting_chat_invisible);

        if (LoginUtil.isLogined()) {
            chatInvisibleLayout.setVisibility(View.GONE);
        } else {
            chatInvisibleLayout.setVisibility(View.VISIBLE);

            Switch chatInvisible = (Switch) findViewById(R.id.switch_setting_chat_invisible);
            chatInvisible.setChecked(CommonPref.instance().getBoolean(PRE_INVISIBLE_LOGIN_SETTING, false));
            chatInvisible.setOnCheckedChangeListener(mChatInvisibleSwithOnChangelistener);
        }
    }

    /**
     * The row appears only when the core exists and reports the function open. The switch is
     * restored from isOpen() before the listener is set, so only user toggles call
     * setSettingWithCoroutines and send the statistic.
     */
    private void initFakeNotificationVisible() {
        final IFakeNotificationCore notificationCore = CoreFactory.getCore(IFakeNotificationCore.class);
        if (notificationCore != null) {
            final boolean enableShow = notificationCore.isFunctionOpen();
            if (enableShow) {
                View view = findViewById(R.id.desktop_notification_layout);
                view.setVisibility(View.VISIBLE);

                Switch enableSwitch = (Switch) findViewById(R.id.switch_setting_desktop_notification);
                boolean enable = notificationCore.isOpen();
                enableSwitch.setChecked(enable);
                enableSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        notificationCore.setSettingWithCoroutines(isChecked);
                        sendFakeNotificationClickStatistic(isChecked);
                    }
                });
            }
        }
    }

    /**
     * Rows are appended in order: an env-settings row on debug builds, then clean cache, then
     * about, then test-host-version and channel rows on debug builds, and last contact us, the
     * only row with its divider hidden.
     */
    private void initItems() {
        mItemGroup = (ViewGroup) findViewById(R.id.ll_item_container);

        if (BasicConfig.getInstance().isDebuggable()) {
            View item = addMiddleNewItem(mItemGroup);
            setItemView(item, "环境设置", true, true, new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (mTimeSlotTool.isProcessing()) return;

                    Intent intent = new Intent(SettingActivity.this, EnvSettingActivity.class);
                    startActivity(intent);
                }
            });
        }

        View item = addMiddleNewItem(mItemGroup);
        setItemView(item, getString(R.string.str_clean_cache), true, true, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mTimeSlotTool.isProcessing()) return;

                // The cache is cleaned only after confirmation. Success is reported back through
                // the onCleanCacheSuccess bus event, not here.
                getDialog().showDialog(new OkCancelDialog(getString(R.string.str_clean_cache_confirm), true, new OkCancelDialogListener() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onOk() {
                        CoreManager.getCore(ISettingCore.class).cleanCache();
                    }
                }));

            }
        });


        item = addMiddleNewItem(mItemGroup);
        // The iv_arrow view is used as a TextView to show trailing text; setItemView below keeps
        // it visible because showArrow is true.
        TextView tv = (TextView) item.findViewById(R.id.iv_arrow);
        VersionUtil.Ver ver = VersionUtil.getLocalVer(getContext());
        // Shown text is the version prefix string followed by the local version's about display
        // name.
        tv.setText(getString(R.string.str_about_version_str_prefix) + ver.aboutDisplayName(this));
        setItemView(item, getString(R.string.str_about), true, true, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mTimeSlotTool.isProcessing()) return;

                NavigationUtils.toAbout(SettingActivity.this);
            }
        });
        if (BasicConfig.getInstance().isDebuggable()) {
            item = addMiddleNewItem(mItemGroup);
            TextView tv1 = (TextView) item.findViewById(R.id.iv_arrow);
            // Debug-only row showing the test host version read from the store state at build
            // time; it is not refreshed afterwards.
            String testVersion = YYStore.INSTANCE.getState().getTestHostVersion();
            tv1.setText(testVersion);
            setItemView(item, "testHostVersion", true, true, new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (mTimeSlotTool.isProcessing()) return;

                    NavigationUtils.toTestPluginInfo(SettingActivity.this);
                }
            });


            // Debug-only row showing the app's channel id from metadata; its click listener does
            // nothing.
            item = addMiddleNewItem(mItemGroup);
            TextView tv2 = (TextView) item.findViewById(R.id.iv_arrow);
            String channel = AppMetaDataUtil.getChannelID(BasicConfig.getInstance().getAppContext());
            tv2.setText(channel);
            setItemView(item, "渠道号: ", true, true, new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                }
            });
        }

        item = addMiddleNewItem(mItemGroup);
        // Passing false for showDivider hides the divider under the last row.
        setItemView(item, getString(R.string.str_contact_us), true, false, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mTimeSlotTool.isProcessing()) return;

                NavigationUtils.toJSSupportedWebView(SettingActivity.this, UriProvider.CONTACT_US_URL);
            }
        });
    }

    /**
     * Safe-center row opens its route through ARouter; it has no login or young-mode condition.
     */
    private void initSafeCenter() {
        mSafeCenter = (ViewGroup) findViewById(R.id.ll_safe_center);
        View safeCenter = mSafeCenter.findViewById(R.id.safe_center);
        RxViewExt.safelyClicks(safeCenter, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                ARouter.getInstance().build("/setting/safeCenter").navigation(getContext());
            }
        });
    }

    /**
     * Market row opens the app market through NavigationUtils, with no visibility condition.
     */
    private void initToMarket() {
        mToMarket = (ViewGroup) findViewById(R.id.ll_to_market);
        View toMarket = mToMarket.findViewById(R.id.to_market);
        RxViewExt.safelyClicks(toMarket, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                NavigationUtils.toAppMarket(getContext());
            }
        });
    }

    /**
     * Shown only when logged in. When isDisconnectButHaveLogined holds, a profile request is sent,
     * and its answer arrives in onRequestProfile, which fills mChannelIdText.
     */
    private void initToRemoveBindChannel() {
        mToRemoveBindChannel = (ViewGroup) findViewById(R.id.ll_to_remove_bind_channel);
        mChannelIdText = (TextView) findViewById(R.id.tv_play_channel);
        View toRemoveBindChannelViewById = mToRemoveBindChannel.findViewById(R.id.to_remove_bind_channel);
        RxViewExt.safelyClicks(toRemoveBindChannelViewById, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The sid query value is the current text of mChannelIdText, so it is whatever the
                // layout holds until a profile or channel response has replaced it.
                NavigationUtils.toJSSupportedWebView((BaseActivity) getContext(), LinkUriProvider.LIVE_ROOM_MANAGE + "?sid=" + mChannelIdText.getText().toString());
            }
        });
        View toLianmaiPermissions = mToRemoveBindChannel.findViewById(R.id.to_lianmai_permissions);
        RxViewExt.safelyClicks(toLianmaiPermissions, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                NavigationUtils.toJSSupportedWebView((BaseActivity) getContext(), UriProvider.MOBILE_LIVE_SET_MOBILE_LIVE_LIANMAI_PERMISSIONS);
            }
        });

        if (LoginUtil.isLogined()) {
            mToRemoveBindChannel.setVisibility(View.VISIBLE);
        } else {
            mToRemoveBindChannel.setVisibility(View.GONE);
        }

        if (LoginUtil.isDisconnectButHaveLogined()) {
            CoreManager.getCore(IProfileCore.class).requestProfile(LoginUtil.getUid());
        }
    }

    /**
     * Called from onCreate and both login events. The button shows only when logged in. A click
     * asks for logout confirmation when isDisconnectButHaveLogined holds, and otherwise opens the
     * login screen.
     */
    private void initBottomViews() {
        TextView logout = (TextView) findViewById(R.id.tv_logout);
        MLog.info(TAG, "initBottomViews LoginUtil.isLogined():" + LoginUtil.isLogined());
        if (LoginUtil.isLogined()) {
            logout.setText("退出登录");
            logout.setVisibility(View.VISIBLE);
        } else {
            logout.setVisibility(View.GONE);
        }

        RxViewExt.safelyClicks(logout, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (LoginUtil.isDisconnectButHaveLogined()) {
                    showConfirmLogoutDialog();
                } else {
                    NavigationUtils.toLogin(SettingActivity.this, true, false);
                }
            }
        });
    }

    /**
     * Only the OK button leads to logout(); cancel closes the dialog with no effect.
     */
    private void showConfirmLogoutDialog() {
        MLog.info(TAG, "showConfirmLogoutDialog");
        getDialog().showDialog(new OkCancelDialog(getString(R.string.str_logout_confirm), true, new OkCancelDialogListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onOk() {
                MLog.info(TAG, "logout");
                logout();
            }
        }));
    }

    /**
     * The statistic and clearCredit read the uid before ILoginCore.logout() runs. Then the
     * notification whose id is held by BaseReceiver.imId is cancelled, an IM-clear broadcast is
     * sent, and the activity finishes.
     */
    private void logout() {
        CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "51402", "0001");
        LoginProtocol.Factory.get().clearCredit(LoginUtil.getUid());
        CoreFactory.getCore(ILoginCore.class).logout();
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.cancel(BaseReceiver.getInstance().imId.get());
        sendBroadcast(new Intent("com.duowan.mobile.CLEAR_IM_MSG"));
        finish();
    }

    /**
     * Inflates with a null parent, so the row's root layout_* attributes are not applied at
     * inflation; addView gives it the container's default params.
     */
    private View addMiddleNewItem(ViewGroup container) {
        View item = getLayoutInflater().inflate(R.layout.layout_setting_item, null);
        container.addView(item);
        return item;
    }

    /**
     * A null listener or title leaves the row's existing one unchanged. Arrow and divider are
     * always set, to VISIBLE or GONE.
     */
    private void setItemView(View item, String title, boolean showArrow, boolean showDivider,
                             View.OnClickListener onClickListener) {
        if (onClickListener != null) {
            item.setOnClickListener(onClickListener);
        }

        if (title != null) {
            TextView titleView = (TextView) item.findViewById(R.id.tv_title);
            titleView.setText(title);
        }

        if (showArrow) {
            item.findViewById(R.id.iv_arrow).setVisibility(View.VISIBLE);
        } else {
            item.findViewById(R.id.iv_arrow).setVisibility(View.GONE);
        }

        if (showDivider) {
            item.findViewById(R.id.divider).setVisibility(View.VISIBLE);
        } else {
            item.findViewById(R.id.divider).setVisibility(View.GONE);
        }

    }

    /**
     * Bus reply to the cleanCache call made from the clean-cache dialog.
     */
    @BusEvent(busType = 1, busName = "plugin_main")
    public void onCleanCacheSuccess(ISettingClient_onCleanCacheSuccess_EventArgs eventArgs) {
        Toast.makeText(this, R.string.str_clean_cache_success, 1).show();
    }

    /**
     * Short alias for the activity's dialog manager, used by both confirmation dialogs.
     */
    private DialogLinkManager getDialog() {
        return getDialogLinkManager();
    }

    /**
     * After a login succeeds, rebuilds the logout button and applies the same login-only row rule
     * as onResume.
     */
    @BusEvent
    public void onLoginSucceed(IAuthClient_onLoginSucceed_EventArgs eventArgs) {
        eventArgs.getUid();
        initBottomViews();
        if (isLogined()) {
            msgLayout.setVisibility(View.VISIBLE);
            blackListLayout.setVisibility(View.VISIBLE);
        } else {
            msgLayout.setVisibility(View.GONE);
            blackListLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Posts initBottomViews to the main thread, so the view update runs there whatever thread
     * delivers the event.
     */
    @BusEvent
    public void onLoginStateChange(IAuthClient_onLoginStateChange_EventArgs eventArgs) {
        eventArgs.getState();
        YYTaskExecutor.postToMainThread(new Runnable() {
            @Override
            public void run() {
                initBottomViews();
            }
        });
    }

    /**
     * Closes settings when the session is kicked after a password change.
     */
    @BusEvent
    public void onModifyPwdKickOff(IAuthClient_onModifyPwdKickOff_EventArgs eventArgs) {
        finish();
    }

    /**
     * mSid takes cid whatever the result. The text is updated only when the activity is valid,
     * checkNetToast passes and result is 0. shortCid is preferred unless it is 0: cid 123456 with
     * shortCid 0 shows "123456", and with shortCid 88 it shows "88".
     */
    @BusEvent
    public void onGetChannelIdByUidRsp(IMobileLiveLinkClient_onGetChannelIdByUidRsp_EventArgs eventArgs) {
        int result = eventArgs.getResult();
        long cid = eventArgs.getCid();
        long shortCid = eventArgs.getShortCid();
        MLog.info(TAG, "onGetChannelIdByUidRsp, cid:" + cid + ", shortCid:" + shortCid);
        mSid = cid;
        if (checkActivityValid() && checkNetToast()) {
            if (mChannelIdText != null && mChannelIdText != null) {
                if (result == 0) {
                    mChannelIdText.setText(String.valueOf(shortCid == 0 ? cid : shortCid));
                }
            }
        }
    }

    /**
     * Only userType 1 profiles use their own ids. The display prefers roomId, roomIdLong, topId,
     * then subId, while mSid prefers topId, subId, roomId, then roomIdLong. For example, roomId 5
     * and topId 9 show "5" but set mSid to 9. Other user types, or ids that are all non-positive,
     * request the channel id, whose answer arrives in onGetChannelIdByUidRsp.
     */
    @BusEvent
    public void onRequestProfile(IProfileClient_onRequestProfile_EventArgs eventArgs) {
        EntUserInfo info = eventArgs.getInfo();
        if (info == null) return;

        if (info.userType == 1) {
            if (mChannelIdText != null) {
                if (info.roomId > 0) {
                    mChannelIdText.setText(String.valueOf(info.roomId));
                } else if (info.roomIdLong > 0) {
                    mChannelIdText.setText(String.valueOf(info.roomIdLong));
                } else if (info.topId > 0) {
                    mChannelIdText.setText(String.valueOf(info.topId));
                } else if (info.subId > 0) {
                    mChannelIdText.setText(String.valueOf(info.subId));
                } else {
                    CoreFactory.getCore(IMobileLiveCore.class).getChannelIdByUidReq(info.uid);
                }
            }
            if (info.topId > 0 || info.subId > 0) {
                if (info.topId > 0) {
                    mSid = info.topId;
                } else {
                    mSid = info.subId;
                }
            } else {
                if (info.roomId > 0) {
                    mSid = info.roomId;
                } else if (info.roomIdLong > 0) {
                    mSid = info.roomIdLong;
                } else {
                    CoreFactory.getCore(IMobileLiveCore.class).getChannelIdByUidReq(info.uid);
                }
            }
        } else {
            CoreFactory.getCore(IMobileLiveCore.class).getChannelIdByUidReq(info.uid);
        }
    }

    /**
     * Display and click statistics share the first event id and property key1="1" and differ only
     * in the second id.
     */
    private void sendQrScanDisplayStatistic() {
        Map<String, String> pro = new HashMap<>();
        pro.put("key1", "1");
        CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "53801", "0001", pro);
    }

    private void sendQrScanClickStatistic() {
        Map<String, String> pro = new HashMap<>();
        pro.put("key1", "1");
        CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "53801", "0002", pro);
    }

    /**
     * Maps the switch state to "1" or "0" under the property key swth_ste.
     */
    private void sendFakeNotificationClickStatistic(boolean isOpen) {
        Map<String, String> pro = new HashMap<>();
        String value = "0";
        if (isOpen) {
            value = "1";
        }
        pro.put("swth_ste", value);
        CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic("51401", "0010", pro);
    }

    /**
     * Disposing here ends the young-mode callback, which would otherwise call findViewById on a
     * destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mCompositeDisposable.dispose();
    }

    /**
     * Only a RESULT_OK reply to REQUESTCODE_LOGOUT_YMPWD_VALIDATE logs out; every other result is
     * ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode == REQUESTCODE_LOGOUT_YMPWD_VALIDATE) {
            if(resultCode == RESULT_OK) {
                logout();
            }
        }
    }

    @Override
    public void onEventBind() {
        super.onEventBind();
        if (mEventBinder == null) {
            mEventBinder = new SettingActivity$$EventBinder();
        }
        mEventBinder.bindEvent(this);
    }

    /**
     * Unbinds only if a binder was ever created, so calling this before onEventBind does nothing.
     */
    @Override
    public void onEventUnBind() {
        super.onEventUnBind();
        if (mEventBinder != null) {
            mEventBinder.unBindEvent();
        }
    }
}
