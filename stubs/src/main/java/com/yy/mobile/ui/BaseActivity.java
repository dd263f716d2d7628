// Stand-in for the app's SDK: the plug-ins' base activity (router extras injected, MVP presenter, bus events, status bar, status pages, dialogs).
package com.yy.mobile.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.yy.android.sniper.api.event.EventCompat;
import com.yy.android.sniper.api.mvp.PresenterBinder;
import com.yy.immersion.ImmersionBar;
import com.yy.mobile.RxBus;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.mvp.MvpPresenter;
import com.yy.mobile.mvp.MvpView;
import com.yy.mobile.plugin.main.events.IAuthClient_onLoginSucceed_EventArgs;
import com.yy.mobile.ui.common.NoDataFragment;
import com.yy.mobile.ui.dialog.DialogLinkManager;
import com.yy.mobile.ui.utils.StatusUiHelper;
import com.yy.mobile.ui.widget.PresenterBinders;
import com.yy.mobile.util.NetworkUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class BaseActivity<P extends MvpPresenter<V>, V extends MvpView> extends RxFragmentActivity
        implements MvpView, EventCompat, IDataStatus {

    protected ImmersionBar immersionBar;

    /** Whether this screen sets up the status bar (handleStatusBar or the default bar). */
    protected boolean needHandleStatusBar = true;

    private P mPresenter;
    private PresenterBinder<P, Object> mPresenterBinder;
    private DialogLinkManager mDialogLinkManager;
    private Handler mHandler;
    private Disposable mLoginDisposable;
    private boolean mResumed;
    private boolean mImmersive;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        mPresenterBinder = (PresenterBinder<P, Object>) PresenterBinders.create(getClass());
        if (mPresenterBinder != null) {
            mPresenter = mPresenterBinder.bindPresenter(this);
            if (mPresenter != null) {
                mPresenter.attachView((V) this);
            }
        }
        if (needHandleStatusBar) {
            mImmersive = handleStatusBar();
            if (!mImmersive) {
                immersionBar = ImmersionBar.with(this);
                immersionBar.init();
            }
        }
        mLoginDisposable = RxBus.getDefault().register(IAuthClient_onLoginSucceed_EventArgs.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> onLoginSucceed(event.getUid()), error -> { });
        onEventBind();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mResumed = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        mResumed = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLoginDisposable != null) {
            mLoginDisposable.dispose();
        }
        onEventUnBind();
        if (mDialogLinkManager != null) {
            mDialogLinkManager.dismissDialog();
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (mPresenterBinder != null) {
            mPresenterBinder.unbindPresenter();
        }
        mPresenter = null;
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        if (mImmersive) {
            configView();
        }
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        if (mImmersive) {
            configView();
        }
    }

    /**
     * Makes room for the status bar in the content just set; called when handleStatusBar set up an
     * immersive (see-through) bar. Nothing by default.
     */
    protected void configView() {
    }

    /**
     * Sets up the status bar itself and returns true, or returns false for the default bar.
     */
    protected boolean handleStatusBar() {
        return false;
    }

    public P getPresenter() {
        return mPresenter;
    }

    @Override
    public void onEventBind() {
    }

    @Override
    public void onEventUnBind() {
    }

    public DialogLinkManager getDialogLinkManager() {
        if (mDialogLinkManager == null) {
            mDialogLinkManager = new DialogLinkManager(this);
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
        return NetworkUtils.isNetworkStrictlyAvailable(this);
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
        toast(getString(resId));
    }

    public void toast(String message) {
        toast(message, Toast.LENGTH_SHORT);
    }

    public void toast(String message, int duration) {
        Toast.makeText(this, message, duration).show();
    }

    public Context getContext() {
        return this;
    }

    public boolean isResume() {
        return mResumed;
    }

    public boolean isLogined() {
        return LoginUtil.isLogined();
    }

    /** Opens the login page. */
    public void showLoginDialog() {
        ARouter.getInstance().build("/Login/Main").navigation(this);
    }

    /** The user has signed in (uid); nothing by default. */
    public void onLoginSucceed(long userId) {
    }

    /** Hides the soft keyboard. */
    public void hideIME() {
        View focus = getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focus != null && imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public boolean checkActivityValid() {
        return !isFinishing() && !isDestroyed();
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
        StatusUiHelper.showActivityLoading(this);
    }

    @Override
    public void showReload() {
        StatusUiHelper.showActivityReload(this);
    }

    public void showReload(int imgRes, int messageRes) {
        StatusUiHelper.showActivityReload(this, imgRes, messageRes);
    }

    public void showLoading(int imgRes, int messageRes) {
        StatusUiHelper.showActivityLoading(this, imgRes, messageRes);
    }

    public void showNoData(int imgRes, int messageRes) {
        StatusUiHelper.showActivityNoData(this, imgRes, messageRes);
    }

    public void showNoData(int imgRes, CharSequence message) {
        showNoData(null, imgRes, message, getLoadListener());
    }

    /** The load-more footer says tipsRes. */
    public void showPageError(int tipsRes) {
        StatusUiHelper.showActivityPageError(this, tipsRes);
    }

    public void showPageLoading() {
        StatusUiHelper.showActivityPageLoading(this);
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
        View root = view != null ? view : getWindow().getDecorView();
        int id = getResources().getIdentifier("status_layout", "id", getPackageName());
        View container = id == 0 ? null : root.findViewById(id);
        if (container == null) {
            return;
        }
        NoDataFragment fragment = NoDataFragment.newInstance(resId, text == null ? null : text.toString());
        fragment.setListener(onClickListener);
        getSupportFragmentManager().beginTransaction()
                .replace(container.getId(), fragment, "STATUS_TAG")
                .commitAllowingStateLoss();
    }

    @Override
    public void showNetworkErr() {
        StatusUiHelper.showActivityNetworkErr(this);
    }

    @Override
    public void hideStatus() {
        StatusUiHelper.hideActivityStatus(this);
    }
}
