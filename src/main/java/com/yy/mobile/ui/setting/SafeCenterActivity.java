/*
 * Settings screen for account and security, where each row either opens a web page, starts another
 * screen or shows status that arrives later. onCreate starts an asynchronous pull of the
 * delete-account config and then wires each row's view and click handler. onStart re-checks login
 * state, which fires requests for real-name and phone-bind status and may fire a bind-state query.
 * The @BusEvent handlers receive those answers and update the row texts or the unbind entry's
 * visibility. Several URLs carry the web token or an OTP in their query string, so every log line
 * passes them through withoutQuery first.
 */
package com.yy.mobile.ui.setting;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.URLUtil;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.annotation.RouteDoc;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.configcenter.Publess;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.immersion.ImmersionBar;
import com.yy.mobile.baseapi.AppidPlatform;
import com.yy.mobile.bizmodel.login.Account;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.bizmodel.login.ThirdType;
import com.yy.mobile.config.DeleteAccountConfig;
import com.yy.mobile.memoryrecycle.views.YYLinearLayout;
import com.yy.mobile.model.action.UpdateCurrentAccountAction;
import com.yy.mobile.model.store.YCloudStore;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.plugin.main.events.IAuthClient_onModifyPwdKickOff_EventArgs;
import com.yy.mobile.plugin.main.events.IBindStateClient_onQueryBindState_EventArgs;
import com.yy.mobile.plugin.main.events.IProfileClient_onBroadcastPhoneBindState_EventArgs;
import com.yy.mobile.plugin.main.events.IUserInfoClient_onRequestRealNameVerifyStatus_EventArgs;
import com.yy.mobile.sdkwrapper.login.LoginProtocol;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.utils.SingleToastUtil;
import com.yy.mobile.ui.widget.SimpleTitleBar;
import com.yy.mobile.ui.widget.extend.RxViewExt;
import com.yy.mobile.util.NetworkUtils;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.ScreenUtil;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.pref.CommonPref;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.CoreManager;
import com.yymobile.core.UriProvider;
import com.yymobile.core.UrlSettings;
import com.yymobile.core.auth.bind.IBindStateCore;
import com.yymobile.core.profile.IProfileCore;
import com.yymobile.core.statistic.IHiidoStatisticCore;
import com.yymobile.core.user.IUserInfoCore;
import com.yymobile.core.utils.infotoast.InfoCollectToastUtil;
import com.yymobile.core.utils.infotoast.InfoCollectType;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Registered with ARouter under "/setting/safeCenter", so other code opens this screen through
 * that route path rather than by class.
 */
@Route(path = "/setting/safeCenter", name = "账号与安全")
@RouteDoc(desc = "个人中心设置-账号与安全",
        minVer = "7.16.0",
        eg = "yymobile://setting/safeCenter")
public class SafeCenterActivity extends BaseActivity {
    public final static String SP_KEY_CAN_SHOW_UNBIND_ENTRY = "CAN_SHOW_UNBIND_ENTRY";

    /**
     * Fallback destination for account cancellation; it is also appended as busiUrl when the
     * authentication URL is built.
     */
    public final static String YY_CANCEL_ACCOUNT_URL = "https://security.example/acct/off/index.do";
    /**
     * Base of the authentication URL that realToDeletaAccount builds when no remote config URL is
     * in use.
     */
    public final static String YY_CANCEL_ACCOUNT_LOGINED_URL = "https://login.example/lgn/jump/authentication.do";
    /**
     * Shared event ID: violation-query clicks send it with label "0002" and cancel-account clicks
     * send it with ACCOUNT_CANCEL_EVENT_LABEL_ID.
     */
    public final static String ACCOUNT_CANCEL_EVENT_ID = "51408";
    public final static String ACCOUNT_CANCEL_EVENT_LABEL_ID = "0003";


    private static final String TAG = "SafeCenterActivity";

