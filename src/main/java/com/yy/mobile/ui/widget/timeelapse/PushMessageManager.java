/*
 * Process-wide singleton that owns one TimeElapseAdapter showing at most two items and ticking
 * every second, with row creation and binding passed on to an ItemView. Callers push items through
 * addData, which queues them and starts the tick; removeData and clear act on the same adapter,
 * and unRegister stops the tick and detaches the view. The instance registers itself with
 * ICoreManagerBase when first built.
 */
package com.yy.mobile.ui.widget.timeelapse;

import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.yy.android.sniper.api.event.EmptyEventCompat;
import com.yymobile.core.ICoreManagerBase;

import java.lang.ref.WeakReference;

public class PushMessageManager extends EmptyEventCompat {

    private static volatile PushMessageManager sPushMessageManager = null;
    private TimeElapseAdapter<ITimeElapse> mAdapter;
    private ItemView mItemView = new ItemView();
    private WeakReference<TimeElapseView> mElapseViewWeakReference = null;

    private PushMessageManager() {
        // Show size 2 and interval 1, so each tick subtracts 1 from every item and at most two
        // rows appear while the rest wait.
        mAdapter = new TimeElapseAdapter<ITimeElapse>(2,1) {
            @Nullable
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return mItemView.onCreateViewHolder(parent, viewType);
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                mItemView.onBindViewHolder(holder, getItem(position), getItemViewType(position));
            }
        };
        ICoreManagerBase.addClient(this);
    }

    /**
     * Double-checked locking on the volatile field builds the instance once even when several
     * threads call at the same time.
     */
    public static PushMessageManager instance(){
        if(sPushMessageManager == null){
            synchronized (PushMessageManager.class){
                if(sPushMessageManager == null){
                    sPushMessageManager = new PushMessageManager();
                }
            }
        }
        return sPushMessageManager;
    }

    /**
     * 停止计时并解除视图的适配器
     */
    public void unRegister() {
        // Stopping the tick first keeps it from posting notifications while the view drops the
        // adapter.
        mAdapter.cancel();
        if (mElapseViewWeakReference != null) {
            TimeElapseView elapseView = mElapseViewWeakReference.get();
            if (elapseView != null) {
                elapseView.cancel();
            }
        }
        if(mElapseViewWeakReference != null){
            mElapseViewWeakReference.clear();
        }
    }

    /**
     * 开始给时间计时
     */
    public void start(){
        mAdapter.start();
    }

    /**
     * 添加数据并开始计时
     */
    public void addData(ITimeElapse data){
        mAdapter.add(data);
        // The adapter's start returns early while ticking, so repeated adds do not stack ticks; a
        // stopped tick restarts here.
        mAdapter.start();
    }

    /**
     * 移除显示中的数据
     */
    public void removeData(ITimeElapse data){
        mAdapter.remove(data);
    }

    /**
     * 清空所有数据
     */
    public void clear(){
        mAdapter.clear();
    }
}
