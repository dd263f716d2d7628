/*
 * Builds a developer settings screen where testers switch server environments, tune live and
 * recording video parameters, toggle debug overlays, and wipe stored flags so that one-time
 * prompts appear again. onCreate inflates the layout and initView fills every control from stored
 * values: Env, CommonPref, the default SharedPreferences and a config file on external storage.
 * initEnvChange then gives the chosen URI, service and bug-report values to an EnvChangeDetector.
 * Many toggles write their preference at once, but environment choices and text fields are kept in
 * fields and reach Env only through applySetting. applySetting runs on every onPause and in the
 * detector's beforeExitApp callback.
 */
package com.yy.mobile.ui.setting;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.URLUtil;
import android.webkit.WebStorage;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.IdRes;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.annotation.RouteDoc;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.yy.abtest.YYABTestSDK;
import com.yy.abtest.core.YYABTestClient;
import com.yy.booster.httz.strategy.ReportStrategy;
import com.yy.mobile.RxBus;
import com.yy.mobile.backgroundprocess.Util.HiidoStatisticHelper;
import com.yy.mobile.baseapi.model.store.YYStore;
import com.yy.mobile.bizmodel.login.ILoginCore;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.bizmodel.login.LoginUtilHomeApi;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.http.BaseNetData;
import com.yy.mobile.http.DefaultRequestParam;
import com.yy.mobile.http.DiskCache;
import com.yy.mobile.http.RequestManager;
import com.yy.mobile.main.client.ICrashDeversityCore;
import com.yy.mobile.main.notify.INotifyCenterCore;
import com.yy.mobile.main.zxing.IZxingCore;
import com.yy.mobile.plugin.SmallInitializer;
import com.yy.mobile.plugin.homepage.ui.utils.dialog.OkCancelDialog;
import com.yy.mobile.plugin.homepage.ui.utils.dialog.OkCancelDialogListener;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.plugin.main.keeplive.IKeepliveAction;
import com.yy.mobile.pref2.SharedPreferencesUtils;
import com.yy.mobile.sdkwrapper.flowmanagement.api.athroom.AthRoomManager;
import com.yy.mobile.sdkwrapper.login.LoginProtocol;
import com.yy.mobile.sdkwrapper.yylive.media.H264DecRenderWrapper;
import com.yy.mobile.sdkwrapper.yylive.utils.LiveUtils;
import com.yy.mobile.ui.BaseDarkModeActivity;
import com.yy.mobile.ui.setting.env.EnvChangeDetector;
import com.yy.mobile.ui.setting.uishow.YYUIShowActivity;
import com.yy.mobile.ui.setting.widget.SwitchButton;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.utils.SingleToastUtil;
import com.yy.mobile.ui.widget.SimpleTitleBar;
import com.yy.mobile.ui.widget.fps.FpsView;
import com.yy.mobile.ui.widget.toast.Toast;
import com.yy.mobile.util.BadgeUtils;
import com.yy.mobile.util.ClipboardUtil;
import com.yy.mobile.util.FileUtil;
import com.yy.mobile.util.ResolutionUtils;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.pref.CommonPref;
import com.yymobile.core.BaseEnv;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.CoreManager;
import com.yymobile.core.Env;
import com.yymobile.core.EnvSettingModel;
import com.yymobile.core.EnvUriSetting;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.MobileServers;
import com.yymobile.core.UrlSettings;
import com.yymobile.core.im.request.DropImDbAction;
import com.yymobile.core.media.IMediaCoreForAnchor;
import com.yymobile.core.media.VideoCodecType;
import com.yymobile.core.mobilelive.ILivePluginCore;
import com.yymobile.core.utils.DiskCacheHelper;
import com.yymobile.core.utils.permission.FloatWindowPermissionManager;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kotlin.TypeCastException;

import tv.athena.core.axis.Axis;
import tv.athena.klog.api.ILogService;
import tv.athena.util.toast.ToastUtil;

import webfemms.duowan.com.webfemms.api.IWebfemmsService;

/**
 * Registered with ARouter under /dev/lab. The class is itself the click and check listener for
 * many controls, so onClick and onCheckedChanged each dispatch on the view id, while groups that
 * need extra state get their own anonymous listeners.
 */
@Route(path = "/dev/lab", name = "环境设置")
@RouteDoc(minVer = "7.4.0", eg = "yymobile://dev/lab",
        desc = "开发实验室")
