/*
 * Feeds a view pager with one GalleryBigDetailFragment per photo in mInfo, passing each the anchor
 * id, album id, type and comment info given to the constructor. updateData replaces the photo
 * list, and addData appends or inserts; each of them notifies the pager. setPrimaryItem records
 * the page on screen so that setFragmentPauseOrResume can pause or resume its bubble view.
 */
package com.yy.mobile.ui.gallery;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.yy.mobile.ui.widget.pager.FixedFragmentStatePagerAdapter;
import com.yymobile.core.gallery.module.CommentInfo;
import com.yymobile.core.gallery.module.PhotoInfo;

import java.util.ArrayList;
import java.util.List;

public class GalleryAnchorDetailAdapter extends FixedFragmentStatePagerAdapter {
    private GalleryBigDetailFragment mCurrentFragment;
    private List<PhotoInfo> mInfo = new ArrayList<>();

    long anchoId;
    long alumId;
    int type = 0;
    CommentInfo commentinfo;

    public GalleryAnchorDetailAdapter(FragmentManager fm, long anchoId, long alumId, int type,CommentInfo commentinfo) {
        super(fm);
        this.anchoId = anchoId;
        this.alumId = alumId;
        this.type = type;
        this.commentinfo = commentinfo;
    }

    public void updateData(List<PhotoInfo> changedList){
        mInfo.clear();
        // The list is cleared first, so an empty list leaves the pager with no pages.
        if(changedList.size() > 0){
            mInfo.addAll(changedList);
        }

        notifyDataSetChanged();
    }

    public void addData(List<PhotoInfo> changedList){
        // Appending is insertion at the current size; a null list is ignored by the overload.
        addData(mInfo.size(),changedList);
    }

    public void addData(int pos,List<PhotoInfo> changedList) {
        if(changedList != null) {
            mInfo.addAll(pos, changedList);
            notifyDataSetChanged();
        }
    }

    @Override
    public Fragment getItem(int pos) {
        // A new fragment is built on every call, and it receives data only when pos is within
        // mInfo.
        GalleryBigDetailFragment fragment = GalleryBigDetailFragment.newInstance();
        if(mInfo != null && mInfo.size() > pos){
            fragment.updateData(mInfo.get(pos),anchoId,alumId,type,commentinfo);
        }

        return fragment;
    }

    @Override
    public int getCount() {
        if(mInfo != null && mInfo.size() > 0){
            return mInfo.size();
        }
        return 0;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Records the fragment on screen; setFragmentPauseOrResume does nothing until this has run
        // at least once.
        mCurrentFragment = (GalleryBigDetailFragment) object;
        super.setPrimaryItem(container, position, object);
    }

    public void setFragmentPauseOrResume(int position, Boolean isRun) {
        if (mCurrentFragment != null) {
            if (isRun) {
                mCurrentFragment.setBubbleViewResume();
            } else {
                mCurrentFragment.setBubbleViewPause();
            }
        }
    }
}
