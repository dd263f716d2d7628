/*
 * MVP view that also receives the fetched anchor replay info.
 */
package com.yy.mobile.ui.profile.view;

import com.yymobile.core.mobilelive.AnchorReplayInfo;

public interface IReplayView extends IRequestStatusView {
    void onRequestResult(AnchorReplayInfo info);
}
