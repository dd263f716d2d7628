// Stand-in for the app's SDK: the app's activity tracker (the work is in YYActivityManagerBase, whose Java
// getters give callers the platform types they expect).
package com.yy.mobile.util.activity

object YYActivityManager : YYActivityManagerBase()
