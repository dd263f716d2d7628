/*
 * Converts a Beauty.PopMsgHistoryResp response into a Kotlin object by copying its result code,
 * message and red value, and turning each protobuf material entry into a MaterialInfo.
 */
package com.yy.mobile.ui.facevalue.bean

import com.yy.ent.mobile.beauty.domain.pb.nano.Beauty

class PushMaterialListInfo(rsp : Beauty.PopMsgHistoryResp){
    var result : Int = rsp.result
    var message: String = rsp.msg
    var red : Int = rsp.red
    /**
     * The mapping runs once, at construction, and keeps the response's order, so later changes to
     * rsp do not affect this list.
     */
    var pushMaterialInfoList : List<MaterialInfo> = rsp.materialInfos.map {
        m -> MaterialInfo(
            aid = m.aid,
            avatar = m.avatar,
            nick = m.nick,
            type = m.type,
            content = m.content,
            read = m.read,
            materialId= m.materialId,
            sid = m.sid,
            ssid = m.ssid,
            tpl = m.tpl,
            voiceLength = m.voiceLength,
            snapshotUrl =  m.snapshotUrl
        )
    }

    override fun toString(): String {
        return "PushListInfo(result=$result, message='$message', red=$red, pushMaterialInfoList=$pushMaterialInfoList)"
    }


}
