/*
 * Shows a user's profile page for the uid taken from arguments, with a title bar and back button,
 * a photo gallery grid, and a nested document fragment inside a scroll layout. Once the view
 * exists it asks the cores for subscription status and gallery photos. One second later it marks
 * the document fragment visible and queries user info. Gallery results come back over the
 * "plugin_main" bus through the generated binder attached in onEventBind, and are filtered by uid
 * before the grid is updated. It also supplies heights and sliding state to the scroll widgets
 * through the listener and height interfaces it implements.
 */
package com.yy.mobile.ui.onepiece.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.plugin.main.events.IGalleryClient_onQueryPersonGalleryInfo_EventArgs;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.BaseLinkFragment;
import com.yy.mobile.ui.onepiece.widget.FixedMultiScrollFrameLayout;
import com.yy.mobile.ui.onepiece.widget.FixedMultiScrollView;
import com.yy.mobile.ui.onepiece.widget.GetHeightInterface;
import com.yy.mobile.ui.profile.anchor.AnchorDocumentFragmentOld;
import com.yy.mobile.ui.profile.anchor.personalpage.GridViewAdapter;
import com.yy.mobile.ui.widget.SimpleTitleBar;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.taskexecutor.YYTaskExecutor;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.gallery.IGalleryCore;
import com.yymobile.core.gallery.module.PersonPagePhotoInfo;
import com.yymobile.core.mobilelive.ILivePluginCore;
import com.yymobile.core.subscribe.ISubscribeCore;

/**
 * 资料页面
 *
 */
public class OnepieceUserInfoFragment extends BaseLinkFragment implements FixedMultiScrollView.OnScrollViewTouchListener, GetHeightInterface {

    private static final String TAG = "OnepieceUserInfoFragmen";

    private SimpleTitleBar stickyTitleBar;

    // UI 相册
    private GridView grallery;
    private GridViewAdapter gralleryAdapter;
    // 资料fragment
    private AnchorDocumentFragmentOld mAnchorDocumentFragment;

    // 个人资料 fragment 外套的布局
    private FixedMultiScrollFrameLayout flDocumentFragment;

    private FixedMultiScrollView userInfoScrollView;

    private TextView tvGalleryTitle;
    /** 主持人 */
    private long mUid;
    private EventBinder mEventBinder;

