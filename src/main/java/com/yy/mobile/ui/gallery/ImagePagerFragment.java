/*
 * A ViewPager of picture pages, one GalleryImageDetailFragment per url, opened at a given
 * position. Urls, start position and offscreen limit travel in the arguments. Page selection is
 * reported with the position, count and url. A drag that fails to move the pager at the first or
 * last page is reported as a request for the previous or next set. Tap listeners are handed to
 * each page as it is created or restored.
 */
package com.yy.mobile.ui.gallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

/**
 * Pictures (urls or file paths) one per page, starting at a position; tells its listeners of page
 * changes, of taps on a picture, and of a swipe past the first or the last picture.
 */
public class ImagePagerFragment extends Fragment {

    public interface OnImageChangeListener {
        void onImageChange(int currentPosition, int totalCount, String currentUrl);

        /** Swiped back past the first picture. */
        void onPrevRequest();

        /** Swiped on past the last picture. */
        void onNextRequest();
    }

    private static final String KEY_URLS = "key_image_urls";
    private static final String KEY_POSITION = "key_image_position";
    private static final String KEY_OFFSCREEN = "key_offscreen_limit";

    /**
     * Replaced by the argument list in onCreateView; the adapter and the change listener read it
     * from then on.
     */
    private ArrayList<String> mUrls = new ArrayList<>();
    private OnImageChangeListener mChangeListener;
    private GalleryImageDetailFragment.OnImageClickListener mClickListener;
    private ViewPager mPager;

    public static ImagePagerFragment newInstance(ArrayList<String> urls, int position) {
        return newInstance(urls, position, 1);
    }

    /** @param offscreenLimit how many pictures on each side are kept loaded */
    public static ImagePagerFragment newInstance(ArrayList<String> urls, int position, int offscreenLimit) {
        ImagePagerFragment fragment = new ImagePagerFragment();
        Bundle args = new Bundle();
        args.putStringArrayList(KEY_URLS, urls != null ? urls : new ArrayList<String>());
        args.putInt(KEY_POSITION, position);
        args.putInt(KEY_OFFSCREEN, offscreenLimit);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnImageChangeListener(OnImageChangeListener listener) {
        mChangeListener = listener;
    }

    public void setImageClickListener(GalleryImageDetailFragment.OnImageClickListener listener) {
        mClickListener = listener;
    }

    /**
     * Returns 0 before the view exists.
     */
    public int getCurrentPosition() {
        return mPager == null ? 0 : mPager.getCurrentItem();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        int position = 0;
        // ViewPager does not accept an offscreen limit below 1, so 1 is both the default and the
        // floor; a stored 0 or negative value becomes 1.
        int offscreen = 1;
        if (args != null) {
            ArrayList<String> urls = args.getStringArrayList(KEY_URLS);
            if (urls != null) {
                mUrls = urls;
            }
            position = args.getInt(KEY_POSITION);
            offscreen = args.getInt(KEY_OFFSCREEN, 1);
        }
        mPager = new ViewPager(requireContext());
        mPager.setId(View.generateViewId());
        mPager.setOffscreenPageLimit(Math.max(1, offscreen));
        // With this behavior only the visible page is resumed, and its neighbours stay in a lower
        // lifecycle state.
        mPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int i) {
                GalleryImageDetailFragment page = GalleryImageDetailFragment.newInstance(mUrls.get(i));
                page.setImageClickListener(mClickListener);
                return page;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int i) {
                // The state adapter can return a page the fragment manager recreated on its own,
                // for example after the activity is recreated, without calling getItem; setting
                // the listener here also reaches those pages.
                Object item = super.instantiateItem(container, i);
                if (item instanceof GalleryImageDetailFragment) {
                    ((GalleryImageDetailFragment) item).setImageClickListener(mClickListener);
                }
                return item;
            }

            @Override
            public int getCount() {
                return mUrls.size();
            }
        });
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            // dragging marks a gesture in progress; moved records whether that gesture changed the
            // page or offset at all.
            private boolean dragging;
            private boolean moved;

            @Override
            public void onPageSelected(int i) {
                moved = true;
                notifyChange(i);
            }

            @Override
            public void onPageScrolled(int i, float offset, int offsetPixels) {
                // An offset of zero pixels means the pager did not move, as happens when dragging
                // against either end.
                if (offsetPixels != 0) {
                    moved = true;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Each new drag resets moved, so only the current gesture decides the end request.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    dragging = true;
                    moved = false;
                } else if (state == ViewPager.SCROLL_STATE_IDLE && dragging) {
                    dragging = false;
                    // A drag that moved nothing happened at an end of the pictures.
                    if (!moved && mChangeListener != null && !mUrls.isEmpty()) {
                        if (mPager.getCurrentItem() == 0) {
                            mChangeListener.onPrevRequest();
                        } else if (mPager.getCurrentItem() == mUrls.size() - 1) {
                            mChangeListener.onNextRequest();
                        }
                    }
                }
            }
        });
        // An out-of-range start position is ignored, and the pager stays on page 0.
        if (position >= 0 && position < mUrls.size()) {
            mPager.setCurrentItem(position, false);
        }
        // Reports the starting page once, because setCurrentItem before any listener sees a
        // selection gives no onPageSelected for it.
        notifyChange(mPager.getCurrentItem());
        return mPager;
    }

    private void notifyChange(int position) {
        // Does nothing for an empty list or a position outside it.
        if (mChangeListener != null && position >= 0 && position < mUrls.size()) {
            mChangeListener.onImageChange(position, mUrls.size(), mUrls.get(position));
        }
    }
}
