// Stand-in for the app's SDK: a FragmentStatePagerAdapter that survives restoring state whose fragments are gone.
package com.yy.mobile.ui.widget.pager;

import android.os.Parcelable;
import android.util.Log;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public abstract class FixedFragmentStatePagerAdapter extends FragmentStatePagerAdapter {
    public FixedFragmentStatePagerAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        try {
            super.restoreState(state, loader);
        } catch (RuntimeException e) {
            Log.w("FixedPagerAdapter", "dropping pager state that cannot be restored", e);
        }
    }
}
