/*
 * Shows the personal profile page. ARouter fills the public fields from intent extras, and
 * onCreate copies them into the arguments of one NewPersonPageFragment added under a fixed tag. A
 * swipe-back helper is fed every touch from dispatchTouchEvent, so a right swipe can close the
 * page. The helper must be created in onCreate on both the fresh and the restored path, because
 * touch dispatch uses it unconditionally. The page also closes on a kick-off bus event, relays
 * onRestart to the fragment, and posts a close event when destroyed.
 */
package com.yy.mobile.ui.profile.anchor.personalpage;

import android.os.Bundle;
import android.view.MotionEvent;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.AutowiredDoc;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.annotation.RouteDoc;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.immersion.ImmersionBar;
import com.yy.mobile.RxBus;
import com.yy.mobile.event.NewPersonPageCloseEventArgs;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.plugin.main.events.IAuthClient_onModifyPwdKickOff_EventArgs;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.util.ScreenUtil;
import com.yy.mobile.util.SwipeBackActivityHelper;
import com.yy.mobile.util.log.MLog;

@Route(path = "/User/PersonPage",
        name = "个人资料页",
        extras = 8
)
@RouteDoc(desc = "个人资料页",
        minVer = "7.16",
        eg = "yymobile://User/PersonPage"
)
public class NewPersonPageActivity extends BaseActivity {

    public static final String TAG = "NewPersonPageActivity";

    public static final String TAG_NAME_FRAGMENT = "new_person_page_fragment";

    /**
     * These keys name both the incoming intent extras and the fragment argument keys written in
     * onCreate.
     */
    public static final String BUNDLE_ANCHOR_UID = "extra_anchor_uid";
    public static final String BUNDLE_TAB_ID = "extra_tab_id";
    public static final String BUNDLE_IS_SUBSCRIBED = "extra_is_subscribed";
    public static final String BUNDLE_FROM_MOBILE_LIVE = "extra_from_mobile_live";
    public static final String BUNDLE_SOURCE = "extra_person_source";

    @Autowired(name = BUNDLE_TAB_ID)
    @AutowiredDoc(desc = "TabId", eg = "int类型数字", minVer = "7.16")
    public int mTabId = 0;
    @Autowired(name = BUNDLE_ANCHOR_UID)
    @AutowiredDoc(desc = "主播UID", eg = "long类型数字", minVer = "7.16")
    public long mUid;
    @Autowired(name = "likeAid")
    @AutowiredDoc(desc = "喜欢主播UID", eg = "long类型数字", minVer = "7.34")
    public long likeAid;

    @Autowired(name = "isanchor")
    @AutowiredDoc(desc = "是否签约主播", eg = "直播间", minVer = "7.15")
    public boolean isAnchor = false;

    @Autowired(name = "isDummy")
    @AutowiredDoc(desc = "是否Push假人", eg = "直播间", minVer = "7.34")
    public boolean isDummy = false;

    @Autowired(name = "support_right_slide_back")
    @AutowiredDoc(desc = "是否支持右滑返回", eg = "直播间", minVer = "7.13")
    public boolean supportRightSlideBack = false;

    @Autowired(name = "extra_person_source")
    @AutowiredDoc(desc = "跳转到个人页的来源", eg = "NewPersonPageConstant.PERSON_SOURCE_SEARCH", minVer = "7.16")
    public String source = "";

    @Autowired(name = "extra_face_value_live_card_living")
    @AutowiredDoc(desc = "是否开播", eg = "1", minVer = "7.25")
    public int facevalueLiving = -1;
    @Autowired(name = "extra_face_value_live_card_sid")
    @AutowiredDoc(desc = "sid", eg = "2222", minVer = "7.25")
    public Long faceValueSid = 0L;
    @Autowired(name = "extra_face_value_live_card_ssid")
    @AutowiredDoc(desc = "ssid", eg = "2222", minVer = "7.25")
    public long faceValueSsid = 0L;
    private NewPersonPageFragment mFragment;

