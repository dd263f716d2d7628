/*
 * Shows and hides state pages (loading, reload, no data, network error) by replacing the contents
 * of the status_layout view with a fragment tagged STATUS_TAG; hiding removes that tagged
 * fragment. Activity methods use the support fragment manager, while fragment methods use the
 * child fragment manager and search the fragment's root view or a caller-given view. The page
 * methods instead find the loading_more view and drive its parent StatusLayout. Each show first
 * checks that the host activity is usable, and returns without effect if it is not or a needed
 * view is missing.
 */
package com.yy.mobile.ui.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.yy.mobile.plugin.main.R;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.BaseLinkFragment;
import com.yy.mobile.ui.common.LoadingFragment;
import com.yy.mobile.ui.common.NetworkErrorFragment;
import com.yy.mobile.ui.common.NoDataFragment;
import com.yy.mobile.ui.common.ReloadFragment;
import com.yy.mobile.ui.widget.StatusLayout;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.CoreManager;

public class StatusUiHelper {
    private static final String TAG = "StatusUiHelper";

    /**
     * One tag for every state page, so each show replaces whichever page was there and the hide
     * methods can find it with findFragmentByTag.
     */
    private static final String STATUS_TAG = "STATUS_TAG";

    /**
     * The short forms pass 0 for both the image and the message resource.
     */
    public static void showActivityLoading(BaseActivity context) {
        showActivityLoading(context, 0, 0);
    }

    public static void showActivityLoading(BaseActivity context, View view) {
        showActivityLoading(context, view, 0, 0);
    }

    public static void showActivityReload(BaseActivity context) {
        showActivityReload(context, 0, 0);
    }

    public static void showActivityNoData(BaseActivity context) {
        showActivityNoData(context, 0, 0);
    }

    /**
     * Returns quietly when the activity is unusable, and logs when the layout has no status_layout
     * view.
     */
    public static void showActivityLoading(BaseActivity context, int imgRes, int messageRes) {
        if (!checkActivityValid(context)) {
            return;
        }

        View view = context.findViewById(R.id.status_layout);
        // replace needs the container's id, and a view whose id is not positive (View.NO_ID is -1)
        // cannot serve as that container.
        if (view == null || view.getId() <= 0) {
            MLog.error(context.toString(), "devuser, had not set layout id ");
            return;
        }

        // The image and message resources go to the loading fragment unchanged.
        Fragment fragment = LoadingFragment.newInstance(imgRes, messageRes);
        // commitAllowingStateLoss lets the change commit after the activity state is saved,
        // instead of throwing IllegalStateException; the page may then be missing after a restore.
        context.getSupportFragmentManager().beginTransaction()
                .replace(view.getId(), fragment, STATUS_TAG)
                .commitAllowingStateLoss();
    }

    public static void showActivityLoading(BaseActivity context, View currentView, int imgRes, int messageRes) {

    }

    public static void showActivityReload(BaseActivity context, int imgRes, int messageRes) {
        if (!checkActivityValid(context)) {
            return;
        }

        View view = context.findViewById(R.id.status_layout);
        if (view == null || view.getId() <= 0) {
            MLog.error(context.toString(), "devuser, had not set layout id ");
            return;
        }

        ReloadFragment fragment = ReloadFragment.newInstance(imgRes, messageRes);
        // The page is given the activity's load listener so it can call back into the host.
        fragment.setListener(context.getLoadListener());
        context.getSupportFragmentManager().beginTransaction()
                .replace(view.getId(), fragment, STATUS_TAG)
                .commitAllowingStateLoss();
    }

    public static void showActivityReload(BaseActivity context, View currentView, int imgRes, int messageRes) {

    }

    public static void showActivityNoData(BaseActivity context, int imgRes, int messageRes) {
        if (!checkActivityValid(context)) {
            return;
        }

        View view = context.findViewById(R.id.status_layout);
        if (view == null || view.getId() <= 0) {
            MLog.error(context.toString(), "devuser, had not set layout id ");
            return;
        }

        // messageRes is resolved to text here; a value of 0 means no message, so the page keeps
        // its default text.
        NoDataFragment fragment = NoDataFragment.newInstance(imgRes,
                messageRes == 0 ? null : CoreManager.getContext().getString(messageRes));
        fragment.setListener(context.getLoadListener());
        context.getSupportFragmentManager().beginTransaction()
                .replace(view.getId(), fragment, STATUS_TAG)
                .commitAllowingStateLoss();
    }

    public static void showActivityNoData(BaseActivity context, View currentView, int imgRes, int messageRes) {

    }

