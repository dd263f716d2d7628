/*
 * Connects a NewPersonPageFragment to event buses so that bus events reach its handler methods.
 * bindEvent does its work once per binder. It stores the fragment as target and subscribes
 * seventeen event types on the default RxBus. It subscribes two more on the "plugin_main" bus when
 * that bus exists and is an RxBus, and adds each subscription to the inherited disposable list.
 * projectEventConsume and pluginEventConsume match an incoming event by type, call the fragment
 * method of the same name, and route any Throwable to BusEventErrorHandler. Both consume methods
 * check the invoke flag that bindEvent sets, so events are handled only while it is true.
 */
package com.yy.mobile.ui.profile.anchor.personalpage;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IArtistClient_onArtistSignInfo_EventArgs;
import com.yy.mobile.plugin.main.events.IArtistClient_onArtistSign_EventArgs;
import com.yy.mobile.plugin.main.events.IArtistNameClient_onQueryUserArtistNameInfo_EventArgs;
import com.yy.mobile.plugin.main.events.IAttentionFriendClient_onQueryAttentionFriendNumResult_EventArgs;
import com.yy.mobile.plugin.main.events.IAuthClient_onLoginSucceed_EventArgs;
import com.yy.mobile.plugin.main.events.ICavalierClient_onOriginPQueryShowedMedalRsp_EventArgs;
import com.yy.mobile.plugin.main.events.IChannelHeartBaseClient_onQueryUserInfoSucceed_EventArgs;
import com.yy.mobile.plugin.main.events.ICommonConcernClient_onReceiveLbsTimeResp_EventArgs;
import com.yy.mobile.plugin.main.events.IConnectivityClient_onConnectivityChange_EventArgs;
import com.yy.mobile.plugin.main.events.IEntIdentityClient_onNNobleInfoNotify_EventArgs;
import com.yy.mobile.plugin.main.events.IGalleryClient_onQueryPersonGalleryInfo_EventArgs;
import com.yy.mobile.plugin.main.events.IMobileLiveLinkClient_onGetChannelIdByUidRsp_EventArgs;
import com.yy.mobile.plugin.main.events.IProfileClient_onQueryFansNum_EventArgs;
import com.yy.mobile.plugin.main.events.IProfileClient_onRequestProfile_EventArgs;
import com.yy.mobile.plugin.main.events.IShareTextClient_onShareLanguagePersonalInfo_EventArgs;
import com.yy.mobile.plugin.main.events.ISubscribeClient_onQuerySubscribeNumResult_EventArgs;
import com.yy.mobile.plugin.main.events.ISubscribeClient_onSubscribeResult_EventArgs;
import com.yy.mobile.plugin.main.events.ISubscribeClient_onUnSubscribeResult_EventArgs;
import com.yy.mobile.plugin.main.events.IUserClient_onRequestDetailUserInfo_EventArgs;
import com.yy.mobile.sniper.BusEventErrorHandler;

/**
 * The binder is typed on the fragment it serves; invoke, target, mSniperDisposableList,
 * mProjectConsumer and mPluginConsumer are not declared here and come from EventProxy.
 */
