/*
 * Lists photo albums and returns the chosen one. AlbumLoaderHelper is created in onCreate and
 * started each time the view is built; it delivers the list through onAlbumInfo, which fills the
 * adapter only while it is empty. In cover mode ("params_preview_cover"), an all-photos entry is
 * put first, and a click returns the folder name and bucket id to the activity. Otherwise a click
 * opens PhotoPickActivity for that bucket with request code 2003, and an OK result from it becomes
 * the activity's result.
 */
package com.yy.mobile.ui.widget.photopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.yy.mobile.image.RecycleImageView;
import com.yy.mobile.imageloader.NinePatchDrawableImageViewTarget;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.ui.BaseLinkFragment;
import com.yy.mobile.ui.widget.photopicker.loader.album.AlbumCallback;
import com.yy.mobile.ui.widget.photopicker.loader.album.AlbumLoaderHelper;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.ObjectTimeslotTool;
import com.yy.mobile.util.log.MLog;

import java.util.ArrayList;
import java.util.List;

public class AlbumPickFragment extends BaseLinkFragment implements AlbumCallback {
    private static final String TAG = "AlbumPickFragment";

    public static AlbumPickFragment newInstance(Bundle args) {
        AlbumPickFragment fragment = new AlbumPickFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private AlbumLoaderHelper mAlbumLoaderHelper;
    /**
     * Only isProcessing is queried here; clicks are ignored while it reports processing.
     */
    private ObjectTimeslotTool mTimeSlotTool = new ObjectTimeslotTool();

    private AlbumAdapter mAdapter;
    /**
     * Chooses between returning the album directly (cover mode) and opening the photo picker.
     */
    private boolean isFromCover;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAlbumLoaderHelper = new AlbumLoaderHelper(this, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.layout_sharp_girl_pick_albums, container, false);
        Bundle data;
        // Saved state holds the arguments plus the cover flag (see onSaveInstanceState), so either
        // source carries the same keys.
        if (savedInstanceState != null) {
            data = savedInstanceState;
        } else {
            data = getArguments();
        }
        isFromCover = data.getBoolean("params_preview_cover", false);
        ListView listView = (ListView) root.findViewById(R.id.listview);
        listView.setOnItemClickListener(mItemClicked);
        mAdapter = new AlbumAdapter(getActivity());
        listView.setAdapter(mAdapter);
        // A fresh, empty adapter is made on each view creation, so the next list delivered to
        // onAlbumInfo fills it.
        mAlbumLoaderHelper.startLoad();
        return root;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Copies the arguments, including extras merged in by a result code of 2, so they survive
        // recreation.
        outState.putAll(getArguments());
        outState.putBoolean("params_preview_cover", isFromCover);
    }

    private AdapterView.OnItemClickListener mItemClicked = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (mTimeSlotTool.isProcessing()) {
                return;
            }

            AlbumInfo Info = mAdapter.getItem(position);
            if (Info == null) {
                return;
            }

            // The verbose check keeps the message string from being built when verbose logging is
            // off.
            if(!MLog.isLogLevelAboveVerbose()){
                MLog.verbose(TAG, "devuser, info = " + Info);
            }

            if (isFromCover) {
                Intent intent = new Intent();
                intent.putExtra("params_folder_name", Info.folder);
                intent.putExtra("params_bucket_id", Info.bucketId);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            } else {
                Intent intent = new Intent(getActivity(), PhotoPickActivity.class);
                // Forwards all fragment arguments and adds the bucket id of the clicked album.
                intent.putExtras(getArguments());
                intent.putExtra("params_bucket_id", Info.bucketId);
                // Started from the fragment, so the result comes back to this fragment's
                // onActivityResult with code 2003.
                startActivityForResult(intent, 2003);
            }
        }

    };


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other request codes, and codes other than OK or 2, are ignored.
        if (requestCode == 2003) {
            if (resultCode == Activity.RESULT_OK) {
                getActivity().setResult(Activity.RESULT_OK, data);
                getActivity().finish();
            } else if (resultCode == 2 && data != null) {
                // the album selection changed; keep its extras for the next pick
                getArguments().putAll(data.getExtras());
            }

        }
    }

    @Override
    public void onAlbumInfo(List<AlbumInfo> Info) {
        // Accepted only while the adapter is empty; since setData appends, later deliveries would
        // otherwise duplicate the albums.
        if (mAdapter != null && Info != null && mAdapter.getCount() == 0) {
            if (isFromCover) {
                // cover selection gets an extra entry holding all photos
                try {
                    // For example, albums with counts 3 and 5 give an all-photos entry of 8 at
                    // index 0, using the first album's image and thumbnail. On an empty list
                    // Info.get(0) throws, the catch logs it, and no extra entry is added.
                    int allCount = 0;
                    for (AlbumInfo itemData : Info) {
                        allCount += itemData.count;
                    }
                    AlbumInfo allInfo = new AlbumInfo();
                    allInfo.folder = "所有照片";
                    allInfo.bucketId = "REQUEST_ALL_PHOTOS";
                    allInfo.count = allCount;
                    allInfo.image = Info.get(0).image;
                    allInfo.thumb = Info.get(0).thumb;
                    // Inserts into the caller's list itself rather than a copy.
                    Info.add(0, allInfo);
                } catch (Exception ex) {
                    MLog.error(TAG, ex);
                }
            }
            mAdapter.setData(Info);
        }
    }

    public static class AlbumAdapter extends BaseAdapter {
        private LayoutInflater mInflater;

        private List<AlbumInfo> mData = new ArrayList<>();

        public AlbumAdapter(Context context) {
            mInflater = LayoutInflater.from(context);
        }

        /**
         * Appends to the current data; a null or empty list only triggers a redraw.
         */
        public void setData(List<AlbumInfo> Info) {
            if (Info != null && Info.size() > 0) {
                mData.addAll(Info);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public AlbumInfo getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every item id is 0, so clicks rely on position, not id.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Views are inflated once and reused via the ViewHolder stored in the tag.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_sharp_albums, parent, false);
                holder = new ViewHolder();
                holder.thumb = (RecycleImageView) convertView.findViewById(R.id.thumb);
                holder.name = (TextView) convertView.findViewById(R.id.name);
                holder.count = (TextView) convertView.findViewById(R.id.count);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }


            AlbumInfo info = getItem(position);

            if(!MLog.isLogLevelAboveVerbose()){
                MLog.verbose(TAG, "devuser, LocalAlbumModel.AlbumInfo2 = " + info);
            }

            if (info == null) {
                return convertView;
            }

            // The thumbnail is preferred; the full image is used when FP.empty reports the
            // thumbnail empty.
            String url = FP.empty(info.thumb) ? info.image : info.thumb;
            // The same default drawable serves as placeholder while loading and as the fallback on
            // error.
            Glide.with(holder.thumb.getContext())
                    .load(url)
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.hp_mn_mobile_live_topic_default_bg)
                            .error(R.drawable.hp_mn_mobile_live_topic_default_bg))
                    .into(new NinePatchDrawableImageViewTarget(holder.thumb));
            holder.name.setText(info.folder);
            // Shows the count in parentheses, for example "(12)".
            holder.count.setText("(" + info.count + ")");
            return convertView;
        }

        private static class ViewHolder {
            RecycleImageView thumb;
            TextView name;
            TextView count;
        }
    }

}
