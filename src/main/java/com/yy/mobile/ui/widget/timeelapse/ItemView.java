/*
 * Maps view type codes to view holders and binds items to them; only the DEMO type is handled,
 * using a TextView-backed DemoViewHolder.
 */
package com.yy.mobile.ui.widget.timeelapse;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class ItemView {

    public interface Type {
        int DEMO = 0;
    }

    @Nullable
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewtype) {
        switch (viewtype) {
            case Type.DEMO:
                    return new DemoViewHolder(new TextView(parent.getContext()));
        }

        // Unknown types yield null, which the adapter hands straight back to RecyclerView.
        return null;
    }

    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, ITimeElapse data, int viewType) {
        switch (viewType) {
            case Type.DEMO:
                // Items tagged DEMO that are not DemoData are left unbound rather than cast.
                if (data instanceof DemoData) {
                    ((DemoViewHolder) viewHolder).update((DemoData) data);
                }
                break;
            default:
                break;
        }
    }
}
