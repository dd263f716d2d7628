/*
 * Shows a DemoData item's remaining seconds as the text of a plain TextView row and, on tap,
 * toasts the remaining time of the item last bound to it.
 */
package com.yy.mobile.ui.widget.timeelapse;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yy.mobile.ui.widget.toast.Toast;

public class DemoViewHolder extends RecyclerView.ViewHolder {

    private TextView mOrderItemView;

    private DemoData mDemoData;

    public DemoViewHolder(@NonNull TextView itemView) {
        super(itemView);
        mOrderItemView = itemView;
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before the first update find no data and show nothing.
                if(mDemoData != null){
                    // The toast reads the live countdown, which can be lower than the text set at
                    // the last bind.
                    Toast.makeText(itemView.getContext(),"remain time:"+mDemoData.getRemainTime(),1).show();
                }
            }
        });
    }

    public void update(DemoData orderData) {
        if (orderData == null) {
            return;
        }
        mDemoData = orderData;
        // The text is only refreshed when the adapter rebinds this row on a tick.
        mOrderItemView.setText(orderData.getRemainTime()+"");
    }
}
