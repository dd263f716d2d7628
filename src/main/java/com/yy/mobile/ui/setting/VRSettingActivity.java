/*
 * Shows the push-stream addresses for a channel. On creation it reads "sid" from the intent extras
 * and asks the setting core for QR-code data, and onHandleQrCode stores the VR, common and OBS
 * URLs and the OBS code from the reply. Buttons copy these values to the clipboard or open the
 * QR-code screen, and the help icons show a full-screen guide filled from mGuideConfigs. The
 * invite action is a chain of bus events: the title bar requests the user's profile,
 * onRequestProfile queries the pop status if the user is live, onQueryPushPopStatusRsp opens a
 * title dialog whose confirm sends the push request, and onAnchorLivePushRspRsp toasts the
 * outcome.
 */
package com.yy.mobile.ui.setting;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.StringRes;

import com.google.gson.JsonElement;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.plugin.main.events.IMobileLiveInvitePushClient_onAnchorLivePushRspRsp_EventArgs;
import com.yy.mobile.plugin.main.events.IMobileLiveInvitePushClient_onQueryPushPopStatusRsp_EventArgs;
import com.yy.mobile.plugin.main.events.IProfileClient_onRequestProfile_EventArgs;
import com.yy.mobile.plugin.main.events.ISettingClient_onHandleQrCode_EventArgs;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.utils.dialog.InputDialog;
import com.yy.mobile.ui.utils.dialog.InputDialogListener;
import com.yy.mobile.ui.widget.SimpleRightTextTitleBar;
import com.yy.mobile.ui.widget.toast.Toast;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.CoreManager;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.mobilelive.IMobileLiveInvitePushCore;
import com.yymobile.core.profile.EntUserInfo;
import com.yymobile.core.profile.IProfileCore;
import com.yymobile.core.setting.ISettingCore;
import com.yymobile.core.setting.ISettingCoreEx;
import com.yymobile.core.statistic.IHiidoStatisticCore;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 直播VR推流设置
 */
