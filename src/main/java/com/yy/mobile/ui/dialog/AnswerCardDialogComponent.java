/*
 * Shows a web page inside a popup dialog component. newInstance puts the URL and pixel size into
 * the arguments Bundle, onCreateDialog sets up a borderless, full-width window and copies those
 * arguments into fields, and onCreateView uses them to size the web container and embed a child
 * WebViewFragment for the URL. When the page finishes loading, the registered
 * OnAutoDismissListener is notified, but the component does not dismiss itself.
 */
package com.yy.mobile.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.yy.mobile.plugin.main.R;
import com.yy.mobile.ui.basicchanneltemplate.component.BasePopupComponent;
import com.yy.mobile.ui.sharpgirls.WebViewFragment;

public class AnswerCardDialogComponent extends BasePopupComponent {

    /**
     * Filled from the arguments in onCreateDialog; width and height stay 0 if the keys are absent,
     * which gives the web container a zero size.
     */
    private String url;
    private int width;
    private int height;
    private OnAutoDismissListener mOnAutoDismissListener;

    /**
     * The values travel in the arguments Bundle rather than in fields, so they survive the system
     * recreating the fragment.
     */
    public static AnswerCardDialogComponent newInstance(String url, int w, int h) {
        Bundle args = new Bundle();
        AnswerCardDialogComponent fragment = new AnswerCardDialogComponent();
        args.putString("url", url);
        args.putInt("width", w);
        args.putInt("height", h);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCanceledOnTouchOutside(true);
        // Width fills the screen and height wraps the content, whose real size comes from the
        // width and height arguments applied in onCreateView.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A DialogFragment creates its dialog before onCreateView runs, so these fields are
        // already set when the web container is sized.
        Bundle args = getArguments();
        if (args != null && args.containsKey("url")) {
            url = args.getString("url");
        }
        if (args != null && args.containsKey("width")) {
            width = args.getInt("width");
        }
        if (args != null && args.containsKey("height")) {
            height = args.getInt("height");
        }
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.ac_web_popup_dialog, container, false);
        View webView = layout.findViewById(R.id.webview_layout);
        // The values are used as raw layout sizes, so besides pixels a caller may pass
        // MATCH_PARENT (-1) or WRAP_CONTENT (-2).
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
        webView.setLayoutParams(layoutParams);
        WebViewFragment mWVFragment = WebViewFragment.newInstance(url, true);
        mWVFragment.setEnablePullRefresh(false);
        // A freshly created fragment is neither detached nor added, so it is placed into the
        // container; commitAllowingStateLoss does not throw if state was already saved, but the
        // transaction may then be lost.
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        if (mWVFragment.isDetached()) {
            ft.attach(mWVFragment);
            ft.commitAllowingStateLoss();
        } else if (!mWVFragment.isAdded()) {
            ft.add(R.id.webview_layout, mWVFragment);
            ft.commitAllowingStateLoss();
        }
        mWVFragment.setOnPageFinishListener(new WebViewFragment.OnPageFinishListener() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Nothing happens if no listener has been registered by the time the page
                // finishes.
                if (mOnAutoDismissListener != null) {
                    mOnAutoDismissListener.onAutoDismiss();
                }
            }
        });
        return layout;
    }

    /**
     * May be called after the dialog is shown, because the field is only read when the page-finish
     * callback runs.
     */
    public void setOnAutoDismissListener(OnAutoDismissListener onAutoDismissListener) {
        mOnAutoDismissListener = onAutoDismissListener;
    }

    public interface OnAutoDismissListener {
        void onAutoDismiss();
    }
}
