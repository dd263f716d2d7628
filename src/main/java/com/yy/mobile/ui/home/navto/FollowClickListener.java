/*
 * Handles taps on a preview item's follow button by turning the login and follow state into one
 * path: open login, warn the user that the item is their own, or send an order or disorder action
 * for the item through ILiveCore. When calendarStatus is 1, a calendar event is added or deleted
 * first. The request is then sent only if the permission callback reports that it was allowed.
 * Each path that sends a request first disables holder.atteBtn and stores it in adapter.followBtn,
 * then calls updatePredictionState with the item's eventId.
 */
package com.yy.mobile.ui.home.navto;

import android.view.View;

import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.calender.CalenderUtils;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.ui.subscribeNotify.SubscribedNotify;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.widget.toast.Toast;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.live.livecore.ILiveCore;
import com.yymobile.core.live.livecore.ILiveCoreProtocol;
import com.yymobile.core.live.livecore.SpeItemInfo;

/**
 * Bound to one adapter row. mItem starts as the same SpeItemInfo object as preInfo, and every
 * branch reads its fields from mItem.
 */
class FollowClickListener implements View.OnClickListener {
    SpeItemInfo mItem;
    final SpeItemInfo preInfo;
    final PreviewFragment.ViewHolder holder;
    final PreviewFragment.PreviewAdapter adapter;
    FollowClickListener(PreviewFragment.PreviewAdapter adapter, SpeItemInfo preInfo, PreviewFragment.ViewHolder holder) {
        this.adapter = adapter;
        this.preInfo = preInfo;
        this.holder = holder;
        mItem = preInfo;
    }

    @Override
    public void onClick(View v) {
        // A tap is dropped while the fragment's mTimeSlotTool reports that it is processing, so no
        // follow path starts at that moment.
        if (adapter.fragment.mTimeSlotTool.isProcessing()) return;
        onFollowBtnClick();

    }

    private void onFollowBtnClick() {
        if (!LoginUtil.isLogined()) {
            NavigationUtils.toLogin(adapter.fragment.getActivity(), true, false);
        } else if (LoginUtil.getUid() == mItem.uid) {
            Toast.makeText(adapter.fragment.getContext(), adapter.mContext.getResources().getString(R.string.xianchang_follow_tips), 0).show();
        } else if (mItem.isFollow) {
            if (mItem.calendarStatus == 1) {
                onDeleteCalenndar();
            } else {
                onCancelSubcribedNotifyMessage();
            }
        } else {
            if (mItem.calendarStatus == 1) {
                onAddCalendar();
            } else {
                // This is the same disable-and-hand-over step used in the calendar and cancel
                // callbacks, followed by the order action.
                holder.atteBtn.setEnabled(false);
                adapter.followBtn = holder.atteBtn;
                CoreFactory.getCore(ILiveCore.class).updatePredictionState(mItem.eventId, ILiveCoreProtocol.UpdatePredictionStateReq.KEY_ACT_ORDER);
            }
        }
    }

    private void onAddCalendar() {
        CalenderUtils.addCalendarEvent(adapter.fragment.getContext(), mItem.calendarTitle, mItem.calendarUrl, mItem.timeStart,
                new CalenderUtils.CalenderPermissionCallBack() {
                    @Override
                    public void allowCalenderPermission(boolean isAllow) {
                        // If permission is refused, nothing is sent and the button stays enabled.
                        if (isAllow) {
                            holder.atteBtn.setEnabled(false);
                            adapter.followBtn = holder.atteBtn;
                            CoreFactory.getCore(ILiveCore.class).updatePredictionState(mItem.eventId, ILiveCoreProtocol.UpdatePredictionStateReq.KEY_ACT_ORDER);
                        }
                    }
                });
    }

    private void onDeleteCalenndar() {
        CalenderUtils.deleteCalendarEvent(adapter.fragment.getContext(), mItem.calendarTitle,
                new CalenderUtils.CalenderPermissionCallBack() {
                    @Override
                    public void allowCalenderPermission(boolean isAllow) {
                        // Cancelling the notification depends on calendar permission here, so a
                        // refusal leaves both the calendar and the follow state as they were.
                        if (isAllow) {
                            onCancelSubcribedNotifyMessage();
                        }
                    }
                });
    }

    /**
     * Cancels the booking notification first. The disorder action is sent only when the callback
     * reports removal; otherwise the button stays enabled and no request goes out.
     */
    final void onCancelSubcribedNotifyMessage() {
        SubscribedNotify.instance().cancelSubcribedNotifyMessage(adapter.mContext, SubscribedNotify.TYPE.Booking, new SubscribedNotify.CancelSubcribedCallback() {
            @Override
            public void callBack(boolean remove) {
                if (remove) {
                    holder.atteBtn.setEnabled(false);
                    adapter.followBtn = holder.atteBtn;
                    CoreFactory.getCore(ILiveCore.class).updatePredictionState(mItem.eventId, ILiveCoreProtocol.UpdatePredictionStateReq.KEY_ACT_DISORDER);
                }
            }
        });
    }
}
