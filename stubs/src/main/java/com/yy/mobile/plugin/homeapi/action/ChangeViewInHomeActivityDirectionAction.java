// Stand-in for the app's SDK: store action asking the host's home screen to insert or remove a fragment or view.
package com.yy.mobile.plugin.homeapi.action;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.yy.mobile.model.Action;

public class ChangeViewInHomeActivityDirectionAction implements Action<Object> {
    private final Fragment fragment;
    private final View view;
    private final int containerId;
    private final boolean isAdd;
    private final int priority;
    private final boolean isForce;
    private int homeViewDirection;
    private String tag;

    public ChangeViewInHomeActivityDirectionAction(Fragment fragment, int containerId, boolean isAdd, int priority,
                                                   boolean isForce) {
        this.fragment = fragment;
        this.view = null;
        this.containerId = containerId;
        this.isAdd = isAdd;
        this.priority = priority;
        this.isForce = isForce;
    }

    public ChangeViewInHomeActivityDirectionAction(View view, boolean isAdd, int priority, boolean isForce) {
        this.fragment = null;
        this.view = view;
        this.containerId = View.NO_ID;
        this.isAdd = isAdd;
        this.priority = priority;
        this.isForce = isForce;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public View getView() {
        return view;
    }

    public int getContainerId() {
        return containerId;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public int getPriority() {
        return priority;
    }

    public boolean isForce() {
        return isForce;
    }

    public int getHomeViewDirection() {
        return homeViewDirection;
    }

    public void setHomeViewDirection(int direction) {
        homeViewDirection = direction;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
