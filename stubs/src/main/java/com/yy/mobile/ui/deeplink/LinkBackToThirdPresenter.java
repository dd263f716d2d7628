// Stand-in for the app's SDK: the "back to <app>" bubble shown after a deep link; tapping it opens the back URL.
package com.yy.mobile.ui.deeplink;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

public class LinkBackToThirdPresenter {
    private PopupWindow popupWindow;

    public boolean isPopWindowShow() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void showBackPopView(final Activity activity) {
        DeepLinkBackManager.DpLinkInfo info = DeepLinkBackManager.Companion.getInstance().getMDpLinkInfo();
        if (activity == null || activity.isFinishing() || TextUtils.isEmpty(info.getBackUrl())) {
            return;
        }
        TextView back = new TextView(activity);
        back.setText("< " + (TextUtils.isEmpty(info.getChannelTag()) ? "Back" : info.getChannelTag()));
        back.setTextColor(0xFFFFFFFF);
        back.setBackgroundColor(0xCC333333);
        back.setPadding(24, 12, 24, 12);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOnClick(activity);
            }
        });
        popupWindow = new PopupWindow(back, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View anchor = activity.getWindow().getDecorView();
        if (anchor.getWindowToken() != null) {
            popupWindow.showAtLocation(anchor, Gravity.START | Gravity.BOTTOM, 0, 200);
        }
    }

    /** Opens the third-party app's back URL, forgets it and leaves the page. */
    public void doOnClick(Activity activity) {
        DeepLinkBackManager manager = DeepLinkBackManager.Companion.getInstance();
        String backUrl = manager.getMDpLinkInfo().getBackUrl();
        manager.clear();
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        if (activity == null) {
            return;
        }
        if (!TextUtils.isEmpty(backUrl)) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(backUrl)));
            } catch (ActivityNotFoundException e) {
                // the third-party app is gone; just leave the page
            }
        }
        activity.finish();
    }
}
