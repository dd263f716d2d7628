/*
 * Runs a three-step report flow in a pager: page 0 picks a report type, page 1 takes the cause
 * text and a shielding choice, and page 2 shows the result. The pager fragments talk back only
 * through mReportViewPageChangedListener, which the adapter attaches to each page as it is
 * fetched. Their events move the pager, store the chosen style and text, and trigger submitReport.
 * ReportModule sends the report, and its listener either shows a failure toast or logs a
 * statistic, blacklists the reported user if shielding was chosen, and moves to page 2. The uids,
 * style, text and screenshot path survive recreation through the saved instance state.
 */
package com.yy.mobile.ui.report;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.annotation.RouteDoc;
import com.yy.hiidostatis.defs.obj.Property;
import com.yy.mobile.baseapi.model.store.YYStore;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.ui.BaseDarkModeActivity;
import com.yy.mobile.ui.BaseLinkFragment;
import com.yy.mobile.ui.report.listener.ReportViewPageChangedListener;
import com.yy.mobile.ui.report.module.ReportModuleListener;
import com.yy.mobile.ui.report.utils.ReportScreenShot;
import com.yy.mobile.ui.widget.SimpleTitleBar;
import com.yy.mobile.ui.widget.pager.FixedFragmentStatePagerAdapter;
import com.yy.mobile.ui.widget.toast.Toast;
import com.yy.mobile.util.FileUtil;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.im.request.AddToBlackListAction;
import com.yymobile.core.statistic.IHiidoStatisticCore;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/Im/Report", name = "走im的举报流程")
@RouteDoc(desc = "举报", minVer = "7.17.0", eg = "yymobile://Im/Report")
public class ReportActivity extends BaseDarkModeActivity {
    private static final String TAG = "ReportActivity";
    /**
     * Uid read from the intent extra report_mine_uid, 0 when absent; passed to ReportModule
     * together with mUserUid.
     */
    private long mMineUid;
    /**
     * Uid of the reported user, 0 when absent; it goes to ReportModule, the submit and feedback
     * pages, the statistic and the blacklist action.
     */
    private long mUserUid;
    /**
     * Report style chosen on page 0 through onReportViewPageChanged; sent with the report and kept
     * across recreation.
     */
    private int mStyle;
    private String mReportContent;
    /**
     * Screenshot path from the intent. If it is empty at submit time, a fresh screenshot of this
     * activity is taken and stored here. The file is deleted whenever the flow is left by back or
     * close.
     */
    private String mReportFilePath;
    /**
     * Read from the intent and passed only to the type page.
     */
    private int source;

    public static final String REPORT_STYLE = "report_style";
    public static final String REPORT_CONTENT = "report_content";

    private SimpleTitleBar mTitleBar;
    private ReportViewPager mReportPager;
    private ImReportAdapter mReportAdapter;
    private ReportModule mReportModule;

