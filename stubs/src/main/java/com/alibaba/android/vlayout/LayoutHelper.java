// Stand-in for vlayout: how one adapter section of a VirtualLayoutManager list is laid out.
package com.alibaba.android.vlayout;

public abstract class LayoutHelper {
    /** The number of rows this helper lays out. */
    public abstract int getItemCount();
}
