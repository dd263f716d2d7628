// Stand-in for the host's home-page API: the multi-line live list view that the home plug-in hands out for a page fragment to drive.
package com.yy.mobile.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public interface IMultiLineView {

    void onCreate(Bundle arguments);

    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    void onViewCreated();

    void onResume();

    void onStop();

    void onDestroyView();

    void onDestroy();

    void onSelected(int position);

    void onUnSelected(int position);

    void onPageChange(int oldPosition, int newPosition);

    void notifyHiddenChanged(boolean hidden);

    void dismissOnepieceTips();

    void refreshData();

    List<Object> getDataList();

    void onRequestFirstPage(List<Object> data, String pageId, boolean hasPageable);

    void onRequestMorePage(List<Object> data, String pageId, int isLast, int page);
}
