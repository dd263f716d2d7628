/*
 * Sends analytics events for the face-value home page. Every public method turns a UI event into
 * one label under the shared EVENT_ID, fills a hiido Property with string values, and passes both
 * to the IHiidoStatisticCore that ICoreManagerBase.getCore returns. Most methods go through
 * sendStatisticInner, which numbers its arguments by position as key1, key2 and so on. The
 * page-load and material methods build named keys by hand, and sayHelloClick sends no property at
 * all. Anchor events turn AnchorInfo fields into codes. The only state is constants, so calls can
 * come in any order.
 */
package com.yy.mobile.ui.facevalue.statistic

import com.yy.ent.mobile.beauty.domain.pb.nano.Beauty.AnchorInfo
import com.yy.hiidostatis.defs.obj.Property
import com.yy.mobile.ui.activity.ActivityEntraceType
import com.yy.mobile.util.log.MLog
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.statistic.IHiidoStatisticCore

import kotlin.jvm.JvmStatic

class FaceValueStatistic{
    companion object {
        private const val TAG = "FaceValueStatistic"

        /**
         * Every event in this object is sent under this one event id, and the label constants
         * below tell the events apart. It is public, so callers outside can refer to it.
         */
        const val EVENT_ID = "56504"
        /**
         * 颜值首页登录引导浮层曝光 key1:埋点类型(1用户登录浮层2自动登录浮层）
         */
        private const val LABEL_FACE_VALUE_SHOW_LOGIN = "0001"
        /**
         * 颜值首页登录引导浮层-立即登录按钮点击 key1:埋点类型(1用户登录浮层2自动登录浮层）
         */
        private const val LABEL_FACE_VALUE_LOGIN_CLICK = "0002"
        /**
         * 颜值首页页面加载 key1:是否首次加载(1是2否) key2:颜值频道入口(-1好友4梅花8推荐) push_id:push_id
         */
        private const val LABEL_FACE_VALUE_LOAD_PAGE = "0003"
        /**
         * 颜值首页进入自己主页 key1:(1自己主播按钮 2其他)
         */
        private const val LABEL_FACE_VALUE_TO_PERSONAL_PAGE = "0004"
        /**
         * 颜值首页喜欢列表展示 key1:是否有主播(1为无 2为有)
         */
        private const val LABEL_FACE_VALUE_SHOW_FAVORITE_LIST = "0005"
        /**
         * 颜值首页喜欢列表点击去直播
         */
        private const val LABEL_FACE_VALUE_FAVORITE_LIST_LIVING_CLICK = "0006"
        /**
         * 颜值首页喜欢列表页面关注引导组件点击
         */
        private const val LABEL_FACE_VALUE_FAVORITE_LIST_ENTRANCE_CLICK = "0007"
        /**
         * 颜值首页主题播曝光
         */
        private const val LABEL_FACE_VALUE_SHOW_LIVING_TIPS = "0008"
        /**
         * 颜值首页主题点击调戏
         */
        private const val LABEL_FACE_VALUE_TIPS_FLIRT_CLICK = "0009"
        /**
         * 颜值首页下一主播 key1:主播uid key2:性别 key3:直播状态 key4:序号 key5:mtrType key6:operaTag key7:tab的Id key8:lbs信息 key9:视频类型 key10:拉流状态
         */
        private const val LABEL_FACE_VALUE_NEXT_ANCHOR = "0010"
        /**
         * 颜值首页喜欢按钮点击 key1:主播uid key2:性别 key3:直播状态 key4:序号 key5:mtrType key6:operaTag key7:来源(1卡片 2其他) key8:lbs信息 key9:视频类型 key10:拉流状态
         */
        private const val LABEL_FACE_VALUE_LIKE_ANCHOR = "0011"
        /**
         * 颜值首页喜欢用户卡片点击 key1:主播uid key2:性别 key3:直播状态 key4:序号 key5:mtrType key6:operaTag key7:lbs信息
         */
        private const val LABEL_FACE_VALUE_ANCHOR_CARD_CLICK = "0012"
        /**
         * 颜值首页喜欢用户卡片曝光 key1:主播uid key2:性别 key3:直播状态 key4:序号 key5:mtrType key6:operaTag key7:lbs信息
         */
        private const val LABEL_FACE_VALUE_ANCHOR_CARD_SHOW = "0013"
        /**
         * 颜值首页点击左上角 key1: 主播uid
         */
        private const val LABEL_FACE_VALUE_REPORT_CLICK = "0014"
        /**
         * 颜值首页点击举报成功 key1: 主播uid
         */
        private const val LABEL_FACE_VALUE_REPORT_SUCCESSED = "0015"
        /**
         * 颜值列表为空 key1: count
         */
        private const val LABEL_FACE_VALUE_LIST_EMPTY = "0021"
        /**
         * 颜值首页取消喜欢主播成功
         */
        private const val LABEL_FACE_VALUE_CANCEL_LIKE_ANCHOR_SUCCESSED = "0022"
        /**
         * 颜值引导弹框曝光 key1:唤起来源
         */
        private const val LABEL_FACE_VALUE_REC_DIALOG_EXPOSE = "0023"
        /**
         * 颜值引导弹框点击 key1:唤起来源 key2:点击类型(1立即调戏 2取消)
         */
        private const val LABEL_FACE_VALUE_REC_DIALOG_CLICK = "0024"

        /**
         * 颜值首页播放视频 key1:uid key2:序号 key3:播放时长 key6:播放状态 key7:是否自动播放
         */
        private const val LABEL_FACE_VALUE_VIDEO_PLAY = "0027"

        /**
         * 颜值首页打招呼按钮点击
         */
        private const val LABEL_FACE_VALUE_SAY_HELLO_CLICK = "0028"

        /**
         * 素材弹窗曝光
         */
        private const val LABEL_FACE_VALUE_MATERIAL_DIALOG_EXPOSE = "0029"

        /**
         * 素材弹窗点击
         */
        private const val LABEL_FACE_VALUE_MATERIAL_DIALOG_CLICK = "0030"

        /**
         * 素材视频主题播曝光
         */
        private const val LABEL_FACE_VALUE_MATERIAL_VIDEO_EXPOSE = "0031"

        /**
         * 素材视频主题播点击
         */
        private const val LABEL_FACE_VALUE_MATERIAL_VIDEO_CLICK = "0032"

        /**颜值引导弹框 唤起来源-推荐斗话 */
        const val FACE_VALUE_REC_DILOG = "1"
        /**颜值引导弹框 唤起来源-挽留弹框 */
        const val FACE_VALUE_RETAIN_DILOG = "2"

        //颜值首页登录引导浮层曝光
        //type 1用户登录浮层2自动登录浮层
        @JvmStatic
        fun onFaceValueShowLoginStatis(type: Int) {
            // The numeric type is sent as text in key1, so type 2 becomes key1="2".
            sendStatisticInner(LABEL_FACE_VALUE_SHOW_LOGIN, type.toString())
        }

        /**
         * 颜值引导弹框曝光
         */
        fun sendFaceValueRecDialogExpose(type: String) {
            // Not @JvmStatic, so Java must call it through FaceValueStatistic.Companion. The type
            // string goes to key1 as it is; FACE_VALUE_REC_DILOG and FACE_VALUE_RETAIN_DILOG above
            // are the source values for this key.
            sendStatisticInner(LABEL_FACE_VALUE_REC_DIALOG_EXPOSE, type)
        }

        /**
         * 颜值引导弹框点击
         */
        fun sendFaceValueRecDialogClick(type: String, action: String) {
            // Argument order sets the keys: type becomes key1 and action becomes key2, so swapping
            // them swaps the reported fields.
            sendStatisticInner(LABEL_FACE_VALUE_REC_DIALOG_CLICK, type, action)
        }

        //颜值首页登录引导浮层-立即登录按钮点击
        //value 1用户登录浮层2自动登录浮层
        @JvmStatic
        fun onFaceValueLoginClickStatis(type: Int) {
            // Same key1 encoding as the exposure event, but under the click label.
            sendStatisticInner(LABEL_FACE_VALUE_LOGIN_CLICK, type.toString())
        }

        //颜值首页页面加载
        //loadtype 首先加载
        //source (-1 好友;4 梅花;8 推荐)
        @JvmStatic
        fun onFaceValueLoadPageStatis(loadType: Boolean, source: String, pushId: Long) {
            // true maps to 1 and false maps to 2.
            val type = if (loadType) 1 else 2
            // The Property is built by hand here instead of through sendStatisticInner, because
            // push_id is a named key and cannot be positional. For the same reason this event gets
            // no debug log.
            val prop = Property()
            prop.putString("key1", type.toString())
            prop.putString("key2", source)
            prop.putString("push_id", pushId.toString())
            ICoreManagerBase.getCore(IHiidoStatisticCore::class.java).sendEventStatistic(EVENT_ID, LABEL_FACE_VALUE_LOAD_PAGE, prop)
        }

        //颜值首页去自己主页统计
        //entrance  8-自己主播按钮
        @JvmStatic
        fun onFaceValueToPersonalPageStatis(entrance: String) {
            // Only the exact string "8" maps to 1. Any other value, including an empty string,
            // maps to 2.
            val key = if ("8" == entrance) 1 else 2
            sendStatisticInner(LABEL_FACE_VALUE_TO_PERSONAL_PAGE, key.toString())
        }

        //颜值首页喜欢列表展示统计
        //listEmpty 是否有主播(1为无 2为有)
        @JvmStatic
        fun onFaceValueshowFavoriteListStatis(listEmpty: Int) {
            // The value is passed through unchanged, so the caller must already supply the 1 or 2
            // code.
            sendStatisticInner(LABEL_FACE_VALUE_SHOW_FAVORITE_LIST, listEmpty.toString())
        }

        //颜值首页喜欢列表点击去直播
        @JvmStatic
        fun onFaceValueFavoriteListLivingClickStatis() {
            // With no arguments, sendStatisticInner still sends an empty Property under this
            // label.
            sendStatisticInner(LABEL_FACE_VALUE_FAVORITE_LIST_LIVING_CLICK)
        }

        //颜值首页喜欢列表页面关注引导组件点击
        @JvmStatic
        fun onFaceValueFavoriteListEntranceClickStatis() {
            sendStatisticInner(LABEL_FACE_VALUE_FAVORITE_LIST_ENTRANCE_CLICK)
        }

        //颜值首页主题播曝光
        @JvmStatic
        fun onFaceValueShowLivingTipsStatis() {
            sendStatisticInner(LABEL_FACE_VALUE_SHOW_LIVING_TIPS)
        }

        //颜值首页主题点击调戏
        @JvmStatic
        fun onFaceValueTipsFlirtClickStatis() {
            sendStatisticInner(LABEL_FACE_VALUE_TIPS_FLIRT_CLICK)
        }
        /**
         * 颜值首页视频播放 key1:uid key2:序号 key3:播放时长 key4、key5:空 key6:播放状态 key7:是否自动播放(1是 2否)
         */
        @JvmStatic
        fun onFaceValueVideoPlayStatis(count: Int, info: AnchorInfo, time: Long, status: Int,
                                       autoPlay: Boolean) {
            // Name and sex are only logged here; neither goes into the event.
            MLog.info(TAG, "-- onFaceValueVideoPlayStatis name = "+info.name+", sex = " + info.sex)
            // key4 and key5 are sent as empty strings. Because sendStatisticInner numbers by
            // position, these fillers keep status at key6 and the autoplay flag at key7.
            sendStatisticInner(LABEL_FACE_VALUE_VIDEO_PLAY,
                    info.uid.toString(),
                    count.toString(),
                    time.toString(),
                    "",
                    "",
                    status.toString(),
                    if (autoPlay) "1" else "2"
                    )
        }
        /**
         *颜值首页下一主播 key1:主播uid key2:性别 key3:直播状态 key4:序号 key5:mtrType key6:operaTag key7:tab的Id key8:lbs信息 key9:视频类型 key10:拉流状态
         */
        @JvmStatic
        fun onFaceValueNextAnchorStatis(count: Int, info: AnchorInfo, status: Int) {
            MLog.info(TAG, "-- onFaceValueNextAnchorStatis name = "+info.name+", sex = " + info.sex)
            // living equal to 1 is reported as 2; any other value is reported as 1.
            val streamStatus = if (info.living == 1) 2 else 1
            // sex 0 is reported as 1; any other value is reported as 2.
            val sex =  if (info.sex == 0) 1 else 2
            // Any non-empty videoUrl counts as video and is later sent as "2".
            val nextIsVideo = info.videoUrl.isNotEmpty()//视频类型 1：非视频 2：视频
            // An empty lbs or operaTag is replaced with "0", so those keys are never sent empty.
            val lbs = if (info.lbs.isNotEmpty()) info.lbs else "0"
            val operaTag = if (info.operaTag.isNotEmpty()) info.operaTag else "0"
            // mtrType and tabId are fixed at 1 no matter what the anchor is.
            val mtrType = 1
            val tabId = 1
            val playState = status
            // Argument order defines key1 to key10. For example, uid 123, sex 0, living 1, count
            // 5, empty lbs, operaTag and videoUrl, and status 3 give key1=123, key2=1, key3=2,
            // key4=5, key5=1, key6=0, key7=1, key8=0, key9=1, key10=3.
            sendStatisticInner(LABEL_FACE_VALUE_NEXT_ANCHOR,
                    info.uid.toString(),
                    sex.toString(),
                    streamStatus.toString(),
                    count.toString(),
                    mtrType.toString(),
                    operaTag,
                    tabId.toString(),
                    lbs,
                    if (nextIsVideo) "2" else "1",
                    playState.toString())
        }

        /**
         * 颜值首页喜欢按钮点击 key1:主播uid key2:性别 key3:直播状态 key4:序号 key5:mtrType key6:operaTag key7:来源(1卡片 2其他) key8:lbs信息 key9:视频类型 key10:拉流状态
         */
        @JvmStatic
        fun onFaceValueLikeAnchorStatis(count: Int, info: AnchorInfo, fromCard:Boolean,status: Int) {
            // true (a like from the card) maps to 1, and false maps to 2.
            val fromSource = if (fromCard) 1 else 2
            val streamStatus = if (info.living == 1) 2 else 1
            val sex =  if (info.sex == 0) 1 else 2
            val nextIsVideo = info.videoUrl.isNotEmpty()//视频类型 1：非视频 2：视频
            val lbs = if (info.lbs.isNotEmpty()) info.lbs else "0"
            val operaTag = if (info.operaTag.isNotEmpty()) info.operaTag else "0"
            val mtrType = 1
            val playState = status
            // The layout matches the next-anchor event, except that key7 carries the like source
            // instead of the fixed tab id.
            sendStatisticInner(LABEL_FACE_VALUE_LIKE_ANCHOR,
                    info.uid.toString(),
                    sex.toString(),
                    streamStatus.toString(),
                    count.toString(),
                    mtrType.toString(),
                    operaTag,
                    fromSource.toString(),
                    lbs,
                    if (nextIsVideo) "2" else "1",
                    playState.toString())
        }

        /**
         * 颜值首页喜欢列表用户卡片点击 key1:主播uid key2:性别 key3:直播状态 key4:序号 key5:mtrType key6:operaTag key7:lbs信息
         */
        @JvmStatic
        fun onFaceValueAnchorCardClickStatis(count:Int,info: AnchorInfo) {
            // The codes are derived as in the like event, but only seven keys are sent and lbs
            // moves up to key7.
            val sex = if (info.sex == 0) 1 else 2
            val operaTag = if (info.operaTag.isNotEmpty()) info.operaTag else "0"
            val mtrType = 1
            val lbs = if (info.lbs.isNotEmpty()) info.lbs else "0"
            val state = if (info.living == 1) 2 else 1
            // Note that living state is key3 and count is key4, the same positions as in the
            // ten-key events.
            sendStatisticInner(LABEL_FACE_VALUE_ANCHOR_CARD_CLICK,
                    info.uid.toString(),
                    sex.toString(),
                    state.toString(),
                    count.toString(),
                    mtrType.toString(),
                    operaTag,
                    lbs)
        }
        //从直播间启动时为来源直播间，反之
        fun fromLiveRoom(source:String):Boolean{
            // Not @JvmStatic. Returns true only when source equals the type string of LIVE_DIALOG,
            // CHANNEL or PLAY_DIALOG; every other string, including an empty one, gives false.
            return (source == ActivityEntraceType.LIVE_DIALOG.type||source == ActivityEntraceType.CHANNEL.type || source == ActivityEntraceType.PLAY_DIALOG.type)
        }

        /**
         *颜值首页喜欢列表用户卡片曝光 key1:主播uid key2:性别 key3:直播状态 key4:序号 key5:mtrType key6:operaTag key7:lbs信息
         */
        @JvmStatic
        fun onFaceValueAnchorCardShowStatis(count:Int,info: AnchorInfo) {
            val dis = "0"
            val sex = if (info.sex == 0) 1 else 2
            val operaTag = if (info.operaTag.isNotEmpty()) info.operaTag else "0"
            val mtrType = 1
            val lbs = if (info.lbs.isNotEmpty()) info.lbs else "0"
            val state = if (info.living == 1) 2 else 1
            // The payload is the same as the card click, so the two events differ only by label.
            sendStatisticInner(LABEL_FACE_VALUE_ANCHOR_CARD_SHOW,
                    info.uid.toString(),
                    sex.toString(),
                    state.toString(),
                    count.toString(),
                    mtrType.toString(),
                    operaTag,
                    lbs)

        }

        //举报按钮点击
        @JvmStatic
        fun onFaceValueReportClickStatis(uid: Long) {
            // The anchor uid is sent as text in key1.
            sendStatisticInner(LABEL_FACE_VALUE_REPORT_CLICK, uid.toString())
        }

        //举报成功数据上报
        @JvmStatic
        fun onFaceValueReportSuccessedStatis(uid: Long) {
            // Same key1 layout as the report click, under the success label.
            sendStatisticInner(LABEL_FACE_VALUE_REPORT_SUCCESSED, uid.toString())
        }

        //map为空时上报
        @JvmStatic
        fun onFaceValueListEmptyStatis(count: Int) {
            // count goes to key1 as text.
            sendStatisticInner(LABEL_FACE_VALUE_LIST_EMPTY, count.toString())
        }

        @JvmStatic
        fun onFaceValueCancelLikeAnchorSuccessedStatis() {
            // No keys are sent, only the label.
            sendStatisticInner(LABEL_FACE_VALUE_CANCEL_LIKE_ANCHOR_SUCCESSED)
        }

        @JvmStatic
        private fun sendStatisticInner(id: String, vararg params: String?) {
            val props = Property()
            // When params is empty, 0..-1 is an empty range, so no keys are added and an empty
            // Property is still sent. Three params give key1, key2 and key3 in order.
            for (i in 0..(params.size - 1)) {
                props.putString("key${i + 1}", params[i])
            }
            ICoreManagerBase.getCore(IHiidoStatisticCore::class.java).sendEventStatistic(EVENT_ID, id, props)
            // The log comes after the send, so it shows the properties that were passed to the
            // core.
            MLog.debug(TAG, "EventId:$EVENT_ID, id:$id, property:${props.connectedPropertys}")
        }

        @JvmStatic
        fun sayHelloClick() {
            // Uses the sendEventStatistic overload without a Property, so the event carries only
            // the id and label, and it is not logged.
            ICoreManagerBase.getCore(IHiidoStatisticCore::class.java).sendEventStatistic(EVENT_ID, LABEL_FACE_VALUE_SAY_HELLO_CLICK)
        }

        /**
         * 首页素材弹窗
         */
        @JvmStatic
        fun materialDialogExpose(aid: Long, num: Int, pushId: Long, mtrContent: String, mtrType: Int) {
            // Numbers are turned into text with string templates, under the named keys aid,
            // nte_num, push_id, mtr_cntn and mtr_type instead of positional keys.
            val prop = Property().apply {
                this.putString("aid", "$aid")
                this.putString("nte_num", "$num")
                this.putString("push_id", "$pushId")
                this.putString("mtr_cntn", mtrContent)
                this.putString("mtr_type", mtrType.toString())
            }
            ICoreManagerBase.getCore(IHiidoStatisticCore::class.java).sendEventStatistic(EVENT_ID, LABEL_FACE_VALUE_MATERIAL_DIALOG_EXPOSE, prop)
        }

        fun materialDialogClick(aid: Long, pushId: Long, mtrContent: String, mtrType: Int, clickType: Int) {
            val prop = Property().apply {
                this.putString("aid", "$aid")
                this.putString("push_id", "$pushId")
                this.putString("mtr_cntn", mtrContent)
                this.putString("mtr_type", mtrType.toString())
                this.putString("click_butn_type", clickType.toString())
            }
            ICoreManagerBase.getCore(IHiidoStatisticCore::class.java).sendEventStatistic(EVENT_ID, LABEL_FACE_VALUE_MATERIAL_DIALOG_CLICK, prop)
        }

        fun faceValueVideoExpose(aid: Long, pushId: Long, mtrContent: String) {
            val prop = Property().apply {
                this.putString("aid", "$aid")
                this.putString("push_id", "$pushId")
                this.putString("mtr_cntn", mtrContent)
            }
            ICoreManagerBase.getCore(IHiidoStatisticCore::class.java).sendEventStatistic(EVENT_ID, LABEL_FACE_VALUE_MATERIAL_VIDEO_EXPOSE, prop)
        }

        fun faceValueVideoPlayClick(aid: Long, pushId: Long, mtrContent: String, clickType: Int) {
            val prop = Property().apply {
                this.putString("aid", "$aid")
                this.putString("push_id", "$pushId")
                this.putString("mtr_cntn", mtrContent)
                this.putString("click_butn_type", clickType.toString())
            }
            ICoreManagerBase.getCore(IHiidoStatisticCore::class.java).sendEventStatistic(EVENT_ID, LABEL_FACE_VALUE_MATERIAL_VIDEO_CLICK, prop)
        }
    }


}
