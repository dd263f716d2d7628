package com.yy.mobile.ui.setting.item;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于设定页面item能绑定到数据
 */
public class Data<T> {
    private T data = null;
    private List<BindData<T>> watchers;

    public Data() {
        this.data = null;
        watchers = new ArrayList<>();
    }

    /**
     * Equal or both-null values are ignored. Observers are told only when the old value was
     * non-null, so the first value set is never pushed to them. They are notified after the field
     * changes, so getCache there returns the new value.
     */
    public synchronized void set(T t) {
        boolean noChange = (t == null && data == null) || (t != null && data != null && t.equals(data));
        if (noChange) { //数据没有变化
            return;
        }
        T old = data;
        data = t;
        if (old != null) { // 原有数据不为空时才通知观察者
            for (BindData<T> bindData : watchers) {
                bindData.get(t);
            }
        }
    }

    /**
     * Not synchronized, unlike set, so registering while another thread sets can race. The current
     * value is replayed right away if non-null. The same watcher added twice is notified twice.
     */
    public void get(BindData<T> bindData) {
        if (bindData != null) { // 观察者注册进来
            if (data != null) {
                bindData.get(data);
            }
            watchers.add(bindData);
        }
    }

    @Nullable
    public T getCache(){
        return data;
    }

    public interface BindData<T> {
        void get(@Nullable T t);
    }

    @Override
    public String toString() {
        return data == null ? "null" : data.toString();
    }
}