public class EnvSettingActivity extends BaseDarkModeActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private static final String TAG = "EnvSettingActivity";
    private static final String mYYsdkTestString = "";

    /**
     * Key in the default SharedPreferences that holds TEST or PRODUCT. isABTestTestServer treats
     * any non-empty stored value other than PRODUCT as the test server.
     */
    public static final String ABTEST_ENV_SETTING = "ABTEST_ENV_SETTING";
    /**
     * Keys in the default SharedPreferences whose radio listeners store fixed strings: printable
     * or nonprinting, noLogEncrypt or logEncrypt, real_auth_product or real_auth_test, toastYes or
     * toastNo. Each is written the moment the user changes the choice.
     */
    public static final String LOGCAT_SETTING = "LOGCAT_SETTING";
    public static final String LOG_ENCRYPT_SETTING = "LOG_ENCRYPT_SETTING";
    public static final String REAL_AUTH_SETTING = "REAL_AUTH_SETTING";
    public static final String TOAST_TIPS_SETTING = "TOAST_TIPS_SETTING";
    /**
     * Boolean key in the default SharedPreferences. initThreadWarning reads it and its radio
     * listener writes it immediately.
     */
    public static final String THREAD_WARNING_SETTING = "thread_warning_setting";
    /**
     * Values stored under ABTEST_ENV_SETTING. Only PRODUCT and TEST are written by this screen.
     */
    public static final String PRODUCT = "PRODUCT";
    public static final String TEST = "TEST";
    public static final String DEV = "DEV";
    /**
     * CommonPref key behind the leak-check box. initLeakcanaryCheck writes it again on every open,
     * so the stored value always ends up explicit.
     */
    private static final String LEAKCANARYkEY = "leakcanaryCheck";
    /**
     * Modes stored under PREF_PUSH_APPKEY_SETTING. initPushKeySwitch checks the test key only when
     * the stored value is 2; any other value, including a missing key, shows the product key.
     */
    private static final int PUSH_APPKEY_PRODUCT_MODE = 1;
    private static final int PUSH_APPKEY_TEST_MODE = 2;

    /**
     * Static, so the choice lasts for the life of the process across openings of this screen but
     * is never persisted. initCdnDump reads it to restore the radio selection.
     */
    private static boolean enableCdnDump = false;

    /**
     * These radio groups all share mRadioButtonOnCheckListener, which tells them apart by the
     * checked button id rather than by group.
     */
    private RadioGroup mSimulateSettingRg;
    private RadioGroup mUriSettingRg;
    private RadioGroup mSvcSettingRg;
    /**
     * A check box despite the name: checking it selects Env.WebSetting.Debug, unchecking it
     * selects Normal, and the value reaches Env only in applySetting.
     */
    private CheckBox mWebSettingRg;


    /**
     * Text fields filled from Env in initView and parsed back in applySetting. Editing them
     * changes nothing until applySetting runs.
     */
    private EditText mInputBitRateMin;
    private EditText mInputBitRateMax;
    private EditText mInputRevolutionWidth;
    private EditText mInputRevolutionHeight;
    private EditText mInputFrameRate;
    private EditText mInputBeautyFilterFrameRate;
    private EditText mRecordBitRate;
    private EditText mRecordFrameRate;
    private EditText mRecordCaptureMaxTime;
    private EditText mRecordUploadMaxTime;
    private EditText mRecordCrf;
    private CheckBox mOpenCrf;
    private CheckBox mOpenVideoRecordResolution;
    private CheckBox mOpenVideoDNS;
    private CheckBox mVideoCameraLimitedRequest;
    private CheckBox mOpenUploadRetry;
    private EditText mVideoUploadRetryTimeInterval;
    private EditText mVideoUploadRetryCounts;
    private EditText mVideoRecordResolutionWidth;
    private EditText mVideoRecordResolutionHeight;
    private EditText mVideoLongitude;
    private EditText mVideoLatitude;
    private EditText mCaptureFrameRate;
    /**
     * Receives 0 to 7 from mPresetRadioButtonOnCheckListener. Any other value read from Env is
     * kept as is when no button matches, and applySetting writes it back.
     */
    private int mVideoEncodePresetValue = 0;		// x264编码参数的preset参数,默认为“default”
    private CheckBox cbEnableFastPlayHighQualityMode;	// 极速高清模式开关
    private CheckBox cbTestWrongVideoView;	// 测试错误的视频容器开关
    private CheckBox cbTestVerifyError;	// 测试签名校验失败
    private CheckBox cbMobileLiveProductChannel;    // 切测试环境的情况下转用正式房间号
    private CheckBox cbHardwareDecodeCrashTest;			// 硬解画图制造Crash
    private CheckBox cbOpenSoftDecode;		// 开启软解
    private RadioGroup rgLocalP2pOption;		// 本地P2P选项
    private EditText etHardwareDecodeNoFrameCount;	// 设置硬解黑屏画图制造Crash的帧数
    private SwitchButton cbDanMuSwitch;		//弹幕测试开关
    private Button btnDropImDb;			//清除IM数据库
    private RadioGroup rgImSettings;
    private RadioButton rdoDev, rdoProduct, rdoTest;
    private RadioGroup rgSmallSettings;
    private EditText mSvcTypeEdit;
    private SimpleTitleBar mTitleBar;
    /**
     * Working copies of the environment choices. Radio listeners change them, applySetting writes
     * them to Env, and notifyEnvSettingChange and EnvChangeDetector read them.
     */
    private EnvUriSetting mUriSetting;
    private BaseEnv.SvcSetting mSvcSetting;
    private Env.PushSetting mPushSetting;
    private Env.WebSetting mWebSetting;
    private CheckBox leakcanaryCheck;

    private CheckBox mMobileLiveControlCb;		// 直播间视频控制开关
    private CheckBox mForbidServerEncoderType;		// 禁用服务器编码类型
    private CheckBox mColorimetricCardEncoderType;		// 测色卡编码类型开关
    private RadioGroup mBeautifyLevelGroup;
    private RadioButton mBeautifyLevel0;
    private RadioButton mBeautifyLevel1;
    private RadioButton mBeautifyLevel2;
    private RadioButton mBeautifyLevel3;

    private RadioGroup mEncoderTypeRg;		// 直播间会话编码方式
    private CheckBox mDescantLiveEntranceCb;	// 强制开启入口，不受后台开关限制
    private CheckBox mRecordRtmpStreamCb;// 录制流数据
    private CheckBox mNearByLiveLocateFailCb; //附近直播页面到 定位失败
    private CheckBox openWebUrlCheck;
    private CheckBox textStickerOverlay;
    private CheckBox mTestIpVideoStream; //拉流时进行ip偏移检测,用于测试
    /**
     * Picker for the dev service type. devAppids holds the numbers in the same order as the labels
     * in mDataList, so one selected position indexes both.
     */
    private Spinner spinner;
    private List<String> mDataList;
    private ArrayAdapter<String> mArrAdapter;
    private int[] devAppids;

    /**
     * Switch for the statistics test server. It maps to HIIDO_ENV_SETTINGS_PREF_KEY, where 1 means
     * off and 2 means on; etHiidoHost is shown only while it is on.
     */
    private SwitchButton btnHiidoEnv;
    private EditText etHiidoHost;

    /**
     * Each cur* field holds the value found when the screen opened, and the matching set* field
     * holds the last choice made here. The set* strings stay null until the user touches that
     * group, and onBackPressed uses that null to treat an untouched group as unchanged.
     */
    private String curLogcatId = "";
    private String setLogcatId;
    private String curToastId = "";
    private boolean curThreadWarning = false;
    private boolean setThreadWarning = false;
    private String setToastId;
    private String curLogEncrypt = "";
    private String setLogEncrypt;
    // 使用15013，默认关闭
    private boolean thunder15013flag = false;

    /**
     * Controls for the SDK signal setting. That setting lives in a text file on external storage,
     * not in preferences, so the radio buttons reflect only whether the file has content.
     */
    private RadioGroup mYYSdkSettingRg;
    private EditText mYYSdkSettingType;
    private Button mYYSdkSettingTypeEnsure;
    private RadioButton mYYSdkSettingTestRb;
    private RadioButton mYYSdkSettingProductRb;
    /* sd卡目录，SD/yysdk/config.txt*/
    private String mYYSdkPath = "yysdk";
    /**
     * Joined with mYYSdkPath under the external storage root to form the path that initYYSDKEnt
     * reads, saveYYSDKEnt writes and delYYSDKEnt deletes.
     */
    private String mYYSdkConfigPath = "config.txt";

    /** web测试环境 */
    private String webTestUrl = "http://webtest.example/app_doc/";

    /**
     * Push server choice, kept in mPushSetting and applied to Env in applySetting.
     */
    private RadioGroup mPushSettingRg;
    private RadioButton mPushSettingLbsTestRb;
    private RadioButton mPushSettingTestRb;
    private RadioButton mPushSettingProductRb;
    /**
     * Created in initEnvChange, after initView. onBackPressed, the title back button and the
     * delayed dialog after clearing the web view cache all depend on it.
     */
    private EnvChangeDetector mEnvChangeDetector;
    // bug上报悬浮开关
    private boolean mOpenBugBoolean;

    /**
     * initView must run before initEnvChange. The detector is seeded with mUriSetting,
     * mSvcSetting, thunder15013flag and mOpenBugBoolean, and all four are read from storage inside
     * initView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_env_setting);
        initView();
        initEnvChange();
    }

    /**
     * The callback runs applySetting just before the detector leaves the app, so field values such
     * as bit rates and environment choices reach Env before exit. initEnv receives the starting
     * values; later detector calls receive the current ones.
     */
    private void initEnvChange() {
        mEnvChangeDetector = new EnvChangeDetector(EnvSettingActivity.this, new EnvChangeDetector.Callback() {
            @Override
            public void beforeExitApp() {
                applySetting();
            }
        });
        mEnvChangeDetector.initEnv(thunder15013flag, mUriSetting, mSvcSetting, mOpenBugBoolean);
    }

    /**
     * The order matters here. Several radio groups get the shared listener before their saved
     * button is checked, so each setChecked call fires it. spinner and mSvcTypeEdit must therefore
     * exist before the service group is checked, because that listener branch touches both.
     */
    private void initView() {
        findViewById(R.id.template_module_config).setOnClickListener(this);
        findViewById(R.id.debug_yy_user_info).setOnClickListener(this);
        findViewById(R.id.bt_clear_async_content).setOnClickListener(this);
        findViewById(R.id.bt_clear_async_content_exemption).setOnClickListener(this);
        findViewById(R.id.bt_clear_discovery_async_content).setOnClickListener(this);
        findViewById(R.id.bt_clear_background_local_push).setOnClickListener(this);
        findViewById(R.id.bt_face_value).setOnClickListener(this);
        findViewById(R.id.bt_clear_a_day).setOnClickListener(this);
        findViewById(R.id.bt_clear_a_week).setOnClickListener(this);
        findViewById(R.id.bt_clear_channel_guide).setOnClickListener(this);
        findViewById(R.id.bt_setting_time).setOnClickListener(this);
        findViewById(R.id.bt_clear_loss_dialog_day_rule_limit).setOnClickListener(this);
        findViewById(R.id.bt_clear_inactive_exposure).setOnClickListener(this);
        findViewById(R.id.bt_clear_red_packet_rain).setOnClickListener(this);
        findViewById(R.id.bt_clear_webview_cache).setOnClickListener(this);
        findViewById(R.id.bt_clear_wx_subscribe).setOnClickListener(this);
        findViewById(R.id.bt_clear_direct2live_times).setOnClickListener(this);
        findViewById(R.id.bt_clear_privacy_dialog).setOnClickListener(this);
        findViewById(R.id.bt_clear_privacy_company_change_info).setOnClickListener(this);
        findViewById(R.id.bt_clear_new_user_guide).setOnClickListener(this);
        findViewById(R.id.bt_clear_inner_push).setOnClickListener(this);
        findViewById(R.id.bt_clear_bigcard).setOnClickListener(this);
        findViewById(R.id.bt_clear_keep_alive).setOnClickListener(this);
        findViewById(R.id.bt_clear_new_user_task).setOnClickListener(this);
        findViewById(R.id.bt_clear_chat_room_guide_limit).setOnClickListener(this);
        findViewById(R.id.bt_clear_diversion).setOnClickListener(this);
        findViewById(R.id.bt_clear_home_hl_sp_cache).setOnClickListener(this);
        // Must run before the service radio buttons are checked below: the Dev branch of the
        // shared listener changes the spinner's visibility.
        initSpinner();
        findViewById(R.id.yyui_show).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EnvSettingActivity.this, YYUIShowActivity.class);
                startActivity(intent);
            }
        });
        mSimulateSettingRg = (RadioGroup) findViewById(R.id.rg_welkin_simulate);
        // Attached before the saved choice is checked, so the setChecked below fires the listener
        // and writes the same value back to pref_simulation_welkin. The trailing updateView does
        // nothing yet because mSvcSetting is still null.
        mSimulateSettingRg.setOnCheckedChangeListener(mRadioButtonOnCheckListener);

        // With no stored value this defaults to true, so a fresh install shows the faster option
        // checked.
        boolean isFaster = CommonPref.instance().getBoolean("pref_simulation_welkin", true);
        RadioButton rgAbtestFaster = (RadioButton) findViewById(R.id.rg_abtest_isfaster);
        RadioButton rgAbtestSlower = (RadioButton) findViewById(R.id.rg_abtest_isslower);
        if (isFaster) {
            rgAbtestFaster.setChecked(true);
        } else {
            rgAbtestSlower.setChecked(true);
        }
        mUriSettingRg = (RadioGroup) findViewById(R.id.rg_uri_setting);
        // Checking the saved URI button later fires this listener, which sets mUriSetting to the
        // value it already has.
        mUriSettingRg.setOnCheckedChangeListener(mRadioButtonOnCheckListener);
        RadioButton mUriSettingDevRb = (RadioButton) findViewById(R.id.rb_uri_setting_dev);
        RadioButton mUriSettingProductRb = (RadioButton) findViewById(R.id.rb_uri_setting_product);
        RadioButton mUriSettingTestRb = (RadioButton) findViewById(R.id.rb_uri_setting_test);

        mSvcSettingRg = (RadioGroup) findViewById(R.id.rg_svc_setting);
        // Checking a service button here also switches views: Dev shows the spinner and hides
        // mSvcTypeEdit, while Product and Test do the opposite. updateView then fills the text
        // box.
        mSvcSettingRg.setOnCheckedChangeListener(mRadioButtonOnCheckListener);
        RadioButton mSvcSettingDevRb = (RadioButton) findViewById(R.id.rb_svc_setting_dev);
        RadioButton mSvcSettingProductRb = (RadioButton) findViewById(R.id.rb_svc_setting_product);
        RadioButton mSvcSettingTestRb = (RadioButton) findViewById(R.id.rb_svc_setting_test);
        findViewById(R.id.cleanCookieBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // removeAllCookie clears the WebView cookie store, and sync asks the older
                // CookieSyncManager to persist that change.
                CookieSyncManager cookieSyncMngr = CookieSyncManager.createInstance(getContext());
                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.removeAllCookie();
                cookieSyncMngr.sync();
            }
        });

        mYYSdkSettingRg = (RadioGroup) findViewById(R.id.rg_yysdk_setting);
        // initYYSDKEnt checks one of these buttons, which fires the listener, and the product
        // branch calls initYYSDKEnt again. The recursion stops because the inner setChecked
        // targets a button that is already checked, and that fires no callback.
        mYYSdkSettingRg.setOnCheckedChangeListener(mRadioButtonOnCheckListener);
        mYYSdkSettingProductRb = (RadioButton) findViewById(R.id.rb_yysdk_setting_product);
        mYYSdkSettingTestRb = (RadioButton) findViewById(R.id.rb_yysdk_setting_test);
        mYYSdkSettingType = (EditText) findViewById(R.id.et_yysdk_setting_type);
        mYYSdkSettingTypeEnsure = (Button) findViewById(R.id.btn_yysdk_setting_type_ensure);

        mPushSettingRg = (RadioGroup) findViewById(R.id.rg_push_setting);
        mPushSettingRg.setOnCheckedChangeListener(mRadioButtonOnCheckListener);
        mPushSettingProductRb = (RadioButton) findViewById(R.id.rb_push_setting_product);
        mPushSettingLbsTestRb = (RadioButton) findViewById(R.id.rb_push_setting_lbs_test);
        mPushSettingTestRb = (RadioButton) findViewById(R.id.rb_push_setting_test);

        // Sets up the push app-key group on its own listener, which writes the preference
        // immediately.
        initPushKeySwitch();

        findViewById(R.id.btn_zhangyu4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the subscription-dialog history and counters, so the next check sees no
                // earlier showing.
                CommonPref.instance().remove("subscribed_jsonarray");
                CommonPref.instance().remove("last_time_to_show_dialog");
                CommonPref.instance().remove("total_show_subscribed_dialog");
                toast("已修改！立即生效");
            }
        });

        findViewById(R.id.btn_super_zhangyu4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the flags recording that these tips and popups were already shown, so
                // each can appear again.
                CommonPref.instance().remove("LIVEROOM_FOLLOW_TIP_HAS_SHOWN");
                CommonPref.instance().remove("MOBILE_LIVE_SHOW_SHARE_TIP");
                CommonPref.instance().remove("POP_ENABLE_PUSH");
                CommonPref.instance().remove("POP_START_LIVE");
                CommonPref.instance().remove("POP_IM");
                CommonPref.instance().remove("POP_FOLLOW_INFO");
                CommonPref.instance().remove("NotificationPermissionDialog");
                CommonPref.instance().remove("POP_ENABLE_PUSH");
            }
        });

        mWebSettingRg = (CheckBox) findViewById(R.id.rg_web_setting);
        // Only updates the field; Env.setWebSetting is called from applySetting.
        mWebSettingRg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mWebSetting = Env.WebSetting.Debug;
                } else {
                    mWebSetting = Env.WebSetting.Normal;
                }
            }
        });
        findViewById(R.id.btn_web_test_entry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens webTestUrl in the JavaScript-enabled web view, titled with the given
                // label.
                NavigationUtils.toJSSupportedWebView(EnvSettingActivity.this, webTestUrl, "WEB实验室");
            }
        });

        // Assigned before the service buttons are checked below, because updateView, which the
        // listener calls, writes into this box.
        mSvcTypeEdit = (EditText) findViewById(R.id.et_svc_type);
        // Only the three known values check a button. Any other value leaves the group unchecked
        // while mUriSetting keeps what Env returned.
        mUriSetting = Env.instance().getUriSetting();
        if (mUriSetting == EnvUriSetting.Dev) {
            mUriSettingDevRb.setChecked(true);
        } else if (mUriSetting == EnvUriSetting.Product) {
            mUriSettingProductRb.setChecked(true);
        } else if (mUriSetting == EnvUriSetting.Test) {
            mUriSettingTestRb.setChecked(true);
        }

        // Checking the matching button fires the shared listener, which sets the spinner's
        // visibility and calls updateView with the now non-null mSvcSetting.
        mSvcSetting = Env.instance().getSvcSetting();
        if (mSvcSetting == BaseEnv.SvcSetting.Dev) {
            mSvcSettingDevRb.setChecked(true);
        } else if (mSvcSetting == BaseEnv.SvcSetting.Product) {
            mSvcSettingProductRb.setChecked(true);
        } else if (mSvcSetting == BaseEnv.SvcSetting.Test) {
            mSvcSettingTestRb.setChecked(true);
        }

        // The config file is read only with external storage permission. Without it, neither SDK
        // button is checked and the text box keeps its layout text.
        if (DiskCache.hasExternalStoragePermission(BasicConfig.getInstance().getAppContext())) {
            initYYSDKEnt();
        }

        // Saves typed input only when it has exactly three comma-separated parts, the format the
        // error toast gives as signal,ip,port.
        mYYSdkSettingTypeEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mYYSdkSettingType.getText() == null || TextUtils.isEmpty(mYYSdkSettingType.getText().toString())) {
                    return;
                }
                String ipStr = mYYSdkSettingType.getText().toString();
                MLog.info(TAG, "update signal ip: %s", ipStr);
                // String.split drops trailing empty strings. So "a,b,c" gives 3 parts and is
                // saved, "a,b" gives 2 and is rejected, and "a,b," also gives 2 and is rejected.
                if (ipStr.split(",").length != 3) {
                    MLog.error(TAG, "invalid signal ip, do nothing, ip: %s", ipStr);
                    ToastUtil.showToast("信令环境设置格式错误，正确格式为signal,ip,port");
                    return;
                }
                // Writes the file, then re-reads it so the radio buttons and text match what is on
                // disk, then closes the keyboard.
                saveYYSDKEnt(ipStr);
                initYYSDKEnt();
                hideIME();
            }
        });
        // Checking the saved push button fires the shared listener, which sets mPushSetting to the
        // value already read here.
        mPushSetting = Env.instance().getPushSetting();
        if (mPushSetting == Env.PushSetting.Product) {
            mPushSettingProductRb.setChecked(true);
        } else if (mPushSetting == Env.PushSetting.LbsTest) {
            mPushSettingLbsTestRb.setChecked(true);
        } else if (mPushSetting == Env.PushSetting.IpTest) {
            mPushSettingTestRb.setChecked(true);
        }

        rgSmallSettings = (RadioGroup) findViewById(R.id.rg_small_setting);
        RadioButton smallTestRb = (RadioButton) findViewById(R.id.rb_small_test);
        RadioButton smallProductRb = (RadioButton) findViewById(R.id.rb_small_product);
        // Checked before the listener is attached, so opening the screen never calls
        // setUseTestServer. Only a user change does.
        if (SmallInitializer.isUseTestServer()) {
            smallTestRb.setChecked(true);
        } else {
            smallProductRb.setChecked(true);
        }
        // Takes effect at once through SmallInitializer, unlike the URI and service choices, which
        // wait for applySetting.
        rgSmallSettings.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_small_product) {
                    SmallInitializer.setUseTestServer(false);
                } else if (checkedId == R.id.rb_small_test) {
                    SmallInitializer.setUseTestServer(true);
                }
            }
        });

        // initCdnDump(true) runs before the CDN radio listener is attached near the end of
        // initView, so restoring the selection here never calls TransVodDump.
        initABTestSettings();
        initLogcatSettings();
        initPatSettings();
        initLogEncryptSettings();
        initRealAuthSettings();
        initToastSettings();
        initThreadWarning();
        initNetworkStatusSettings();
        initCdnDump(true);
        initMonkeyTestSet();


        try {
            // OpenGL counts as off when hardware H.264 decoding is enabled and its renderer is
            // available, or when GLES 2.0 is not supported. For example, hardware decoding on with
            // the renderer available gives "否" even on a GLES 2.0 device.
            boolean notOpenGL = ((LiveUtils.isHw264DecodeEnabled() && H264DecRenderWrapper.isAvailable())) ||
                    (!LiveUtils.isGLES20Supported());
            if (MLog.isLogLevelAboveDebug()) {
                MLog.debug(TAG, "get OpenGL setting: "
                        + "HwCodecConfig.isHw264DecodeEnabled():" + LiveUtils.isHw264DecodeEnabled()
                        + ", H264DecRender.IsAvailable():" + H264DecRenderWrapper.isAvailable()
                        + ", GLVersionUtils.isGLES20Supported():" + LiveUtils.isGLES20Supported());
            }
            ((TextView) findViewById(R.id.tv_opengl_state)).setText("直播视频OpenGL渲染是否开启：" + (notOpenGL ? "否" : "是"));
        } catch (Throwable throwable) {
            // Any Throwable from the probing calls is logged, and the status line keeps its layout
            // text.
            MLog.error(TAG, "get opengl state error! " + throwable);
        }

        // Setting the check state fires the box's listener, which assigns mWebSetting the same
        // value it already holds.
        mWebSetting = Env.instance().getWebSetting();
        if (mWebSetting == Env.WebSetting.Debug) {
            mWebSettingRg.setChecked(true);
        } else if (mWebSetting == Env.WebSetting.Normal) {
            mWebSettingRg.setChecked(false);
        }

        // Fills mSvcTypeEdit for the service choice restored above.
        updateView();
        // The two web-view launch arrows respond only in debuggable builds; elsewhere they have no
        // click listener.
        if (BasicConfig.getInstance().isDebuggable()) {
            findViewById(R.id.iv_arrow).setOnClickListener(this);
            findViewById(R.id.iv_onepiece_arrow).setOnClickListener(this);
        }

        findViewById(R.id.iv_push_channel_arrow).setOnClickListener(this);

        Integer timeInterval;
        Integer retryCounts;
        Integer resolutionWidth;
        Integer resolutionHeight;
        Double longitude;
        Double latitude;

        mOpenUploadRetry = (CheckBox) findViewById(R.id.video_upload_video_retry_switcher);
        // Fields for the upload retry and camera options below are only filled here. Their values
        // go back to Env in applySetting.
        Boolean openUploadRetry = Env.instance().getUploadVideoRetry();
        mOpenUploadRetry.setChecked(openUploadRetry.booleanValue());

        mVideoUploadRetryTimeInterval = (EditText) findViewById(R.id.video_upload_video_retry_time_interval);
        timeInterval = Env.instance().getVideoUploadRetryInterval();
        mVideoUploadRetryTimeInterval.setText(String.valueOf(timeInterval));

        mVideoUploadRetryCounts = (EditText) findViewById(R.id.video_upload_video_retry_counts);
        retryCounts = Env.instance().getVideoUploadRetryCounts();
        mVideoUploadRetryCounts.setText(String.valueOf(retryCounts));

        mVideoCameraLimitedRequest = (CheckBox) findViewById(R.id.video_camera_limited_request);
        Boolean openLimited = Env.instance().getVideoCameraLimitedRequest();
        mVideoCameraLimitedRequest.setChecked(openLimited.booleanValue());

        mOpenVideoDNS = (CheckBox) findViewById(R.id.video_upload_video_dns);
        Boolean openVideoDNS = Env.instance().getUploadVideoDNS();
        mOpenVideoDNS.setChecked(openVideoDNS.booleanValue());

        mOpenVideoRecordResolution = (CheckBox) findViewById(R.id.record_open_custom_resolution);
        boolean recordOpenCustomResolution = Env.instance().getCameraRecordResolution();
        mOpenVideoRecordResolution.setChecked(recordOpenCustomResolution);

        mVideoRecordResolutionWidth = (EditText) findViewById(R.id.input_camera_record_resolution_width);
        resolutionWidth = Env.instance().getCameraRecordResolutionWidth();
        mVideoRecordResolutionWidth.setText(String.valueOf(resolutionWidth));

        mVideoRecordResolutionHeight = (EditText) findViewById(R.id.input_camera_record_resolution_height);
        resolutionHeight = Env.instance().getCameraRecordResolutionHeight();
        mVideoRecordResolutionHeight.setText(String.valueOf(resolutionHeight));

        mVideoLongitude = (EditText) findViewById(R.id.video_upload_video_longitude);
        longitude = Env.instance().getCameraVideoLongitude();
        mVideoLongitude.setText(String.valueOf(longitude));

        mVideoLatitude = (EditText) findViewById(R.id.video_upload_video_latitude);
        latitude = Env.instance().getCameraVideoLatitude();
        mVideoLatitude.setText(String.valueOf(latitude));

        mRecordCrf = (EditText) findViewById(R.id.input_camera_record_crf);
        int recordCrf = Env.instance().getCameraCrf();
        mRecordCrf.setText(String.valueOf(recordCrf));

        mOpenCrf = (CheckBox) findViewById(R.id.record_open_crf_mode);
        boolean recordCrfcb = Env.instance().getCameraCrfCB();
        mOpenCrf.setChecked(recordCrfcb);

        mRecordBitRate = (EditText) findViewById(R.id.input_camera_record_bit_rate);
        int recordBitRate = Env.instance().getCameraRecordBitRate();
        // Env stores the record bit rate in units 1000 times larger than the field shows, and
        // applySetting multiplies by 1000 again. Integer division truncates: a stored 2,500,500
        // shows "2500" and is saved back as 2,500,000.
        mRecordBitRate.setText(String.valueOf(recordBitRate / 1000));

        mRecordFrameRate = (EditText) findViewById(R.id.input_camera_record_frame_rate);
        int recordFrameRate = Env.instance().getCameraRecordFrameRate();
        mRecordFrameRate.setText(String.valueOf(recordFrameRate));

        mCaptureFrameRate = (EditText) findViewById(R.id.input_camera_capture_frame_rate);
        int captureFrameRate = Env.instance().getCameraCaptureFrameRate();
        mCaptureFrameRate.setText(String.valueOf(captureFrameRate));

        mRecordCaptureMaxTime = (EditText) findViewById(R.id.input_camera_capture_max_time);
        int captureMaxTime = Env.instance().getCameraCaptureMaxTime();
        mRecordCaptureMaxTime.setText(String.valueOf(captureMaxTime));

        mRecordUploadMaxTime = (EditText) findViewById(R.id.input_camera_upload_max_time);
        int uploadMaxTime = Env.instance().getCameraUploadMaxTime();
        mRecordUploadMaxTime.setText(String.valueOf(uploadMaxTime));


        mInputBitRateMin = (EditText) findViewById(R.id.input_mobile_live_bit_rate_min);
        int bitRateMin = Env.instance().getMobileLiveBitRateMin();
        mInputBitRateMin.setText(String.valueOf(bitRateMin));

        mInputBitRateMax = (EditText) findViewById(R.id.input_mobile_live_bit_rate_max);
        int bitRateMax = Env.instance().getMobileLiveBitRateMax();
        mInputBitRateMax.setText(String.valueOf(bitRateMax));

        mInputRevolutionWidth = (EditText) findViewById(R.id.input_mobile_live_revolution_width);
        int width = Env.instance().getMobileLiveRevolutionWidth();
        mInputRevolutionWidth.setText(String.valueOf(width));

        mInputRevolutionHeight = (EditText) findViewById(R.id.input_mobile_live_revolution_height);
        int height = Env.instance().getMobileLiveRevolutionHeight();
        mInputRevolutionHeight.setText(String.valueOf(height));

        mInputFrameRate = (EditText) findViewById(R.id.input_mobile_live_frame_rate);
        int frameRate = Env.instance().getMobileLiveFrameRate();
        mInputFrameRate.setText(String.valueOf(frameRate));

        mInputBeautyFilterFrameRate = (EditText) findViewById(R.id.input_live_beauty_filter_fps_tips);
        int filterNoticeFps = Env.instance().getMobileLiveBeautyFilterTipsFrameRate();
        mInputBeautyFilterFrameRate.setText(String.valueOf(filterNoticeFps));

        // x264的preset
        RadioGroup videoEncodePreset = (RadioGroup) findViewById(R.id.input_mobile_live_video_encode_preset_radio_group);
        // Values 0 to 7 each check one preset button. Any other value checks none, and
        // mVideoEncodePresetValue still keeps it.
        int value = Env.instance().getMobileLiveVideoEncodePreset();
        switch (value) {
            case 0:
                ((RadioButton) videoEncodePreset.findViewById(R.id.input_mobile_live_video_encode_preset_radio_default))
                        .setChecked(true);
                break;
            case 1:
                ((RadioButton) videoEncodePreset.findViewById(R.id.input_mobile_live_video_encode_preset_radio_ultrafast))
                        .setChecked(true);
                break;
            case 2:
                ((RadioButton) videoEncodePreset.findViewById(R.id.input_mobile_live_video_encode_preset_radio_superfast))
                        .setChecked(true);
                break;
            case 3:
                ((RadioButton) videoEncodePreset.findViewById(R.id.input_mobile_live_video_encode_preset_radio_veryfast))
                        .setChecked(true);
                break;
            case 4:
                ((RadioButton) videoEncodePreset.findViewById(R.id.input_mobile_live_video_encode_preset_radio_faster))
                        .setChecked(true);
                break;
            case 5:
                ((RadioButton) videoEncodePreset.findViewById(R.id.input_mobile_live_video_encode_preset_radio_fast))
                        .setChecked(true);
                break;
            case 6:
                ((RadioButton) videoEncodePreset.findViewById(R.id.input_mobile_live_video_encode_preset_radio_medium))
                        .setChecked(true);
                break;
            case 7:
                ((RadioButton) videoEncodePreset.findViewById(R.id.input_mobile_live_video_encode_preset_radio_slow))
                        .setChecked(true);
                break;
            default:
                break;
        }
        // Keeps the stored value, so applySetting writes back exactly what was read unless the
        // user picks a preset.
        mVideoEncodePresetValue = value;
        // Attached after the saved preset is checked, so restoring it does not run the listener.
        videoEncodePreset.setOnCheckedChangeListener(mPresetRadioButtonOnCheckListener);

        cbEnableFastPlayHighQualityMode = (CheckBox) findViewById(R.id.cb_enable_fast_play_high_quality_mode);
        // These test check boxes have no listener. Their state is read and written back to
        // CommonPref only in applySetting.
        cbEnableFastPlayHighQualityMode.setChecked(CommonPref.instance()
                .getBoolean("PREF_ENABLE_FAST_PLAY_HIGH_QUALITY_MODE", false));

        cbTestWrongVideoView = (CheckBox) findViewById(R.id.cb_test_wrong_video_view);
        cbTestWrongVideoView.setChecked(CommonPref.instance()
                .getBoolean("PREF_TEST_WRONG_VIDEO_VIEW", false));

        cbTestVerifyError = (CheckBox) findViewById(R.id.cb_test_verify_error);
        cbTestVerifyError.setChecked(CommonPref.instance()
                .getBoolean("PREF_TEST_VERIFY_ERROR", false));

        cbMobileLiveProductChannel = (CheckBox) findViewById(R.id.cb_mobile_live_product_channel);
        cbMobileLiveProductChannel.setChecked(CommonPref.instance()
                .getBoolean("PREF_MOBILE_LIVE_PRODUCT_CHANNEL", false));

        cbHardwareDecodeCrashTest = (CheckBox) findViewById(R.id.cb_hardware_decode_crash);
        cbHardwareDecodeCrashTest.setChecked(CommonPref.instance()
                .getBoolean("PREF_HARDWARE_DECODE_CRASH_TEST", false));

        cbOpenSoftDecode = (CheckBox) findViewById(R.id.cb_open_soft_decode);
        // Restored from the static field before the listener is attached, so opening the screen
        // never calls setDecodeType. The state lasts only for the process lifetime.
        cbOpenSoftDecode.setChecked(useSoftDecode);
        cbOpenSoftDecode.setOnCheckedChangeListener(this);

        rgLocalP2pOption = (RadioGroup) findViewById(R.id.rg_p2p_option);
        // Stores 0 for the default button, 1 for force open and 2 for force close, written
        // immediately.
        rgLocalP2pOption.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int optionValue = 0;
                if (checkedId == R.id.rb_p2p_force_open) {
                    optionValue = 1;
                } else if (checkedId == R.id.rb_p2p_force_close) {
                    optionValue = 2;
                } else {
                    optionValue = 0;
                }
                CommonPref.instance().putInt("PREF_LOCAL_P2P_OPTION", optionValue);
            }
        });
        // check() fires the listener above, which writes the same value back. A stored value other
        // than 1 or 2 is written back as 0, because it selects the default button.
        int optionValue = CommonPref.instance().getInt("PREF_LOCAL_P2P_OPTION", 0);
        if (optionValue == 1) {
            rgLocalP2pOption.check(R.id.rb_p2p_force_open);
        } else if (optionValue == 2) {
            rgLocalP2pOption.check(R.id.rb_p2p_force_close);
        } else {
            rgLocalP2pOption.check(R.id.rb_p2p_default);
        }

        cbDanMuSwitch = (SwitchButton) findViewById(R.id.sb_danmu_switch);
        // Written both by this listener and again in applySetting.
        boolean isDanmuOpen = CommonPref.instance().getBoolean("PREF_SETTING_DANMU_SIMULATION", false);
        cbDanMuSwitch.setChecked(isDanmuOpen);
        cbDanMuSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked, boolean isChangeByTouch) {
                CommonPref.instance().putBoolean("PREF_SETTING_DANMU_SIMULATION", cbDanMuSwitch.isChecked());
            }
        });

        etHardwareDecodeNoFrameCount = (EditText) findViewById(R.id.et_hardware_decode_no_frame);
        // Shows the stored frame count, 0 when none is stored. applySetting parses the text back
        // into the same key.
        etHardwareDecodeNoFrameCount.setText(String.valueOf(
                CommonPref.instance().getInt("PREF_HARDWARE_DECODE_NO_FRAME_COUNT", 0)));

        //fps view 开关
        CheckBox cbFPS = (CheckBox) findViewById(R.id.cb_env_setting_fps);
        // The listener is attached after the saved state is restored, so opening the screen never
        // starts a permission check or adds the overlay.
        boolean check = CommonPref.instance().getBoolean("PRE_SETTING_JUMP_TO_FPS", false);
        cbFPS.setChecked(check);
        cbFPS.setOnCheckedChangeListener(mSwithOnChangelistenerFps);

        //bug view 开关
        CheckBox cbReportBug = (CheckBox) findViewById(R.id.cb_env_setting_report_bug);
        // Read here so initEnvChange can give the detector the starting bug-report state. The
        // listener keeps the field current afterwards.
        mOpenBugBoolean = CommonPref.instance().getBoolean("PRE_SETTING_JUMP_TO_REPORT_BUG", false);
        cbReportBug.setChecked(mOpenBugBoolean);
        cbReportBug.setOnCheckedChangeListener(mSwithOnChangelistenerReportBug);

        //开启频道消息查询
        CheckBox cbChannel = (CheckBox) findViewById(R.id.cb_env_setting_channel);
        boolean checkChannel = CommonPref.instance().getBoolean("PRE_SETTING_JUMP_TO_CHANNELVIEW", false);
        cbChannel.setChecked(checkChannel);
        cbChannel.setOnCheckedChangeListener(mSwithOnChangelistenerChanelInfo);

        //use 15013
        CheckBox cbThunder = (CheckBox) findViewById(R.id.cb_env_setting_thunder);
        // Read here for the detector, like mOpenBugBoolean. mOnThunderChangeListenerInfo updates
        // the field and the preference together.
        thunder15013flag = CommonPref.instance().getBoolean("pre_setting_thunder_15013", false);
        cbThunder.setChecked(thunder15013flag);
        cbThunder.setOnCheckedChangeListener(mOnThunderChangeListenerInfo);

        mTitleBar = (SimpleTitleBar) findViewById(R.id.title_bar);
        // The left button routes to this activity's onClick, which handles the simple_title_left
        // id.
        mTitleBar.setTitlte("环境设置");
        mTitleBar.setLeftBtn(R.drawable.icon_nav_back, this);

        leakcanaryCheck = (CheckBox) findViewById(R.id.leakcanary_choose_check);
        // Must follow the findViewById above, because initLeakcanaryCheck uses the field directly.
        initLeakcanaryCheck();

        mMobileLiveControlCb = (CheckBox) findViewById(R.id.cb_enable_mobile_live_video_control);
        // This box, and the others routed to this activity's onCheckedChanged, are restored before
        // the listener is attached, so restoring causes no write and no stage change.
        mMobileLiveControlCb.setChecked(CommonPref.instance().getBoolean("PREF_ENABLE_MOBILE_LIVE_VIDEO_CONTROL", false));
        mMobileLiveControlCb.setOnCheckedChangeListener(this);

        mColorimetricCardEncoderType = (CheckBox) findViewById(R.id.cb_colorimetric_card_encoder_type);
        mColorimetricCardEncoderType.setChecked(CommonPref.instance().getBoolean("PREF_COLORIMETRIC_CARD_ENCODER_TYPE", false));
        mColorimetricCardEncoderType.setOnCheckedChangeListener(this);

        mDescantLiveEntranceCb = (CheckBox) findViewById(R.id.cb_descant_entrance_force_on);
        mDescantLiveEntranceCb.setChecked(CommonPref.instance().getBoolean("PREF_DESCANT_LIVE_ENTRANCE_FORCE_ON", false));
        mDescantLiveEntranceCb.setOnCheckedChangeListener(this);

        mRecordRtmpStreamCb = (CheckBox) findViewById(R.id.cb_record_rtmp_stream);
        mRecordRtmpStreamCb.setChecked(CommonPref.instance().getBoolean("PREF_ENABLE_RECORD_RTMP_STREAM", false));
        mRecordRtmpStreamCb.setOnCheckedChangeListener(this);

        mNearByLiveLocateFailCb = (CheckBox) findViewById(R.id.cb_near_by_live_locate_fail);
        mNearByLiveLocateFailCb.setChecked(CommonPref.instance().getBoolean("pref_test_locate_fail", false));
        mNearByLiveLocateFailCb.setOnCheckedChangeListener(this);

        // Sets up both the encoder-type options and the IM environment group.
        initEncoderType();

        mUriSettingRg = (RadioGroup) findViewById(R.id.rg_uri_setting);

        //美颜强度
        int beautifyLevel = CommonPref.instance().getInt("BEAUTIFY_LEVEL_KEY");
        mBeautifyLevel0 = (RadioButton) findViewById(R.id.beatify_level_1);
        mBeautifyLevel1 = (RadioButton) findViewById(R.id.beatify_level_2);
        mBeautifyLevel2 = (RadioButton) findViewById(R.id.beatify_level_3);
        mBeautifyLevel3 = (RadioButton) findViewById(R.id.beatify_level_4);

        mBeautifyLevel0.setChecked(beautifyLevel == 0);
        mBeautifyLevel1.setChecked(beautifyLevel == 1);
        mBeautifyLevel2.setChecked(beautifyLevel == 2);
        mBeautifyLevel3.setChecked(beautifyLevel == 3);
        mBeautifyLevelGroup = (RadioGroup) findViewById(R.id.beatify_level_setting);
        mBeautifyLevelGroup.setOnCheckedChangeListener(mRadioButtonOnCheckListener);

        // 1 checks the new library and 0 the old one; any other value checks neither. Both are set
        // before the group gets its listener.
        int userNewVideoLib = CommonPref.instance().getInt("USE_NEW_VIDEO_LIB");

        RadioButton userNewLib = (RadioButton) findViewById(R.id.user_new_video);
        userNewLib.setChecked(userNewVideoLib == 1);

        RadioButton userOldLib = (RadioButton) findViewById(R.id.user_old_video);
        userOldLib.setChecked(userNewVideoLib == 0);

        RadioGroup group = (RadioGroup) findViewById(R.id.user_new_video_lib_setting);
        group.setOnCheckedChangeListener(mRadioButtonOnCheckListener);

        // 是否显示当前网络栈弹窗
        int currentNetLibPopup = CommonPref.instance().getInt("pref_current_netlib_popup");

        // 1 means show the popup. Every other value, including none, checks the hide button.
        RadioButton showCurrentNetLib = (RadioButton) findViewById(R.id.show_netlib_popup);
        showCurrentNetLib.setChecked(currentNetLibPopup == 1);

        RadioButton hideCurrentNetLib = (RadioButton) findViewById(R.id.hide_netlib_popup);
        hideCurrentNetLib.setChecked(currentNetLibPopup != 1);

        RadioGroup netlibGroup = (RadioGroup) findViewById(R.id.current_netlib_popup_setting);
        netlibGroup.setOnCheckedChangeListener(mRadioButtonOnCheckListener);

        // https开关
        int switchHttps = CommonPref.instance().getInt("pref_https_switch_disable");

        // The stored flag is inverted: 1 checks the disable button, and every other value checks
        // enable.
        RadioButton disableSwitchHttps = (RadioButton) findViewById(R.id.disable_switch_https);
        disableSwitchHttps.setChecked(switchHttps == 1);

        RadioButton enableSwitchHttps = (RadioButton) findViewById(R.id.enable_switch_https);
        enableSwitchHttps.setChecked(switchHttps != 1);

        RadioGroup switchHttpsGroup = (RadioGroup) findViewById(R.id.switch_https_setting);
        switchHttpsGroup.setOnCheckedChangeListener(mRadioButtonOnCheckListener);

        //cdn dump
        RadioGroup cdnDumpGroup = (RadioGroup) findViewById(R.id.rb_enable_cdn_dump);
        // Attached only now, after initCdnDump(true) restored the selection, so only a user change
        // reaches TransVodDump.
        cdnDumpGroup.setOnCheckedChangeListener(mRadioButtonOnCheckListener);

        //test crash
        findViewById(R.id.btn_crash_test).setOnClickListener(this);
        // Each test button is handled in onClick by id.
        findViewById(R.id.btn_crash_test2).setOnClickListener(this);
        findViewById(R.id.btn_native_crash_test).setOnClickListener(this);
        findViewById(R.id.btn_anr_test).setOnClickListener(this);
        findViewById(R.id.btn_leak_test).setOnClickListener(this);

        // initStatisticHiidoServerInfo needs no other view from this method, and initIpSetting is
        // self-contained.
        initStatisticHiidoServerInfo();
        initIpSetting();

        findViewById(R.id.btn_native_javascript_api_test).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a fixed test page in the JavaScript web view with the same extra arguments
                // for both API test buttons.
                NavigationUtils.toJSSupportedWebView(EnvSettingActivity.this,
                        "http://203.0.113.10:8099/onlinekf/page/mobile_api_v4.html",
                        17, false, false, true);
            }
        });
        findViewById(R.id.btn_native_javascript_voice_api_test).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationUtils.toJSSupportedWebView(EnvSettingActivity.this,
                        "http://203.0.113.10:8099/onlinekf/page/mobile_api_v5.html",
                        17, false, false, true);
            }
        });



        findViewById(R.id.iv_onepiece_capture).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The core can be missing or return no intent, and then the tap does nothing.
                // Request code 8100 is the one onActivityResult checks.
                IZxingCore zxingCore = ICoreManagerBase.getCore(IZxingCore.class);
                if (zxingCore != null) {
                    Intent intent = zxingCore.getCaptureActivityIntent(EnvSettingActivity.this);
                    if (intent != null) {
                        NavigationUtils.slideStartActivityForResult(EnvSettingActivity.this, intent, 8100);
                    }
                }
            }
        });
        findViewById(R.id.btn_clear_taste).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toast("清除成功");
                // Sets the first-use flag back to true so the next launch acts as a first launch.
                CommonPref.instance().putBoolean("splash_first_use", true);
            }
        });

        // 启动次数重置为0， 方便弹窗弹
        findViewById(R.id.btn_clear_bootstrap_count).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toast("清除成功");
                // Resets the stored launch count to zero.
                CommonPref.instance().putInt("report_bootstrap", 0);
            }
        });

        CheckBox cbKeepSrcSmallVideoAfterExported = (CheckBox) findViewById(R.id.cb_keep_source_small_video_after_exported);
        // Writes to Env on every change, not in applySetting.
        boolean keep = Env.instance().getKeepSourceExportedSmallVideoFile();
        cbKeepSrcSmallVideoAfterExported.setChecked(keep);
        cbKeepSrcSmallVideoAfterExported.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Env.instance().setKeepSourceExportedSmallVideoFile(isChecked);
            }
        });
        CheckBox cbShowLoadingWhenEnterChannel = (CheckBox) findViewById(R.id.cb_show_loading_when_enter_channel);
        // In non-debuggable builds the box shows its layout default and has no listener.
        if (BasicConfig.getInstance().isDebuggable()) {
            boolean b = CommonPref.instance().getBoolean("showLoadingWhenEnterChannel", true);
            cbShowLoadingWhenEnterChannel.setChecked(b);
            cbShowLoadingWhenEnterChannel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    CommonPref.instance().putBoolean("showLoadingWhenEnterChannel", isChecked);
                }
            });
        }

        // The game-center, live-entry and timing toggles that follow are wired only in debuggable
        // builds, each inside its own init method.
        initMiniProgramSettings();
        //gameCenter开发和测试环境
        initGameCenterPath();
        initEnterLive();
        initYoungModeLimitTime();
        initPushDelayLimitTime();
        initDirectAbDelayLimitTime();

        TextView tvBuildModel = (TextView) findViewById(R.id.tv_show_build_model);
        tvBuildModel.setText(String.format("Build.MODEL：%s", Build.MODEL));
        CheckBox testCore = (CheckBox) findViewById(R.id.cb_open_bug);
        // Defaults to true when nothing is stored, unlike most toggles here.
        boolean testOpen = CommonPref.instance().getBoolean("TestCoreNewInstance", true);
        testCore.setChecked(testOpen);
        testCore.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                CommonPref.instance().putBoolean("TestCoreNewInstance", isChecked);
            }
        });
        //在当前界面开启 WEB标题URL
        openWebUrlCheck = (CheckBox) findViewById(R.id.cb_switch_open_web_url);
        //文字贴纸叠加
        textStickerOverlay = (CheckBox) findViewById(R.id.cb_switch_text_sticker_overlay);
        //标题URL
        initWebTitleUrl();
        //文字贴纸叠加
        initTextStickerOverlay();

        // Saves the channel override only when the user presses its button.
        initChangeChannelTmp();
        mTestIpVideoStream = (CheckBox) findViewById(R.id.cb_test_ip_video_stream);
        // Written immediately by the listener, and unrelated to applySetting.
        mTestIpVideoStream.setChecked(CommonPref.instance().getBoolean("PREF_ENABLE_TEST_IP_VIDEO_STREAM", false));
        mTestIpVideoStream.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                CommonPref.instance().putBoolean("PREF_ENABLE_TEST_IP_VIDEO_STREAM", isChecked);
            }
        });
    }

    /**
     * Restores the CDN-dump radio selection from the static flag. On later calls, isInit is false
     * and TransVodDump also gets the new value.
     */
    private void initCdnDump(boolean isInit) {

        if (enableCdnDump) {
            ((RadioButton) findViewById(R.id.rb_enable_cdn_dump_y)).setChecked(true);
        } else {
            ((RadioButton) findViewById(R.id.rb_enable_cdn_dump_n)).setChecked(true);
        }

        // Skipped at startup so opening the screen does not change dumping. The radio listener
        // calls this with false after updating enableCdnDump.
        if (!isInit) {
            TransVodDump.getInstance().updateDump(this, enableCdnDump);
        }
    }

    /**
     * Sets cur and set to the same value at startup, so onBackPressed sees a change only after the
     * user flips the group.
     */
    private void initThreadWarning() {
        RadioGroup rgThreadWarningSettings = (RadioGroup) findViewById(R.id.rg_thread_warning);
        RadioButton threadWarningYesRb = (RadioButton) findViewById(R.id.rb_thread_warning_yes);
        RadioButton threadWarningNoRb = (RadioButton) findViewById(R.id.rb_thread_warning_no);
        boolean threadWarninString = SharedPreferencesUtils.getDefaultPrf().getBoolean(THREAD_WARNING_SETTING, false);
        if (threadWarninString) {
            curThreadWarning = true;
            setThreadWarning = true;
            threadWarningYesRb.setChecked(true);
        } else {
            curThreadWarning = false;
            setThreadWarning = false;
            threadWarningNoRb.setChecked(true);
        }
        // Updates setThreadWarning and the preference together. The stored value changes before
        // any back-press check runs.
        rgThreadWarningSettings.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_thread_warning_yes) {
                    setThreadWarning = true;
                    SharedPreferencesUtils.getDefaultPrf().edit().putBoolean(THREAD_WARNING_SETTING, true).apply();
                } else if (checkedId == R.id.rb_thread_warning_no) {
                    setThreadWarning = false;
                    SharedPreferencesUtils.getDefaultPrf().edit().putBoolean(THREAD_WARNING_SETTING, false).apply();
                }
            }
        });
    }

    /**
     * Shows the test button when Env reports the pay test setting, and the product button
     * otherwise.
     */
    private void initPatSettings() {
        RadioGroup rgPaySettings = (RadioGroup) findViewById(R.id.rg_pay_setting);
        RadioButton rbPayProduct = (RadioButton) findViewById(R.id.rb_pay_setting_product);
        RadioButton rbPayTest = (RadioButton) findViewById(R.id.rb_pay_setting_test);
        if (Env.instance().isPayTestSetting()) {
            rbPayTest.setChecked(true);
            rbPayProduct.setChecked(false);
        } else {
            rbPayTest.setChecked(false);
            rbPayProduct.setChecked(true);
        }
        rgPaySettings.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_pay_setting_product) {
                    setPayTypeValue(1);
                } else if (checkedId == R.id.rb_pay_setting_test) {
                    setPayTypeValue(0);
                }

            }
        });
    }

    /**
     * Stores 1 for product and 0 for test, so the log prints true for product.
     */
    private void setPayTypeValue(int key) {
        CommonPref.instance().putInt("PRE_PAY_SETTING_VALUE", key);
        MLog.info(TAG, "setPayTypeValue value = %b", key == 1);
    }

    /**
     * Defaults to printable. Only the exact string nonprinting shows the other button, so any
     * other stored value counts as printable.
     */
    private void initLogcatSettings() {
        RadioGroup rgLogcatSettings = (RadioGroup) findViewById(R.id.rg_logcat_setting);
        RadioButton logcatNonprintingRb = (RadioButton) findViewById(R.id.rb_logcat_nonprinting);
        RadioButton logcatPrintableRb = (RadioButton) findViewById(R.id.rb_logcat_printable);
        String logcatString = SharedPreferencesUtils.getDefaultPrf().getString(LOGCAT_SETTING, "printable");
        if ("nonprinting".equals(logcatString)) {
            curLogcatId = "nonprinting";
            logcatNonprintingRb.setChecked(true);
        } else {
            curLogcatId = "printable";
            logcatPrintableRb.setChecked(true);
        }
        rgLogcatSettings.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_logcat_nonprinting) {
                    setLogcatId = "nonprinting";
                    SharedPreferencesUtils.getDefaultPrf().edit().putString(LOGCAT_SETTING, "nonprinting").apply();
                } else if (checkedId == R.id.rb_logcat_printable) {
                    setLogcatId = "printable";
                    SharedPreferencesUtils.getDefaultPrf().edit().putString(LOGCAT_SETTING, "printable").apply();
                }
            }
        });
    }

    /**
     * Defaults to noLogEncrypt. Any stored value other than that shows the encrypt button.
     */
    private void initLogEncryptSettings() {
        RadioGroup rgEncryptSettings = (RadioGroup) findViewById(R.id.rg_encrypt_setting);
        RadioButton logNonEncryptRb = (RadioButton) findViewById(R.id.rb_log_noencrypt);
        RadioButton logEncryptRb = (RadioButton) findViewById(R.id.rb_log_encrypt);
        String logencryptString = SharedPreferencesUtils.getDefaultPrf().getString(LOG_ENCRYPT_SETTING, "noLogEncrypt");
        if ("noLogEncrypt".equals(logencryptString)) {
            curLogEncrypt = "noLogEncrypt";
            logNonEncryptRb.setChecked(true);
        } else {
            curLogEncrypt = "logEncrypt";
            logEncryptRb.setChecked(true);
        }
        rgEncryptSettings.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_log_noencrypt) {
                    setLogEncrypt = "noLogEncrypt";
                    SharedPreferencesUtils.getDefaultPrf().edit().putString(LOG_ENCRYPT_SETTING, "noLogEncrypt").apply();
                } else if (checkedId == R.id.rb_log_encrypt) {
                    setLogEncrypt = "logEncrypt";
                    SharedPreferencesUtils.getDefaultPrf().edit().putString(LOG_ENCRYPT_SETTING, "logEncrypt").apply();
                }
            }
        });
    }

    /**
     * Defaults to real_auth_product. Only that exact string checks the product button, and any
     * other value checks test.
     */
    private void initRealAuthSettings() {
        RadioGroup rgRealAuthSettings = (RadioGroup) findViewById(R.id.rg_real_auth_setting);
        RadioButton testRb = (RadioButton) findViewById(R.id.rb_real_auth_test);
        RadioButton productRb = (RadioButton) findViewById(R.id.rb_real_auth_pro);
        String logRealAuthString = SharedPreferencesUtils.getDefaultPrf().getString(REAL_AUTH_SETTING, "real_auth_product");
        if ("real_auth_product".equals(logRealAuthString)) {
            curLogEncrypt = "real_auth_product";
            productRb.setChecked(true);
        } else {
            curLogEncrypt = "real_auth_test";
            testRb.setChecked(true);
        }
        rgRealAuthSettings.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_real_auth_test) {
                    setLogEncrypt = "real_auth_test";
                    SharedPreferencesUtils.getDefaultPrf().edit().putString(REAL_AUTH_SETTING, "real_auth_test").apply();
                } else if (checkedId == R.id.rb_real_auth_pro) {
                    setLogEncrypt = "real_auth_product";
                    SharedPreferencesUtils.getDefaultPrf().edit().putString(REAL_AUTH_SETTING, "real_auth_product").apply();
                }
            }
        });
    }

    /**
     * Only the exact string toastYes checks the yes button. A missing key or any other value shows
     * no.
     */
    private void initToastSettings() {
        RadioGroup rgToastTipsSettings = (RadioGroup) findViewById(R.id.rg_toast_tips_setting);
        RadioButton toastTipsYesRb = (RadioButton) findViewById(R.id.rb_toast_tips_yes);
        RadioButton toastTipsNoRb = (RadioButton) findViewById(R.id.rb_toast_tips_no);
        String toastTipsString = SharedPreferencesUtils.getDefaultPrf().getString(TOAST_TIPS_SETTING, "toastNo");
        if ("toastYes".equals(toastTipsString)) {
            curToastId = "toastYes";
            toastTipsYesRb.setChecked(true);
        } else {
            curToastId = "toastNo";
            toastTipsNoRb.setChecked(true);
        }
        rgToastTipsSettings.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_toast_tips_yes) {
                    setToastId = "toastYes";
                    SharedPreferencesUtils.getDefaultPrf().edit().putString(TOAST_TIPS_SETTING, "toastYes").apply();
                } else if (checkedId == R.id.rb_toast_tips_no) {
                    setToastId = "toastNo";
                    SharedPreferencesUtils.getDefaultPrf().edit().putString(TOAST_TIPS_SETTING, "toastNo").apply();
                }
            }
        });
    }

    /**
     * Writes the IPv6 flag and a matching report strategy on each change. No strategy is written
     * until the box is first toggled.
     */
    private void initNetworkStatusSettings() {
        CheckBox checkBox = (CheckBox) findViewById(R.id.cb_ipv6_test_panel);
        checkBox.setChecked(CommonPref.instance().getBoolean("DEBUG_TEST_IPV6", false));
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                CommonPref.instance().putBoolean("DEBUG_TEST_IPV6", isChecked);
                // Reporting stays on and reports any failure in both states. The success-report
                // rate is 1.0 when checked and 0.01 when unchecked.
                ReportStrategy strategy = new ReportStrategy.Builder()
                        .canReport(true)
                        .reportOnAnyFailed(true)
                        .reportOnSuccessRate(isChecked ? 1.0f : 0.01f).build();
                // Serialized to JSON with Gson and stored as a string, so whatever reads this key
                // must parse the same shape.
                CommonPref.instance().put("yapm_common_config_value", new Gson().toJson(strategy));
            }
        });
    }

    /**
     * Writes isGameCenterTestPath immediately; in release builds the box is inert.
     */
    private void initGameCenterPath() {
        // 开发和测试环境切换
        CheckBox gameCenterTestCb = (CheckBox) findViewById(R.id.cb_gamecenter_dev_path_switch);
        if (BasicConfig.getInstance().isDebuggable()) {
            boolean isGameCenterTestPath = CommonPref.instance().getBoolean("isGameCenterTestPath", false);
            gameCenterTestCb.setChecked(isGameCenterTestPath);
            gameCenterTestCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    CommonPref.instance().putBoolean("isGameCenterTestPath", isChecked);
                }
            });
        }
    }

    /**
     * 测试直接进入直播间
     */
    private void initEnterLive() {
        // Debug-only toggle stored under test_enter_live_direct, default false.
        CheckBox cb = (CheckBox) findViewById(R.id.cb_test_enter_live_direct);
        if (BasicConfig.getInstance().isDebuggable()) {
            boolean isOpen = CommonPref.instance().getBoolean("test_enter_live_direct", false);
            cb.setChecked(isOpen);
            cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    CommonPref.instance().putBoolean("test_enter_live_direct", isChecked);
                }
            });
        }
    }

    /**
     * 直接进直播间的耗时
     */
    private void initDirectAbDelayLimitTime() {
        // Debug-only toggle stored under test_direct2live_ab_delay_time, written on every change.
        CheckBox cb = (CheckBox) findViewById(R.id.cb_test_direct2live_ab_delay_time);
        if (BasicConfig.getInstance().isDebuggable()) {
            boolean isOpen = CommonPref.instance().getBoolean("test_direct2live_ab_delay_time", false);
            cb.setChecked(isOpen);
            cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    CommonPref.instance().putBoolean("test_direct2live_ab_delay_time", isChecked);
                }
            });
        }
    }

    /**
     * 青少年模式限制时长，便于测试弹窗
     */
    private void initYoungModeLimitTime() {
        // Debug-only toggle stored under test_young_mode_time, default false.
        CheckBox cb = (CheckBox) findViewById(R.id.cb_test_young_mode_limit_time);
        if (BasicConfig.getInstance().isDebuggable()) {
            boolean isOpen = CommonPref.instance().getBoolean("test_young_mode_time", false);
            cb.setChecked(isOpen);
            cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    CommonPref.instance().putBoolean("test_young_mode_time", isChecked);
                }
            });
        }
    }

    /**
     * 推送延迟时长测试开关
     */
    private void initPushDelayLimitTime() {
        // Debug-only toggle stored under test_push_delay_time, written on every change.
        CheckBox cb = (CheckBox) findViewById(R.id.cb_test_push_delay_limit_time);
        if (BasicConfig.getInstance().isDebuggable()) {
            boolean isOpen = CommonPref.instance().getBoolean("test_push_delay_time", false);
            cb.setChecked(isOpen);
            cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    CommonPref.instance().putBoolean("test_push_delay_time", isChecked);
                }
            });
        }
    }

    /**
     * Saves a combined channel string on button press. Nothing is saved when sid is empty.
     */
    private void initChangeChannelTmp() {
        findViewById(R.id.changeChannelTmp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String sid = ((EditText) findViewById(R.id.edit_changeTmp_sid)).getText().toString().trim();
                String ssid = ((EditText) findViewById(R.id.edit_changeTmp_ssid)).getText().toString().trim();
                if (TextUtils.isEmpty(sid)) {
                    return;
                }
                if (TextUtils.isEmpty(ssid)) {
                    // An empty ssid falls back to sid, so the stored value always has both parts.
                    ssid = sid;
                }
                String tmp = ((EditText) findViewById(R.id.edit_changeTmp_tmp)).getText().toString().trim();
                // Joined with underscores: sid "100", empty ssid and tmp "t" give "100_100_t". An
                // empty tmp leaves a trailing underscore, as in "100_100_".
                CommonPref.instance().putString("Env_Setting_ChannelTmp", sid + "_" + ssid + "_" + tmp);
            }
        });
    }


    /**
     * Restores the push app key from PREF_PUSH_APPKEY_SETTING, default product mode, and writes
     * changes immediately.
     */
    private void initPushKeySwitch() {
        // appkey 选择
        RadioGroup rgPushKeySwitch = (RadioGroup) findViewById(R.id.rg_push_appkey_setting);
        RadioButton rbPushProductKey = (RadioButton) findViewById(R.id.rb_push_appkey_setting_product);
        RadioButton rbPushTestKey = (RadioButton) findViewById(R.id.rb_push_appkey_setting_test);
        int appKeyMode = CommonPref.instance().getInt("PREF_PUSH_APPKEY_SETTING",
                PUSH_APPKEY_PRODUCT_MODE);

        if (appKeyMode == PUSH_APPKEY_TEST_MODE) {
            rbPushTestKey.setChecked(true);
        } else {
            rbPushProductKey.setChecked(true);
        }

        rgPushKeySwitch.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_push_appkey_setting_test) {
                    // 测试appkey
                    CommonPref.instance().putInt("PREF_PUSH_APPKEY_SETTING", PUSH_APPKEY_TEST_MODE);
                } else if (checkedId == R.id.rb_push_appkey_setting_product) {
                    // 正式appkey
                    CommonPref.instance().putInt("PREF_PUSH_APPKEY_SETTING", PUSH_APPKEY_PRODUCT_MODE);
                }
            }
        });

    }

    /**
     * The initial choice comes from isABTestTestServer, which can report test even when the stored
     * value is PRODUCT.
     */
    private void initABTestSettings() {
        RadioGroup rgABTestSettings = (RadioGroup) findViewById(R.id.rg_abtest_setting);
        RadioButton abTestTestRb = (RadioButton) findViewById(R.id.rb_abtest_test);
        RadioButton abTestProductRb = (RadioButton) findViewById(R.id.rb_abtest_product);

        // True when the stored value is test or when the SDK client runs in debug mode, so debug
        // mode alone checks the test button.
        boolean isABTestServer = isABTestTestServer();
        //初始化当前状态
        if (isABTestServer) {
            abTestTestRb.setChecked(true);
        } else {
            abTestProductRb.setChecked(true);
        }
        rgABTestSettings.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_abtest_test) {
                    SharedPreferencesUtils.getDefaultPrf().edit().putString(ABTEST_ENV_SETTING, TEST).apply();
                } else if (checkedId == R.id.rb_abtest_product) {
                    SharedPreferencesUtils.getDefaultPrf().edit().putString(ABTEST_ENV_SETTING, PRODUCT).apply();
                }
            }
        });

        findViewById(R.id.bt_huawei_badge).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the launcher badge count to 10 through BadgeUtils.
                BadgeUtils.setBadge(10);
            }
        });
    }

    /**
     * All monkey-test wiring is debug-only. In other builds the box and fields show layout
     * defaults and save nothing.
     */
    private void initMonkeyTestSet() {
        CheckBox openMonkey = (CheckBox) findViewById(R.id.open_monkey);
        EditText testusername = (EditText) findViewById(R.id.testname_txt);
        EditText testpwd = (EditText) findViewById(R.id.testpwd_txt);

        if (BasicConfig.getInstance().isDebuggable()) {
            boolean isOpen = CommonPref.instance().getBoolean("test_open_monkey", false);
            String testUName = CommonPref.instance().getString("monkey_testname");
            String testPwd = CommonPref.instance().getString("monkey_testpwd");
            openMonkey.setChecked(isOpen);
            if (!TextUtils.isEmpty(testUName)) {
                testusername.setText(testUName);
            }
            if (!TextUtils.isEmpty(testPwd)) {
                testpwd.setText(testPwd);
            }

            openMonkey.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        String curName = testusername.getText().toString().trim();
                        String curPwd = testpwd.getText().toString().trim();
                        // Returns before the flag is written, so test_open_monkey keeps its
                        // previous value while the box shows checked.
                        if (TextUtils.isEmpty(curName) || TextUtils.isEmpty(curPwd)) {
                            Toast.makeText(EnvSettingActivity.this, "测试用户信息缺失", 0).show();
                            return;
                        }
                        CommonPref.instance().putString("monkey_testname", curName);
                        CommonPref.instance().putString("monkey_testpwd", curPwd);
                    }
                    // Unchecking stores false but keeps the saved name and password, so they are
                    // filled in again on the next open.
                    CommonPref.instance().putBoolean("test_open_monkey", isChecked);
                    MLog.info(TAG, "save money userinfo ");
                }
            });
        }
    }

    /**
     * Each check that returns true consumes the back press. The environment check runs first, then
     * logcat, log-encrypt, toast and thread-warning changes, each passed as a boolean.
     */
    @Override
    public void onBackPressed(){
        if (mEnvChangeDetector.onBackPressed(thunder15013flag,
                mUriSetting,
                mSvcSetting,
                mOpenBugBoolean)){
            return;
        }

        // The null check covers a group the user never touched. That case counts as unchanged and
        // skips the detector call.
        if (setLogcatId != null && mEnvChangeDetector.onBackPressed(!setLogcatId.equals(curLogcatId))){
            return;
        }

        if (setLogEncrypt != null && mEnvChangeDetector.onBackPressed(!setLogEncrypt.equals(curLogEncrypt))) {
                return;
        }

        if (setToastId != null && mEnvChangeDetector.onBackPressed(!setToastId.equals(curToastId))) {
            return;
        }

        // No null check is needed: initThreadWarning sets both booleans.
        if (mEnvChangeDetector.onBackPressed(setThreadWarning != curThreadWarning)) {
            return;
        }
        // Reached only when no check intercepted; the default back action then finishes the
        // activity.
        super.onBackPressed();
    }

    /**
     * 美颜强度设置
     */
    private void setBeautifyLevel(int level) {
        // Written immediately and independently of applySetting.
        CommonPref.instance().putInt("BEAUTIFY_LEVEL_KEY", level);
    }

    /**
     * The result is shown in the UI, not returned: a non-empty config file checks the test button
     * and fills the text box, otherwise the product button is checked and the box cleared. The
     * method returns an empty string in every case.
     */
    private String initYYSDKEnt() {
        String yYSDKEnt = "";
        boolean permission = DiskCache.hasExternalStoragePermission(BasicConfig.getInstance().getAppContext());
        if (permission) {
            String sdPath = getSDPath();
            if (!TextUtils.isEmpty(sdPath)) {
                //路径不为空
                boolean fileExist = FileUtil.isFileExist(sdPath + "/" + mYYSdkPath + "/" + mYYSdkConfigPath);
                if (fileExist) {
                    //文件存在,读取配置信息
                    File file = new File(sdPath + "/" + mYYSdkPath, mYYSdkConfigPath);
                    byte[] data = FileUtil.readBytes(file);
                    // An empty or unreadable file leaves yYSDKEnt empty, the same as having no
                    // file. The bytes are decoded with the platform default charset.
                    if (data != null && data.length > 0) {
                        yYSDKEnt = new String(data);
                    }
                }
            }
        }
        MLog.info(TAG, "initYYSDKEnt called, permission: %b, sdPath: %s", permission, yYSDKEnt);

        if (TextUtils.isEmpty(yYSDKEnt)) {
            mYYSdkSettingProductRb.setChecked(true);
            mYYSdkSettingType.setHint("signal,ip,port");
            mYYSdkSettingType.setText("");
        } else {
            mYYSdkSettingTestRb.setChecked(true);
            mYYSdkSettingType.setText(yYSDKEnt);
        }
        return "";
    }

    /**
     * Does nothing for empty data or when getSDPath returns null. Otherwise it writes the bytes of
     * data in the platform default charset, and FileUtil creates or replaces the file.
     */
    private void saveYYSDKEnt(String data) {
        if (!TextUtils.isEmpty(data)) {
            String sdPath = getSDPath();
            MLog.info(TAG, "saveYYSDKEnt, ip: %s, path: %s", data, sdPath);
            if (!TextUtils.isEmpty(sdPath)) {
                FileUtil.writeBytes(sdPath + "/" + mYYSdkPath, mYYSdkConfigPath, data.getBytes());
            }
        }
    }

    /**
     * Deletes the config file if present. With no file, initYYSDKEnt afterwards falls back to the
     * product button.
     */
    private void delYYSDKEnt() {
        String sdPath = getSDPath();
        if (!TextUtils.isEmpty(sdPath)) {
            boolean fileExist = FileUtil.isFileExist(sdPath + "/" + mYYSdkPath + "/" + mYYSdkConfigPath);
            if (fileExist) {
                FileUtil.deleteFile(sdPath + "/" + mYYSdkPath, mYYSdkConfigPath);
            }
        }
    }

    /**
     * Returns null unless external storage is mounted and the app holds the storage permission.
     * Every caller checks for empty before building a path.
     */
    public String getSDPath() {
        File sdDir = null;
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (sdCardExist && DiskCache.hasExternalStoragePermission(BasicConfig.getInstance().getAppContext())) {
            sdDir = Environment.getExternalStorageDirectory();
        }
        if (sdDir != null) {
            return sdDir.toString();
        }
        return null;
    }

    // 初始化编码参数设置
    private void initEncoderType() {
        // Forbid-server-encoder state goes through this activity's onCheckedChanged.
        mForbidServerEncoderType = (CheckBox) findViewById(R.id.cb_forbid_server_encoder_type);
        mForbidServerEncoderType.setChecked(CommonPref.instance().getBoolean("PREF_FORBID_SERVER_ENCODER_TYPE", false));
        mForbidServerEncoderType.setOnCheckedChangeListener(this);

        mEncoderTypeRg = (RadioGroup) findViewById(R.id.rg_encoder_type);
        // Attached before check() below, so restoring the saved encoder fires the listener, which
        // writes the same VideoCodecType back to Env.
        mEncoderTypeRg.setOnCheckedChangeListener(mEncoderTypeChangeListener);

        IMediaCoreForAnchor mediaCoreForAnchor = CoreManager.getCore(IMediaCoreForAnchor.class);

        // 硬件编码不可用时禁用编码器选项
        if (mediaCoreForAnchor != null && !mediaCoreForAnchor.isHardwareEncoderLiveAvailable()) {
            mEncoderTypeRg.setEnabled(false);
        } else {
            switch (Env.instance().getMobileLiveVideoEncoderType()) {
                case HARD_CODEC_H264:
                    mEncoderTypeRg.check(R.id.rb_encoder_hw_h264);
                    break;
                case HARD_CODEC_H265:
                    mEncoderTypeRg.check(R.id.rb_encoder_hw_h265);
                    break;
                case SOFT_CODEC_X264:
                    mEncoderTypeRg.check(R.id.rb_encoder_sw_x264);
                    break;
                case SOFT_CODEC_X265:
                    mEncoderTypeRg.check(R.id.rb_encoder_sw_x265);
                    break;
                default:
                    break;
            }
        }

        rgImSettings = (RadioGroup) findViewById(R.id.rg_im_setting);
        rdoDev = (RadioButton) findViewById(R.id.rb_im_dev);
        rdoProduct = (RadioButton) findViewById(R.id.rb_im_product);
        rdoTest = (RadioButton) findViewById(R.id.rb_im_test);
        // Defaults to 2. The listener below stores 1 for dev, 2 for product and 3 for test.
        int idSettingsPref = CommonPref.instance().getInt("IM_ENV_SETTINGS_PREF_KEY", 2);
        if (idSettingsPref == 2) {
            rdoProduct.setChecked(true);
        } else {
            rdoTest.setChecked(true);
        }
        btnDropImDb = (Button) findViewById(R.id.btn_drop_im_db);
        btnDropImDb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-in but disconnected session gets a confirmation dialog before its IM
                // data is dropped. In any other login state the button opens the login page.
                if (LoginUtil.isDisconnectButHaveLogined()) { //if login but no connect
                    getDialogLinkManager().showDialog(new OkCancelDialog("确定删除当前用户的IM数据库吗？", true, new OkCancelDialogListener() {
                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onOk() {
                            if (MLog.isLogLevelAboveDebug()) {
                                MLog.debug(TAG, "[btnDropImDb] dropImDb onClick");
                            }
                            // The IM database is dropped first, then the stored credential for the
                            // current uid is cleared, then the user is logged out, and finally
                            // this screen closes.
                            YYStore.INSTANCE.dispatch(new DropImDbAction());
                            //清除密码
                            LoginProtocol.Factory.get().clearCredit(LoginUtil.getUid());
                            // logout
                            CoreFactory.getCore(ILoginCore.class).logout();
                            finish();
                        }
                    }));
                } else {
                    NavigationUtils.toLogin(EnvSettingActivity.this, true, false);
                }
            }
        });
        rgImSettings.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_im_dev) {
                    CommonPref.instance().putInt("IM_ENV_SETTINGS_PREF_KEY", 1);
                } else if (checkedId == R.id.rb_im_product) {
                    CommonPref.instance().putInt("IM_ENV_SETTINGS_PREF_KEY", 2);
                } else if (checkedId == R.id.rb_im_test) {
                    CommonPref.instance().putInt("IM_ENV_SETTINGS_PREF_KEY", 3);
                }
            }
        });
    }

    //初始化Spinner
    private void initSpinner() {
        // Fills the dev service-type picker and preselects the entry matching
        // MobileServers.SVC_TYPE_DEV.
        spinner = (Spinner) findViewById(R.id.spinner);

        mDataList = new ArrayList<String>();
        int position = 0;

        // Eleven slots: index 0 holds 60005, and indexes 1 to 10 hold 60130 to 60139, each
        // labelled with its loop index.
        devAppids = new int[11];
        devAppids[0] = 60005;
        mDataList.add("60005");
        for (int i = 0; i <= 9; i++) {
            devAppids[i + 1] = 60130 + i;
            mDataList.add("开发环境" + i + ": " + devAppids[i + 1]);
            // If SVC_TYPE_DEV is 60133, the match comes at i = 3, so position is 4 and the label
            // reads 开发环境3: 60133. A value in no slot leaves position 0.
            if (MobileServers.SVC_TYPE_DEV == devAppids[i + 1]) {
                position = i + 1;
            }
        }

        mArrAdapter = new ArrayAdapter<String>(this, R.layout.env_spinner_item, mDataList);
        mArrAdapter.setDropDownViewResource(R.layout.env_spinner_item);// 设置下拉列表的显示项
        spinner.setAdapter(mArrAdapter);
        // Selection is set before the listener is attached.
        spinner.setSelection(position);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                       long id) {
                // Changes the static SVC_TYPE_DEV in place, persists it, then calls
                // initDevTypeAppid, which rebuilds values that depend on it.
                MobileServers.SVC_TYPE_DEV = devAppids[position];
                CommonPref.instance().putInt("svc_type_dev_save", MobileServers.SVC_TYPE_DEV);

                // 有依赖 SVC_TYPE_DEV 的值需要初始化
                MobileServers.initDevTypeAppid();

                if (MLog.isLogLevelAboveDebug()) {
                    MLog.debug(TAG, "SVC_TYPE_DEV=" + MobileServers.SVC_TYPE_DEV);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });
    }


    /**
     * Pushes field values into Env each time the screen pauses, then broadcasts the environment
     * choices. Both run even when nothing changed.
     */
    @Override
    protected void onPause() {
        super.onPause();
        applySetting();
        notifyEnvSettingChange();
    }

    /**
     * Shows the service type for the current choice: Dev shows the live SVC_TYPE_DEV, and Product
     * and Test show fixed numbers. A null mSvcSetting changes nothing.
     */
    private void updateView() {
        if (mSvcSetting == BaseEnv.SvcSetting.Dev) {
            mSvcTypeEdit.setText("" + MobileServers.SVC_TYPE_DEV);
        } else if (mSvcSetting == BaseEnv.SvcSetting.Product) {
            mSvcTypeEdit.setText("15013");
        } else if (mSvcSetting == BaseEnv.SvcSetting.Test) {
            mSvcTypeEdit.setText("60035");
        }
    }

    /**
     * Copies every held choice and text field into Env and CommonPref. It is called from onPause
     * and from the detector's beforeExitApp callback.
     */
    private void applySetting() {
        Env.instance().setUriSetting(mUriSetting);
        Env.instance().setSvcSetting(mSvcSetting);
        Env.instance().setPushSetting(mPushSetting);
        Env.instance().setWebSetting(mWebSetting);

        try {
            int minBitRate = StringUtils.safeParseInt(mInputBitRateMin.getText().toString());
            int maxBitRate = StringUtils.safeParseInt(mInputBitRateMax.getText()
                    .toString());
            // Both limits are written only when min does not exceed max. Entering min 800 and max
            // 600 keeps both old values.
            if (minBitRate <= maxBitRate) {
                Env.instance().setMobileLiveBitRateMin(minBitRate);
                Env.instance().setMobileLiveBitRateMax(maxBitRate);
            }
        } catch (Throwable throwable) {
            MLog.error(TAG, throwable);
        }
        IMediaCoreForAnchor mediaCoreForAnchor = CoreManager.getCore(IMediaCoreForAnchor.class);
        if (mediaCoreForAnchor != null) {
            // Every service choice other than Product puts the anchor media core into its test
            // environment.
            mediaCoreForAnchor.setMobileLiveTestEnv(mSvcSetting != BaseEnv.SvcSetting.Product);
        }
        Env.instance().setMobileLiveRevolutionWidth(StringUtils.safeParseInt(mInputRevolutionWidth
                .getText().toString()));
        Env.instance().setMobileLiveRevolutionHeight(StringUtils.safeParseInt(mInputRevolutionHeight
                .getText().toString()));
        Env.instance().setMobileLiveFrameRate(StringUtils.safeParseInt(mInputFrameRate.getText()
                .toString()));
        Env.instance().setMobileLiveVideoEncodePreset(mVideoEncodePresetValue);
        Env.instance().setMobileLiveBeautyFilterTipsFrameRate(StringUtils.safeParseInt(mInputBeautyFilterFrameRate.getText()
                .toString()));
        Env.instance().setCameraUploadMaxTime(StringUtils.safeParseInt(mRecordUploadMaxTime.getText()
                .toString()));
        Env.instance().setCameraCaptureMaxTime(StringUtils.safeParseInt(mRecordCaptureMaxTime.getText()
                .toString()));
        // Multiplied back by 1000 to reverse the division done when the field was filled.
        Env.instance().setCameraRecordBitRate(StringUtils.safeParseInt(mRecordBitRate.getText()
                .toString()) * 1000);
        Env.instance().setCameraRecordFrameRate(StringUtils.safeParseInt(mRecordFrameRate.getText()
                .toString()));
        Env.instance().setCameraCrf(StringUtils.safeParseInt(mRecordCrf.getText().toString()));
        Env.instance().setCameraCrfCB(mOpenCrf.isChecked());
        Env.instance().setCameraCaptureFrameRate(StringUtils.safeParseInt(mCaptureFrameRate.getText()
                .toString()));
        Env.instance().setCameraRecordResolution(mOpenVideoRecordResolution.isChecked());
        Env.instance().setCameraRecordResolutionWidth(StringUtils.safeParseInt(mVideoRecordResolutionWidth.getText()
                .toString()));
        Env.instance().setCameraRecordResolutionHeight(StringUtils.safeParseInt(mVideoRecordResolutionHeight.getText()
                .toString()));
        Env.instance().setCameraVideoLongitude(StringUtils.safeParseDouble(mVideoLongitude.getText()
                .toString()));
        Env.instance().setCameraVideoLatitude(StringUtils.safeParseDouble(mVideoLatitude.getText()
                .toString()));
        Env.instance().setVideoCameraLimitedRequest(mVideoCameraLimitedRequest.isChecked());
        Env.instance().setUploadVideoDNS(mOpenVideoDNS.isChecked());
        Env.instance().setUploadVideoRetry(mOpenUploadRetry.isChecked());
        Env.instance().setVideoUploadRetryInterval(StringUtils.safeParseInt(mVideoUploadRetryTimeInterval.getText()
                .toString()));
        Env.instance().setVideoUploadRetryCounts(StringUtils.safeParseInt(mVideoUploadRetryCounts.getText()
                .toString()));

        CommonPref.instance().putBoolean("PREF_ENABLE_FAST_PLAY_HIGH_QUALITY_MODE",
                cbEnableFastPlayHighQualityMode.isChecked());
        CommonPref.instance().putBoolean("PREF_TEST_WRONG_VIDEO_VIEW",
                cbTestWrongVideoView.isChecked());
        CommonPref.instance().putBoolean("PREF_TEST_VERIFY_ERROR",
                cbTestVerifyError.isChecked());
        CommonPref.instance().putBoolean("PREF_MOBILE_LIVE_PRODUCT_CHANNEL",
                cbMobileLiveProductChannel.isChecked());
        CommonPref.instance().putBoolean("PREF_HARDWARE_DECODE_CRASH_TEST",
                cbHardwareDecodeCrashTest.isChecked());
        CommonPref.instance().putInt("PREF_HARDWARE_DECODE_NO_FRAME_COUNT",
                StringUtils.safeParseInt(etHardwareDecodeNoFrameCount.getText().toString()));
        CommonPref.instance().putBoolean("PREF_SETTING_DANMU_SIMULATION",
                cbDanMuSwitch.isChecked());
        //日志加密设置变更时刷新日志
        if (setLogEncrypt != null && !setLogEncrypt.equals(curLogEncrypt)) {
            MLog.info(TAG, "setLogEncrypt :%s curLogEncrypt:%s", setLogEncrypt, curLogEncrypt);
            ILogService service = Axis.Companion.getService(ILogService.class);
            if (service != null) {
                service.flush();
            }
        }
    }

    /**
     * Converts the held enums to their names. A null choice leaves that model field unset, and the
     * push setting is not included.
     */
    private void notifyEnvSettingChange() {
        EnvSettingModel envSettingModel = new EnvSettingModel();

        if (mUriSetting == EnvUriSetting.Dev) {
            envSettingModel.uriSetting = "Dev";
        } else if (mUriSetting == EnvUriSetting.Product) {
            envSettingModel.uriSetting = "Product";
        } else if (mUriSetting == EnvUriSetting.Test) {
            envSettingModel.uriSetting = "Test";
        }

        if (mSvcSetting == BaseEnv.SvcSetting.Dev) {
            envSettingModel.svcSetting = "Dev";
        } else if (mSvcSetting == BaseEnv.SvcSetting.Product) {
            envSettingModel.svcSetting = "Product";
        } else if (mSvcSetting == BaseEnv.SvcSetting.Test) {
            envSettingModel.svcSetting = "Test";
        }

        if (mWebSetting == Env.WebSetting.Debug) {
            envSettingModel.webSetting = "Debug";
        } else if (mWebSetting == Env.WebSetting.Normal) {
            envSettingModel.webSetting = "Normal";
        }

        // Any RxBus subscriber for EnvSettingModel receives this on every pause.
        RxBus.getDefault().post(envSettingModel);
    }


    /**
     * 设置是否使用新的视频播放库
     */
    private void setUserNewVideoLib(int key) {
        // Stores 1 for the new library and 0 for the old one. The log prints true only for 1.
        CommonPref.instance().putInt("USE_NEW_VIDEO_LIB", key);
        MLog.info(TAG, "set userNewVideo lib = %b", key == 1);
    }

    /**
     * Handles the check boxes that were given this activity as listener, choosing the branch by
     * view id. A null view is ignored.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView == null) return;
        int id = buttonView.getId();
        if (id == R.id.cb_enable_mobile_live_video_control) {
            if (isChecked) {
                CommonPref.instance().putBoolean("PREF_ENABLE_MOBILE_LIVE_VIDEO_CONTROL", true);
                // Turning on stores the flag before adding the live stage. Turning off removes the
                // stage before storing false.
                ICoreManagerBase.getCore(ILivePluginCore.class).addToStage();
            } else {
                ICoreManagerBase.getCore(ILivePluginCore.class).removeFormStage();
                CommonPref.instance().putBoolean("PREF_ENABLE_MOBILE_LIVE_VIDEO_CONTROL", false);
            }
        } else if (id == R.id.cb_forbid_server_encoder_type) {
            CommonPref.instance().putBoolean("PREF_FORBID_SERVER_ENCODER_TYPE", isChecked);
        } else if (id == R.id.cb_descant_entrance_force_on) {
            CommonPref.instance().putBoolean("PREF_DESCANT_LIVE_ENTRANCE_FORCE_ON", isChecked);
        } else if (id == R.id.cb_colorimetric_card_encoder_type) {
            CommonPref.instance().putBoolean("PREF_COLORIMETRIC_CARD_ENCODER_TYPE", isChecked);
        } else if (id == R.id.cb_record_rtmp_stream) {
            CommonPref.instance().putBoolean("PREF_ENABLE_RECORD_RTMP_STREAM", isChecked);
        } else if (id == R.id.cb_near_by_live_locate_fail) {
            CommonPref.instance().putBoolean("pref_test_locate_fail", isChecked);
        } else if (id == R.id.cb_open_soft_decode) {
            useSoftDecode = isChecked;
            // Passes 2 to setDecodeType when checked and 1 when unchecked. The static field keeps
            // the box state for the next open.
            AthRoomManager.INSTANCE.getVideoApi().setDecodeType(isChecked ? 2 : 1);
        }
    }

    /**
     * Dispatches every click routed to this activity by view id. A null view is ignored.
     */
    @Override
    public void onClick(View v) {
        if (v == null)
            return;
        int id = v.getId();
        if (id == R.id.iv_arrow) {
            String url = ((TextView) this.findViewById(R.id.tv_title)).getText().toString();
            if (!(url==null || url.length()<=0)) {
                if (!(url.startsWith("http://") || url.startsWith("https://"))) {
                    url = "http://" + url;
                }
            }

            if (URLUtil.isValidUrl(url)) {
                NavigationUtils.toJSSupportedWebView(this, url);
            } else {
                toast("invalid url!");
            }
        } else if (id == R.id.iv_onepiece_arrow) {
            String onepieceurl = ((TextView) this.findViewById(R.id.tv_onepiece_title)).getText().toString();
            // No scheme is added here, so the text must already be a full URL to pass isValidUrl.
            if (URLUtil.isValidUrl(onepieceurl)) {
                NavigationUtils.toOnePieceJSSupportedWebView(this, onepieceurl, 0, 0, 0);
            } else {
                toast("invalid url!");
            }
        } else if (id == R.id.iv_push_channel_arrow) {
            // The parsed id must be positive. The same value is sent as both top and sub channel.
            long topSid = StringUtils.safeParseLong(((TextView) this.findViewById(R.id.tv_push_top_sid)).getText().toString());
            if (topSid > 0) {
                sendChannelLivePush(topSid, topSid);
            } else {
                toast("输入错误");
            }
        } else if (id == R.id.simple_title_left) {
            // Runs only the environment check of onBackPressed, not the per-preference
            // comparisons, before finishing.
            if (!mEnvChangeDetector.onBackPressed(thunder15013flag, mUriSetting,mSvcSetting,mOpenBugBoolean)) {
                finish();
            }
        } else if (id == R.id.btn_crash_test) {
            // The exception escapes the click callback on the main thread, which ends the process
            // with a Java crash.
            throw new NullPointerException("环境设置里“点我Java崩溃”测试");
        } else if (id == R.id.btn_crash_test2) {
            throw new TypeCastException("null cannot be cast to non-null type");
        } else if (id == R.id.btn_native_crash_test) {
            ICrashDeversityCore iCrashDeversityCore = ICoreManagerBase.getCore(ICrashDeversityCore.class);
            // Delegates to the crash core for a native crash. The core is used without a null
            // check.
            iCrashDeversityCore.testNativeCrash();
        } else if (id == R.id.btn_anr_test) {
            // Blocks the main thread for 10 s so the system can report an
            // application-not-responding state.
            SystemClock.sleep(10 * 1000);
        } else if (id == R.id.btn_leak_test) {
            MLog.info(TAG, "test leak");
            // The anonymous runnable refers to the activity and stays queued on the main-thread
            // Handler for 60 s. After finish() and the gc request, the finished instance therefore
            // stays reachable for that time.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    SingleToastUtil.showToast("test leak，toast after 60s");
                }
            }, 60 * 1000);
            SingleToastUtil.showToast("等待泄漏检测");
            finish();
            System.gc();
        } else if (id == R.id.debug_yy_user_info) {
            new DebugUserInfoDialogFragment().show(getSupportFragmentManager(), "debug_info");
        } else if (id == R.id.bt_clear_background_local_push) {
            CommonPref.instance().remove("localpush_install_time_stamp");
            CommonPref.instance().remove("background_localpush_showed");
            toast("未进直播间后台本地推送清除成功");
        } else if (id == R.id.bt_clear_async_content) {
            // Removes the flags and counters that limit the async-content guides and popups, so
            // all of them can appear again.
            CommonPref.instance().remove("async_content_count_show_guide");
            CommonPref.instance().remove("async_content_home_item_click_guide");
            CommonPref.instance().remove("async_content_item_info_from_im");
            CommonPref.instance().remove("ASYNC_CONTENT_SHOW_COUNT");
            CommonPref.instance().remove("is_show_async_content_popup");
            CommonPref.instance().remove("async_content_can_show");
            CommonPref.instance().remove("async_content_showed_count");
            CommonPref.instance().remove("ASYNC_CONTENT_GUIDE_SHOW_COUNT");
            CommonPref.instance().remove("ASYNC_CONTENT_GUIDE_STAY_TIME");
            CommonPref.instance().remove("async_content_all_showed_count");
            CommonPref.instance().remove("async_content_req_fake_welkin");
            CommonPref.instance().remove("async_content_fake_welkin_info");
            CommonPref.instance().remove("sp_key_has_show_sync_drop");
            CommonPref.instance().remove("async_content_welkin_audio_show_max_count");
            CommonPref.instance().remove("async_content_pull_up_guide");
            CommonPref.instance().remove("key_has_gone_to_channel");

            // Calendar months count from 0, hence the +1, and no field is zero-padded. On the
            // fifth day of March the date part reads year-3-5, which must match the suffix used
            // when the keys were written.
            Calendar calendar = Calendar.getInstance();
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int month = calendar.get(Calendar.MONTH) + 1;
            int year = calendar.get(Calendar.YEAR);
            String saveDate = year + "-" + month + "-" + day;
            CommonPref.instance().remove("async_content_showed_count_" + saveDate);
            CommonPref.instance().remove("async_content_welkin_audio_show_count_" + saveDate);
            clearTransVodCache();
            toast("天幕异步内容数据清除成功");
        } else if (id == R.id.bt_clear_async_content_exemption) {
            CommonPref.instance().remove("ASYNC_CONTENT_EXEMPTION_SWITCH");
            CommonPref.instance().remove("sp_click_skip");
            CommonPref.instance().remove("sp_is_not_first_day");
            CommonPref.instance().remove("sp_exemption_last_date");
            toast("清除天幕豁免数据成功");
        } else if (id == R.id.bt_clear_discovery_async_content) {
            // Clears the discovery-tab bubbles, gestures and red dots with no toast.
            CommonPref.instance().remove("discovery_async_push_report");
            CommonPref.instance().remove("discovery_async_push_report_time");
            CommonPref.instance().remove("is_already_open_bubble_for_discover_tab");
            CommonPref.instance().remove("is_first_open_no_click_discover_tab");
            CommonPref.instance().remove("discover_enter_live_gesture");
            CommonPref.instance().remove("gesture_guidance_enter_count");
            CommonPref.instance().remove("is_guide_to_discovery_async");
            CommonPref.instance().remove("discover_async_has_enter_channel");
            CommonPref.instance().remove("discover_async_launch_app_times");
            CommonPref.instance().remove("had_enter_discover_async_tab");
            CommonPref.instance().remove("key_have_been_to_discover_live");
            CommonPref.instance().remove("key_have_been_to_discover_live_new");
            CommonPref.instance().remove("discover_live_close_volume");
            CommonPref.instance().remove("discovery_live_tab_red_dot_showed");
            CommonPref.instance().remove("discovery_live_tab_red_dot_time");
            CommonPref.instance().remove("/NewDiscovery/Home");
            CommonPref.instance().remove("hasShowRobParkingRedDot");
        } else if (id == R.id.bt_face_value) {
            // Removes the face-value first-play, launch and limit keys.
            CommonPref.instance().remove("face_value_first_play");
            CommonPref.instance().remove("face_value_page_no_operate");
            CommonPref.instance().remove("face_value_first_launch");
            CommonPref.instance().remove("face_value_login_limit_count");
            CommonPref.instance().remove("face_value_had_leave");
            CommonPref.instance().remove("face_value_page_play_time");
            CommonPref.instance().remove("face_value_first_play_time");
            CommonPref.instance().remove("face_value_first_install_launch");
            CommonPref.instance().remove("face_value_page_no_like_operate");
            toast("颜值匹配清除成功");
        } else if (id == R.id.bt_clear_loss_dialog_day_rule_limit) {
            // Removes the three loss-dialog rule keys so the dialog's day and count limits start
            // over.
            CommonPref.instance().remove("loss_key_day_rule");
            CommonPref.instance().remove("loss_key_show_times_rule");
            CommonPref.instance().remove("loss_key_never_recommend_rule");
            toast("清除成功");
        } else if (id == R.id.bt_clear_inactive_exposure) {
            // Removes inactive-exposure and nearby keys, including the dialog counters and the
            // close time.
            CommonPref.instance().remove("inactive_exposure_low_stick_time");
            CommonPref.instance().remove("inactive_exposure_show_dialog_time");
            CommonPref.instance().remove("inactive_exposure_join_channel_count");
            CommonPref.instance().remove("inactive_exposure_dialog_showed_count");
            CommonPref.instance().remove("inactive_exposure_entry_close_time");
            CommonPref.instance().remove("is_first_show_inactive_dialog");
            CommonPref.instance().remove("sp_near_by_date");
            CommonPref.instance().remove("sp_already_count");
            CommonPref.instance().remove("nearby_click_close");
            toast("未活跃清除成功");
        } else if (id == R.id.bt_clear_red_packet_rain) {
            // Each key is removed under exactly this name, including the literal asterisk entries.
            CommonPref.instance().remove("closeby_red_packet_rain_show_count_");
            CommonPref.instance().remove("closeby_red_packet_rain_dialog_time_1");
            CommonPref.instance().remove("closeby_red_packet_rain_dialog_time_2");
            CommonPref.instance().remove("closeby_red_packet_rain_dialog_time_3");
            CommonPref.instance().remove("closeby_red_packet_rain_dialog_time_4");
            CommonPref.instance().remove("index_red_packet_rain_show_count_");
            CommonPref.instance().remove("index_red_packet_rain_dialog_time_1");
            CommonPref.instance().remove("index_red_packet_rain_dialog_time_2");
            CommonPref.instance().remove("index_red_packet_rain_dialog_time_3");
            CommonPref.instance().remove("index_red_packet_rain_dialog_time_4");
            CommonPref.instance().remove("*_red_packet_rain_show_count_");
            CommonPref.instance().remove("*_red_packet_rain_dialog_time_1");
            CommonPref.instance().remove("*_red_packet_rain_dialog_time_2");
            CommonPref.instance().remove("*_red_packet_rain_dialog_time_3");
            CommonPref.instance().remove("*_red_packet_rain_dialog_time_4");
            CommonPref.instance().remove("trigger_red_packet_rain_show_count_");
            CommonPref.instance().remove("trigger_red_packet_rain_dialog_time_1");
            CommonPref.instance().remove("trigger_red_packet_rain_dialog_time_2");
            CommonPref.instance().remove("trigger_red_packet_rain_dialog_time_3");
            CommonPref.instance().remove("trigger_red_packet_rain_dialog_time_4");
            CommonPref.instance().remove("_red_packet_rain_had_enter_channel_time");
            toast("红包雨缓存清除成功");
        } else if (id == R.id.bt_clear_wx_subscribe) {
            CommonPref.instance().remove("wx_subscribe_has_monitor");
            toast("清除成功");
        } else if (id == R.id.bt_clear_direct2live_times) {
            CommonPref.instance().remove("pref_go_to_live_room_times");
            toast("清除成功");
        } else if (id == R.id.bt_clear_privacy_dialog) {
            CommonPref.instance().remove("YY_PRIVACY_");
            CommonPref.instance().remove("young_dialog_show_last_date");
            toast("清除成功");
        } else if (id == R.id.bt_clear_privacy_company_change_info) {
            CommonPref.instance().remove("key_company_change_info_list");
            toast("清除成功");
            // Falls back to the last login uid when nobody is logged in. With neither available,
            // only the local list is cleared.
            long uid = LoginUtilHomeApi.getUid();
            if (uid <= 0) {
                uid = LoginUtilHomeApi.getLastLoginUid();
            }
            if (uid <= 0) {
                MLog.info(TAG, "clear company change info but uid is invalid");
                return;
            }
            DefaultRequestParam param = new DefaultRequestParam();
            param.put("uid", uid + "");
            // bindToLifecycle ties the subscription to this activity's lifecycle. Success and
            // failure are only logged.
            RequestManager.instance().getNetData(UrlSettings.PRIVACY_DIALOG_COMPANY_CHANGE_CLEAR,
                    param, Boolean.class)
                    .compose(bindToLifecycle())
                    .subscribe(new Consumer<BaseNetData<Boolean>>() {
                        @Override
                        public void accept(BaseNetData<Boolean> result) throws Exception {
                            MLog.info(TAG, "result: code:%s, message:%s, data:%s", result.getCode(),
                            result.getMessage(), result.getData());
                        }
                    }, RxUtils.errorConsumer(TAG));
        } else if (id == R.id.bt_clear_new_user_guide) {
            CommonPref.instance().remove("key_new_user_guide_config");
            CommonPref.instance().remove("key_new_user_guide_show_step");
            toast("清除成功");
        } else if (id == R.id.bt_clear_inner_push) {
            CommonPref.instance().remove("sp_not_in_channel_in_inner_push_show");
            CommonPref.instance().remove("sp_not_in_channel_in_station_low_stick_time");
            CommonPref.instance().remove("sp_not_in_channel_in_station_join_channel_count");
            CommonPref.instance().remove("sp_inner_push_continue_no_click_count");
            CommonPref.instance().remove("sp_inner_push_total_no_click_count");
            CommonPref.instance().remove("sp_already_show_count");
            toast("清除成功");
        } else if (id == R.id.bt_clear_inner_push) {
            CommonPref.instance().remove("sp_inner_push_config");
            CommonPref.instance().remove("sp_not_in_channel_in_inner_push_show");
            CommonPref.instance().remove("sp_not_in_channel_in_station_low_stick_time");
            CommonPref.instance().remove("sp_not_in_channel_in_station_join_channel_count");
            toast("清除成功");
        } else if (id == R.id.bt_clear_bigcard) {
            CommonPref.instance().remove("bigcard_close_countdown");
            toast("清除成功");
        } else if (id == R.id.bt_clear_keep_alive) {
            // Removes the keep-alive retry counters through clearKeepAliveSp.
            clearKeepAliveSp();
            toast("清除成功");
        } else if (id == R.id.bt_clear_new_user_task) {
            CommonPref.instance().remove("new_user_task_red_packet_dialog_showed");
            CommonPref.instance().remove("new_user_task_retain_dialog_showed");
            CommonPref.instance().remove("new_user_task_wx_subscribe_dialog_showed");
            CommonPref.instance().remove("new_user_task_red_packet_widget_dialog_showed");
            CommonPref.instance().remove("new_user_task_has_enter_channel");
            CommonPref.instance().remove("task_we_pop_sp_key");
            CommonPref.instance().remove("task_cash_pop_sp_key");
            toast("清楚成功");
        } else if (id == R.id.bt_clear_diversion) {
            CommonPref.instance().remove("diversion_show_once");
            CommonPref.instance().remove("diversion_enter_target_page");
            CommonPref.instance().remove("diversion_second_floor_show");

            CommonPref.instance().remove("diversion_user_show_once");
            CommonPref.instance().remove("diversion_user_enter_target_page");
            CommonPref.instance().remove("diversion_user_second_floor_show");
            toast("清楚成功");
        } else if (id == R.id.bt_clear_home_hl_sp_cache) {
            MLog.debug(TAG,"clear_home_hl_sp_cache");
            CommonPref.instance().remove("home_hl_day_show_limit");
            CommonPref.instance().remove("home_hl_day_click");
            CommonPref.instance().remove("home_hl_limit_count");
            CommonPref.instance().remove("home_hl_interval_time");
            toast("清楚成功");
        } else if (id == R.id.bt_clear_webview_cache) {
            // Deletes the WebView databases, cookies, web storage, the whole app cache directory
            // and the web-resource service cache.
            getApplication().deleteDatabase("webview.db");
            getApplication().deleteDatabase("webviewCache.db");
            CookieSyncManager.createInstance(getApplication());
            // On API 21 and above, flush persists the cookie removal. Older versions use
            // CookieSyncManager.sync, which needs createInstance to have been called, as done just
            // above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                CookieManager.getInstance().removeSessionCookies(null);
                CookieManager.getInstance().removeAllCookie();
                CookieManager.getInstance().flush();
            } else {
                CookieManager.getInstance().removeAllCookie();
                CookieSyncManager.getInstance().sync();
            }
            // Clears data stored through web storage APIs for every origin.
            WebStorage.getInstance().deleteAllData();
            // Only the app's cache directory is deleted, which holds the WebView HTTP cache.
            String cachePath = getCacheDir().getPath();
            File mWebviewCacheDir = new File(cachePath);
            boolean isExists = mWebviewCacheDir.exists();
            MLog.info(TAG, "#clearCache cachePath = %s, isExists = %s", cachePath, isExists);
            if (isExists) {
                FileUtil.delete(mWebviewCacheDir);
            }
            // The service lookup result is used directly, so this step expects IWebfemmsService to
            // be registered.
            Axis.Companion.getService(IWebfemmsService.class).delCache();
            toast("清除缓存成功,强烈建议重启");
            // Waits 600 ms after the toast, then asks the detector to show its dialog if it
            // exists.
            getWindow().getDecorView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mEnvChangeDetector != null) {
                        mEnvChangeDetector.showDialog();
                    }
                }
            }, 600);
        } else if (id == R.id.template_module_config) {
            // Opens the template configuration page by ARouter path.
            ARouter.getInstance().build("/dev/template_config_base").navigation();
        } else if (id == R.id.bt_clear_chat_room_guide_limit) {
            // Writes 0 instead of removing the key, so the last-shown time counts as long past.
            CommonPref.instance().putLong("chatroom_show_dialog_last_time", 0);
        } else if (id == R.id.bt_clear_channel_guide) {
            // Removes both channel guide flags.
            CommonPref.instance().remove("ShowGuide1");
            CommonPref.instance().remove("ShowGuide2");
            toast("清除成功");
        }
    }

    private void clearTransVodCache() {
    }

    /**
     * FPS悬浮窗开关
     */
    private CompoundButton.OnCheckedChangeListener mSwithOnChangelistenerFps = new CompoundButton.OnCheckedChangeListener() {
        // Enabling requires the overlay permission. Without it, permission is requested and the
        // box is reverted; the revert fires this listener again with false, which stores false and
        // removes the overlay.
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            //检测{@link Manifest.permission#SYSTEM_ALERT_WINDOW} 权限
            if (isChecked) {
                if (!FloatWindowPermissionManager.getInstance().checkPermission(EnvSettingActivity.this)) {
                    FloatWindowPermissionManager.getInstance().applyPermission(EnvSettingActivity.this);
                    buttonView.setChecked(false);
                    return;
                }
            }
            CommonPref.instance().putBoolean("PRE_SETTING_JUMP_TO_FPS", isChecked);
            // The overlay is removed first, so the checked path always adds it from a removed
            // state.
            FpsView.instance(getApplicationContext(), getApplicationContext().getPackageName()).removeFormStage();
            if (isChecked) {
                // The three positional values are 50, 100 and 50 dp converted for this screen. At
                // a density of 2.0 they become 100, 200 and 100 px.
                FpsView.instance(getApplicationContext(), getApplicationContext().getPackageName())
                        .addToStage(0, (int) ResolutionUtils.convertDpToPixel(50, EnvSettingActivity.this), (int) ResolutionUtils.convertDpToPixel(100, EnvSettingActivity.this), (int) ResolutionUtils.convertDpToPixel(50, EnvSettingActivity.this));
            }
        }
    };


    /**
     * Also updates mOpenBugBoolean, which onBackPressed and the title back button pass to the
     * detector. A denied permission reverts the box and runs again with false.
     */
    private CompoundButton.OnCheckedChangeListener mSwithOnChangelistenerReportBug = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            //检测{@link Manifest.permission#SYSTEM_ALERT_WINDOW} 权限
            if (isChecked) {
                if (!FloatWindowPermissionManager.getInstance().checkPermission(EnvSettingActivity.this)) {
                    FloatWindowPermissionManager.getInstance().applyPermission(EnvSettingActivity.this);
                    buttonView.setChecked(false);
                    return;
                }
            }
            mOpenBugBoolean = isChecked;
            CommonPref.instance().putBoolean("PRE_SETTING_JUMP_TO_REPORT_BUG", isChecked);
        }
    };



    /**
     * 频道信息悬浮窗开关
     */
    private CompoundButton.OnCheckedChangeListener mSwithOnChangelistenerChanelInfo = new CompoundButton.OnCheckedChangeListener() {
        // Same permission gate as the FPS switch. When allowed, the flag and the live-plugin stage
        // change together, in the same order as the video-control box.
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            //检测{@link Manifest.permission#SYSTEM_ALERT_WINDOW} 权限
            if (isChecked) {
                if (!FloatWindowPermissionManager.getInstance().checkPermission(EnvSettingActivity.this)) {
                    FloatWindowPermissionManager.getInstance().applyPermission(EnvSettingActivity.this);
                    buttonView.setChecked(false);
                    return;
                }
            }
            if (isChecked) {
                CommonPref.instance().putBoolean("PRE_SETTING_JUMP_TO_CHANNELVIEW", true);
                ICoreManagerBase.getCore(ILivePluginCore.class).addToStage();
            } else {
                ICoreManagerBase.getCore(ILivePluginCore.class).removeFormStage();
                CommonPref.instance().putBoolean("PRE_SETTING_JUMP_TO_CHANNELVIEW", false);
            }

        }
    };




    /**
     * Keeps thunder15013flag in step with the stored preference, so later detector checks see the
     * current value.
     */
    private CompoundButton.OnCheckedChangeListener mOnThunderChangeListenerInfo = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            thunder15013flag = isChecked;
            if (isChecked) {
                CommonPref.instance().putBoolean("pre_setting_thunder_15013", true);
            } else {
                CommonPref.instance().putBoolean("pre_setting_thunder_15013", false);
            }
        }

    };


    /**
     * Writes the chosen codec to Env at once. Unknown ids leave Env unchanged.
     */
    private RadioGroup.OnCheckedChangeListener mEncoderTypeChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
            if (checkedId == R.id.rb_encoder_hw_h264) {
                Env.instance().setMobileLiveVideoEncoderType(VideoCodecType.HARD_CODEC_H264);
            } else if (checkedId == R.id.rb_encoder_hw_h265) {
                Env.instance().setMobileLiveVideoEncoderType(VideoCodecType.HARD_CODEC_H265);
            } else if (checkedId == R.id.rb_encoder_sw_x264) {
                Env.instance().setMobileLiveVideoEncoderType(VideoCodecType.SOFT_CODEC_X264);
            } else if (checkedId == R.id.rb_encoder_sw_x265) {
                Env.instance().setMobileLiveVideoEncoderType(VideoCodecType.SOFT_CODEC_X265);
            }
        }
    };


    /**
     * Shared by several radio groups and dispatched by checked button id. Some branches write
     * preferences at once, while the URI, service and push branches only change fields applied
     * later.
     */
    private RadioGroup.OnCheckedChangeListener mRadioButtonOnCheckListener = new RadioGroup.OnCheckedChangeListener() {
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (checkedId == R.id.rg_abtest_isfaster) {
                CommonPref.instance().putBoolean("pref_simulation_welkin", true);
            } else if (checkedId == R.id.rg_abtest_isslower) {
                CommonPref.instance().putBoolean("pref_simulation_welkin", false);
            }else if(checkedId == R.id.rb_uri_setting_dev){
                mUriSetting = EnvUriSetting.Dev;
            }else if(checkedId==R.id.rb_uri_setting_product){
                mUriSetting = EnvUriSetting.Product;
            }else if(checkedId==R.id.rb_uri_setting_test){
                mUriSetting = EnvUriSetting.Test;
            }else if(checkedId==R.id.rb_svc_setting_dev){
                // Dev also shows the spinner for picking the numeric service type and hides the
                // fixed-number text box.
                mSvcSetting = BaseEnv.SvcSetting.Dev;
                spinner.setVisibility(View.VISIBLE);
                mSvcTypeEdit.setVisibility(View.GONE);
            }else if(checkedId==R.id.rb_svc_setting_product){
                mSvcSetting = BaseEnv.SvcSetting.Product;
                spinner.setVisibility(View.GONE);
                mSvcTypeEdit.setVisibility(View.VISIBLE);
            }else if(checkedId==R.id.rb_svc_setting_test){
                mSvcSetting = BaseEnv.SvcSetting.Test;
                spinner.setVisibility(View.GONE);
                mSvcTypeEdit.setVisibility(View.VISIBLE);
            }else if(checkedId==R.id.rb_yysdk_setting_product){
                // Deleting and re-reading leaves no config, so initYYSDKEnt checks the product
                // button again, which is already checked and fires nothing.
                delYYSDKEnt();
                initYYSDKEnt();
            }else if(checkedId==R.id.rb_yysdk_setting_test){
                // saveYYSDKEnt skips empty input. initYYSDKEnt then makes the buttons and text
                // match whatever the file holds.
                if (TextUtils.isEmpty(mYYsdkTestString)) {
                    toast("请手动输入sdk连接的IP,如无必要请勿设置");
                }
                saveYYSDKEnt(mYYsdkTestString);
                initYYSDKEnt();
            }else if(checkedId==R.id.rb_push_setting_product){
                mPushSetting = Env.PushSetting.Product;
            }else if(checkedId==R.id.rb_push_setting_lbs_test){
                mPushSetting = Env.PushSetting.LbsTest;
            }else if(checkedId==R.id.rb_push_setting_test){
                mPushSetting = Env.PushSetting.IpTest;
            } else if (checkedId == R.id.beatify_level_1) {
                setBeautifyLevel(0);
            } else if (checkedId == R.id.beatify_level_2) {
                setBeautifyLevel(1);
            } else if (checkedId == R.id.beatify_level_3) {
                setBeautifyLevel(2);
            } else if (checkedId == R.id.beatify_level_4) {
                setBeautifyLevel(3);
            }   else if (checkedId == R.id.user_new_video) {
                setUserNewVideoLib(1);
            } else if (checkedId == R.id.user_old_video) {
                setUserNewVideoLib(0);
            } else if (checkedId == R.id.show_netlib_popup) {
                CommonPref.instance().putInt("pref_current_netlib_popup", 1);
            } else if (checkedId == R.id.hide_netlib_popup) {
                CommonPref.instance().putInt("pref_current_netlib_popup", 0);
            } else if (checkedId == R.id.enable_switch_https) {
                CommonPref.instance().putInt("pref_https_switch_disable", 0);
            } else if (checkedId == R.id.disable_switch_https) {
                CommonPref.instance().putInt("pref_https_switch_disable", 1);
            } else if (checkedId == R.id.rb_enable_cdn_dump_y){
                // The static flag is set before initCdnDump(false), which reads it to update
                // TransVodDump.
                enableCdnDump = true;
                initCdnDump(false);
            } else if (checkedId == R.id.rb_enable_cdn_dump_n){
                enableCdnDump = false;
                initCdnDump(false);
            }
            // Runs after every branch, so any radio change in these groups refreshes the
            // service-type text.
            updateView();
        }
    };

    /**
     * Maps the eight preset buttons to 0 through 7, the same order initView uses to restore them.
     * applySetting saves the value.
     */
    private RadioGroup.OnCheckedChangeListener mPresetRadioButtonOnCheckListener = new RadioGroup.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (checkedId == R.id.input_mobile_live_video_encode_preset_radio_default) {
                mVideoEncodePresetValue = 0;
            } else if (checkedId == R.id.input_mobile_live_video_encode_preset_radio_ultrafast) {
                mVideoEncodePresetValue = 1;
            } else if (checkedId == R.id.input_mobile_live_video_encode_preset_radio_superfast) {
                mVideoEncodePresetValue = 2;
            } else if (checkedId == R.id.input_mobile_live_video_encode_preset_radio_veryfast) {
                mVideoEncodePresetValue = 3;
            } else if (checkedId == R.id.input_mobile_live_video_encode_preset_radio_faster) {
                mVideoEncodePresetValue = 4;
            } else if (checkedId == R.id.input_mobile_live_video_encode_preset_radio_fast) {
                mVideoEncodePresetValue = 5;
            } else if (checkedId == R.id.input_mobile_live_video_encode_preset_radio_medium) {
                mVideoEncodePresetValue = 6;
            } else if (checkedId == R.id.input_mobile_live_video_encode_preset_radio_slow) {
                mVideoEncodePresetValue = 7;
            }
        }
    };

    /**
     * Created during construction on the main thread, so posted tasks run on the main looper.
     */
    private Handler mHandler = new Handler();

    /**
     * Returns early when no keep-alive core is registered. Otherwise it removes every numbered
     * retry counter plus two fixed keys.
     */
    private void clearKeepAliveSp(){
        if (CoreFactory.getCore(IKeepliveAction.class) == null) {
            MLog.warn(TAG,"no IKeepliveAction core ，return");
            return;
        }
        // With a max of 3, this removes keep_alive_daemon_try_cnt_1 through _3. A max of 0 or
        // below removes no numbered key.
        int max = CoreFactory.getCore(IKeepliveAction.class).getMaxValue();
        for (int i = 1; i <= max; i++){
            CommonPref.instance().remove("keep_alive_daemon_try_cnt_"+i);
        }
        CommonPref.instance().remove("keep_alive_daemon_try_cnt_autoSwitch");
        CommonPref.instance().remove("keep_alive_daemon_last_");
    }

    /**
     * Sends the broadcast only when the notify core is registered; otherwise the tap does nothing.
     */
    private void sendChannelLivePush(long topSid, long subSid) {
        if (CoreFactory.getCore(INotifyCenterCore.class) != null) {
            CoreFactory.getCore(INotifyCenterCore.class).sendOrderedBroadcast(topSid, subSid);
        }
    }

    /**
     * The listener is attached before the restore, so setChecked may fire it. The explicit put
     * after it writes the same value either way.
     */
    private void initLeakcanaryCheck() {
        leakcanaryCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    CommonPref.instance().putBoolean(LEAKCANARYkEY, true);
                } else {
                    CommonPref.instance().putBoolean(LEAKCANARYkEY, false);
                }
            }
        });
        boolean isLeakcanaryChecked = CommonPref.instance().getBoolean(LEAKCANARYkEY, false);
        // Writing back makes the key explicit, so a missing key becomes a stored false.
        if (isLeakcanaryChecked) {
            leakcanaryCheck.setChecked(true);
            CommonPref.instance().putBoolean(LEAKCANARYkEY, true);
            MLog.info(TAG, "zy initLeakcanaryCheck() == true");
        } else {
            leakcanaryCheck.setChecked(false);
            CommonPref.instance().putBoolean(LEAKCANARYkEY, false);
            MLog.info(TAG, "zy initLeakcanaryCheck() == false");
        }
    }

    /**
     * Restores the overlay box from textStickerOverlay. Here the listener is attached before the
     * restore, so a changed state writes back through it.
     */
    private void initTextStickerOverlay() {
        this.textStickerOverlay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    CommonPref.instance().putBoolean("textStickerOverlay", true);
                } else {
                    CommonPref.instance().putBoolean("textStickerOverlay", false);
                }
            }
        });
        boolean textStickerOverlay = CommonPref.instance().getBoolean("textStickerOverlay", false);
        if (textStickerOverlay) {
            this.textStickerOverlay.setChecked(true);
            MLog.info(TAG, "initTextStickerOverlay textStickerOverlay() == true");
        } else {
            this.textStickerOverlay.setChecked(false);
            MLog.info(TAG, "initTextStickerOverlay textStickerOverlay() == false");
        }
    }


    /**
     * Same pattern as the leak check: the listener is attached first, then the stored value is
     * restored and written back explicitly.
     */
    private void initWebTitleUrl() {
        openWebUrlCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    CommonPref.instance().putBoolean("openWebUrlCheck", true);
                } else {
                    CommonPref.instance().putBoolean("openWebUrlCheck", false);
                }
            }
        });
        boolean isOpenWebUrChecked = CommonPref.instance().getBoolean("openWebUrlCheck", false);
        if (isOpenWebUrChecked) {
            openWebUrlCheck.setChecked(true);
            CommonPref.instance().putBoolean("openWebUrlCheck", true);
            MLog.info(TAG, "zy openWebUrlCheck() == true");
        } else {
            openWebUrlCheck.setChecked(false);
            CommonPref.instance().putBoolean("openWebUrlCheck", false);
            MLog.info(TAG, "zy openWebUrlCheck() == false");
        }
    }

    /**
     * Combines the stored choice with the SDK's debug mode. Debug mode is read only when the SDK
     * instance is a YYABTestClient.
     */
    private boolean isABTestTestServer() {
        SharedPreferences sp = SharedPreferencesUtils.getDefaultPrf();
        String save = sp.getString(ABTEST_ENV_SETTING, PRODUCT);
        boolean isDebug = false;
        if (YYABTestSDK.getInstance() instanceof YYABTestClient) {
            isDebug = ((YYABTestClient) YYABTestSDK.getInstance()).isDebug();
        }
        // Parsed as (non-empty and not PRODUCT) or isDebug. A stored TEST gives true; a stored
        // PRODUCT gives true only when the client is in debug mode.
        return !StringUtils.isEmpty(save) && !save.equals(PRODUCT) || isDebug;
    }

    /**
     * 海度统计测试服务器设置
     */
    private void initStatisticHiidoServerInfo() {
        // testEnv is the host saved by an earlier session. afterTextChanged restores it when the
        // user empties the field.
        final String testEnv = DiskCacheHelper.getHiidoStatisticInputTestServer(getContext(), "input_hiido_statistic_server");
        btnHiidoEnv = (SwitchButton) findViewById(R.id.sb_hiido_statistic_switch);
        int idSettingsPref = CommonPref.instance().getInt("HIIDO_ENV_SETTINGS_PREF_KEY", 1);
        if (idSettingsPref == 1) {
            btnHiidoEnv.setChecked(false);
        } else {
            btnHiidoEnv.setChecked(true);
        }
        btnHiidoEnv.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked, boolean isChangeByTouch) {
                // Ignores changes not made by touch, so only a user action writes the preference
                // or changes the host field's visibility.
                if (!isChangeByTouch) {
                    return;
                }
                CommonPref.instance().putInt("HIIDO_ENV_SETTINGS_PREF_KEY", isChecked ? 2 : 1);
                etHiidoHost.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });

        etHiidoHost = (EditText) findViewById(R.id.tv_hiido_statistic_host);
        // The hint shows the saved host, or the helper's default test server when none is saved.
        etHiidoHost.setHint(TextUtils.isEmpty(testEnv) ? HiidoStatisticHelper.STATISTIC_HIIDO_TEST_SERVER : testEnv);

        etHiidoHost.setVisibility(btnHiidoEnv.isChecked() ? View.VISIBLE : View.GONE);
        etHiidoHost.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text restores the host saved when the screen opened or, if there was none,
                // clears the cache. Non-empty text is saved on every keystroke.
                if (s.length() == 0) {
                    if (TextUtils.isEmpty(testEnv)) {
                        DiskCacheHelper.clearHiidoStatisticInputTestServerCache(getContext());
                    } else {
                        DiskCacheHelper.setHiidoStatisticInputTestServer(getContext(), "input_hiido_statistic_server", testEnv);
                    }
                } else {
                    DiskCacheHelper.setHiidoStatisticInputTestServer(getContext(), "input_hiido_statistic_server", s.toString());
                }
            }
        });
    }

    /**
     * Restores the saved fake IP into its field. The button stores the trimmed text, even when
     * empty.
     */
    private void initIpSetting() {
        ((EditText) findViewById(R.id.et_setting_fakeip)).setText(CommonPref.instance().getString("fakeIp"));

        findViewById(R.id.btn_setting_fakeip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String fakeIp = ((EditText) findViewById(R.id.et_setting_fakeip)).getText().toString().trim();
                CommonPref.instance().putString("fakeIp", fakeIp);
            }
        });
    }

    /**
     * Handles only the scan result from request code 8100; other request codes pass through to the
     * base class.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 8100) {
            // Used as the extra's key when the scanner core is missing. Otherwise the core
            // supplies the key.
            String resultString = "result_string";
            IZxingCore zxingCore = ICoreManagerBase.getCore(IZxingCore.class);
            if (zxingCore != null) {
                resultString = zxingCore.getZxingResultString();
            }
            // A missing intent, a missing extra or an empty value all show the scan-failed toast.
            // Otherwise the URL is copied to the clipboard and opened.
            if (data != null && data.hasExtra(resultString) && !TextUtils.isEmpty(data.getStringExtra(resultString))) {
                String url = data.getStringExtra(resultString);
                ClipboardUtil.setText(BasicConfig.getInstance().getAppContext(), TextUtils.isEmpty(url) ? "" : url);
                NavigationUtils.toOnePieceJSSupportedWebView(this, url, 0, 0, 0);
            } else {
                toast("扫描失败");
            }
        }
    }

    /**
     * Restores the mini-program share target from a string key with default Product. An
     * unrecognized string checks no button.
     */
    private void initMiniProgramSettings() {
        RadioGroup cbShareMiniProgramGroup = (RadioGroup) findViewById(R.id.cb_share_wxminiprogram_group);
        RadioButton shareMiniDev = (RadioButton) findViewById(R.id.cb_share_wxminiprogram_dev);
        RadioButton shareMiniProduct = (RadioButton) findViewById(R.id.cb_share_wxminiprogram_product);
        RadioButton shareMiniDemo = (RadioButton) findViewById(R.id.cb_share_wxminiprogram_demo);
        String miniProgramSetting = CommonPref.instance().getString("shareDemoMiniProgram", "Product");
        switch (miniProgramSetting) {
            case "Product":
                shareMiniProduct.setChecked(true);
                break;
            case "Dev":
                shareMiniDev.setChecked(true);
                break;
            case "Demo":
                shareMiniDemo.setChecked(true);
                break;
            default:
                break;
        }
        cbShareMiniProgramGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.cb_share_wxminiprogram_product) {
                    CommonPref.instance().putString("shareDemoMiniProgram", "Product");
                } else if (checkedId == R.id.cb_share_wxminiprogram_dev) {
                    CommonPref.instance().putString("shareDemoMiniProgram", "Dev");
                } else if (checkedId == R.id.cb_share_wxminiprogram_demo) {
                    CommonPref.instance().putString("shareDemoMiniProgram", "Demo");
                }
            }
        });
    }

    /**
     * Static for the same reason as enableCdnDump: it keeps the soft-decode choice across openings
     * of this screen within one process without persisting it.
     */
    private static boolean useSoftDecode = false;
}
