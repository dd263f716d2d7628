/*
 * Requests the followed-living list and the not-living list from the server and posts each result
 * or failure on RxBus. Each list keeps its own count and offset, taken from the last response. A
 * load-more request sends those values back, while a fresh request sends 0 and 0. On success,
 * load-more appends to the held list and a fresh request replaces it; the posted event carries the
 * whole accumulated list.
 */
package com.yy.mobile.ui.home

import android.annotation.SuppressLint
import com.yy.android.sniper.annotation.sneak.DartsRegister
import com.yy.mobile.RxBus
import com.yy.mobile.util.RxUtils
import com.yy.mobile.util.log.MLog
import com.yymobile.core.AbstractBaseCore
import io.reactivex.functions.Consumer

@DartsRegister(dependent = IFollowCore::class)
class FollowCoreImpl: AbstractBaseCore(), IFollowCore {

    companion object {
        const val TAG = "FollowCoreImpl"
    }

    /**
     * Only a successful fresh requestFollowLive assigns this, so a successful load-more must come
     * after one, or reading it throws.
     */
    private lateinit var followLiveEntity: FollowLiveEntity

    init {
        // The protocols are registered when the core is built, before any request can be sent.
        FollowProtocol.registerProtocols()
    }

    private var notLivingDetails: MutableList<FollowLiveNotLivingDetailEntity> = mutableListOf()
    private var requestFollowLiveOffset = 0
    private var requestFollowLiveCount = 0
    private var requestFollowNotLivingOffset = 0
    private var requestFollowNotLivingCount = 0


    @SuppressLint("CheckResult")
    override fun requestFollowLive(isLoadMore: Boolean) {
        val req = FollowProtocol.FollowLiveReq()
        req.count = if (isLoadMore) requestFollowLiveCount else 0
        req.offset = if (isLoadMore) requestFollowLiveOffset else 0
        sendEntRequest(FollowProtocol.FollowLiveRsp::class.java, req).subscribe(Consumer {
            // These are saved even when result is nonzero, so the next load-more continues from
            // whatever the server returned last.
            requestFollowLiveCount = it.count
            requestFollowLiveOffset = it.offset
            if (it.result == 0) {
                if (isLoadMore) {
                    for (item in it.livings) {
                        // Appended items get type 1 but no positionId, unlike the items built in
                        // FollowLiveEntity.
                        followLiveEntity.livings.add(FollowLiveItemEntity(item, 1))
                    }
                } else {
                    followLiveEntity = FollowLiveEntity(it)
                }
                val event = RequestFollowLiveSuccessEvent(this.followLiveEntity, it.isEnd, isLoadMore)
                RxBus.getDefault().post(event)
            } else {
                MLog.info(TAG, "requestFollowLive result!=0")
                RxBus.getDefault().post(RequestFollowLiveErrorEvent())
            }
        }, RequestFollowLiveErrorConsumer)
    }

    @SuppressLint("CheckResult")
    override fun requestFollowNotLiving(isLoadMore: Boolean) {
        val req = FollowProtocol.FollowNotLivingListReq()
        req.count = if (isLoadMore) requestFollowNotLivingCount else 0
        req.offset = if (isLoadMore) requestFollowNotLivingOffset else 0
        sendEntRequest(FollowProtocol.FollowNotLivingListRsp::class.java, req).subscribe(Consumer {
            requestFollowNotLivingCount = it.count
            requestFollowNotLivingOffset = it.offset
            if (it.result == 0) {
                if (isLoadMore) {
                    for (item in it.notLivings) {
                        notLivingDetails.add(FollowLiveNotLivingDetailEntity(item))
                    }
                } else {
                    // This assigns a new list object, so lists carried by earlier events are not
                    // changed by it.
                    notLivingDetails = it.notLivings.map {
                        FollowLiveNotLivingDetailEntity(it)
                    }.toMutableList()
                }
                val event = RequestFollowLiveNotLivingDetailSuccessEvent(this.notLivingDetails, it.isEnd, isLoadMore)
                RxBus.getDefault().post(event)
            } else {
                MLog.info(TAG, "requestFollowNotLiving result!=0")
                RxBus.getDefault().post(RequestFollowLiveNotLivingDetailErrorEvent())
            }
        }, RxUtils.errorConsumer(TAG))
    }
}
