/*
 * Shows a swipeable pager of gallery photos built from fragment arguments and keeps the detail of
 * each shown photo current. newInstance packs the anchor, album and photo list into arguments, and
 * onCreateView reads them, builds the adapter and attaches a page listener. Each page selection
 * asks the gallery core for that photo's detail and reports the change to an optional listener.
 * Near either end of the list it also posts a request for more photos. Query results arrive
 * through onNewQueryPhotoDec via the generated event binder: they replace matching list entries,
 * or a toast is shown on failure.
 */
package com.yy.mobile.ui.gallery;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.plugin.main.events.IGalleryClient_onNewQueryPhotoDec_EventArgs;
import com.yy.mobile.ui.BaseLinkFragment;
import com.yy.mobile.ui.widget.FixedTouchViewPager;
import com.yy.mobile.ui.widget.toast.Toast;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.CoreManager;
import com.yymobile.core.gallery.IGalleryCore;
import com.yymobile.core.gallery.module.PhotoInfo;

import java.util.ArrayList;

public class GalleryPagerFragment extends BaseLinkFragment {

    private static final String TAG = "GalleryPagerFragment";

    /**
     * onCreateView reads all four keys back, so instances are meant to be created here rather than
     * through the constructor.
     */
    public static GalleryPagerFragment newInstance(long anchorId,long alumId,PhotoInfo photoInfo,ArrayList<PhotoInfo> photoInfos) {
        GalleryPagerFragment f = new GalleryPagerFragment();
        Bundle args = new Bundle();
        args.putLong(ANCHORID_KEY,anchorId);
        args.putLong(ALUMID_KEY,alumId);
        args.putParcelable(PHOTOINFO_KEY,photoInfo);
        args.putParcelableArrayList(PHOTOINFOS_KEY, photoInfos);
        f.setArguments(args);
        return f;
    }

    private static final String POSITION_KEY = "position";
    private static final String ANCHORID_KEY = "anchorId";
    private static final String ALUMID_KEY = "alumId";
    private static final String PHOTOINFO_KEY = "photoinfo";
    private static final String PHOTOINFOS_KEY = "photoinfos";
    FixedTouchViewPager viewPager;

    private long anchorId;
    private long alumId;
    private long photoId;
    private PhotoInfo photoInfo;
    private int currentPosition;
    private GalleryAnchorDetailAdapter  gallerDetailAdapter;
    /**
     * The pager uses this list as its page source. onPageSelected indexes it by pager position, so
     * its order must match the adapter's pages.
     */
    private ArrayList<PhotoInfo> mListInfos = new ArrayList<>();

