/*
 * Lets the user pick one of an anchor's albums, or create a new one, and returns the chosen album
 * id to the caller. onCreate reads the anchor id, asks the gallery core for its albums and shows a
 * progress dialog. The answer arrives as a bus event in onQueryAlbumInfos, which closes the dialog
 * and fills AlbumAdapter. A new album name goes through an input dialog to
 * IGalleryCore.createAlbum, and its result event in onCreateAlbum puts the album at the top of the
 * list. Tapping a row finishes with RESULT_OK and the album id.
 */
package com.yy.mobile.ui.gallery;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.mobile.image.ImageConfig;
import com.yy.mobile.image.RecycleImageView;
import com.yy.mobile.imageloader.ImageLoader;
import com.yy.mobile.plugin.homepage.ui.utils.dialog.ProgressDialog;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.plugin.main.events.IGalleryClient_onCreateAlbum_EventArgs;
import com.yy.mobile.plugin.main.events.IGalleryClient_onQueryAlbumInfos_EventArgs;
import com.yy.mobile.ui.BaseDarkModeActivity;
import com.yy.mobile.ui.utils.dialog.InputDialog;
import com.yy.mobile.ui.utils.dialog.InputDialogListener;
import com.yy.mobile.ui.widget.SimpleTitleBar;
import com.yy.mobile.ui.widget.toast.Toast;
import com.yymobile.core.CoreManager;
import com.yymobile.core.gallery.IGalleryCore;
import com.yymobile.core.gallery.module.AlbumInfo;

import java.util.ArrayList;
import java.util.List;

public class AlbumSelectActivity extends BaseDarkModeActivity implements View.OnClickListener,AdapterView.OnItemClickListener{

