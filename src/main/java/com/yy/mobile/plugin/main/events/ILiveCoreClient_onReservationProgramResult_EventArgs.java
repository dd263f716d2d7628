/*
 * Carries the result of a reservation request: a success flag, an int eventId and a Uint32 value
 * named act, all final and returned by their getters.
 */
package com.yy.mobile.plugin.main.events;

import com.yy.mobile.yyprotocol.core.Uint32;

/** Bus event for {@code ILiveCoreClient.onReservationProgramResult}. */
public class ILiveCoreClient_onReservationProgramResult_EventArgs {
    private final boolean success;
    private final int eventId;
    /**
     * The Uint32 object is kept as passed; this class does not read or convert it.
     */
    private final Uint32 act;

    public ILiveCoreClient_onReservationProgramResult_EventArgs(
            boolean success,
            int eventId,
            Uint32 act) {
        this.success = success;
        this.eventId = eventId;
        this.act = act;
    }

    public boolean getSuccess() {
        return success;
    }

    public int getEventId() {
        return eventId;
    }

    public Uint32 getAct() {
        return act;
    }
}
