// Stand-in for the home plug-in's multi-line live list view: a plain list of the rows its page hands it (one text per
// row); it asks its page for the first page once its view is up.
package com.yy.mobile.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yymobile.core.live.livenav.LiveNavInfo;
import com.yymobile.core.live.livenav.SubLiveNavItem;

import java.util.ArrayList;
import java.util.List;

public class PlainMultiLineView implements IMultiLineView {
    private final Context context;
    private final IMultiLineCallback callback;
    private final List<Object> data = new ArrayList<>();
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(String.valueOf(data.get(position)));
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    };
    private LiveNavInfo navInfo;
    private SubLiveNavItem subNavInfo;
    private String pageId;

    public PlainMultiLineView(Context context, IMultiLineCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle arguments) {
        if (arguments != null) {
            navInfo = arguments.getParcelable("key_nav_info");
            subNavInfo = arguments.getParcelable("key_sub_nav_info");
            pageId = arguments.getString("key_page_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(context == null ? inflater.getContext() : context);
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onViewCreated() {
        refreshData();
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroyView() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onSelected(int position) {
    }

    @Override
    public void onUnSelected(int position) {
    }

    @Override
    public void onPageChange(int oldPosition, int newPosition) {
    }

    @Override
    public void notifyHiddenChanged(boolean hidden) {
    }

    @Override
    public void dismissOnepieceTips() {
    }

    @Override
    public void refreshData() {
        if (callback != null) {
            callback.requestFirstPage(navInfo, subNavInfo, pageId, 0, 0);
        }
    }

    @Override
    public List<Object> getDataList() {
        return data;
    }

    @Override
    public void onRequestFirstPage(List<Object> rows, String pageId, boolean hasPageable) {
        data.clear();
        onRequestMorePage(rows, pageId, 0, 1);
    }

    @Override
    public void onRequestMorePage(List<Object> rows, String pageId, int isLast, int page) {
        if (rows != null) {
            data.addAll(rows);
        }
        adapter.notifyDataSetChanged();
    }
}