    private SwipeBackActivityHelper mSwipeBackActivityHelper;
    private EventBinder mEventBinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.acivity_actionbar_common_layout);
        // The lookup tag matches the one used in the add transaction below.
        mFragment = (NewPersonPageFragment) getSupportFragmentManager().findFragmentByTag("NewPersonPageFragment");
        // A restored fragment still holds its arguments, but the helper belongs to the activity
        // instance and must be rebuilt.
        if (mFragment != null) {
            initSwipeBackHelper();
            return;
        }
        mFragment = new NewPersonPageFragment();
        // Every key written here is the same name the value arrived under. supportRightSlideBack
        // is not passed because only the activity's swipe callback reads it.
        Bundle args = new Bundle();
        args.putLong(BUNDLE_ANCHOR_UID, mUid);
        args.putString(BUNDLE_SOURCE, source);
        args.putLong("likeAid", likeAid);
        args.putLong("extra_face_value_live_card_ssid", faceValueSsid);
        args.putLong("extra_face_value_live_card_sid", faceValueSid);
        args.putInt("extra_face_value_live_card_living", facevalueLiving);
        args.putBoolean("isanchor", isAnchor);
        args.putBoolean("isDummy", isDummy);
        args.putInt(BUNDLE_TAB_ID, mTabId);
        mFragment.setArguments(args);
        // A new fragment is added only when none was restored after a configuration change, and
        // mFragment always points at the fragment in use.
        getSupportFragmentManager().beginTransaction().add(R.id.container, mFragment, "NewPersonPageFragment").commit();
        initSwipeBackHelper();
    }

    private void initSwipeBackHelper() {
        mSwipeBackActivityHelper = SwipeBackActivityHelper.newInstance(this);
        mSwipeBackActivityHelper.setSwipeBackActivityCallback(new SwipeBackActivityHelper.SwipeBackActivityCallback() {
            @Override
            public boolean canSwipeBackToFinish() {
                // 仅在第一个tab时允许右滑关闭
                return supportRightSlideBack && mFragment.currentTab == 0;
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The helper sees each touch before normal dispatch, and the method still returns super's
        // result, so child views keep handling the event.
        mSwipeBackActivityHelper.onDispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected boolean handleStatusBar() {
        // Dark status-bar text is used only outside dark mode, so the icons contrast with the
        // transparent bar.
        immersionBar = ImmersionBar.with(this)
                .transparentStatusBar()//透明状态栏
                .navigationBarEnable(false)
                .statusBarDarkFont(!ScreenUtil.isInDarkMode())
                .init();
        return true;
    }

    @Override
    protected void onStop() {
        MLog.debug(TAG, "NewPersonPageActivity onStop");
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // A Fragment has no onRestart callback of its own, so the activity relays it.
        if (mFragment != null) {
            mFragment.onRestart();
        }
    }

    @Override
    protected void onDestroy() {
        // Posted on every destroy, including one caused by a configuration change, and before
        // super.onDestroy runs.
        RxBus.getDefault().post(new NewPersonPageCloseEventArgs());
        super.onDestroy();
    }

    /**
     * 修改密码被踢下线时关闭页面
     */
    @BusEvent
    public void onModifyPwdKickOff(IAuthClient_onModifyPwdKickOff_EventArgs args) {
        finish();
    }

    @Override
    public void onEventBind() {
        super.onEventBind();
        // The binder is created lazily and then reused, so repeated onEventBind calls reach its
        // compareAndSet guard instead of making new subscriptions.
        if (mEventBinder == null) {
            mEventBinder = new NewPersonPageActivity$$EventBinder();
        }
        mEventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        super.onEventUnBind();
        // The null check covers an unbind that comes before any bind.
        if (mEventBinder != null) {
            mEventBinder.unBindEvent();
        }
    }

}
