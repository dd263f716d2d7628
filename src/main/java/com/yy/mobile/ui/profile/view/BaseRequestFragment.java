/*
 * Base class for fragments that show a paged list for one anchor inside a SmartRefreshLayout.
 * onCreate reads anchorUid from the arguments; onCreateView inflates the shared layout, puts the
 * subclass's content view into refreshLayout, shows the no-data page as a placeholder and asks the
 * presenter for the first page. Loading more asks for the next page, and pull-to-refresh is
 * switched off. onVisibleChange records visibility and calls onFirstVisible the first time the
 * fragment becomes visible.
 */
package com.yy.mobile.ui.profile.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.ui.BaseLinkFragment;
import com.yy.mobile.ui.profile.anchor.WorksFragment;
import com.yy.mobile.ui.profile.presenter.BaseRequestPresenter;
import com.yy.mobile.util.log.MLog;

public abstract class BaseRequestFragment<P extends BaseRequestPresenter<V>, V extends IRequestStatusView> extends BaseLinkFragment<P, V>
        implements OnRefreshLoadmoreListener, IRequestStatusView
{
    private static final String TAG = "BaseRequestFragment";

    protected View rootView;

    protected SmartRefreshLayout refreshLayout;

    /**
     * Stays 0 when there are no arguments, because Bundle.getLong defaults to 0 for a missing key.
     */
    protected long anchorUid;

    protected View contentView;

    protected View loadingView;

    /**
     * Passed unchanged to the presenter on every request; this class never updates it.
     */
    protected int reqSizeOffset = 0;

    private boolean isFirstVisible = true;

    protected boolean visible = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate so anchorUid is set before onCreateView calls requestData.
        fetchArgs();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_base_layout, null);
        initView(rootView);
        // The loading state is shown with the same no-data page, so until data arrives the user
        // sees the text from getErrorTipContent.
        showLoadingView(rootView);
        // Requested after initView, so refreshLayout already exists when the presenter answers.
        requestData();
        return rootView;
    }

    protected abstract String getErrorTipContent();

    protected abstract View getContentView();

    protected void requestData(){
        MLog.info(TAG, "request data: " + getClass().getSimpleName());
        // true marks the first request; onLoadmore passes false.
        getPresenter().requestData(anchorUid, true, reqSizeOffset);
    }

    public void showLoadingView(View view) {
        MLog.info(TAG, getClass().getSimpleName() + " showLoadingView");
        showNoDataView();
    }

    @Override
    public void hideLoadingView() {
        MLog.info(TAG, getClass().getSimpleName() + " hideLoadingView");
        // Ends the load-more spinner started by a load-more gesture.
        refreshLayout.finishLoadmore();
    }

    @Override
    public void showNoDataView() {
        MLog.info(TAG, getClass().getSimpleName() + " showNoDataView");
        Fragment fragment = WorksSubPageNoDataFragment.newInstance(getErrorTipContent());
        showFragment(fragment);
    }

    private void initView(View rootView) {
        initRefreshLayout(rootView);
        contentView = getContentView();
        // getContentView is called once per onCreateView, and its view becomes the refresh
        // layout's child.
        refreshLayout.addView(contentView);
    }

    private void initRefreshLayout(View rootView){
        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshLoadmoreListener(this);
        refreshLayout.setEnableLoadmore(true);
        // With refresh off, the empty onRefresh is not reached by a pull.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setNestedScrollingEnabled(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @SuppressLint("AutowiredUsage")
    private void fetchArgs(){
        Bundle bundle = getArguments();
        if(bundle != null){
            anchorUid = bundle.getLong(WorksFragment.KEY_ANCHOR_UID);
            MLog.info(TAG, "anchor uid: " + anchorUid);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {

    }

    @Override
    public void onLoadmore(@NonNull RefreshLayout refreshlayout) {
        MLog.info(TAG, "load next page");
        getPresenter().requestData(anchorUid, false, reqSizeOffset);
    }

    public void enableLoadMore(boolean enable){
        // Does nothing before onCreateView has set refreshLayout.
        if(refreshLayout != null)  refreshLayout.setEnableLoadmore(enable);
    }

    public void onVisibleChange(boolean visible){
        this.visible = visible;

        MLog.info(TAG, getClass().getSimpleName() + " onVisibleChange: " + visible);

        // Visibility is recorded on every call, but onFirstVisible runs only while isFirstVisible
        // is still true.
        if(isFirstVisible && visible){
            onFirstVisible();
        }
    }

    public void onFirstVisible(){
        MLog.info(TAG, getClass().getSimpleName() + " onFirstVisible");
        // Overrides must call this method, or onFirstVisible runs again every time the fragment
        // becomes visible.
        isFirstVisible = false;
    }
}
