// Stand-in for the app's SDK: store action asking the host for its main activity.
package com.yy.mobile.plugin.homeapi;

import androidx.fragment.app.FragmentActivity;

import com.yy.mobile.model.Action;

public class GetMainActivityAction implements Action<FragmentActivity> {
}