    /**
     * Pages in pager order: type, submit, feedback. ImReportAdapter serves them by index, so its
     * fixed count of 3 must match the size of this list.
     */
    public List<ReportPagerFragment> mPageFragmentList = new ArrayList<>();
    public static final String VOICE_EVENT_ID = "56502";
    public static final String VOICE_LABEL_REPORT_SUCCESS = "0017";
    /**
     * Shielding choice of the last accepted submission; reportSuccessed reads it to decide whether
     * to blacklist mUserUid.
     */
    private boolean mIsShielding = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Intent extras are read first and saved state then overrides them, so a recreated
        // activity keeps the style and text it had.
        if (getIntent() != null) {
            mMineUid = getIntent().getLongExtra("report_mine_uid", 0);
            mUserUid = getIntent().getLongExtra("report_user_uid", 0);
            mReportFilePath = getIntent().getStringExtra("report_file_path");
            source = getIntent().getIntExtra("source", 0);
        }
        if (savedInstanceState != null) {
            mMineUid = savedInstanceState.getLong("report_mine_uid");
            mUserUid = savedInstanceState.getLong("report_user_uid");
            mStyle = savedInstanceState.getInt(REPORT_STYLE);
            mReportContent = savedInstanceState.getString(REPORT_CONTENT);
            mReportFilePath = savedInstanceState.getString("report_file_path");
        }
        MLog.info(TAG, "loginUid:%s anchorUid:%s screenShotPath:%s", mMineUid, mUserUid, mReportFilePath);
        getWindow().getDecorView().setBackgroundColor(getResources().getColor(R.color.common_f1_color));
        setContentView(R.layout.activity_report);
        mTitleBar = findViewById(R.id.im_report_title_bar);
        mTitleBar.setTitlte(getString(R.string.str_report_type));
        mTitleBar.setLeftBtn(R.drawable.icon_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back on the submit page returns to the type page. On the type or result page it
                // discards the screenshot file and closes, so back on page 2 finishes rather than
                // returning to page 1.
                if (mReportPager != null && mReportPager.getCurrentItem() == 1) {
                    changeReportViewPage(0);
                } else {
                    FileUtil.delete(mReportFilePath);
                    finish();
                }
            }
        });
        // The page list must be filled before the pager asks the adapter for items, because
        // getItem reads it by index.
        registerPagerFragment();
        mReportPager = findViewById(R.id.im_report_fragment_pager);
        mReportAdapter = new ImReportAdapter(getSupportFragmentManager());
        mReportPager.setAdapter(mReportAdapter);
        mReportPager.setPageTransformer(true, new ReportPageTransformer());
        // The module is created after the adapter, but pages reach it only on user action, and
        // submitReport also checks it for null.
        mReportModule = new ReportModule(mMineUid, mUserUid);
        mReportModule.setImReportModuleListener(new ReportModuleListener() {
            @Override
            public void reportSuccessed() {
                Property uidProperty = new Property();
                uidProperty.putString("key1", String.valueOf(LoginUtil.getUid()));
                uidProperty.putString("key2", String.valueOf(mUserUid));
                uidProperty.putString("key3", "2");
                // 举报成功需要上报数据统计使用
                ICoreManagerBase.getCore(IHiidoStatisticCore.class)
                        .sendEventStatistic(VOICE_EVENT_ID, VOICE_LABEL_REPORT_SUCCESS, uidProperty);
                // mIsShielding was set in submitReport just before this request, so blacklisting
                // follows the choice made for this report.
                if (mIsShielding) {
                    YYStore.INSTANCE.dispatch(new AddToBlackListAction(mUserUid));
                }
                // Success moves to the result page; failure stays on the current page.
                changeReportViewPage(2);
            }

            @Override
            public void reportFailed(int errCode) {
                // Only codes -1, -2 and 1 show a toast; any other code leaves the page without a
                // message.
                if (errCode == -1) {
                    com.yy.mobile.ui.widget.toast.Toast.makeText(getContext(), R.string.main_str_report_fail, 0).show();
                } else if (errCode == -2) {
                    com.yy.mobile.ui.widget.toast.Toast.makeText(getContext(), R.string.str_report_exception, 0).show();
                } else if (errCode == 1) {
                    com.yy.mobile.ui.widget.toast.Toast.makeText(getContext(), R.string.str_report_repeat, 0).show();
                }
            }
        });

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(REPORT_STYLE, mStyle);
        outState.putLong("report_mine_uid", mMineUid);
        outState.putLong("report_user_uid", mUserUid);
        outState.putString(REPORT_CONTENT, mReportContent);
        outState.putString("report_file_path", mReportFilePath);
    }

    @Override
    public void onResume() {
        super.onResume();
        checkNetToast();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the module; the null check covers destruction before onCreate created it.
        if (mReportModule != null) {
            mReportModule.destroy();
        }
    }

    private void registerPagerFragment() {
        // Cleared first, so a second call does not append duplicate pages beyond index 2.
        mPageFragmentList.clear();
        ReportTypeFragment reportTypeFragment = ReportTypeFragment.newInstance(source);
        ReportSubmitFragment reportSubmitFragment = ReportSubmitFragment.newInstance(mUserUid);
        ReportFeedbackFragment reportFeedbackFragment = ReportFeedbackFragment.newInstance(mUserUid);
        mPageFragmentList.add(reportTypeFragment);
        mPageFragmentList.add(reportSubmitFragment);
        mPageFragmentList.add(reportFeedbackFragment);
    }

    /**
     * Shared callback for all three pages, handed to each one by ImReportAdapter.getItem.
     */
    private ReportViewPageChangedListener mReportViewPageChangedListener = new ReportViewPageChangedListener() {
        @Override
        public void onReportViewPageChanged(int page, int style) {
            // The style is stored before paging, so a later submit sends the type picked on page
            // 0.
            mStyle = style;
            changeReportViewPage(page);
        }

        @Override
        public void onReportViewPageSubmited(int page, boolean shielding, String reportDesc) {
            // The text is stored before validation, so submitReport can check its presence and
            // length.
            mReportContent = reportDesc;
            submitReport(shielding);
        }

        @Override
        public void onReportViewPageClosed() {
            // Closing from any page discards the screenshot file before finishing.
            FileUtil.delete(mReportFilePath);
            finish();
        }
    };

    private void changeReportViewPage(int page) {
        if (mReportPager != null) {
            mReportPager.setCurrentItem(page, true);
        }
        // The title defaults to the type title, so a page number outside 0 to 2 still gets a valid
        // title, and the title updates even when the pager is null.
        String strTitle = getString(R.string.str_report_type);
        if (page == 0) {
            strTitle = getString(R.string.str_report_type);
        } else if (page == 1) {
            strTitle = getString(R.string.str_report_cause);
        } else if (page == 2) {
            strTitle = getString(R.string.str_report_title);
        }
        if (mTitleBar != null) {
            mTitleBar.setTitlte(strTitle);
        }
    }

    /**
     * Validates in order: screenshot path, then text presence, then length. The first failure
     * shows a toast and returns without sending.
     */
    private void submitReport(boolean shielding) {
        if (mReportModule != null) {
            // With no path from the intent, a screenshot of this activity is taken now. It is kept
            // in the field and reused on later attempts.
            if (TextUtils.isEmpty(mReportFilePath)) {
                mReportFilePath = ReportScreenShot.getScreenShot(this);
            }
            if (StringUtils.isEmptyString(mReportFilePath)) {
                com.yy.mobile.ui.widget.toast.Toast.makeText(getContext(), R.string.str_report_submit_photo_path_null, 0).show();
                return;
            }
            if (StringUtils.isEmptyString(mReportContent)) {
                com.yy.mobile.ui.widget.toast.Toast.makeText(getContext(), R.string.str_report_submit_desc_null, 0).show();
                return;
            }
            // Texts of up to 200 characters pass; a 201-character text is rejected.
            if (mReportContent.length() > 200) {
                com.yy.mobile.ui.widget.toast.Toast.makeText(getContext(), R.string.str_report_submit_desc_nums_limit, 0).show();
                return;
            }
            mIsShielding = shielding;
            mReportModule.submitReport(mStyle, mReportContent, mReportFilePath);
        }
    }

    /**
     * Serves the fixed page list to the pager by position.
     */
    public class ImReportAdapter extends FixedFragmentStatePagerAdapter {
        private final int count = 3;

        public ImReportAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        @Override
        public BaseLinkFragment getItem(int position) {
            // Out-of-range positions and null entries return null; only the null-entry case is
            // logged. The listener is reattached every time a page is fetched.
            if (mPageFragmentList != null && mPageFragmentList.size() > position) {
                ReportPagerFragment reportPagerFragment = mPageFragmentList.get(position);
                if (reportPagerFragment != null) {
                    reportPagerFragment.setReportViewPageChangedListener(mReportViewPageChangedListener);
                    return reportPagerFragment;
                } else {
                    MLog.error(TAG, "ReportPagerFragment is null!");
                }
            }
            return null;
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE tells the pager to treat every page as changed whenever the data set
            // changes.
            return FixedFragmentStatePagerAdapter.POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }
    }

}
