/*
 * Hosts one LivingLabelPageFragment for a label page, reading the label text and its origin from
 * the LIVE_TAB_LABEL and LIVE_TAB_FROM intent extras. Both init, run from onCreate, and
 * onNewIntent put the label in the title bar and build a LabelNavInfo through initTabInfo, which
 * stores it in the shared IHomepageLiveCore. They then replace the container's fragment with a new
 * one built from that info. The new fragment is kept as iRefreshToHead so a tap on the title
 * centre refreshes it. onCreate runs injectView before init and setListener because both use
 * titleBar.
 */
package com.yy.mobile.ui.home.label;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.yy.mobile.plugin.homepage.core.live.livecore.IHomepageLiveCore;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.common.IBaseMethod;
import com.yy.mobile.ui.refreshutil.IRefreshToHead;
import com.yy.mobile.ui.widget.SimpleTitleBar;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.CoreManager;
import com.yymobile.core.live.livenav.LabelNavInfo;
import com.yymobile.core.live.livenav.LiveNavInfo;
import com.yymobile.core.live.livenav.SubLiveNavItem;

public class LivingLabelPageActivity extends BaseActivity implements IBaseMethod {
    private static final String TAG = "LivingLabelPageActivity";
    public static final String LIVE_TAB_LABEL = "live_tab_label";
    public static final String LIVE_TAB_FROM = "live_tab_from";
    private SimpleTitleBar titleBar;
    /**
     * Points at the fragment last placed in the container; it is reassigned on every replace and
     * is null until the first one.
     */
    public IRefreshToHead iRefreshToHead;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        setContentView(R.layout.layout_living_label_page);
        injectView();
        init();
        setListener();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        MLog.info(TAG, "[zy] LivingLabelPageActivity onNewIntent");
        // A new intent reuses this activity instance, so the page is rebuilt from the new extras;
        // a null intent leaves the current page in place.
        if (intent == null) return;
        String label = intent.getStringExtra(LivingLabelPageActivity.LIVE_TAB_LABEL);
        String from = intent.getStringExtra(LivingLabelPageActivity.LIVE_TAB_FROM);
        titleBar.setTitlte(label);
        LabelNavInfo tabInfo = initTabInfo(label, from);

        Fragment livingLabelPageFragment = LivingLabelPageFragment.newInstance(tabInfo);
        // commitAllowingStateLoss lets the replace go through even after state has been saved, at
        // the cost of losing the transaction if the activity is later restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.living_label_page_content,
                livingLabelPageFragment).commitAllowingStateLoss();
        // newInstance always returns a LivingLabelPageFragment, which implements IRefreshToHead,
        // so this branch always runs.
        if (livingLabelPageFragment instanceof IRefreshToHead) {
            iRefreshToHead = (LivingLabelPageFragment) livingLabelPageFragment;
        }
    }

    public void injectView() {
        titleBar = (SimpleTitleBar) findViewById(R.id.living_label_page_bar);
    }

    public void setListener() {
        titleBar.setLeftBtn(R.drawable.icon_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setCenterOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iRefreshToHead != null) {
                    iRefreshToHead.refreshData();
                }
            }
        });
    }

    public void init() {
        String label = getIntent().getStringExtra(LivingLabelPageActivity.LIVE_TAB_LABEL);
        String from = getIntent().getStringExtra(LivingLabelPageActivity.LIVE_TAB_FROM);
        titleBar.setTitlte(label);
        LabelNavInfo tabInfo = initTabInfo(label, from);

        Fragment livingLabelPageFragment = LivingLabelPageFragment.newInstance(tabInfo);
        getSupportFragmentManager().beginTransaction().replace(R.id.living_label_page_content,
                livingLabelPageFragment).commitAllowingStateLoss();
        if (livingLabelPageFragment instanceof IRefreshToHead) {
            iRefreshToHead = (LivingLabelPageFragment) livingLabelPageFragment;
        }
    }

    /**
     * 初始化LabelNavInfo对象（LivingNavInfo，SubLiveNavItem）
     * @param label 前端显示的名字
     * @param from 从哪里过来
     * @return 存入core中的LabelNavInfo
     */
    public LabelNavInfo initTabInfo(String label, String from){
        LabelNavInfo labelNavInfo;
        // The core's LabelNavInfo is shared state. When it is absent, a fresh one with empty nav
        // objects is created and stored; otherwise the stored one is updated in place.
        LabelNavInfo coreLabelNavInfo = CoreManager.getCore(IHomepageLiveCore.class).getLabelNavInfo();
        if (coreLabelNavInfo == null) {
            labelNavInfo = new LabelNavInfo();
            labelNavInfo.label = label;
            labelNavInfo.tabName = label;
            labelNavInfo.from = from;
            labelNavInfo.liveNavInfo = new LiveNavInfo();
            labelNavInfo.subLiveNavItem = new SubLiveNavItem();
            CoreManager.getCore(IHomepageLiveCore.class).setLabelNavInfo(labelNavInfo);
        } else {
            coreLabelNavInfo.label = label;
            coreLabelNavInfo.tabName = label;
            coreLabelNavInfo.from = from;
            if (coreLabelNavInfo.liveNavInfo == null) {
                coreLabelNavInfo.liveNavInfo = new LiveNavInfo();
            } else {
                // from was just overwritten, so this tests the new origin. The previous
                // liveNavInfo survives only for "2" or "3"; any other value, including null,
                // resets it. For example, from="2" keeps it, while from="1" replaces it with an
                // empty LiveNavInfo.
                if (!"2".equals(coreLabelNavInfo.from) && !"3".equals(coreLabelNavInfo.from)) {
                    coreLabelNavInfo.liveNavInfo = new LiveNavInfo();
                }
            }

            // subLiveNavItem follows the same rule: it is created when missing and kept only when
            // the origin is "2" or "3".
            if (coreLabelNavInfo.subLiveNavItem == null) {
                coreLabelNavInfo.subLiveNavItem = new SubLiveNavItem();
            } else {
                if (!"2".equals(coreLabelNavInfo.from) && !"3".equals(coreLabelNavInfo.from)) {
                    coreLabelNavInfo.subLiveNavItem = new SubLiveNavItem();
                }
            }

            CoreManager.getCore(IHomepageLiveCore.class).setLabelNavInfo(coreLabelNavInfo);
        }

        // Returns the instance the core now holds rather than a local variable, so the fragment is
        // built from the core's stored object.
        return CoreManager.getCore(IHomepageLiveCore.class).getLabelNavInfo();
    }

    /**
     * Finishes the activity when the back key is pressed down.
     *
     * @param keyCode the key code
     * @param event the key event
     * @return true if the event was consumed here, otherwise the result of the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Other keys fall through to the superclass; a back press is consumed here and finishes
        // the activity without reaching it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
