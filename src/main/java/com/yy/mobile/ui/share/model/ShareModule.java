/*
 * Contract for a share card: it builds its view into a container and exposes its parsed data and
 * the ShareContext describing what is shared.
 */
package com.yy.mobile.ui.share.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface ShareModule<DATA extends BaseShareData, WhatToShare extends ShareContext> {
    View getContentView(Context context, LayoutInflater inflater, ViewGroup container);

    DATA getData();

    WhatToShare getShareContext();
}