    /**
     * Sent as the withcomments argument of every detail query.
     */
    private int isDanmu = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.mn_im_image_pager_layout, container, false);
        viewPager = (FixedTouchViewPager) root.findViewById(R.id.pager);
        // The argument list replaces the empty default list before initViewPager loads it into the
        // adapter.
        anchorId = getArguments().getLong(ANCHORID_KEY);
        alumId = getArguments().getLong(ALUMID_KEY);
        photoInfo = getArguments().getParcelable(PHOTOINFO_KEY);
        mListInfos = getArguments().getParcelableArrayList(PHOTOINFOS_KEY);

        // initViewPager must run first: initReult attaches to the same pager, and its listener
        // relies on the adapter count.
        initViewPager();
        initReult();

        return root;
    }

    public void initViewPager(){
        // The adapter is created with photo type 100, the same type sent in each detail query.
        gallerDetailAdapter = new GalleryAnchorDetailAdapter(getChildFragmentManager(), anchorId, alumId,100,null);
        gallerDetailAdapter.addData(mListInfos);
        viewPager.setAdapter(gallerDetailAdapter);
        viewPager.setCurrentItem(currentPosition);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Guards against saving state before onCreateView has created the pager.
        if (viewPager != null) {
            outState.putInt(POSITION_KEY, viewPager.getCurrentItem());
        }
    }

    public void initReult(){
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int arg0) {
                if (MLog.isLogLevelAboveDebug()) {
                    MLog.debug(TAG, "zs ---GalleryPagerFragment onPageSelected  arg0 " + arg0);
                }
                // Each selection starts a fresh detail query for the photo now shown.
                // onNewQueryPhotoDec applies the result when the bus delivers it.
                initNewQueryPhotoDec(100 ,anchorId, alumId, mListInfos.get(arg0).photoId, isDanmu);

                // to notify the change of data
                if (mListener != null) {
                    // NumImg is the adapter's page count, or 0 if the pager has no adapter.
                    mListener.onImageChange(arg0, requestImgNum(),mListInfos.get(arg0));
                }
                // near the end: ask for the next page, posted to run after this callback
                if (isNextMoreThanTwo(arg0)) {
                    viewPager.post(new Runnable() {
                        @Override
                        public void run() {
                            // The listener is checked again because it can be replaced or cleared
                            // before the posted runnable runs.
                            if (mListener != null) {
                                mListener.onNextRequest();
                            }
                        }
                    });
                }

                // near the start: ask for the previous page, posted to run after this callback
                if (isPreMoreThanTwo(arg0)) {
                    viewPager.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mListener != null) {
                                mListener.onPrevRequest();
                            }
                        }
                    });
                }

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }


    @BusEvent(busType = 1,busName = "plugin_main")
    public void onNewQueryPhotoDec(IGalleryClient_onNewQueryPhotoDec_EventArgs busEventArgs){
        int resultCode = busEventArgs.getResultCode();
        String errorMsg = busEventArgs.getErrorMsg();
        PhotoInfo photoinfo = busEventArgs.getPhotoinfo();

        // A resultCode of 0 means success. Any other code shows a toast, and a null photo on
        // success changes nothing.
        if(0 == resultCode){
            if(null != photoinfo){
                long resultPhotoId = photoinfo.photoId;
                // Every entry with the same photoId is replaced, so duplicate entries all get the
                // new detail. A photo no longer in the list changes no entry, but the adapter is
                // still refreshed.
                for (int i = 0; i < mListInfos.size(); i++) {
                    // Writes the result into the slot holding the photo that was queried.
                    if (mListInfos.get(i).photoId == resultPhotoId) {
                        mListInfos.set(i, photoinfo);
                    }
                }
                gallerDetailAdapter.updateData(mListInfos);
            }
        }else{
            String tips = getString(R.string.str_query_photodel_fail);
            // A non-empty error message is appended after a full-width comma.
            if (!TextUtils.isEmpty(errorMsg)) {
                tips += "，" + errorMsg;
            }
            Toast.makeText(BasicConfig.getInstance().getAppContext(), tips, 0).show();
        }
    }

    /*
     * 获取photodel  */
    public void initNewQueryPhotoDec(int photoType, long anchorID, long albumId, long photoId, int withcomments) {
        // Nothing is returned to the caller. The fragment changes only when onNewQueryPhotoDec
        // later receives the matching photo.
        CoreManager.getCore(IGalleryCore.class).queryPhotoDetailDanMu(photoType, anchorID, albumId, photoId, withcomments, ( 1));
    }

    private int requestImgNum() {
        if (viewPager.getAdapter() == null)
            return 0;
        return viewPager.getAdapter().getCount();
    }

    /**
     * True only on the second-to-last page when there are more than two pages. For example, with 5
     * pages it is true only at position 3.
     */
    private boolean isNextMoreThanTwo(int position) {

        if (viewPager.getAdapter() == null)
            return false;

        if(viewPager.getAdapter().getCount() > 2 && position == viewPager.getAdapter().getCount() - 2)
            return true;
        else
            return false;
    }
    /**
     * True at position 2 when there are more than two pages, and at every position when there are
     * one or two pages. For example, with 2 pages both positions return true; with 0 pages it
     * returns false.
     */
    private boolean isPreMoreThanTwo(int position) {
        if (viewPager.getAdapter() == null)
            return false;

        if(viewPager.getAdapter().getCount() > 2 && position == 2)
            return true;
        else  if(viewPager.getAdapter().getCount() == 2 || viewPager.getAdapter().getCount() == 1)
            return true;
        else
            return false;
    }


    /**
     * An optional callback; each call site checks it for null before use.
     */
    OnNewImageChangeListener mListener;
    public interface OnNewImageChangeListener {

        void onImageChange(int position, int NumImg,PhotoInfo photoInfo);

        void onPrevRequest();

        void onNextRequest();
    }


    /**
     * Passing null stops notifications, including ones already posted, since the runnables check
     * again.
     */
    public void setOnNewImageChangeListener(OnNewImageChangeListener l) {
        mListener = l;
    }

    private EventBinder mEventBinder;

    @Override
    public void onEventBind() {
        super.onEventBind();

        // The binder is created once and reused across bind and unbind cycles.
        if (mEventBinder == null) {
            mEventBinder = new GalleryPagerFragment$$EventBinder();
        }
        mEventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        super.onEventUnBind();

        // Skipped when onEventBind has never run.
        if (mEventBinder != null) {
            mEventBinder.unBindEvent();
        }
    }

}
