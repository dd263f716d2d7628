// Stand-in for SmartRefreshLayout 1.x: told when a refresh or a load-more starts.
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadmoreListener extends OnRefreshListener, OnLoadmoreListener {
}