    private static final String YY_REGISTER_SAFECENTER_URL = "https://order.example/mobile/html/auth/register.html";
    private static final String UNBIND_THIRD_BASE_URL = "https://thirdlogin.example/open/unbind/index.do";
    private static final String YY_UDB_FIND_PWD = "https://security.example/p/pwd/fgt/mnew/indexv2.do";
    private static final String YY_UDB_MODIFY_PWD = "https://security.example/p/pwd/chg/m/indexv2.do";

    /**
     * Request code passed when the unbind web view is opened; onActivityResult matches on it to
     * refresh user info on return.
     */
    private static final int UNBIND_THIRD_ENTRY = 1;

    private SimpleTitleBar mTitleBar;
    private ViewGroup mViolationQueryGroup;
    private ViewGroup mFindPwdGroup;
    private TextView mFindPwdTitle;
    private TextView mFindPwdDesc;
    private YYLinearLayout mCancelAccountLL;
    private ViewGroup mAccountLiftbanGroup;
    private ViewGroup mOverseasLogin;
    private ViewGroup mPhoneNumGroup;
    private ViewGroup mPersonalAuthGroup;
    private ViewGroup mLoginDevicesGroup;
    private TextView mPhoneNumText;
    private TextView mAuthText;
    private ConstraintLayout mClUnbindThird;
    /**
     * Created on the first onEventBind call and reused for every later bind.
     */
    private EventBinder mEventBinder;