public class NewPersonPageFragment$$EventBinder extends EventProxy<NewPersonPageFragment> {
    /**
     * Only the call that switches invoke from false to true does any work, so a repeated bindEvent
     * on the same binder neither replaces target nor adds a second copy of every subscription.
     */
    @Override
    public void bindEvent(NewPersonPageFragment target) {
        if (invoke.compareAndSet(false, true)) {
            // target is assigned before any subscription is made, so any dispatch that follows a
            // subscription already finds the fragment set.
            this.target = target;
            // Each registration's subscription is added to mSniperDisposableList, so every
            // subscription made here is held in one list. All seventeen default-bus types share
            // mProjectConsumer, and a type added here without a matching branch in
            // projectEventConsume gets no handler call there.
            mSniperDisposableList.add(RxBus.getDefault().register(ICavalierClient_onOriginPQueryShowedMedalRsp_EventArgs.class, true)
                    .subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(IAuthClient_onLoginSucceed_EventArgs.class, true)
                    .subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(IConnectivityClient_onConnectivityChange_EventArgs.class, true)
                    .subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(IUserClient_onRequestDetailUserInfo_EventArgs.class, true)
                    .subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(IArtistClient_onArtistSign_EventArgs.class, true)
                    .subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(IProfileClient_onRequestProfile_EventArgs.class, true)
                    .subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(IProfileClient_onQueryFansNum_EventArgs.class, true)
                    .subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(IAttentionFriendClient_onQueryAttentionFriendNumResult_EventArgs.class, true)
                    .subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(ISubscribeClient_onQuerySubscribeNumResult_EventArgs.class, true)
                    .subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(IChannelHeartBaseClient_onQueryUserInfoSucceed_EventArgs.class, true)
                    .subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(IArtistClient_onArtistSignInfo_EventArgs.class, true)
                    .subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(IEntIdentityClient_onNNobleInfoNotify_EventArgs.class, true)
                    .subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(IMobileLiveLinkClient_onGetChannelIdByUidRsp_EventArgs.class, true)
                    .subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(ICommonConcernClient_onReceiveLbsTimeResp_EventArgs.class, true)
                    .subscribe(mProjectConsumer));
            // Subscribe and unsubscribe results are separate event types, each registered on its
            // own and dispatched to its own fragment method.
            mSniperDisposableList.add(RxBus.getDefault().register(ISubscribeClient_onSubscribeResult_EventArgs.class, true)
                    .subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(ISubscribeClient_onUnSubscribeResult_EventArgs.class, true)
                    .subscribe(mProjectConsumer));
            mSniperDisposableList.add(RxBus.getDefault().register(IShareTextClient_onShareLanguagePersonalInfo_EventArgs.class, true)
                    .subscribe(mProjectConsumer));

            // The plugin bus is looked up by the name "plugin_main". If the lookup is null or is
            // not an RxBus, the artist-name subscription is skipped with no error, and the
            // fragment gets no artist-name events through this binder.
            if (EventApi.getPluginBus("plugin_main") != null && EventApi.getPluginBus("plugin_main") instanceof RxBus) {
                // Plugin-bus events are subscribed with mPluginConsumer rather than
                // mProjectConsumer, and their types have branches only in pluginEventConsume.
                mSniperDisposableList.add(((RxBus)EventApi.getPluginBus("plugin_main")).register(IArtistNameClient_onQueryUserArtistNameInfo_EventArgs.class, true)
                        .subscribe(mPluginConsumer));
            }

            // The lookup is repeated here rather than reusing the earlier result, so the gallery
            // subscription depends only on its own null and type check.
            if (EventApi.getPluginBus("plugin_main") != null && EventApi.getPluginBus("plugin_main") instanceof RxBus) {
                mSniperDisposableList.add(((RxBus)EventApi.getPluginBus("plugin_main")).register(IGalleryClient_onQueryPersonGalleryInfo_EventArgs.class, true)
                        .subscribe(mPluginConsumer));
            }

        }
    }