public class VRSettingActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "VRSettingActivity";
    /**
     * Keys read from the map delivered to onHandleQrCode. Each key present in a successful reply
     * overwrites its matching field.
     */
    private static final String KEY_VR_URL = "push";
    private static final String KEY_COMMON_URL = "openPush";
    private static final String KEY_OBS_URL = "obsPush";
    private static final String KEY_OBS_CODE = "obsCode";
    private SimpleRightTextTitleBar mTitleBar;
    /**
     * These stay null until onHandleQrCode stores them. The copy buttons do nothing while a value
     * is empty, but the QR-code screen is opened with whatever value is current, null included.
     */
    private String mVRUrl;
    private String mCommonUrl;
    private String mObsUrl;
    private String mObsCode;
    private ImageView mHelpManualVR;
    private Button mBtCopyUrlVR;
    private ImageView mHelpManualCommon;
    private Button mBtCopyUrlCommon;
    private ImageView mHelpManualObs;
    private Button mBtCopyObsUrl;
    private Button mBtCopyObsCode;
    private ViewStub mLayoutHelpGuide;
    /**
     * Channel id from the "sid" extra. Bundle.getLong returns 0 when the extras exist but lack
     * this key.
     */
    private long mSid;
    /**
     * Cleared on each invite tap and set by onRequestProfile. confirm reads it to add channel ids
     * to the push request.
     */
    private EntUserInfo mEntUserInfo;
    /**
     * One entry per help icon. showGuide picks the entry whose mManualResId equals the clicked
     * view's id. The VR and common entries share the same step images.
     */
    private List<GuideConfig> mGuideConfigs = Arrays.asList(
            new GuideConfig(R.id.vr_help_manual, R.string.push_stream_vr_manual_title, R.string.push_stream_vr_manual_top,
                    R.drawable.vr_help_step1, R.string.push_stream_vr_manual_center, R.drawable.vr_help_step2, R.string.push_stream_vr_manual_bottom),
            new GuideConfig(R.id.common_help_manual, R.string.push_stream_common_manual_title, R.string.push_stream_common_manual_top,
                    R.drawable.vr_help_step1, R.string.push_stream_common_manual_center, R.drawable.vr_help_step2, R.string.push_stream_common_manual_bottom),
            new GuideConfig(R.id.obs_help_manual, R.string.push_stream_obs_manual_title, R.string.push_stream_obs_manual_top,
                    R.drawable.obs_help_step1, R.string.push_stream_obs_manual_center, R.drawable.obs_help_step2, R.string.push_stream_obs_manual_bottom)
    );

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vr_setting);

        // initView must run before initTitleBar, which uses the mTitleBar assigned there.
        initView();
        initData();
        initTitleBar();
    }

    private void initView() {
        mBtCopyUrlVR = (Button) findViewById(R.id.vr_bt_copy_url);
        mHelpManualVR = (ImageView) findViewById(R.id.vr_help_manual);
        mBtCopyUrlCommon = (Button) findViewById(R.id.common_bt_copy_url);
        mHelpManualCommon = (ImageView) findViewById(R.id.common_help_manual);
        mBtCopyObsUrl = (Button) findViewById(R.id.obs_bt_copy_url);
        mHelpManualObs = (ImageView) findViewById(R.id.obs_help_manual);
        mBtCopyObsCode = (Button) findViewById(R.id.obs_bt_copy_live_code);
        mTitleBar = (SimpleRightTextTitleBar) findViewById(R.id.title_bar);
        // The guide stays an uninflated ViewStub until showGuide makes it visible. Its child
        // views, including the close button, can only be found after that.
        mLayoutHelpGuide = (ViewStub) findViewById(R.id.layout_help_guide);

        findViewById(R.id.bt_goto_qr_code).setOnClickListener(this);
        findViewById(R.id.common_goto_qr_code).setOnClickListener(this);
        mBtCopyUrlVR.setOnClickListener(this);
        mHelpManualVR.setOnClickListener(this);
        mBtCopyUrlCommon.setOnClickListener(this);
        mHelpManualCommon.setOnClickListener(this);
        mBtCopyObsUrl.setOnClickListener(this);
        mHelpManualObs.setOnClickListener(this);
        mBtCopyObsCode.setOnClickListener(this);
    }

    /**
     * 按频道号请求推流地址
     */
    private void initData() {
        // Without extras no request is sent, and every push URL stays null.
        if (getIntent().getExtras() != null) {
            mSid = getIntent().getExtras().getLong("sid");
            ((ISettingCoreEx) CoreManager.getCore(ISettingCore.class)).requestQrCode(mSid);
        }
    }

    private void initTitleBar() {
        mTitleBar.setTitlte(getString(R.string.push_stream_addr));
        mTitleBar.setLeftBtn(R.drawable.icon_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mTitleBar.setRightText(getString(R.string.push_stream_invite), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long uid = LoginUtil.getUid();

                // Reset so that only a profile received after this tap can add channel ids to the
                // invite request.
                mEntUserInfo = null;
                CoreManager.getCore(IProfileCore.class).requestProfile(uid);

                IHiidoStatisticCore core = CoreFactory
                        .getCore(IHiidoStatisticCore.class);
                core.sendEventStatistic(LoginUtil.getUid(), "51411", "0001");
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Views are told apart by id. The close-button branch can only be reached after showGuide
        // has attached this listener to it.
        final int id = v.getId();
        if (id == R.id.vr_help_manual
                || id == R.id.common_help_manual
                || id == R.id.obs_help_manual) {
            showGuide(id);
        } else if (id == R.id.vr_guide_close_btn) {
            mLayoutHelpGuide.setVisibility(View.GONE);
            // Clears the full-screen flag that showGuide set.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else if (id == R.id.vr_bt_copy_url) {
            copyToClipboard(mVRUrl, getString(R.string.push_stream_copy_success));
        } else if (id == R.id.common_bt_copy_url) {
            copyToClipboard(mCommonUrl, getString(R.string.push_stream_copy_success));
        } else if (id == R.id.obs_bt_copy_url) {
            copyToClipboard(mObsUrl, getString(R.string.push_stream_copy_obs_url_success));
        } else if (id == R.id.obs_bt_copy_live_code) {
            copyToClipboard(mObsCode, getString(R.string.push_stream_copy_obs_code_success));
        } else if (id == R.id.bt_goto_qr_code) {
            toVRQrCodeActivity(mVRUrl, getString(R.string.push_stream_type_vr));
        } else if (id == R.id.common_goto_qr_code) {
            toVRQrCodeActivity(mCommonUrl, getString(R.string.push_stream_type_common));
        }
    }

    @BusEvent(busType = 1, busName = "plugin_main")
    public void onHandleQrCode(ISettingClient_onHandleQrCode_EventArgs busEventArgs) {
        Map<String, JsonElement> entryMap = busEventArgs.getEntryMap();
        Exception error = busEventArgs.getE();
        // A null map and a reported exception both end in the same failure toast, and no field
        // changes.
        if (entryMap == null || error != null) {
            Toast.makeText(getContext(), R.string.push_stream_request_url_failed, 1).show();
            return;
        }

        // A non-zero result is logged and toasted, and the fields keep their previous values. With
        // result 0, any key missing from the map leaves its field unchanged. For example, a reply
        // holding only "push" updates mVRUrl alone.
        final int result = entryMap.get("result").getAsInt();
        if (result == 0) {
            if (entryMap.containsKey(KEY_VR_URL)) {
                mVRUrl = entryMap.get(KEY_VR_URL).getAsString();
            }
            if (entryMap.containsKey(KEY_COMMON_URL)) {
                mCommonUrl = entryMap.get(KEY_COMMON_URL).getAsString();
            }
            if (entryMap.containsKey(KEY_OBS_URL)) {
                mObsUrl = entryMap.get(KEY_OBS_URL).getAsString();
            }
            if (entryMap.containsKey(KEY_OBS_CODE)) {
                mObsCode = entryMap.get(KEY_OBS_CODE).getAsString();
            }
        } else {
            MLog.error(TAG, "onHandleQrCode, result: %d", result);
            Toast.makeText(getContext(), R.string.push_stream_request_url_failed, 1).show();
        }
    }

    /**
     * 复制到剪切板
     *
     * @param content
     */
    @SuppressWarnings("deprecation")
    private void copyToClipboard(String content, String tips) {
        // When StringUtils.isEmpty reports the content as empty, nothing is copied and no toast is
        // shown.
        if (!StringUtils.isEmpty(content)) {
            ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // This is the deprecated plain-text clipboard API, which is why the method suppresses
            // deprecation warnings.
            cmb.setText(content); //复制到剪切板
            Toast.makeText(getContext(), tips, 0).show();
        }
    }

    private void toVRQrCodeActivity(String content, String title) {
        Bundle bundle = new Bundle();
        // The QR-code screen receives the URL under the key "push" and its display title under
        // "title".
        bundle.putString("push", content);
        bundle.putString("title", title);
        NavigationUtils.toVRQrCodeActivity(getContext(), bundle);
    }

    @BusEvent
    public void onQueryPushPopStatusRsp(IMobileLiveInvitePushClient_onQueryPushPopStatusRsp_EventArgs busEventArgs) {
        int result = busEventArgs.getResult();
        int popStatus = busEventArgs.getPopStatus();
        int leftTime = busEventArgs.getLeftTime();
        Map<String, String> extendInfo = busEventArgs.getExtendInfo();
        int invitestate = busEventArgs.getInvitestate();
        busEventArgs.getLastTitle();
        MLog.info(TAG, "onQueryPushPopStatusRsp:result" + result +
                " pop_status " + popStatus + " left_time" + leftTime + " extendInfo：" + extendInfo + "invitestate:" + invitestate);

        // The dialog opens only when result is 0, popStatus is 1 and invitestate is 2. popStatus 2
        // with invitestate 2 shows a wait message, and any other combination with result 0 does
        // nothing.
        if (result == 0) {
            if (popStatus == 1 && invitestate == 2) {
                String titleHint = getString(R.string.push_stream_invite_title);
                String message = getString(R.string.push_stream_invite_hint);
                String okText = getString(R.string.push_stream_invite_send);
                boolean isUseEditTextEmptyCheck = true;
                boolean isUseTouchOutside = true;
                boolean isUseBackKeyCanceled = true;

                InputDialogListener listener = new InputDialogListener() {
                    @Override
                    public void cancel() {
                        // Cancelling records setHaveSendUnInvite(true) on the invite core. No
                        // request is sent.
                        ICoreManagerBase.getCore(IMobileLiveInvitePushCore.class).setHaveSendUnInvite(true);
                    }

                    @Override
                    public boolean confirm(String checkText) {
                        // The text is trimmed before it is checked. Blank input returns false
                        // without a toast. A trimmed length of 17 shows the over-length toast and
                        // returns false, while 16 is accepted.
                        checkText = checkText.trim();
                        if (TextUtils.isEmpty(checkText)) {
                            return false;
                        } else if (checkText.length() > 16) {
                            toast(R.string.push_stream_invite_over_length);
                            return false;
                        } else {
                            Map<String, String> extendInfo = new HashMap<>();
                            // Channel ids are added only if a stored profile has a positive topId.
                            // Otherwise the request is sent with an empty map.
                            if (mEntUserInfo != null && mEntUserInfo.topId > 0) {
                                extendInfo.put("topCid", String.valueOf(mEntUserInfo.topId));
                                extendInfo.put("subCid", String.valueOf(mEntUserInfo.subId));
                                extendInfo.put("rtmpFlag", "1"); // 固定传1
                            }
                            ICoreManagerBase.getCore(IMobileLiveInvitePushCore.class).anchorLivePushReq(checkText, false, extendInfo);
                            ICoreManagerBase.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "51302", "0023");
                            return true;
                        }
                    }

                    @Override
                    public void onExit() {

                    }
                };
                InputDialog inputDialog = new InputDialog(getContext(),
                        titleHint,
                        null,
                        null,
                        message,
                        okText,
                        isUseEditTextEmptyCheck,
                        isUseTouchOutside,
                        isUseBackKeyCanceled,
                        listener,
                        false);
                // The dialog goes through the activity's dialog manager instead of being shown
                // directly.
                getDialogLinkManager().showDialog(inputDialog);
            } else if (popStatus == 2 && invitestate == 2) {
                // A leftTime under 60 is shown unchanged with the first suffix. Otherwise it is
                // shown as whole units of 60: for example, 130 gives 2 with the second suffix,
                // because integer division drops the remainder of 10.
                toast(leftTime < 60 ?
                        leftTime + getString(R.string.push_stream_invite_again_1) : (leftTime / 60) + getString(R.string.push_stream_invite_again_2));
            }

        } else {
            // On a non-zero result, only invitestate 2 shows the failure toast.
            if (invitestate == 2) {
                toast(R.string.push_stream_invite_failed);
            }
        }
    }

    @BusEvent
    public void onAnchorLivePushRspRsp(IMobileLiveInvitePushClient_onAnchorLivePushRspRsp_EventArgs busEventArgs) {
        int result = busEventArgs.getResult();
        Map<String, String> extendInfo = busEventArgs.getExtendInfo();

        MLog.info(TAG, "onAnchorLivePushRspRsp : result=" + result + ", extendInfo : " + extendInfo.toString());
        String message = getString(R.string.push_stream_invite_success);
        // On failure the text of the reply's "msg" entry is preferred. Without it, a generic
        // message is formatted with the result code.
        if (result != 0) {
            if (extendInfo.containsKey("msg")) {
                message = extendInfo.get("msg");
            } else {
                message = getString(R.string.push_stream_invite_generic_error, result);
            }
        }
        toast(message);
    }

    @BusEvent
    public void onRequestProfile(IProfileClient_onRequestProfile_EventArgs busEventArgs) {
        EntUserInfo info = busEventArgs.getInfo();
        MLog.info(TAG, "onRequestProfile");
        // Only a profile whose uid matches the logged-in user is used. Replies for any other uid
        // are ignored.
        if (info != null && LoginUtil.getUid() == info.uid) {
            mEntUserInfo = info;
            // An isLiving value of 1 continues the invite chain with queryPushPopStatus(2). Any
            // other value asks the user to start pushing first.
            if (info.isLiving == 1) {
                CoreManager.getCore(IMobileLiveInvitePushCore.class).queryPushPopStatus(2);
            } else {
                toast(R.string.push_stream_invite_before_push);
            }
        }
    }

    private void showGuide(@IdRes int resId) {
        // The first call inflates the stub, so the findViewById lookups below run only after the
        // guide's views exist.
        mLayoutHelpGuide.setVisibility(View.VISIBLE);

        TextView titleText = (TextView) findViewById(R.id.tv_title);
        TextView topTips = (TextView) findViewById(R.id.tv_tips_top);
        TextView centerTips = (TextView) findViewById(R.id.tv_tips_center);
        TextView bottomTips = (TextView) findViewById(R.id.tv_tips_bottom);
        ImageView step1 = (ImageView) findViewById(R.id.iv_step1);
        ImageView step2 = (ImageView) findViewById(R.id.iv_step2);

        // The close listener is set again on every call. Each call replaces the previous listener.
        findViewById(R.id.vr_guide_close_btn).setOnClickListener(this);

        // The full-screen flag stays set until the close button clears it.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The search is linear over the configs and stops at the first match. An id with no match
        // leaves whatever the guide views already show.
        for (GuideConfig config: mGuideConfigs) {
            if (resId == config.mManualResId) {
                titleText.setText(config.mTitleResId);
                // The top and center strings are parsed as HTML, while the title and bottom
                // strings are set as plain resources.
                topTips.setText(Html.fromHtml(getString(config.mTopResId)));
                centerTips.setText(Html.fromHtml(getString(config.mCenterResId)));
                bottomTips.setText(config.mBottomResId);
                step1.setImageResource(config.mStep1ResId);
                step2.setImageResource(config.mStep2ResId);
                break;
            }
        }
    }

    /**
     * Resource ids for one help guide: the id of the icon that opens it, a title, three tip
     * strings and two step images.
     */
    private static class GuideConfig {
        int mManualResId;
        int mTitleResId;
        int mTopResId;
        int mStep1ResId;
        int mCenterResId;
        int mStep2ResId;
        int mBottomResId;

        GuideConfig(@IdRes int manualResId, @StringRes int titleResId, @StringRes int topResId,
                    @DrawableRes int step1ResId, @StringRes int centerResId,
                    @DrawableRes int step2ResId, @StringRes int bottomResId) {
            mManualResId = manualResId;
            mTitleResId = titleResId;
            mTopResId = topResId;
            mStep1ResId = step1ResId;
            mCenterResId = centerResId;
            mStep2ResId = step2ResId;
            mBottomResId = bottomResId;
        }
    }

    private EventBinder mEventBinder;

    @Override
    public void onEventBind() {
        super.onEventBind();
        // The binder is created once and reused. Its compareAndSet keeps a repeated onEventBind
        // from subscribing twice.
        if (mEventBinder == null) {
            mEventBinder = new VRSettingActivity$$EventBinder();
        }
        mEventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        super.onEventUnBind();
        // Skipped when onEventBind never created a binder.
        if (mEventBinder != null) {
            mEventBinder.unBindEvent();
        }
    }
}
