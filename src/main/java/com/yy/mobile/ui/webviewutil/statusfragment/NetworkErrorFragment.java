/*
 * Shows a tappable error view. While the device has no usable network, taps produce a toast at
 * most once every two seconds. Once the network is back, each tap is forwarded to the listener
 * supplied through setListener.
 */
package com.yy.mobile.ui.webviewutil.statusfragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.ui.widget.toast.Toast;
import com.yy.mobile.util.NetworkUtils;
import com.yymobilecore.R;

/**
 * A simple {@link android.app.Fragment} subclass.
 */
public class NetworkErrorFragment extends Fragment {

    private long clickTime;
    private long now;

    private static final long TWO_SECOND = 2000;

    public static NetworkErrorFragment newInstance() {
        return new NetworkErrorFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Resetting to zero means the first tap on a fresh view always toasts, since now minus
        // zero is far above two seconds.
        clickTime = 0;
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_network_error_newstyle, container, false);
        view.setOnClickListener(mSelfListener);
        return view;
    }

    private View.OnClickListener mSelfListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (!NetworkUtils.isNetworkStrictlyAvailable(getActivity())) {
                now = System.currentTimeMillis();
                // The comparison is strict: offline taps 1500 ms apart give one toast, taps 2500
                // ms apart give two, and a tap exactly 2000 ms later is dropped. Offline taps
                // never reach mLoadListener.
                if (now - clickTime > TWO_SECOND) {
                    checkNetToast();
                    clickTime = now;
                }
                return;
            }
            if (mLoadListener != null) {
                mLoadListener.onClick(view);
            }
        }
    };

    /**
     * Null until setListener is called, and while it is null, taps made with a working network do
     * nothing.
     */
    protected View.OnClickListener mLoadListener;

    public void setListener(View.OnClickListener listener) {
        mLoadListener = listener;
    }

    public void checkNetToast() {
        Toast.makeText(BasicConfig.getInstance().getAppContext(), "网络不可用", 0).show();
    }

}
