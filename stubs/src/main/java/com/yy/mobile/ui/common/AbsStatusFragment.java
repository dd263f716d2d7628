// Stand-in for the app's SDK: base of the status pages (loading, reload, no data, network error) shown in a status_layout.
package com.yy.mobile.ui.common;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.yy.mobile.util.NetworkUtils;

public abstract class AbsStatusFragment extends Fragment {

    protected static final String KEY_IMG = "KEY_IMG";
    protected static final String KEY_MSG = "KEY_MSG";

    /** Called when the page is tapped with the network up; null does nothing. */
    protected View.OnClickListener mLoadListener;

    public void setListener(View.OnClickListener listener) {
        mLoadListener = listener;
    }

    public View.OnClickListener getLoadListener() {
        return mLoadListener;
    }

    public void checkNetToast() {
        Context context = getContext();
        if (context != null) {
            Toast.makeText(context, "网络不可用", Toast.LENGTH_SHORT).show();
        }
    }

    /** A tap retries through the load listener, or only says the network is down. */
    protected final View.OnClickListener mRetryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!NetworkUtils.isNetworkStrictlyAvailable(getContext())) {
                checkNetToast();
            } else if (mLoadListener != null) {
                mLoadListener.onClick(v);
            }
        }
    };

    /** A centred column: a progress wheel or an image (imgRes > 0), then the text when not empty. */
    protected View statusView(boolean progress, int imgRes, CharSequence text) {
        Context context = requireContext();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        if (progress) {
            layout.addView(new ProgressBar(context));
        } else if (imgRes > 0) {
            ImageView image = new ImageView(context);
            image.setImageResource(imgRes);
            layout.addView(image);
        }
        if (text != null && text.length() > 0) {
            TextView textView = new TextView(context);
            textView.setText(text);
            textView.setGravity(Gravity.CENTER);
            layout.addView(textView);
        }
        return layout;
    }

    protected CharSequence text(int stringRes, String fallback) {
        return stringRes > 0 ? getString(stringRes) : fallback;
    }
}
