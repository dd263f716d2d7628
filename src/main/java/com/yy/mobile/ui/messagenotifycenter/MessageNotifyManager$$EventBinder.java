/*
 * Delivers bus events of type INotifyClient_onNotify_EventArgs to MessageNotifyManager.onNotify.
 * bindEvent flips invoke from false to true, stores the target and subscribes mProjectConsumer to
 * the RxBus stream, so binding again while bound adds no second subscription. projectEventConsume
 * ignores events while invoke is false and hands any throwable from onNotify to
 * BusEventErrorHandler.
 */
package com.yy.mobile.ui.messagenotifycenter;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.INotifyClient_onNotify_EventArgs;
import com.yy.mobile.sniper.BusEventErrorHandler;

/**
* 本类由系统自动生成代码，请谨慎删除或者修改。<br/>
* 类说明: 事件绑定器，注册/解除指定的订阅者。
*
* @see MessageNotifyManager
*/
public class MessageNotifyManager$$EventBinder extends EventProxy<MessageNotifyManager> {
	@Override
	public void projectEventConsume(Object event) {
		if (!invoke.get()) {
			return;
		}
		// public void com.yy.mobile.ui.messagenotifycenter.MessageNotifyManager.onNotify(com.yy.mobile.plugin.main.events.INotifyClient_onNotify_EventArgs)
		if (event instanceof INotifyClient_onNotify_EventArgs) {
			// 走消息总线
			try {
				((MessageNotifyManager) target).onNotify( (INotifyClient_onNotify_EventArgs) event);
			} catch (Throwable e) {
				BusEventErrorHandler.handleThrow(target, "onNotify", event, e);
				return;
			}
		}
	}
	@Override
	public void bindEvent(MessageNotifyManager target) {
		if (invoke.compareAndSet(false, true)) {
			this.target = target;
			mSniperDisposableList.add(RxBus.getDefault()
				.register(INotifyClient_onNotify_EventArgs.class, true)
				.subscribe(mProjectConsumer));
		}
	}
}
