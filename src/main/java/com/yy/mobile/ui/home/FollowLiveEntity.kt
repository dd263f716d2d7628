/*
 * Builds the followed-live model from one FollowLiveRsp. It copies the two counts and wraps each
 * living, not-living and recommended entry as type 1, 2 or 3.
 */
package com.yy.mobile.ui.home

class FollowLiveEntity {
    var livingCount = 0

    var notLivingCount = 0


    var livings = mutableListOf<FollowLiveItemEntity>()

    var notLivings = mutableListOf<FollowLiveItemEntity>()

    var recommendLiving = mutableListOf<FollowLiveItemEntity>()

    constructor(rsp: FollowProtocol.FollowLiveRsp) {
        livingCount = rsp.livingCount
        notLivingCount = rsp.notLivingCount
        val token = rsp.extendInfo["token"] as String?
        for (map in rsp.livings.withIndex()) {
            val entity = FollowLiveItemEntity(map.value, 1)
            // positionId starts at 1, so the first living entry gets 1; not-living entries get no
            // positionId.
            entity.positionId = map.index + 1
            livings.add(entity)
        }
        for (map in rsp.notLivings) {
            notLivings.add(FollowLiveItemEntity(map, 2))
        }
        for (map in rsp.recommends.withIndex()) {
            val entity = FollowLiveItemEntity(map.value, 3)
            entity.positionId = map.index + 1
            recommendLiving.add(entity)
        }
    }
}
