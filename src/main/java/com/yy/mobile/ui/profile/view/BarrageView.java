/*
 * A RecyclerView that shows barrage lines in a window of fixed height. init fills the list with
 * four blank rows; animSubtitle drops the top row and appends the new text, so the row count stays
 * at four and each new line pushes the others up through the item animator. animHide removes the
 * top row once per ANIM_FREQUENCY ms until the list is empty. Touch events are not handled by this
 * view.
 */
package com.yy.mobile.ui.profile.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.yy.mobile.plugin.main.R;
import com.yy.mobile.util.log.MLog;

import java.util.ArrayList;
import java.util.List;

public class BarrageView extends RecyclerView
{
    private static final String TAG = "SubtitleAutoPlayView";

    /**
     * Backing list for the adapter; it holds four entries while playing, and empty entries are
     * drawn without a background.
     */
    private List<CharSequence> data = new ArrayList<>();
    private Adapter adapter;

    /**
     * Removes the top row, then reschedules itself, stopping once the list is empty: four rows
     * disappear at 700, 1400, 2100 and 2800 ms, and the next tick finds the list empty.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(data.isEmpty()) return;
            data.remove(0);
            adapter.notifyItemRemoved(0);
            handler.sendEmptyMessageDelayed(0, BarragePlayView.ANIM_FREQUENCY);
        }
    };

    public BarrageView(Context context) {
        super(context);
    }

    public BarrageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //使播放逐条向上滚动
    public void animSubtitle(CharSequence text){
        // Does nothing before init or after the list was emptied by hide or animHide, so lines
        // that arrive then are dropped until init runs again.
        if(data.isEmpty()) return;
        //播放第一个位置的动画，第一个位置字符为空
        data.remove(0);
        data.add(text);
        adapter.notifyItemRemoved(0);
        MLog.info(TAG, "anim subtitle: " + text);
    }

    public void animHide(){
        // Pending ticks are cleared first so repeated calls do not speed up the removal.
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessageDelayed(0, BarragePlayView.ANIM_FREQUENCY);
    }

    public void hide(){
        data.clear();
        if(adapter != null) adapter.notifyDataSetChanged();
    }

    public void init() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        setLayoutManager(manager);
        SimpleItemAnimator itemAnimator = new BarrageItemAnimator();
        setItemAnimator(itemAnimator);
        // Fully transparent, so only the rows' own backgrounds show.
        setBackgroundColor(Color.parseColor("#00000000"));
        // Cancels a running animHide, which would otherwise remove the fresh blank rows.
        handler.removeCallbacksAndMessages(null);
        data.clear();
        // Four blank rows fill the window; the first animSubtitle pushes out one of them.
        data.add("");
        data.add("");
        data.add("");
        data.add("");
        adapter = new Adapter();
        setAdapter(adapter);
    }

    public void unInit(){
    }


    class Adapter extends RecyclerView.Adapter<ViewHolder>
    {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(BarrageView.this.getContext()).inflate(R.layout.item_subtitle, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            MLog.info(TAG, "onBindViewHolder: " + position);
            CharSequence charSequence = data.get(position);
            holder.textView.setText(charSequence);
            // Blank rows get no background, so empty slots stay invisible.
            if(TextUtils.isEmpty(charSequence)){
                holder.textView.setBackgroundResource(0);
            }else {
                holder.textView.setBackgroundResource(R.drawable.subtitle_bg);
            }
        }

        @Override
        public int getItemCount() {
            MLog.info(TAG, "getItemCount: " + data.size());
            return data.size();
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        public TextView textView;

        ViewHolder(View view){
            super(view);
            textView = view.findViewById(R.id.text_view);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Always returns false, so the list and its rows never take touches and the user cannot
        // scroll it.
        return false;
    }
}
