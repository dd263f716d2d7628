/*
 * Puts the anchor's works into a RecyclerView by borrowing the list-view style rendering of
 * DetailAnchorWorksAdapter. The data lives in that renderer, and each work's card comes from its
 * getView, placed inside a plain FrameLayout holder. A NoMoreWorksInfo entry in the data becomes
 * the footer row. Clicking a card acts only for replay works, which open the replay page.
 */
package com.yy.mobile.ui.profile.anchor;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.yy.mobile.plugin.main.R;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yymobile.core.mobilelive.MobileLiveConstant;
import com.yymobile.core.profile.NoMoreWorksInfo;
import com.yymobile.core.profile.RePlayWorksInfo;
import com.yymobile.core.profile.WorksInfo;

import java.util.Collections;
import java.util.List;

/**
 * The anchor's works (small videos and replays) in the two-column grid of the person page, drawn
 * as on the works detail page, and the "no more" footer across both columns. A replay opens its
 * replay page.
 */
public class AnchorWorksAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The footer's view type, taken by any NoMoreWorksInfo item whatever the renderer would return
     * for it.
     */
    private static final int TYPE_NO_MORE = -1;

    private final Activity mActivity;
    private final DetailAnchorWorksAdapter mRenderer;
    /** Whether the user is in the tested group of the works A/B test. */
    private boolean mIsHit;

    public AnchorWorksAdapter(Context context, long anchorUid, boolean isFormAnchorWorksDetail,
                              boolean isShopPagerPopupComponent) {
        // The context must be an Activity, or this cast throws; both the renderer and the replay
        // navigation are given it.
        mActivity = (Activity) context;
        mRenderer = new DetailAnchorWorksAdapter(mActivity, isFormAnchorWorksDetail);
    }

    public void setHit(boolean isHit) {
        mIsHit = isHit;
    }

    public boolean isHit() {
        return mIsHit;
    }

    /** The works shown, the list itself: a change to it shows after notifyDataSetChanged. */
    public List<WorksInfo> getData() {
        return mRenderer.getData();
    }

    public void addData(List<WorksInfo> works) {
        mRenderer.addData(works);
    }

    public void addData(WorksInfo works) {
        addData(Collections.singletonList(works));
    }

    public void clearData() {
        mRenderer.clearData();
    }

    @Override
    public int getItemCount() {
        // The count includes the footer item when one is in the data.
        return getData().size();
    }

    @Override
    public int getItemViewType(int position) {
        // The footer test comes first, so the renderer is asked only about work items.
        return getData().get(position) instanceof NoMoreWorksInfo ? TYPE_NO_MORE : mRenderer.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView;
        if (viewType == TYPE_NO_MORE) {
            itemView = LayoutInflater.from(mActivity).inflate(R.layout.personal_page_anchor_works_listfoot, parent, false);
            itemView.findViewById(R.id.footer_text).setVisibility(View.VISIBLE);
            StaggeredGridLayoutManager.LayoutParams params = new StaggeredGridLayoutManager.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Full span makes the footer stretch across both columns of the staggered grid instead
            // of filling one cell.
            params.setFullSpan(true);
            itemView.setLayoutParams(params);
        } else {
            // Work rows start as empty containers; the card goes in at bind time.
            itemView = new FrameLayout(mActivity);
        }
        return new RecyclerView.ViewHolder(itemView) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_NO_MORE) {
            return;
        }
        FrameLayout container = (FrameLayout) holder.itemView;
        // The card left from the last bind is passed in as the convert view, so the renderer can
        // refill it instead of building a new one.
        View old = container.getChildCount() > 0 ? container.getChildAt(0) : null;
        View card = mRenderer.getView(position, old, container);
        // Only a new card replaces the container's content; a reused card already sits inside it.
        if (card != old) {
            container.removeAllViews();
            container.addView(card);
        }
        final WorksInfo works = getData().get(position);
        // The listener is set again on every bind, so it holds the work now at this position.
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Other kinds of work do nothing on click.
                if (works instanceof RePlayWorksInfo) {
                    toReplay((RePlayWorksInfo) works);
                }
            }
        });
    }

    private void toReplay(RePlayWorksInfo replay) {
        // The uid arrives as a string; a non-numeric one opens nothing, since Long.valueOf would
        // throw on it.
        if (RePlayWorksInfo.strIsNum(replay.uid)) {
            NavigationUtils.toMobileLiveReplayWithTitle(mActivity, replay.liveId, Long.valueOf(replay.uid),
                    replay.videoUrl, replay.imageUrl, replay.title,
                    MobileLiveConstant.TO_MOBILE_LIVE_REPLAY_PATH_BY_ANCHOR_USER_INFO);
        }
    }
}
