// Stand-in for the app's SDK: the plug-ins' base fragment (status pages, network check, dialogs, load listeners).
package com.yy.mobile.ui;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.mvp.MvpPresenter;
import com.yy.mobile.mvp.MvpView;
import com.yy.mobile.ui.common.NoDataFragment;
import com.yy.mobile.ui.dialog.DialogLinkManager;
import com.yy.mobile.ui.utils.StatusUiHelper;
import com.yy.mobile.ui.widget.BaseFragment;
import com.yy.mobile.util.NetworkUtils;

public class BaseLinkFragment<P extends MvpPresenter<V>, V extends MvpView> extends BaseFragment<P, V>
        implements IDataStatus {

    private DialogLinkManager mDialogLinkManager;
    private Handler mHandler;

    protected DialogLinkManager getDialogLinkManager() {
        if (mDialogLinkManager == null || mDialogLinkManager.getContext() != getActivity()) {
            mDialogLinkManager = new DialogLinkManager(getActivity());
        }
        return mDialogLinkManager;
    }

    public Handler getHandler() {
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }
        return mHandler;
    }

    public boolean isNetworkAvailable() {
        return NetworkUtils.isNetworkStrictlyAvailable(getContext());
    }

    /** Says so in a toast when the network is down; gives whether it is up. */
    public boolean checkNetToast() {
        boolean available = isNetworkAvailable();
        if (!available) {
            toast("网络不给力，请检查网络设置");
        }
        return available;
    }

    public void toast(int resId) {
        if (getContext() != null) {
            toast(getContext().getString(resId));
        }
    }

    public void toast(String message) {
        toast(message, Toast.LENGTH_SHORT);
    }

    public void toast(String message, int duration) {
        if (getContext() != null) {
            Toast.makeText(getContext(), message, duration).show();
        }
    }

    /** Its activity was brought back to the front (the activity tells its fragments); nothing by default. */
    public void onRestart() {
    }

    public boolean isLogined() {
        return LoginUtil.isLogined();
    }

    /** Opens the login page. */
    public void showLoginDialog() {
        if (getActivity() != null) {
            ARouter.getInstance().build("/Login/Main").navigation(getActivity());
        }
    }

    /** Whether this fragment is attached to an activity that is not finishing or destroyed. */
    public boolean checkActivityValid() {
        Activity activity = getActivity();
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /** What a tap on a reload, no-data or network-error page does; none by default. */
    public View.OnClickListener getLoadListener() {
        return null;
    }

    /** What a tap on a failed load-more footer does; none by default. */
    public View.OnClickListener getLoadMoreListener() {
        return null;
    }

    @Override
    public void showLoading() {
        StatusUiHelper.showFragmentLoading(this);
    }

    @Override
    public void showReload() {
        StatusUiHelper.showFragmentReload(this);
    }

    public void showReload(int imgRes, int messageRes) {
        StatusUiHelper.showFragmentReload(this, imgRes, messageRes);
    }

    public void showReload(View view, int imgRes, int messageRes) {
        StatusUiHelper.showFragmentReload(this, view, imgRes, messageRes);
    }

    public void showLoading(View view) {
        StatusUiHelper.showFragmentLoading(this, view);
    }

    public void showLoading(View view, int imgRes, int messageRes) {
        StatusUiHelper.showFragmentLoading(this, view, imgRes, messageRes);
    }

    public void showNoData(int imgRes, int messageRes) {
        StatusUiHelper.showFragmentNoData(this, imgRes, messageRes);
    }

    public void showNoData(int imgRes, CharSequence message) {
        showNoData(null, imgRes, message, getLoadListener());
    }

    /** The no-data page for a list of mobile lives. */
    public void showNoMobileLiveData() {
        showNoData(null, 0, "暂无直播", getLoadListener());
    }

    /** The load-more footer says tipsRes. */
    public void showPageError(int tipsRes) {
        StatusUiHelper.showFragmentPageError(this, tipsRes);
    }

    public void showPageLoading() {
        StatusUiHelper.showFragmentPageLoading(this);
    }

    /** Shows fragment as this screen's status page (in its status_layout). */
    public void showFragment(Fragment fragment) {
        View root = getView();
        int id = root == null ? 0 : getResources().getIdentifier("status_layout", "id", root.getContext().getPackageName());
        View container = id == 0 ? null : root.findViewById(id);
        if (container == null || !checkActivityValid()) {
            return;
        }
        getChildFragmentManager().beginTransaction()
                .replace(container.getId(), fragment, "STATUS_TAG")
                .commitAllowingStateLoss();
    }

    /** The no-data page with the default icon and text (a subclass's showNoData(view, ...) may choose its own). */
    @Override
    public void showNoData() {
        showNoData(null, 0, null, getLoadListener());
    }

    @Override
    public void showNoData(View view, int resId, CharSequence text, View.OnClickListener onClickListener) {
        if (!checkActivityValid()) {
            return;
        }
        View root = view != null ? view : getView();
        int id = root == null ? 0 : getResources().getIdentifier("status_layout", "id", root.getContext().getPackageName());
        View container = id == 0 ? null : root.findViewById(id);
        if (container == null) {
            return;
        }
        NoDataFragment fragment = NoDataFragment.newInstance(resId, text == null ? null : text.toString());
        fragment.setListener(onClickListener);
        getChildFragmentManager().beginTransaction()
                .replace(container.getId(), fragment, "STATUS_TAG")
                .commitAllowingStateLoss();
    }

    @Override
    public void showNetworkErr() {
        StatusUiHelper.showFragmentNetworkErr(this);
    }

    @Override
    public void hideStatus() {
        StatusUiHelper.hideFragmentStatus(this);
    }
}
