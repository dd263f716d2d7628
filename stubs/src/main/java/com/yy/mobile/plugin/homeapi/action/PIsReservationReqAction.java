// Stand-in for the app's SDK: store action asking which scheduled lives the user has booked.
package com.yy.mobile.plugin.homeapi.action;

import com.yy.mobile.model.Action;

import java.util.HashMap;
import java.util.List;

import io.reactivex.Observable;

public class PIsReservationReqAction implements Action<Observable<HashMap<Integer, Boolean>>> {
    private final List<Integer> mEventIds;

    public PIsReservationReqAction(List<Integer> eventIds) {
        mEventIds = eventIds;
    }

    public List<Integer> getMEventIds() {
        return mEventIds;
    }
}