    /**
     * Dispatches one default-bus event. The checks are separate ifs, not else-if, so every
     * instanceof test runs for each event. An event matching none of the seventeen types passes
     * through with no call and no error. For example, an IProfileClient_onQueryFansNum_EventArgs
     * fails each earlier test and reaches onQueryFansNum.
     */
    public void projectEventConsume(final Object event) {
        // When invoke is false, as before bindEvent has run on this binder, the event is dropped
        // without touching target.
        if (invoke.get()) {
            //以下是本工程总线的事件
            if (event instanceof ICavalierClient_onOriginPQueryShowedMedalRsp_EventArgs) {
                // The cast and the handler call sit inside the try, so an exception thrown by the
                // fragment's handler is caught here and does not leave this method.
                try {
                    ((NewPersonPageFragment)target).onOriginPQueryShowedMedalRsp((ICavalierClient_onOriginPQueryShowedMedalRsp_EventArgs)event);
                } catch (Throwable e) {
                    // handleThrow receives the target, the handler name as a string literal and
                    // the event. The literal has to be kept in step with the method called just
                    // above, because it is what identifies the failing handler.
                    BusEventErrorHandler.handleThrow(target, "onOriginPQueryShowedMedalRsp", event, e);
                }
            }
            // Each branch has its own try, so a failure in one handler does not stop the remaining
            // branches from being tested against the same event.
            if (event instanceof IAuthClient_onLoginSucceed_EventArgs) {
                try {
                    ((NewPersonPageFragment)target).onLoginSucceed((IAuthClient_onLoginSucceed_EventArgs)event);
                } catch (Throwable e) {
                    BusEventErrorHandler.handleThrow(target, "onLoginSucceed", event, e);
                }
            }
            if (event instanceof IConnectivityClient_onConnectivityChange_EventArgs) {
                try {
                    ((NewPersonPageFragment)target).onConnectivityChange((IConnectivityClient_onConnectivityChange_EventArgs)event);
                } catch (Throwable e) {
                    BusEventErrorHandler.handleThrow(target, "onConnectivityChange", event, e);
                }
            }
            if (event instanceof IUserClient_onRequestDetailUserInfo_EventArgs) {
                try {
                    ((NewPersonPageFragment)target).onRequestDetailUserInfo((IUserClient_onRequestDetailUserInfo_EventArgs)event);
                } catch (Throwable e) {
                    BusEventErrorHandler.handleThrow(target, "onRequestDetailUserInfo", event, e);
                }
            }
            if (event instanceof IArtistClient_onArtistSign_EventArgs) {
                try {
                    ((NewPersonPageFragment)target).onArtistSign((IArtistClient_onArtistSign_EventArgs)event);
                } catch (Throwable e) {
                    BusEventErrorHandler.handleThrow(target, "onArtistSign", event, e);
                }
            }
            if (event instanceof IProfileClient_onRequestProfile_EventArgs) {
                try {
                    ((NewPersonPageFragment)target).onRequestProfile((IProfileClient_onRequestProfile_EventArgs)event);
                } catch (Throwable e) {
                    BusEventErrorHandler.handleThrow(target, "onRequestProfile", event, e);
                }
            }
            // The fans count and the attention-friend count arrive as separate event types and are
            // passed to separate fragment methods.
            if (event instanceof IProfileClient_onQueryFansNum_EventArgs) {
                try {
                    ((NewPersonPageFragment)target).onQueryFansNum((IProfileClient_onQueryFansNum_EventArgs)event);
                } catch (Throwable e) {
                    BusEventErrorHandler.handleThrow(target, "onQueryFansNum", event, e);
                }
            }
            if (event instanceof IAttentionFriendClient_onQueryAttentionFriendNumResult_EventArgs) {
                try {
                    ((NewPersonPageFragment)target).onQueryAttentionFriendNumResult((IAttentionFriendClient_onQueryAttentionFriendNumResult_EventArgs)event);
                } catch (Throwable e) {
                    BusEventErrorHandler.handleThrow(target, "onQueryAttentionFriendNumResult", event, e);
                }
            }
            if (event instanceof ISubscribeClient_onQuerySubscribeNumResult_EventArgs) {
                try {
                    ((NewPersonPageFragment)target).onQuerySubscribeNumResult((ISubscribeClient_onQuerySubscribeNumResult_EventArgs)event);
                } catch (Throwable e) {
                    BusEventErrorHandler.handleThrow(target, "onQuerySubscribeNumResult", event, e);
                }
            }
            if (event instanceof IChannelHeartBaseClient_onQueryUserInfoSucceed_EventArgs) {
                try {
                    ((NewPersonPageFragment)target).onQueryUserInfoSucceed((IChannelHeartBaseClient_onQueryUserInfoSucceed_EventArgs)event);
                } catch (Throwable e) {
                    BusEventErrorHandler.handleThrow(target, "onQueryUserInfoSucceed", event, e);
                }
            }
            if (event instanceof IArtistClient_onArtistSignInfo_EventArgs) {
                try {
                    ((NewPersonPageFragment)target).onArtistSignInfo((IArtistClient_onArtistSignInfo_EventArgs)event);
                } catch (Throwable e) {
                    BusEventErrorHandler.handleThrow(target, "onArtistSignInfo", event, e);
                }
            }
            if (event instanceof IEntIdentityClient_onNNobleInfoNotify_EventArgs) {
                try {
                    ((NewPersonPageFragment)target).onNNobleInfoNotify((IEntIdentityClient_onNNobleInfoNotify_EventArgs)event);
                } catch (Throwable e) {
                    BusEventErrorHandler.handleThrow(target, "onNNobleInfoNotify", event, e);
                }
            }
            if (event instanceof IMobileLiveLinkClient_onGetChannelIdByUidRsp_EventArgs) {
                try {
                    ((NewPersonPageFragment)target).onGetChannelIdByUidRsp((IMobileLiveLinkClient_onGetChannelIdByUidRsp_EventArgs)event);
                } catch (Throwable e) {
                    BusEventErrorHandler.handleThrow(target, "onGetChannelIdByUidRsp", event, e);
                }
            }
            if (event instanceof ICommonConcernClient_onReceiveLbsTimeResp_EventArgs) {
                try {
                    ((NewPersonPageFragment)target).onReceiveLbsTimeResp((ICommonConcernClient_onReceiveLbsTimeResp_EventArgs)event);
                } catch (Throwable e) {
                    BusEventErrorHandler.handleThrow(target, "onReceiveLbsTimeResp", event, e);
                }
            }
            // Subscribe and unsubscribe results reach the fragment only through these two
            // branches, each with its own error name.
            if (event instanceof ISubscribeClient_onSubscribeResult_EventArgs) {
                try {
                    ((NewPersonPageFragment)target).onSubscribeResult((ISubscribeClient_onSubscribeResult_EventArgs)event);
                } catch (Throwable e) {
                    BusEventErrorHandler.handleThrow(target, "onSubscribeResult", event, e);
                }
            }
            if (event instanceof ISubscribeClient_onUnSubscribeResult_EventArgs) {
                try {
                    ((NewPersonPageFragment)target).onUnSubscribeResult((ISubscribeClient_onUnSubscribeResult_EventArgs)event);
                } catch (Throwable e) {
                    BusEventErrorHandler.handleThrow(target, "onUnSubscribeResult", event, e);
                }
            }
            // Last default-bus branch; a new type registered in bindEvent needs its own branch
            // added to this chain with a matching handler name.
            if (event instanceof IShareTextClient_onShareLanguagePersonalInfo_EventArgs) {
                try {
                    ((NewPersonPageFragment)target).onShareLanguagePersonalInfo((IShareTextClient_onShareLanguagePersonalInfo_EventArgs)event);
                } catch (Throwable e) {
                    BusEventErrorHandler.handleThrow(target, "onShareLanguagePersonalInfo", event, e);
                }
            }
        }
    }