    /**
     * Stays null until the pull started in initDeleteAccountConfig delivers a value, so a cancel
     * click before then falls back to the built authentication URL.
     */
    private DeleteAccountConfig mDeleteAccountConfig = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safecenter);

        // initData goes first so the config request is already under way while the rows are set
        // up.
        initData();
        // Every init call below uses findViewById, so it must run after setContentView.
        initTitleBar();
        initViolationQuery();
        initFindPwd();
        initAccountLiftban();
        initOverseasLogin();
        initPhoneNum();
        initLoginDevices();
        initPersonalAuth();
        initUnbindThird();
        initCancelAccount();
    }

    /**
     * Runs on every onStart, so the phone and real-name rows follow login changes made on other
     * screens. When logged in, the two requests answer through onRequestRealNameVerifyStatus and
     * onBroadcastPhoneBindState. It depends on initPhoneNum and initPersonalAuth having assigned
     * the views in onCreate.
     */
    private void initPhoneAndAuthView() {
        if (LoginUtil.isLogined()) {
            mPhoneNumGroup.setVisibility(View.VISIBLE);
            mPersonalAuthGroup.setVisibility(View.VISIBLE);
            findViewById(R.id.phone_down_devide).setVisibility(View.VISIBLE);
            CoreManager.getCore(IUserInfoCore.class).requestRealNameVerifyStatus(LoginUtil.getUid());
            CoreManager.getCore(IProfileCore.class).reqPhoneBindState(UrlSettings.UDB_PHONE_BIND_STATE_URL);
        } else {
            mPhoneNumGroup.setVisibility(View.GONE);
            mPersonalAuthGroup.setVisibility(View.GONE);
            findViewById(R.id.phone_down_devide).setVisibility(View.GONE);
        }
    }

    /**
     * Visibility comes from canUnbind, which may also trigger a bind-state query whose answer can
     * later change this same view.
     */
    private void initUnbindThirdView() {
        mClUnbindThird.setVisibility(canUnbind() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        initPhoneAndAuthView();
        initUnbindThirdView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initTitleBar() {
        mTitleBar = (SimpleTitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitlte(getString(R.string.str_safe_center));
        mTitleBar.setLeftBtn(R.drawable.icon_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 违规查询
     */
    public void initViolationQuery() {
        mViolationQueryGroup = (ViewGroup) findViewById(R.id.ll_violation_query);
        // safelyClicks from RxViewExt delivers the click to the consumer; the statistic is sent
        // before the page opens.
        RxViewExt.safelyClicks(mViolationQueryGroup, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                CoreManager.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), ACCOUNT_CANCEL_EVENT_ID, "0002");
                navViolationQuery();
            }
        });
    }

    /**
     * 注销账号
     */
    public void initCancelAccount() {
        mCancelAccountLL = findViewById(R.id.ll_cancel_account);
        // When logged out, it shows the login dialog and a toast and returns, so neither
        // realToDeletaAccount nor its statistic runs. When logged in, it passes the fallback URL
        // on.
        RxViewExt.safelyClicks(mCancelAccountLL, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                String toUrl = YY_CANCEL_ACCOUNT_URL;

                if (!LoginUtil.isLogined()) {
                    showLoginDialog();
                    SingleToastUtil.showToast(getContext(), R.string.str_acc_not_capable);
                    return;
                } else {
                    realToDeletaAccount(toUrl);
                }
            }
        });
    }

    /**
     * Chooses the cancellation URL. With network and a login, an open config with a non-empty
     * getCurrentUrl() wins; otherwise (config null, closed or empty URL) it builds the
     * authentication URL with the web token, ids, uid and busiUrl. Without network it only shows a
     * toast, but the statistic and log below still run.
     */
    private void realToDeletaAccount(String toUrl) {
        if (NetworkUtils.isNetworkStrictlyAvailable(getContext())) {
            if (LoginUtil.isLogined()) {
                MLog.info(TAG, "mDeleteAccountConfig:%s", mDeleteAccountConfig);
                boolean isOptimized = false;
                // isOptimized records whether the remote config URL was taken, which is what skips
                // building the authentication URL below.
                if (mDeleteAccountConfig != null && mDeleteAccountConfig.isOpen()) {
                    String url = mDeleteAccountConfig.getCurrentUrl();
                    if (!TextUtils.isEmpty(url)) {
                        toUrl = url;
                        isOptimized = true;
                    }
                }
                if (!isOptimized) {
                    String ticket = LoginProtocol.Factory.get().getWebToken();
                    String busiId = "YOUR_BUSI_ID";
                    String appid = "YOUR_APP_ID";
                    int direct = 1;
                    String action = "authenticate";
                    // Result shape: YY_CANCEL_ACCOUNT_LOGINED_URL +
                    // "?ticket=<token>&busiId=...&appid=...&direct=1&action=authenticate&yyuid=<uid>&busiUrl="
                    // + YY_CANCEL_ACCOUNT_URL.
                    StringBuffer builder = new StringBuffer(YY_CANCEL_ACCOUNT_LOGINED_URL);
                    builder.append("?ticket=").append(ticket)
                            .append("&busiId=").append(busiId)
                            .append("&appid=").append(appid)
                            .append("&direct=").append(direct)
                            .append("&action=").append(action)
                            .append("&yyuid=").append(LoginUtil.getUid())
                            .append("&busiUrl=").append(YY_CANCEL_ACCOUNT_URL);
                    toUrl = builder.toString();
                }
            }
            // Opens the "/Web/View" route with the chosen URL and the isSupportZoom flag set to
            // "1".
            ARouter.getInstance().build("/Web/View").withString("url", toUrl).withString("isSupportZoom", "1").navigation(getContext());
        } else {
            SingleToastUtil.showToast(getContext(), R.string.str_network_not_capable);
        }
        // Sent whether or not the network check passed, so it counts clicks, not pages opened.
        CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(ACCOUNT_CANCEL_EVENT_ID, ACCOUNT_CANCEL_EVENT_LABEL_ID);
        // Only the part before '?' is logged, so the ticket never reaches the log.
        MLog.info(TAG, "cancel account clicked toUrl:%s", withoutQuery(toUrl));
    }

    /**
     * 重置密码
     */
    public void initFindPwd() {
        mFindPwdGroup = (ViewGroup) findViewById(R.id.ll_find_pwd);
        mFindPwdTitle = (TextView) findViewById(R.id.tv_fp_title);
        mFindPwdDesc = (TextView) findViewById(R.id.tv_fp_desc);

        // The title and description are set once in onCreate from the login state at that moment.
        // The URL, by contrast, is chosen again at each click by urlWithParams.
        if (LoginUtil.isLogined()) {
            mFindPwdTitle.setText("重置密码");
            mFindPwdDesc.setText("设置密码，修改密码，在这里操作！");
        } else {
            mFindPwdTitle.setText("忘记密码");
            mFindPwdDesc.setText("忘记YY密码，从这里找回！");
        }

        RxViewExt.safelyClicks(mFindPwdGroup, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                MLog.info(TAG, "mFindPwdGroup clicked");
                // When checkNetToast returns false, the click is dropped and no page opens.
                if (!checkNetToast()) {
                    return;
                }
                NavigationUtils.toJSSupportedWebView(SafeCenterActivity.this, SafeCenterActivity.urlWithParams());
            }

        });

    }

    /**
     * 账号解封
     */
    public void initAccountLiftban() {
        mAccountLiftbanGroup = (ViewGroup) findViewById(R.id.ll_account_liftban);
        mAccountLiftbanGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    /**
     * 海外用户登陆
     */
    public void initOverseasLogin() {
        mOverseasLogin = (ViewGroup) findViewById(R.id.ll_overseas_login);
        RxViewExt.safelyClicks(mOverseasLogin, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Opens a fixed page with no login parameters.
                NavigationUtils.toJSSupportedWebView(SafeCenterActivity.this, YY_REGISTER_SAFECENTER_URL);
            }
        });
    }

    /**
     * Builds the third-party unbind page URL, e.g. UNBIND_THIRD_BASE_URL +
     * "?appid=<appId>&ticket=<webToken>&ticketAppid=...&yyuid=<uid>". It is read at click time, so
     * the token is fresh each time.
     */
    private String getUnbindUrl() {
        StringBuffer sb = new StringBuffer(UNBIND_THIRD_BASE_URL);
        sb.append("?");
        sb.append("appid=" + AppidPlatform.getAppId());
        sb.append("&ticket=" + LoginProtocol.Factory.get().getWebToken());
        sb.append("&ticketAppid=YOUR_APP_ID");
        sb.append("&yyuid=" + LoginUtil.getUid());
        return sb.toString();
    }

    /**
     * Only QQ, WECHAT and SINA can show the entry, and only when the preference
     * "UNBIND_THIRD_SWITCH" is exactly 1. A missing preference reads as 0 and gives false, and
     * None or any other type gives false.
     */
    private boolean unbindEntryFilter(ThirdType thirdType) {
        switch (thirdType) {
            case QQ:
            case WECHAT:
            case SINA:
                int unbindThirdConf = CommonPref.instance().getInt("UNBIND_THIRD_SWITCH", 0);
                MLog.debug(TAG, "Has ThirdPartyType " + thirdType + ", Value of sp \"UNBIND_THIRD_SWITCH\"  is: " + unbindThirdConf);
                return unbindThirdConf == 1;
            case None:
            default:
                return false;
        }
    }

    /**
     * @return 是否需要展示解绑第三方账号入口
     */
    private boolean canUnbind() {
        // With no current account it returns false. The final check uses the account's
        // thirdPartyType rather than the login type, so a QQ login whose account type is None
        // yields unbindEntryFilter(None), which is false.
        Account yyaccount = LoginUtil.getCurrentAccount();
        if (yyaccount == null) {
            return false;
        }

        // When neither source names a third-party type, the account may still be linked to one.
        // The asynchronous query is fired and false is returned for now, and onQueryBindState can
        // show the entry later.
        if (LoginUtil.getThirdPartyLoginType().equals(ThirdType.None)
                && yyaccount.thirdPartyType.equals(ThirdType.None)) {
            // 既不是第三方登录，YY帐户可能是通过第三方登录绑定的，就可能是忽略了第三方登录流程
            CoreManager.getCore(IBindStateCore.class).queryBindState(LoginUtil.getUid(), 0);
            return false;
        }

        return unbindEntryFilter(yyaccount.thirdPartyType);
    }

    private void initUnbindThird() {
        mClUnbindThird = findViewById(R.id.cl_unbind_third);

        RxViewExt.safelyClicks(mClUnbindThird, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // UNBIND_THIRD_ENTRY is the request code, so returning from this page reaches
                // onActivityResult.
                NavigationUtils.toJSSupportedWebView(SafeCenterActivity.this, getUnbindUrl(),
                        1, UNBIND_THIRD_ENTRY, 0);
            }
        });
    }

    private void initPhoneNum() {
        mPhoneNumGroup = (ViewGroup) findViewById(R.id.ll_phone_num);
        mPhoneNumText = (TextView) findViewById(R.id.tv_phone_num);
        RxViewExt.safelyClicks(mPhoneNumGroup, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                MLog.info(TAG, "BindPhoneNumBtn clicked.");
                // Opens the native bind-phone screen.
                NavigationUtils.toBindPhoneNumberActivity(SafeCenterActivity.this);
            }
        });
    }

    /**
     * 设备管理（同登录设备）
     */
    private void initLoginDevices() {
        mLoginDevicesGroup = (ViewGroup) findViewById(R.id.ll_login_devices);
        mLoginDevicesGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    private void initPersonalAuth() {
        mPersonalAuthGroup = (ViewGroup) findViewById(R.id.ll_personal_auth);
        mAuthText = (TextView) findViewById(R.id.tv_personal_auth);


        RxViewExt.safelyClicks(mPersonalAuthGroup, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The flag is read from CommonPref under REAL_VERIFIED's value and defaults to
                // false. While false, the info-collection toast is shown instead of the
                // "/RealNameAuth/Home" route.
                boolean isShow = CommonPref.instance().getBoolean(InfoCollectType.REAL_VERIFIED.getValue(), false);
                if (!isShow) {
                    InfoCollectToastUtil.INSTANCE.showToast(InfoCollectType.REAL_VERIFIED);
                } else {
                    ARouter.getInstance().build("/RealNameAuth/Home").navigation(getContext());
                }
            }
        });

    }

    // 获取注销账号配置
    private void initData() {
        initDeleteAccountConfig();
    }

    /**
     * The pull is subscribed on the io scheduler with no observeOn, so the field is assigned on
     * whatever thread the stream emits. RxUtils.errorConsumer(TAG) handles failures, and the field
     * then stays null.
     */
    private void initDeleteAccountConfig() {
        Publess.of(DeleteAccountConfig.class)
                .pull()
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<DeleteAccountConfig>() {
                    @Override
                    public void accept(DeleteAccountConfig deleteAccountConfig) throws Exception {
                        MLog.info(TAG, "getDeleteAccountConfig -> " + deleteAccountConfig);
                        mDeleteAccountConfig = deleteAccountConfig;
                    }
                }, RxUtils.errorConsumer(TAG));
    }

    /**
     * 违规查询
     */
    private void navViolationQuery() {
        String url = UriProvider.SAFE_CENTER_VIOLATION_QUERY;
        if (null != url && url.length() > 0 && !url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://" + url;
        }

        if (!URLUtil.isValidUrl(url)) {
            toast("invalid url!");
            return;
        }

        // With a non-zero uid and a login, it appends "/index?uid=<uid>&ticket=<token>". Otherwise
        // the bare URL is opened.
        long uid = LoginUtil.getUid();
        if (uid != 0 && LoginUtil.isLogined()) {
            url += "/index?uid=" + uid + "&ticket=" + LoginProtocol.Factory.get().getWebToken();

            // The debug log also strips the query so the token is left out.
            if (MLog.isLogLevelAboveDebug()) {
                MLog.debug(TAG, "violation: " + withoutQuery(url));
            }
        }

        NavigationUtils.toJSSupportedWebView(this, url, 17, false, false, "history");
    }

    /**
     * 去掉 url 中的查询参数，避免 ticket 写入日志
     */
    private static String withoutQuery(String url) {
        if (url == null) {
            return null;
        }
        int index = url.indexOf('?');
        return index < 0 ? url : url.substring(0, index);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Removes WebView session cookies left by pages opened from this screen. Throwable is
        // caught and only logged so that cookie-manager failures cannot break activity teardown.
        try {
            CookieSyncManager.createInstance(this);
            CookieSyncManager.getInstance().startSync();
            CookieManager.getInstance().removeSessionCookie();
        } catch (Throwable th) {
            MLog.error(TAG, th);
        }
    }

    /**
     * Builds the bind-phone page URL with an OTP for this app id as ticket (ticketType=2), plus
     * uid and device data, and opens it in the JS-enabled web view.
     */
    private void navBindPhoneNumberWeb() {
        StringBuffer sb = new StringBuffer(UriProvider.YY_UDB_BINDPHONE_URL);
        sb.append("?");
        sb.append("appid=" + AppidPlatform.getAppId()); // appid
        sb.append("&action=1");
        sb.append("&ticket=" + LoginProtocol.Factory.get().getOTP(AppidPlatform.getAppId())); // ticket
        sb.append("&ticketType=2");
        sb.append("&yyuid=" + LoginUtil.getUid());
        sb.append("&deviceData=" + LoginProtocol.Factory.get().getDeviceData());

        NavigationUtils.toJSSupportedWebView(this, sb.toString());
    }

    @BusEvent
    public void onRequestRealNameVerifyStatus(IUserInfoClient_onRequestRealNameVerifyStatus_EventArgs busEventArgs) {
        int result = busEventArgs.getResult();
        long uid = busEventArgs.getUid();
        int status = busEventArgs.getStatus();
        MLog.info(TAG, "onRequestRealNameVerifyStatus:result:" + result
                + "uid:" + uid + "status:" + status);
        if (null == mAuthText) {
            return;
        }
        if (result == 0) {
            if (status == 0) {
                mAuthText.setText(getResources().getString(R.string.str_safe_personal_state_auth));
                mAuthText.setTextColor(Color.parseColor("#5bd505"));
            } else if (status == 3) {
                mAuthText.setText(getResources().getString(R.string.str_safe_personal_state_check));
                mAuthText.setTextColor(Color.parseColor("#999999"));
            } else {
                mAuthText.setText(getResources().getString(R.string.str_safe_personal_state_unauth));
                mAuthText.setTextColor(Color.parseColor("#999999"));
            }
        }
    }

    /**
     * 绑定手机号广播
     */
    @BusEvent
    public void onBroadcastPhoneBindState(IProfileClient_onBroadcastPhoneBindState_EventArgs busEventArgs) {
        // Answer to reqPhoneBindState from initPhoneAndAuthView; mPhoneNumText is null only before
        // initPhoneNum has run.
        int status = busEventArgs.getStatus();
        if (null == mPhoneNumText) {
            return;
        }
        // 0:为已绑定，其他状态按未绑定显示
        if (status == 0) {
            mLoginDevicesGroup.setVisibility(View.GONE);
            mPhoneNumText.setText(getResources().getString(R.string.str_safe_phone_bind));
            mPhoneNumText.setTextColor(Color.parseColor("#5bd505"));
        } else {
            mLoginDevicesGroup.setVisibility(View.GONE);
            mPhoneNumText.setText(getResources().getString(R.string.str_safe_phone_unbind));
            mPhoneNumText.setTextColor(Color.parseColor("#999999"));
        }
    }

    @BusEvent
    public void onModifyPwdKickOff(IAuthClient_onModifyPwdKickOff_EventArgs eventArgs) {
        finish();
    }

    /**
     * 查找或者修改密码
     */
    public static String urlWithParams() {
        StringBuffer sb = null;
        if (LoginUtil.isLogined()) {
            //已经登陆,修改密码
            String modifyPwdPrefix = YY_UDB_MODIFY_PWD;
            sb = new StringBuffer(modifyPwdPrefix);
            sb.append("?");
            sb.append("appid=" + AppidPlatform.getAppId()); // appid
            sb.append("&action=1");
            sb.append("&ticket=" + LoginProtocol.Factory.get().getOTP(AppidPlatform.getAppId())); // ticket
            sb.append("&ticketType=2");
            sb.append("&yyuid=" + LoginUtil.getUid());
            sb.append("&deviceData=" + LoginProtocol.Factory.get().getDeviceData());
        } else {
            //没有登陆,找回密码
            String findPwdPrefix = YY_UDB_FIND_PWD;
            sb = new StringBuffer(findPwdPrefix);
            sb.append("?");
            sb.append("appid=" + AppidPlatform.getAppId());
            sb.append("&action=1");
            sb.append("&deviceData=" + LoginProtocol.Factory.get().getDeviceData());
        }

        MLog.info(TAG, "FindOrModifyPwd url : " + withoutQuery(sb.toString()));
        return sb.toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (UNBIND_THIRD_ENTRY == requestCode) {
            MLog.debug(TAG, "requestDetailUserInfo(id: %d), onActivityResult. Enter From UNBIND_THIRD_ENTRY.", LoginUtil.getUid());
            CoreManager.getUserCore().requestDetailUserInfo(LoginUtil.getUid(), true);
        }
    }

    /**
     * 获取BindState事件
     */
    @BusEvent
    public void onQueryBindState(IBindStateClient_onQueryBindState_EventArgs busEventArgs) {
        // A null payload is logged and ignored, so the unbind entry keeps whatever visibility
        // onStart gave it.
        if (busEventArgs == null) {
            MLog.error(TAG, "QueryBindState success, But IBindStateClient_onQueryBindState_EventArgs is null");
            return;
        }

        ThirdType thirdType = busEventArgs.getThirdType();
        MLog.debug(TAG, "QueryBindState success, isBindThird: "
                + busEventArgs.getBind() + ", thirdType is :" + thirdType);
        // The same rule as canUnbind decides visibility, but here it is applied to the type
        // reported by the query.
        if (unbindEntryFilter(thirdType)) {
            mClUnbindThird.setVisibility(View.VISIBLE);
            Account account = LoginUtil.getCurrentAccount();
            if (account == null) {
                MLog.error(TAG, "QueryBindState success, Ready to update currentAccount's thirdType to " + thirdType + ",but CurrentAccount is null.");
            } else {
                // The current account is rebuilt with the discovered type and dispatched to the
                // store. A later canUnbind then sees a non-None thirdPartyType and skips the
                // query.
                Account newAccount = new Account.Builder(account).setThirdPartyType(thirdType).build();
                YCloudStore.INSTANCE.dispatch(new UpdateCurrentAccountAction(newAccount));
            }
        } else {
            mClUnbindThird.setVisibility(View.GONE);
        }
    }

    @Override
    protected boolean handleStatusBar() {
        if (ScreenUtil.isInDarkMode()) {
            immersionBar = ImmersionBar.with(this)
                    .fitsSystemWindows(true)  //使用该属性,必须指定状态栏颜色
                    .statusBarColor(R.color.background_color)
                    .navigationBarColor(R.color.background_color) // 用于指定 导航栏颜色，有此属性才能在底部生效
                    .init();
            return true;
        }
        return false;
    }

    @Override
    public void onEventBind() {
        super.onEventBind();
        // The binder is built once and then reused across bind and unbind cycles; binding is what
        // connects the @BusEvent methods above to the bus.
        if (mEventBinder == null) {
            mEventBinder = new SafeCenterActivity$$EventBinder();
        }
        mEventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        super.onEventUnBind();
        // The null check covers an unbind that arrives before any bind has created the binder.
        if (mEventBinder != null) {
            mEventBinder.unBindEvent();
        }
    }

}