    /**
     * Anchor whose albums are listed and under whom new albums are created; 0 when the intent
     * lacks the extra.
     */
    private long mAnchorId;
    private EventBinder mEventBinder;
    private AlbumAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_album_select);
        // initData must run before initLayout, because initLayout attaches mAdapter to the list
        // view and initData creates it.
        initData();
        initLayout();
    }

    private void initData(){
        long anchodId = getIntent().getLongExtra("params_requested_anchor_id", 0);

        mAdapter = new AlbumAdapter();
        mAnchorId = anchodId;
        // The albums are not returned here; they arrive later in onQueryAlbumInfos, which also
        // dismisses the dialog shown next.
        CoreManager.getCore(IGalleryCore.class).queryAlbumInfos(mAnchorId);
        getDialogLinkManager().showDialog(new ProgressDialog("请稍候",true,true,0,null));
    }

    private void initLayout(){
        SimpleTitleBar mNavigationView = (SimpleTitleBar)findViewById(R.id.title_bar);
        mNavigationView.setTitlte(getResources().getString(R.string.str_select_gallery));

        TextView leftBtn = (TextView) getLayoutInflater().inflate(R.layout.layout_titlebar_right_text_extra, null);
        leftBtn.setId(R.id.tv_left_button);
        leftBtn.setOnClickListener(this);
        leftBtn.setText(getString(R.string.str_upload_photo));
        mNavigationView.setLeftView(leftBtn);

        TextView rightBtn = (TextView) getLayoutInflater().inflate(R.layout.layout_titlebar_right_text_extra, null);
        rightBtn.setOnClickListener(this);
        rightBtn.setText(getString(R.string.str_create_gallery));
        mNavigationView.setRightView(rightBtn);

        ListView listView = (ListView)findViewById(R.id.album_select_list);
        listView.setOnItemClickListener(this);
        listView.setAdapter(mAdapter);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Dispatch is by view id: tv_left_button finishes with RESULT_CANCELED and no album, and
        // tv_right_button opens the input dialog for a new album name.
        if (id == R.id.tv_left_button) {
            setResult(RESULT_CANCELED);
            finish();
        } else if (id == R.id.tv_right_button) {
            getDialogLinkManager().showDialog(new InputDialog(getContext(), "新建相册", "为新相册输入名字",
                    "10个字以内", null,
                    null, true, true, true, new InputDialogListener() {
                @Override
                public boolean confirm(String value) {
                    // The name is trimmed before both checks, so "  abc  " is sent as "abc" (3
                    // characters, accepted), all spaces count as empty, and 11 characters are
                    // rejected. Returning false reports the input as refused; true is returned
                    // after the create request is sent.
                    String customStr = value.trim();
                    if (TextUtils.isEmpty(customStr)) {
                        Toast.makeText(getContext(), R.string.str_create_gallery_null, 0).show();
                        return false;
                    } else if (customStr.length() > 10) {
                        Toast.makeText(getContext(), R.string.str_create_gallery_over_limit, 0).show();
                        return false;
                    }
                    // 2: album created from this selection screen
                    CoreManager.getCore(IGalleryCore.class).createAlbum(mAnchorId, customStr, "", 2);
                    return true;
                }
                @Override
                public void cancel() {
                }
                @Override
                public void onExit() {
                }
            },false));
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row object is read back from the adapter, so position indexes AlbumAdapter's list
        // directly.
        AlbumInfo info = (AlbumInfo)parent.getAdapter().getItem(position);

        Intent data = new Intent();
        data.putExtra("result_params_selected_album",info.albumId);
        setResult(RESULT_OK, data);
        finish();
    }

    @BusEvent(busType = 1, busName = "plugin_main")
    public void onCreateAlbum(IGalleryClient_onCreateAlbum_EventArgs eventArgs){
        // A successful result is inserted at the top whatever identify says. Toasts appear only
        // for identify 2, the value this screen passes to createAlbum, so albums created elsewhere
        // are added without a message.
        boolean isSuc = eventArgs.getResult();
        String msg = eventArgs.getMsg();
        AlbumInfo info = eventArgs.getAlbumInfo();

        int identify = eventArgs.getIdentify();
        if(isSuc){
            mAdapter.insertData(info);

            if(identify == 2) {
                Toast.makeText(this, R.string.str_create_gallery_success_tips, 0).show();
            }
        }else{
            if(identify == 2) {
                String strError = getString(R.string.str_create_gallery_fail_tips);
                // A non-empty message from the event is appended to the fixed failure text after a
                // separator; a null or empty one leaves the fixed text alone.
                if (!TextUtils.isEmpty(msg)) {
                    strError += "，" + msg;
                }
                Toast.makeText(this, strError, 0).show();
            }
        }
    }

    @BusEvent(busType = 1, busName = "plugin_main")
    public void onQueryAlbumInfos(IGalleryClient_onQueryAlbumInfos_EventArgs eventArgs){
        boolean isSuc = eventArgs.getResult();
        List<AlbumInfo> albums = eventArgs.getAlbumInfos();
        // The progress dialog is closed whatever the outcome, so a failed query does not leave it
        // on screen.
        getDialogLinkManager().dismissDialog();

        // A failed, null or empty result falls back to the list IGalleryCore.getAlbumInfos returns
        // for the same anchor; if that is null as well, setData just clears the rows.
        if(isSuc && albums!= null && !albums.isEmpty()){
            mAdapter.setData(albums);
        }else{
            mAdapter.setData(CoreManager.getCore(IGalleryCore.class).getAlbumInfos(mAnchorId));
        }
    }

    @Override
    public void onEventBind() {
        super.onEventBind();
        // The binder is created once and reused; its compareAndSet guard ignores repeat bindEvent
        // calls while invoke stays set.
        if (mEventBinder == null) {
            mEventBinder = new AlbumSelectActivity$$EventBinder();
        }
        mEventBinder.bindEvent(this);
    }
    @Override
    public void onEventUnBind() {
        super.onEventUnBind();
        if (mEventBinder != null) {
            mEventBinder.unBindEvent();
        }
    }

    private static class AlbumAdapter extends BaseAdapter {

        private ArrayList<AlbumInfo> mAlbumInfos = new ArrayList<>();

        /**
         * Replaces the rows. The list is cleared first; a null list then triggers a refresh
         * directly, otherwise addData appends and refreshes, so the view is updated in both cases.
         */
        public void setData(List<AlbumInfo> list) {
            mAlbumInfos.clear();
            if (list == null) {
                notifyDataSetChanged();
            } else {
                addData(list);
            }
        }

        public void addData(List<AlbumInfo> list) {
            // A null list is ignored and no refresh happens.
            if (list == null) {
                return;
            }

            mAlbumInfos.addAll(list);
            notifyDataSetChanged();
        }

        public void insertData(AlbumInfo info) {
            // A null album is ignored; otherwise it is prepended, so [A, B] becomes [new, A, B].
            if (info == null) {
                return;
            }

            mAlbumInfos.add(0,info);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mAlbumInfos.size();
        }

        @Override
        public Object getItem(int index) {
            return mAlbumInfos.get(index);
        }

        @Override
        public long getItemId(int index) {
            // The position doubles as the id, so insertData shifts the ids of every existing row.
            return index;
        }

        @SuppressWarnings("CheckStyle")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A row view is inflated only when none is recycled; the holder kept in its tag caches
            // the three child views so reused rows skip findViewById.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.album_select_item, null);
                ViewHolder holer = new ViewHolder();
                holer.cover = (RecycleImageView) convertView.findViewById(R.id.album_select_item_cover);
                holer.albumName = (TextView) convertView.findViewById(R.id.album_select_item_album_name);
                holer.totalCount = (TextView) convertView.findViewById(R.id.album_select_item_album_total);
                convertView.setTag(holer);
            }
            ViewHolder holder = (ViewHolder) convertView.getTag();
            AlbumInfo info = mAlbumInfos.get(position);

            // An album without a cover shows the placeholder directly; otherwise its thumbnail is
            // loaded with the same drawable as fallback.
            if(info.cover == null){
                holder.cover.setImageResource(R.drawable.icon_no_photo);
            }else{
                ImageLoader.loadImage(info.cover.thumbsUrl,holder.cover, ImageConfig.smallImageConfig(), R.drawable.icon_no_photo);
            }

            holder.albumName.setText(info.albumName);
            // The photo count is followed by a fixed suffix; for example, totalNum 12 gives "12"
            // plus that character.
            holder.totalCount.setText(String.format("%d张", info.totalNum));
            return convertView;
        }

        private static class ViewHolder {
            RecycleImageView cover;
            TextView totalCount;
            TextView albumName;
        }
    }
}
