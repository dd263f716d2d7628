/*
 * Hosts a PreviewFragment for an id passed in the intent, under a title bar whose back button
 * finishes the activity and whose centre tap asks the fragment to refresh. Unless that id is -100,
 * the right button toggles a popup grid of preview categories taken from ILiveCore. Choosing a
 * category closes the popup and asks ILiveCore to notify clients for it. The popup container and
 * its shadow overlay are always shown and hidden together.
 */
package com.yy.mobile.ui.home.navto;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.plugin.homeapi.ui.home.LivingClientConstant;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.refreshutil.IRefreshToHead;
import com.yy.mobile.ui.widget.SimpleTitleBar;
import com.yy.mobile.util.FP;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.live.livecore.ILiveCore;
import com.yymobile.core.statistic.IHiidoStatisticCore;

import java.util.ArrayList;

public class PreviewActivity extends BaseActivity {

    /**
     * Intent extra key for the id; a missing value reads as -1.
     */
    public static final String EXPAND_ID = "expand_id";
    private View container;
    private LinearLayout navContent;
    private View shadow;
    private IRefreshToHead iRefreshToHead;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_living_other_page);
        container = findViewById(R.id.living_other_page_nav_content);
        navContent = findViewById(R.id.ll_nav_container);
        shadow = findViewById(R.id.living_other_page_shadow);
        // getExtras() returns null when the intent has no extras, so the launching intent must
        // carry at least one.
        final int expid = getIntent().getExtras().getInt(EXPAND_ID,-1);
        SimpleTitleBar bar = (SimpleTitleBar) findViewById(R.id.living_other_page_bar);
        bar.setLeftBtn(R.drawable.icon_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // With -100 no right button is set, so the popup cannot be opened from the bar.
        if (expid != -100 ) {
            bar.setRightBtn(R.drawable.preview_nav_selector, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (container != null) {
                        // Any state other than VISIBLE, whether gone or invisible, rebuilds and
                        // opens the popup; otherwise the tap closes it.
                        if (container.getVisibility() != View.VISIBLE) {
                            setPopupNavData();
                        } else {
                            container.setVisibility(View.GONE);
                            shadow.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }

        bar.setCenterOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iRefreshToHead != null) {
                    iRefreshToHead.refreshData();
                }
            }
        });

        bar.setTitlte("预告");

        // commitAllowingStateLoss lets the replace go through even after state was saved, at the
        // cost of the change being lost on restore.
        Fragment fragment = PreviewFragment.newInstance(expid);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.living_other_page_content, fragment).commitAllowingStateLoss();
        // Refresh taps reach the fragment only if it implements IRefreshToHead.
        if (fragment instanceof IRefreshToHead) {
            iRefreshToHead = (PreviewFragment) fragment;
        }

    }

    public void setPopupNavData() {
        if (navContent != null) {
            // Rows are rebuilt from scratch each time the popup opens, so the highlight always
            // matches the category chosen at that moment.
            navContent.removeAllViews();
            container.setVisibility(View.VISIBLE);
            shadow.setVisibility(View.VISIBLE);
            shadow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    container.setVisibility(View.GONE);
                    shadow.setVisibility(View.GONE);
                }
            });

            ArrayList<String> bizs = CoreFactory.getCore(ILiveCore.class).getPreviewBizs();
            if (!FP.empty(bizs)) {
                LinearLayout tempLayout = null;
                // four items per row; a new row is inflated every fourth item
                for (int i = 0; i < bizs.size(); i++) {
                    // Example with 6 categories: i = 0 and i = 4 start new rows, so row one fills
                    // slots 1 to 4 and row two fills slots 1 and 2, while the remaining slots keep
                    // the visibility set in the item layout.
                    int per = i % 4;
                    if (per == 0) {
                        LayoutInflater mInflater = LayoutInflater.from(getContext());
                        tempLayout = (LinearLayout) mInflater.inflate(R.layout.fragment_preview_nav_pop_item, null);
                        navContent.addView(tempLayout);
                    }
                    TextView mNavItem = null;
                    if (per == 0) {
                        mNavItem = (TextView) tempLayout.findViewById(R.id.living_preview_nav_1);
                    } else if (per == 1) {
                        mNavItem = (TextView) tempLayout.findViewById(R.id.living_preview_nav_2);
                    } else if (per == 2) {
                        mNavItem = (TextView) tempLayout.findViewById(R.id.living_preview_nav_3);
                    } else {
                        mNavItem = (TextView) tempLayout.findViewById(R.id.living_preview_nav_4);
                    }

                    final String biz = bizs.get(i);
                    mNavItem.setClickable(true);
                    mNavItem.setVisibility(View.VISIBLE);
                    // The literal "All" gets a fixed label; any other value is turned into a
                    // display name by LivingClientConstant.
                    if (biz != null && biz.equals("All")) {
                        mNavItem.setText("全部类型");
                    } else {
                        mNavItem.setText(LivingClientConstant.getNavBizName(biz));
                    }
                    String choosedNav = CoreFactory.getCore(ILiveCore.class).getChoosedNav();
                    // The chosen category is highlighted and disabled and gets no click listener,
                    // so tapping it does nothing.
                    if (biz != null && biz.equals(choosedNav)) {
                        mNavItem.setBackgroundResource(R.drawable.bg_living_pop_up_item_pressed);
                        mNavItem.setEnabled(false);
                    } else {
                        mNavItem.setBackgroundResource(R.drawable.bg_preview_nav_pop_title);
                        mNavItem.setEnabled(true);
                        mNavItem.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                container.setVisibility(View.GONE);
                                shadow.setVisibility(View.GONE);
                                // biz is final, so each listener captures the category of its own
                                // item.
                                CoreFactory.getCore(ILiveCore.class).notifyClientOnPreviewInfoByBiz(biz);
                            }
                        });
                    }
                }
            }
            // A statistic event is sent every time the popup opens, even when the category list is
            // empty.
            CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "50012", "0002");
        }
    }

}
