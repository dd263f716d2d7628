/*
 * Base class for update click strategies; it stores the helper that subclasses delegate their work
 * to.
 */
package com.yy.mobile.ui.utils.update;

/**
 * 更新按钮点击实现基类
 * 
 */
public abstract class AbstractUpdateClickStrategy implements IUpdateClickStrategy {

	protected IUpdateStrategyHelper mUpdateHelper;

	AbstractUpdateClickStrategy(IUpdateStrategyHelper updateHelper) {
		mUpdateHelper = updateHelper;
	}
}
