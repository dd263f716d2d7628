/*
 * Holds one page of face value results built from a PlayAssembleResp: the anchor list, like
 * counts, the featured anchor, the result code and message, pushed material items and paging
 * state. The constructor copies the response fields, converts each material entry to a
 * MaterialInfo and logs how long this took.
 */
package com.yy.mobile.ui.facevalue.bean

import com.yy.ent.mobile.beauty.domain.pb.nano.Beauty
import com.yy.mobile.util.DontProguardClass
import com.yy.mobile.util.log.MLog

@DontProguardClass
class FaceValueInfo {
    var anchorInfo = mutableListOf<Beauty.AnchorInfo>()
    var pushMaterialInfoList = mutableListOf<MaterialInfo>()
    var likeAnchors = 0
    var likeOnlineNum = 0
    var anchor = Beauty.Anchor()
    var result: Int = 0
    var message = ""
    var mIsResetPage = false
    var mCurPage = 1

    override fun toString(): String {
        return "FaceValueInfo(anchorInfo=$anchorInfo, pushMaterialInfoList=$pushMaterialInfoList, " +
                "likeAnchors=$likeAnchors, likeOnlineNum=$likeOnlineNum, anchor=$anchor, " +
                "result=$result, message='$message', mIsResetPage=$mIsResetPage, mCurPage=$mCurPage)"
    }

    /**
     * Property initializers run first, so pushMaterialInfoList is empty before entries are
     * appended. isResetPage and curPage are stored unchanged.
     */
    constructor(rsp: Beauty.PlayAssembleResp, isResetPage: Boolean, curPage: Int) {
        val startTime = System.currentTimeMillis()
        // Copies the response array into a new mutable list, so later edits to it do not touch
        // rsp.
        this.anchorInfo = rsp.infos.toMutableList()
        this.likeAnchors = rsp.likeAnchors
        this.likeOnlineNum = rsp.likeOnlineNum
        this.anchor = rsp.anchor
        this.result = rsp.result
        this.message = rsp.msg
        this.mIsResetPage = isResetPage
        this.mCurPage = curPage
        rsp.materialInfos.map {
            MaterialInfo().apply {
                this.aid = it.aid
                this.avatar = it.avatar
                this.content = it.content
                this.nick = it.nick
                this.materialId = it.materialId
                this.type = it.type
                this.read = it.read
                this.sid = it.sid
                this.ssid = it.ssid
                this.tpl = it.tpl
                this.snapshotUrl = it.snapshotUrl
                this.voiceLength = it.voiceLength
            }
        }.forEach { pushMaterialInfoList.add(it) }

        // Elapsed milliseconds for the whole conversion, logged at debug level only.
        val costTime = System.currentTimeMillis() - startTime
        MLog.debug("FaceValueViewModel", "init costTime:$costTime")
    }
}