    /**
     * Same flow as reload, but with a network-error page that takes no resources.
     */
    public static void showActivityNetworkErr(BaseActivity context) {
        if (!checkActivityValid(context)) {
            return;
        }

        View view = context.findViewById(R.id.status_layout);
        if (view == null || view.getId() <= 0) {
            MLog.error(context.toString(), "devuser, had not set layout id ");
            return;
        }

        NetworkErrorFragment fragment = NetworkErrorFragment.newInstance();
        fragment.setListener(context.getLoadListener());
        context.getSupportFragmentManager().beginTransaction()
                .replace(view.getId(), fragment, STATUS_TAG)
                .commitAllowingStateLoss();
    }

    /**
     * Removes the tagged state page if one exists; unlike the show methods it does not check the
     * activity first, and it does nothing when no page is shown.
     */
    public static void hideActivityStatus(BaseActivity context) {
        Fragment fragment = context.getSupportFragmentManager().findFragmentByTag(STATUS_TAG);
        if (fragment != null) {
            context.getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }

    /**
     * The page methods need a loading_more view placed directly inside a StatusLayout, because its
     * parent is cast to that type.
     */
    public static void showActivityPageError(BaseActivity context, int tipsRes) {
        if (!checkActivityValid(context)) {
            return;
        }

        View loadView = context.findViewById(R.id.loading_more);
        if (loadView == null) {
            MLog.error(context.toString(), "devuser, showReload more is NULL");
            return;
        }
        StatusLayout statusLayout = (StatusLayout) loadView.getParent();
        // The error page receives the load-more listener rather than the load listener.
        statusLayout.showErrorPage(tipsRes, context.getLoadMoreListener());
    }

    public static void showActivityPageError(BaseActivity context, View currentView, int tipsRes) {

    }

    public static void showActivityPageLoading(BaseActivity context) {
        if (!checkActivityValid(context)) {
            return;
        }

        View loadView = context.findViewById(R.id.loading_more);
        if (loadView == null) {
            MLog.error(context.toString(), "devuser, showReload more is NULL");
            return;
        }

        StatusLayout statusLayout = (StatusLayout) loadView.getParent();
        statusLayout.showLoadMore();
    }

    /**
     * An activity is usable when it is non-null and not finishing; from API 17 it must also not be
     * destroyed, a check that older releases lack.
     */
    public static boolean checkActivityValid(Activity activity) {
        if (activity == null) {
            return false;
        }
        if (activity.isFinishing()) {
            return false;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (activity.isDestroyed()) {
                return false;
            }
        }

        return true;
    }

    public static void showFragmentLoading(BaseLinkFragment fragment) {
        showFragmentLoading(fragment, 0, 0);
    }

    public static void showFragmentLoading(BaseLinkFragment fragment, View currentView) {
        showFragmentLoading(fragment, currentView, 0, 0);
    }

    public static void showFragmentReload(BaseLinkFragment fragment) {
        showFragmentReload(fragment, 0, 0);
    }

    public static void showFragmentNoData(BaseLinkFragment fragment) {
        showFragmentNoData(fragment, 0, 0);
    }

    /**
     * Searches the fragment's root view; the overload with currentView lets the caller choose
     * another view to search.
     */
    public static void showFragmentLoading(BaseLinkFragment fragment, int imgRes, int messageRes) {
        showFragmentLoading(fragment, fragment.getView(), imgRes, messageRes);
    }

    /**
     * Unlike the other fragment show methods, this one returns without logging when the view or
     * the container is missing.
     */
    public static void showFragmentLoading(BaseLinkFragment fragment, View currentView, int imgRes, int messageRes) {
        if (!checkFragmentValid(fragment)) {
            return;
        }

        if (currentView == null) {
            return;
        }

        View view = currentView.findViewById(R.id.status_layout);
        if (view == null || view.getId() <= 0) {
            return;
        }

        Fragment newFragment = LoadingFragment.newInstance(imgRes, messageRes);
        // The child fragment manager ties the state page to this fragment rather than to the
        // activity.
        fragment.getChildFragmentManager().beginTransaction()
                .replace(view.getId(), newFragment, STATUS_TAG)
                .commitAllowingStateLoss();
    }

    public static void showFragmentReload(BaseLinkFragment fragment, int imgRes, int messageRes) {
        showFragmentReload(fragment, fragment.getView(), imgRes, messageRes);
    }

    public static void showFragmentReload(BaseLinkFragment fragment, View currentView, int imgRes, int messageRes) {
        if (!checkFragmentValid(fragment)) {
            return;
        }

        if (currentView == null) {
            MLog.error(fragment.toString(), "devuser, showReload view is NULL");
            return;
        }

        View view = currentView.findViewById(R.id.status_layout);
        if (view == null || view.getId() <= 0) {
            MLog.error(fragment.toString(), "devuser, had not set layout id ");
            return;
        }

        ReloadFragment reloadFragment = ReloadFragment.newInstance(imgRes, messageRes);
        reloadFragment.setListener(fragment.getLoadListener());
        fragment.getChildFragmentManager().beginTransaction()
                .replace(view.getId(), reloadFragment, STATUS_TAG)
                .commitAllowingStateLoss();
    }

    public static void showFragmentNoData(BaseLinkFragment fragment, int imgRes, int messageRes) {
        showFragmentNoData(fragment, fragment.getView(), imgRes, messageRes);
    }

    /**
     * The message resource is resolved through CoreManager's context, with 0 passed on as null, as
     * in the activity variant.
     */
    public static void showFragmentNoData(BaseLinkFragment fragment, View currentView, int imgRes, int messageRes) {
        if (!checkFragmentValid(fragment)) {
            return;
        }

        if (currentView == null) {
            MLog.error(fragment.toString(), "devuser, showNoData view is NULL");
            return;
        }

        View view = currentView.findViewById(R.id.status_layout);
        if (view == null || view.getId() <= 0) {
            MLog.error(fragment.toString(), "devuser, had not set layout id ");
            return;
        }

        NoDataFragment newFragment = NoDataFragment.newInstance(imgRes,
                messageRes == 0 ? null : CoreManager.getContext().getString(messageRes));
        newFragment.setListener(fragment.getLoadListener());
        fragment.getChildFragmentManager().beginTransaction()
                .replace(view.getId(), newFragment, STATUS_TAG)
                .commitAllowingStateLoss();
    }

    /**
     * Always searches the fragment's root view, as no overload here takes another view.
     */
    public static void showFragmentNetworkErr(BaseLinkFragment fragment) {
        if (!checkFragmentValid(fragment)) {
            return;
        }

        if (fragment.getView() == null) {
            MLog.error(fragment.toString(), "devuser, showNetworkErr view is NULL");
            return;
        }

        View view = fragment.getView().findViewById(R.id.status_layout);
        if (view == null || view.getId() <= 0) {
            MLog.error(fragment.toString(), "devuser, had not set layout id ");
            return;
        }

        NetworkErrorFragment newFragment = NetworkErrorFragment.newInstance();
        newFragment.setListener(fragment.getLoadListener());
        fragment.getChildFragmentManager().beginTransaction()
                .replace(view.getId(), newFragment, STATUS_TAG)
                .commitAllowingStateLoss();
    }

    /**
     * Unlike hideActivityStatus, a missing state page is logged as a warning.
     */
    public static void hideFragmentStatus(BaseLinkFragment fragment) {
        Fragment statusFragment = fragment.getChildFragmentManager().findFragmentByTag(STATUS_TAG);
        if (statusFragment != null) {
            fragment.getChildFragmentManager().beginTransaction().remove(statusFragment).commitAllowingStateLoss();
        } else {
            MLog.warn(fragment.toString(), "devuser, status fragment is NULL");
        }
    }

    public static void showFragmentPageError(BaseLinkFragment fragment, int tipsRes) {
        showFragmentPageError(fragment, fragment.getView(), tipsRes);
    }

    /**
     * Runs the same checks as the fragment show methods, then the StatusLayout around loading_more
     * draws the error page.
     */
    public static void showFragmentPageError(BaseLinkFragment fragment, View currentView, int tipsRes) {
        if (!checkFragmentValid(fragment)) {
            return;
        }

        if (currentView == null) {
            MLog.error(fragment.toString(), "devuser, showReload view is NULL");
            return;
        }

        View loadView = currentView.findViewById(R.id.loading_more);
        if (loadView == null) {
            MLog.error(fragment.toString(), "devuser, showReload more is NULL");
            return;
        }

        StatusLayout statusLayout = (StatusLayout) loadView.getParent();
        statusLayout.showErrorPage(tipsRes, fragment.getLoadMoreListener());
    }

    /**
     * Like showFragmentPageError, but it searches only the fragment's root view and switches the
     * StatusLayout to its load-more state.
     */
    public static void showFragmentPageLoading(BaseLinkFragment fragment) {
        if (!checkFragmentValid(fragment)) {
            return;
        }

        if (fragment.getView() == null) {
            MLog.error(fragment.toString(), "devuser, showReload view is NULL");
            return;
        }

        View loadView = fragment.getView().findViewById(R.id.loading_more);
        if (loadView == null) {
            MLog.error(fragment.toString(), "devuser, showReload more is NULL");
            return;
        }

        StatusLayout statusLayout = (StatusLayout) loadView.getParent();
        statusLayout.showLoadMore();
    }

    /**
     * Valid when the fragment exists and its activity passes checkActivityValid; a detached
     * fragment returns null from getActivity and so fails.
     */
    public static boolean checkFragmentValid(BaseLinkFragment fragment) {
        if (fragment == null) {
            return false;
        }

        return checkActivityValid(fragment.getActivity());
    }
}
