/*
 * RecyclerView adapter that shows at most a fixed number of countdown items and holds the overflow
 * in a waiting queue. A Runnable on the main looper ticks every mDuration seconds: it lowers every
 * waiting and shown item, drops those below zero, moves waiting items into free rows, and posts
 * row notifications. The tick reposts itself while either queue holds data and stops once both are
 * empty; start launches it and cancel stops it. Subclasses supply row creation and binding.
 */
package com.yy.mobile.ui.widget.timeelapse;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;

public abstract class TimeElapseAdapter<T extends ITimeElapse> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * 对外显示的数据
     */
    Queue<T> mData = new LinkedBlockingQueue<T>();

    /**
     * 当前排队的数据
     */
    Queue<T> mWaitingData = new LinkedBlockingQueue<T>();


    /**
     * Positions of expired items within one tick, each as it stands after the removals before it.
     */
    private List<Integer> mDelIndex = new CopyOnWriteArrayList<Integer>();
    /**
     * 显示的条数
     */
    private final int mShowSize;

    /**
     * 间隔时间
     */
    private final int mDuration;

    /**
     * 定时更新的任务
     */
    private Runnable mTask;
    /**
     * 用于任务的切换线程，使之运行在UI线程中
     */
    Handler mMainHandler = new Handler(Looper.getMainLooper());

    /**
     * 当前显示的数量
     */
    private int mShowingSize = 0;

    /**
     * True while a tick is pending or running; each tick resets it to whether any data remains.
     */
    private boolean isStarted = false;

    public TimeElapseAdapter(int maxShowSize, int delay) {
        this.mShowSize = maxShowSize;
        this.mDuration = delay;
        mTask = new Runnable() {
            @Override
            public void run() {
                // index counts shown items kept so far, so each recorded position already reflects
                // earlier removals: for A, B, C with A and C expired, 0 then 1 are recorded.
                int index = 0;
                mDelIndex.clear();

                Iterator<T> itWaiting = mWaitingData.iterator();
                while (itWaiting.hasNext()) {
                    T data = itWaiting.next();
                    // 按间隔时间递减
                    data.timeElapse(mDuration);
                    // 到期的数据移除
                    if (data.getRemainTime() < 0) {
                        // Waiting items have no row, so their expiry needs no notification; an
                        // item reaching exactly zero survives one more tick, so 2 seconds at
                        // interval 1 expires on the third tick.
                        itWaiting.remove();
                    }
                }

                Iterator<T> it = mData.iterator();
                while (it.hasNext()) {
                    T data = it.next();
                    // 按间隔时间递减
                    data.timeElapse(mDuration);
                    // 到期的数据移除
                    if (data.getRemainTime() < 0) {
                        it.remove();
                        // 记录一下移除position
                        mDelIndex.add(index);
                        continue;
                    }
                    index++;
                }

                // 从等候区添加数据
                while (mData.size() < mShowSize && !mWaitingData.isEmpty()) {
                    // 把数据添加到显示区
                    mData.offer(mWaitingData.poll());
                }

                // 到期 item 的回调
                if (mDelIndex.size() > 0) {
                    // Removals are reported in recorded order, matching the shifted positions.
                    for (int i : mDelIndex) {
                        notifyItemRemoved(i);
                    }
                    // index counts the items kept, so the promoted ones follow them
                    notifyItemRangeInserted(index, getItemCount() - index);
                    // 补充空白位置
                    notifyItemRangeChanged(0,getItemCount());
                }else if(mShowingSize < mShowSize && mData.size() > mShowingSize){
                    // No item expired but rows are free: each newly shown row is reported as
                    // inserted at 0; with none shown, two items and show size 2 give two inserts.
                    while (mShowingSize < mData.size() && mShowingSize < mShowSize){
                        ++mShowingSize;
                        notifyItemInserted(0);
                    }
                    // 补充空白位置
                    notifyItemRangeChanged(0,getItemCount());
                } else {
                    // Nothing added or removed, so every row is rebound to show the lowered times.
                    notifyDataSetChanged();
                }
                // Kept as the row count RecyclerView now knows, for comparison on the next tick.
                mShowingSize = getItemCount();

                // 移除已排队的任务，避免重复执行
                mMainHandler.removeCallbacks(this);
                // Once both queues are empty the task stops rescheduling, and start() runs it again.
                isStarted = hasMessage();
                if (isStarted) {
                    mMainHandler.postDelayed(mTask, mDuration*1000);
                }
            }
        };
    }

    /**
     * Counts waiting items too, so the tick keeps running while items only wait.
     */
    public boolean hasMessage() {
        return !mData.isEmpty() || !mWaitingData.isEmpty();
    }

    /**
     * Walks the shown queue from its head; a position past its end gives null.
     */
    public T getItem(int position) {
        Iterator<T> it = mData.iterator();
        int index = 0;
        while (it.hasNext()) {
            T data = it.next();
            if (index == position) {
                return data;
            }
            index++;
        }
        return null;
    }

    /**
     * Replaces only the waiting queue; shown items stay, and the new ones appear on later ticks as
     * rows free up.
     */
    public void setData(Collection<T> order) {
        mWaitingData.clear();
        if (order != null) {
            mWaitingData.addAll(order);
        }
        notifyDataSetChanged();
    }


    /**
     * The item only waits; a tick, which start posts, moves it into view.
     */
    public void add(T item) {
        mWaitingData.offer(item);
    }

    public void remove(T item) {
        // A waiting item is only dropped from the queue; the list has no row of it to remove.
        int index = 0;
        // Finds the row position before removal; for an absent item it ends at the queue size and
        // goes unused.
        for (T t : mData) {
            if (t.equals(item)) {
                break;
            }
            index++;
        }
        if (!mData.remove(item)) {
            mWaitingData.remove(item);
            return;
        }
        notifyItemRemoved(index);
        notifyItemRangeChanged(0,getItemCount());
        mShowingSize = getItemCount();
    }

    public void clear() {
        mWaitingData.clear();
        mData.clear();
        notifyDataSetChanged();
        mShowingSize = getItemCount();
    }

    /**
     * The guard keeps a second caller from posting a duplicate tick; the first tick runs as soon
     * as the main looper reaches it.
     */
    public void start() {
        if(isStarted){
            // 已经开始计时
            return;
        }
        mMainHandler.removeCallbacks(mTask);
        mMainHandler.postDelayed(mTask, 0);
        isStarted = true;
    }

    public void cancel() {
        // Dropping pending posts and clearing the flag lets a later start post again.
        mMainHandler.removeCallbacks(mTask);
        isStarted = false;
    }

    @Nullable
    @Override
    public abstract RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType);

    @Override
    public abstract void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position);

    @Override
    public int getItemCount() {
        // Rows never exceed mShowSize even if mData holds more.
        return mShowSize < mData.size()?mShowSize:mData.size();
    }

    @Override
    public int getItemViewType(final int position) {
        // Each row's layout type comes from its item.
        return getItem(position).viewType();
    }
}