    public static OnepieceUserInfoFragment newInstance(long uid) {
        OnepieceUserInfoFragment fragment = new OnepieceUserInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("uid", uid);
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a positive uid is kept; otherwise mUid stays 0, and requestInfo then skips every
        // query.
        if (getArguments() != null && getArguments().getLong("uid", 0) > 0) {
            mUid = getArguments().getLong("uid");
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so layout params from the container are not applied to the
        // root.
        View view = inflater.inflate(R.layout.fragment_op_personal_data, null, false);
        stickyTitleBar = (SimpleTitleBar) view.findViewById(R.id.sticky_title_bar);
        grallery = view.findViewById(R.id.grallery);
        flDocumentFragment = view.findViewById(R.id.fl_document_fragment);
        userInfoScrollView = view.findViewById(R.id.user_info_scroll_view);
        tvGalleryTitle = view.findViewById(R.id.tv_gallery_title);
        scorllTopContent = view.findViewById(R.id.scorll_top_content);

        // The adapter is built with mUid, so onCreate must already have read the arguments.
        gralleryAdapter = new GridViewAdapter(getActivity(), this.mUid);

        gralleryAdapter.setMaxColumnCount(5);
        grallery.setAdapter(gralleryAdapter);

        stickyTitleBar.setLeftBtn(R.drawable.icon_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        stickyTitleBar.setTitlte("资料");
        //显示资料fragment
        mAnchorDocumentFragment = AnchorDocumentFragmentOld.newInstance(mUid);
        // Lets the wrapping layout call back into getHeight for its sizing.
        flDocumentFragment.setGetHeightInterface(this);
        getChildFragmentManager().beginTransaction().replace(R.id.fl_document_fragment, mAnchorDocumentFragment).commitAllowingStateLoss();
        // This fragment is the touch listener, and the scroll view asks it for
        // getTabStripTopHeight and isSlidingTop.
        userInfoScrollView.setOnTouchlistener(this);
        return view;
    }
    /**
     * Assigned in onCreateView; until then getTabStripTopHeight reports 0.
     */
    private LinearLayout scorllTopContent;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        requestInfo();
        // Delayed by 1000 ms on the main thread; the document fragment check guards the case where
        // onCreateView has not set it.
        YYTaskExecutor.postToMainThread(new Runnable() {
            @Override
            public void run() {
                if (mAnchorDocumentFragment != null) {
                    mAnchorDocumentFragment.setUserVisibleHint(true);
                }
                if (ICoreManagerBase.getCore(ILivePluginCore.class) != null) {
                    ICoreManagerBase.getCore(ILivePluginCore.class).queryUserInfo(mUid);
                }
            }
        }, 1000);
    }

    /**
     * 请求数据
     */
    private void requestInfo() {
        // Uids of 0 or below, e.g. a missing "uid" argument, send no requests.
        if (mUid <= 0) {
            return;
        }
        // 查询主播和自己关注的状态
        if (!isMyself()) {
            // The follow status only makes sense for someone else, so it is skipped on one's own
            // page.
            ICoreManagerBase.getCore(ISubscribeCore.class).querySubscribe(mUid);
        }
        // 查相册
        ICoreManagerBase.getCore(IGalleryCore.class).queryPersonGallery(mUid, "1", "5");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * True only when logged in and the logged-in uid equals the page's uid; a logged-out viewer is
     * never treated as the owner.
     */
    protected boolean isMyself() {
        return LoginUtil.isLogined() && (LoginUtil.getUid() == mUid);
    }

    /**
     * Called by the generated binder's consumer when a gallery query result is published on
     * "plugin_main".
     */
    @BusEvent(busType = 1, busName = "plugin_main")
    public void onQueryPersonGalleryInfo(IGalleryClient_onQueryPersonGalleryInfo_EventArgs busEventArgs) {
        int result = busEventArgs.getResult();
        PersonPagePhotoInfo personPagePhotoInfo = busEventArgs.getPersonPagePhotoInfo();
        long uid = busEventArgs.getUid();
        // Results for other users are ignored, for example ones belonging to another open profile
        // page.
        if (uid != mUid) {
            return;
        }
        try {
            // A result of 0 with at least one photo shows the grid and title; -1 hides both. Any
            // other result, or a 0 with no photos, leaves visibility unchanged.
            if (result == 0) {// success
                if (gralleryAdapter != null && (null != personPagePhotoInfo) && (FP.size(personPagePhotoInfo.getPhotos()) > 0)) {
                    if (grallery != null) {
                        grallery.setVisibility(View.VISIBLE);
                        tvGalleryTitle.setVisibility(View.VISIBLE);
                    }
                    if (grallery != null) {
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)
                                grallery.getLayoutParams();
                        // The grid is sized to the adapter's single-row height, matching the
                        // five-column cap set in onCreateView.
                        layoutParams.height = gralleryAdapter.getOneLineGridViewHeight();
                        layoutParams.weight = gralleryAdapter.getOneLineGridViewWidth();
                        grallery.setLayoutParams(layoutParams);
                    }
                    // The total count and the owner flag are passed with the photos, so the
                    // adapter can tell the page owner's view from a visitor's.
                    gralleryAdapter.setData(personPagePhotoInfo.getTotalNum(), isMyself(), personPagePhotoInfo.getPhotos());
                }
            } else if (result == -1) {
                if (grallery != null) {
                    grallery.setVisibility(View.GONE);
                    tvGalleryTitle.setVisibility(View.GONE);
                }
            }
        } catch (Throwable t) {
            // Any failure while updating the views is logged and swallowed so the bus callback
            // does not throw.
            MLog.error(TAG, t);
        }
    }

    @Override
    public int getTabStripTopHeight() {
        // Returns 0 before the header has been found or measured.
        return scorllTopContent != null ? scorllTopContent.getMeasuredHeight() : 0;
    }

    @Override
    public boolean isSlidingTop() {
        // Delegates to the document fragment, which is only set after onCreateView has run.
        return mAnchorDocumentFragment.isSlidingTop();
    }

    /**
     * Does nothing unless the host activity is a BaseActivity.
     */
    public void showLoginDialog() {
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoginDialog();
        }
    }


    @Override
    public int getHeight() {
        // Measured view height minus the navigation bar dimension; e.g. 1920 px with a 144 px bar
        // gives 1776.
        return getView().getMeasuredHeight() - getResources().getDimensionPixelSize(R.dimen.navigation_bar_height);
    }

    @Override
    public void onEventBind() {
        super.onEventBind();
        // The binder is created once and reused, so re-binding after unbind reuses the same proxy.
        if (mEventBinder == null){
            mEventBinder = new OnepieceUserInfoFragment$$EventBinder();
        }
        mEventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        super.onEventUnBind();
        // Skips unbinding when onEventBind never ran.
        if (mEventBinder != null) {
            mEventBinder.unBindEvent();
        }
    }
}
