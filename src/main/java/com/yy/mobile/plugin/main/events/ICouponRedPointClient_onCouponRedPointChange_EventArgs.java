/*
 * Immutable event that carries one int value. It is set in the constructor, returned unchanged by
 * getValue, and no range is enforced.
 */
package com.yy.mobile.plugin.main.events;

/** Bus event for {@code ICouponRedPointClient.onCouponRedPointChange}. */
public class ICouponRedPointClient_onCouponRedPointChange_EventArgs {
    private final int value;

    public ICouponRedPointClient_onCouponRedPointChange_EventArgs(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
