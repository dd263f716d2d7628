// Stand-in for the app's cores: VipController, shows a user's VIP marks; VIP states come from the server, which is
// not reached, so the marks stay hidden.
package com.yymobile.core.vip;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.mobile.image.RecycleImageView;
import com.yymobile.core.UriProvider;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

public class VipController {
    private static final String VIP_PAGE = UriProvider.SERVER + "/vip";
    private static CompositeDisposable sDisposables = new CompositeDisposable();

    private static Disposable hide(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        Disposable d = Disposables.empty();
        sDisposables.add(d);
        return d;
    }

    public static Disposable setVipIconWithUid(long uid, RecycleImageView view) {
        return hide(view);
    }

    public static Disposable setVipArrowIconWithUid(long uid, RecycleImageView view, int defaultResId) {
        return hide(view);
    }

    public static Disposable setVipRedTextWithUid(long uid, TextView view) {
        return hide(view);
    }

    public static void clickToVipPage(Activity activity) {
        if (activity != null) {
            ARouter.getInstance().build("/Web/View").withString("url", VIP_PAGE).navigation(activity);
        }
    }

    public static void disposeVipController() {
        sDisposables.dispose();
        sDisposables = new CompositeDisposable();
    }
}
