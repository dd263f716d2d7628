/*
 * Hosts one fragment chosen by the FRAGMENT_TYPE extra: SubNavHomeFragment for type 1, otherwise
 * LivingMorePageFragment built with the nav info and module id. The title bar's back button
 * finishes the activity, and a debounced tap on its centre asks the fragment to refresh when it
 * implements IRefreshToHead. The back key is handled in a fixed order: deep-link return, the
 * fragment back stack, the "choose_locate" picker, then finish. The deep-link back popup is shown
 * 500 ms after each resume and hidden through an RxBus event on destroy.
 */
package com.yy.mobile.ui.home.navto;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.homepage.ui.event.HideDeeplinkChannel_EventArgs;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.ui.BaseDarkModeActivity;
import com.yy.mobile.ui.deeplink.DeepLinkBackManager;
import com.yy.mobile.ui.deeplink.LinkBackToThirdPresenter;
import com.yy.mobile.ui.home.SubNavHomeFragment;
import com.yy.mobile.ui.refreshutil.IRefreshToHead;
import com.yy.mobile.ui.widget.SimpleTitleBar;
import com.yy.mobile.util.ObjectTimeslotTool;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.taskexecutor.YYTaskExecutor;
import com.yymobile.core.live.livenav.LiveNavInfo;
import com.yymobile.core.live.livenav.SubLiveNavItem;

public class LivingMorePageActivity extends BaseDarkModeActivity {
    private static final String TAG = "LivingMorePageActivity";
    public static final String LIVE_TAB_NAME = "live_tab_name";
    public static final String LIVE_NAV_INFO = "live_nav_info";
    public static final String LIVE_SUB_NAV_INFO = "live_sub_nav_info";
    public static final String LIVE_MODULE_ID = "live_module_id";
    public static final String FRAGMENT_TYPE = "fragment_type";
    /**
     * Set only when the hosted fragment implements IRefreshToHead; while it is null, title taps do
     * nothing.
     */
    public IRefreshToHead iRefreshToHead;

    public int type;

    //如果fragment_type == 1,则就是用SubNavHomeFragment
    public static final int FRAGMENT_SUB_PAGE = 1;

    public static final String NEW_SUBNAVFRAGMENT_STYLE = "new_subnavfragment_style";

    public String subnavfragmentStyle = "";

