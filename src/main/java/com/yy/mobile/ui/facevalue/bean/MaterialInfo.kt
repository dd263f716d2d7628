package com.yy.mobile.ui.facevalue.bean

/**
 * Defaults of -1 and empty strings mark fields not set; read uses 0 and 1, so -1 means unknown.
 */
data class MaterialInfo (
        var aid : Long = 0,
        var avatar : String = "", // 头像地址
        var nick : String = "", // 昵称
        var type : Int = -1, // 素材类型
        var content : String = "", // 素材内容
        var read : Int  = -1,       // 素材是否已读， 0未读， 1已读
        var materialId: String = "",    // 素材ID
        var sid : Long = -1,        // 素材发起的频道、厅
        var ssid : Long = -1,
        var tpl: Long = -1,       // 动态相册模板ID
        var voiceLength : Int = -1,   // 语音时长
        var snapshotUrl : String = "" // 语音缩略图
)
