package com.yy.mobile.ui.webviewutil.statusfragment;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The loading page that a web view shows over its status area: a progress wheel, or the given
 * drawable, and the given tip.
 */
public class LoadingFragment extends Fragment {

    private static final String KEY_DRAWABLE = "KEY_DRAWABLE";
    private static final String KEY_TIPS = "KEY_TIPS";

    /**
     * @param drawable a drawable resource to show instead of the progress wheel, or 0
     * @param tips     a string resource to show below it, or 0 for none
     */
    public static LoadingFragment newInstance(int drawable, int tips) {
        LoadingFragment fragment = new LoadingFragment();
        // The values go in the arguments, not fields, so a fragment recreated by the system keeps
        // them.
        Bundle args = new Bundle();
        args.putInt(KEY_DRAWABLE, drawable);
        args.putInt(KEY_TIPS, tips);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = getActivity();
        Bundle args = getArguments();
        // Missing arguments fall back to 0, which gives the progress wheel and no tip.
        int drawable = args == null ? 0 : args.getInt(KEY_DRAWABLE);
        int tips = args == null ? 0 : args.getInt(KEY_TIPS);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // Resource ids are positive, so 0 or below means none.
        if (drawable > 0) {
            ImageView image = new ImageView(context);
            image.setImageResource(drawable);
            layout.addView(image);
        } else {
            layout.addView(new ProgressBar(context));
        }
        if (tips > 0) {
            TextView text = new TextView(context);
            text.setText(tips);
            layout.addView(text);
        }
        return layout;
    }
}