    /**
     * Dispatches plugin-bus events. Only the two types subscribed through mPluginConsumer have
     * branches here, and any other event object is ignored without error.
     */
    public void pluginEventConsume(final Object event) {
        // Same invoke guard as projectEventConsume, so plugin events are dropped when the flag is
        // false.
        if (invoke.get()) {
            //以下是插件总线的事件
            if (event instanceof IArtistNameClient_onQueryUserArtistNameInfo_EventArgs) {
                // The handler call is wrapped the same way as the default-bus branches, so a
                // Throwable from the fragment goes to handleThrow.
                try {
                    ((NewPersonPageFragment) target).onQueryUserArtistNameInfo((IArtistNameClient_onQueryUserArtistNameInfo_EventArgs) event);
                } catch (Throwable e) {
                    // The name literal identifies the failing handler to handleThrow and must
                    // match the method called above.
                    BusEventErrorHandler.handleThrow(target, "onQueryUserArtistNameInfo", event, e);
                }
            }

            // This is a separate if, so each plugin event is tested against both plugin types.
            if (event instanceof IGalleryClient_onQueryPersonGalleryInfo_EventArgs) {
                try {
                    ((NewPersonPageFragment) target).onQueryPersonGalleryInfo((IGalleryClient_onQueryPersonGalleryInfo_EventArgs) event);
                } catch (Throwable e) {
                    // Errors from the gallery handler are reported under their own name, distinct
                    // from the artist-name handler.
                    BusEventErrorHandler.handleThrow(target, "onQueryPersonGalleryInfo", event, e);
                }
            }

        }
    }
}