    private LinkBackToThirdPresenter mLinkBackToThirdPresenter;
    //防抖类
    private ObjectTimeslotTool mTimeSlotTool = new ObjectTimeslotTool();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_living_other_page);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);

        // Assumes the intent carries extras; a missing FRAGMENT_TYPE gives -1, which takes the
        // default branch.
        type = getIntent().getExtras().getInt(FRAGMENT_TYPE,-1);
        subnavfragmentStyle = getIntent().getExtras().getString(NEW_SUBNAVFRAGMENT_STYLE);

        // Used as the title-bar text, defaulting to "其他" when no tab name is given.
        String tabName = getIntent().getExtras().getString(LIVE_TAB_NAME, "其他");
        initView(tabName);

        Fragment fragment = null;
        switch(type){
            case FRAGMENT_SUB_PAGE:
                LiveNavInfo navInfoPage = (LiveNavInfo) getIntent().getExtras().get(LIVE_NAV_INFO);
                SubLiveNavItem subNavInfoPage = (SubLiveNavItem) getIntent().getExtras().get(LIVE_SUB_NAV_INFO);
                fragment = SubNavHomeFragment.newInstance(navInfoPage, subNavInfoPage);
                // The alternate style is applied only when the extra is exactly "1"; the null
                // check covers a missing extra.
                if(subnavfragmentStyle!=null && subnavfragmentStyle.equals("1")) {
                    ((SubNavHomeFragment)fragment).setStyle(1);
                }
                break;
            default:
                LiveNavInfo navInfo = (LiveNavInfo) getIntent().getExtras().get(LIVE_NAV_INFO);
                SubLiveNavItem subNavInfo = (SubLiveNavItem) getIntent().getExtras().get(LIVE_SUB_NAV_INFO);
                // A missing module id reads as 0.
                int moduleId = getIntent().getExtras().getInt(LIVE_MODULE_ID);
                fragment = LivingMorePageFragment.newInstance(navInfo, subNavInfo, moduleId);
                break;
        }

        if (fragment != null) {
            if(fragment instanceof IRefreshToHead){
                iRefreshToHead = (IRefreshToHead)fragment;
            }
            // Unlike commit(), this call does not throw if the state was already saved, but the
            // change may then be lost when the activity is restored.
            getSupportFragmentManager().beginTransaction().replace(R.id.living_other_page_content, fragment).commitAllowingStateLoss();
        }
        // Every method that uses the presenter checks it for null first.
        mLinkBackToThirdPresenter = new LinkBackToThirdPresenter();
    }

    private void initView(String title){
        SimpleTitleBar simpleTitleBar = (SimpleTitleBar) findViewById(R.id.living_other_page_bar);
        simpleTitleBar.setLeftBtn(R.drawable.icon_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        simpleTitleBar.setCenterOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that arrives while the tool still reports processing is dropped.
                if(mTimeSlotTool.isProcessing())return;//防抖
                if(iRefreshToHead!=null){
                    iRefreshToHead.refreshData();
                }
            }
        });
        simpleTitleBar.setTitlte(title);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only the key-down event is handled; key-up falls through to super.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {

                // A pending deep-link return has priority over every other back action.
                if(DeepLinkBackManager.Companion.getInstance().isDeeplinkIntercept() && mLinkBackToThirdPresenter != null){
                    MLog.debug(TAG, "返回浏览器");
                    dealBackPressed();
                    return true;
                }
                try {
                    // When a fragment was popped, the method returns false without calling super.
                    if (getSupportFragmentManager().popBackStackImmediate()) {
                        return false;
                    }
                } catch (IllegalStateException e) {
                    //只记录信息
                    MLog.error(TAG, e.toString());
                    // popBackStackImmediate throws IllegalStateException once state has been
                    // saved; the error is only logged and the key is left unhandled.
                    return false;
                }

                // The picker is found by its tag and closed through its own event instead of being
                // removed here.
                ChooseLocateDialog dialog = (ChooseLocateDialog) getSupportFragmentManager().findFragmentByTag("choose_locate");
                if (dialog != null) {
                    dialog.cancelChooseLocateDialog();
                    return false;
                }

                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The delayed call checks that the presenter is not already showing the popup, so repeated
        // resumes do not stack popups.
        YYTaskExecutor.postToMainThread(new Runnable() {
            @Override
            public void run() {
                showDeepLinkBackView();
            }
        },500);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideDeeplinkView();
    }

    public void showDeepLinkBackView(){
        MLog.info(TAG,"showDeepLinkBackView");
        if(mLinkBackToThirdPresenter != null && !mLinkBackToThirdPresenter.isPopWindowShow()){
            mLinkBackToThirdPresenter.showBackPopView(this);
        }
    }

    public void hideDeeplinkView(){
        MLog.info(TAG,"hideDeeplinkView");
        // The hide event is posted only when a channel tag exists and this activity's popup is
        // currently showing.
        String channel = DeepLinkBackManager.Companion.getInstance().getMDpLinkInfo().getChannelTag();
        if(!TextUtils.isEmpty(channel) && mLinkBackToThirdPresenter != null && mLinkBackToThirdPresenter.isPopWindowShow()){
            RxBus.getDefault().post(new HideDeeplinkChannel_EventArgs());
        }
    }


    /**
     * Leaves the deep-link back action to the presenter; without a presenter, nothing happens.
     */
    public void dealBackPressed(){
        if(mLinkBackToThirdPresenter != null){
            mLinkBackToThirdPresenter.doOnClick(this);
        }
    }
}
