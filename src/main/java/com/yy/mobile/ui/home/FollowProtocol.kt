/*
 * Defines the request and response messages for a paged query of followed entries, and registers
 * them with ProtosMapper. Every class uses MSG_MAX_FOLLOW_LIVE as its max type and is told apart
 * only by its min type. A request packs offset, count and an extendInfo string map into bytes. A
 * response reads its fields back in a fixed wire order. Requests only encode and responses only
 * decode, because the opposite method in each class is empty.
 */
package com.yy.mobile.ui.home

import com.yy.mobile.yyprotocol.core.ByteString
import com.yy.mobile.yyprotocol.core.MarshalContainer
import com.yy.mobile.yyprotocol.core.Pack
import com.yy.mobile.yyprotocol.core.Uint32
import com.yy.mobile.yyprotocol.core.UnmarshalContainer
import com.yy.mobile.yyprotocol.core.Unpack
import com.yymobile.core.ent.ProtosMapper
import com.yymobile.core.ent.protos.IEntProtocol

import java.util.ArrayList
import java.util.HashMap

class FollowProtocol {

    companion object{
        /**
         * Passes both request and response pairs to ProtosMapper.add in a single call.
         */
        fun registerProtocols () {
            ProtosMapper.add(
                FollowLiveReq::class.java,
                FollowLiveRsp::class.java,
                FollowNotLivingListReq::class.java,
                FollowNotLivingListRsp::class.java
            )
        }
    }

    object MsgMaxType{
        val MSG_MAX_FOLLOW_LIVE = Uint32(3110)
    }

    /**
     * Each response code is one above its request: 3010 pairs with 3011, and 3012 pairs with 3013.
     */
    object MsgMinType {
        val MSG_MIN_FOLLOW_LIVE_REQ 	    = Uint32(3010)
        val MSG_MIN_FOLLOW_LIVE_RSP 	    = Uint32(3011)
        val MSG_MIN_FOLLOW_NOT_LIVING_LIST_REQ 	    = Uint32(3012)
        val MSG_MIN_FOLLOW_NOT_LIVING_LIST_RSP 	    = Uint32(3013)
    }

    /**
     * Asks for one page of followed entries, with count entries starting at offset.
     */
    class FollowLiveReq : IEntProtocol {
        override fun getMaxType() = sMaxType
        override fun getMinType() = sMinType
        private val sMaxType = MsgMaxType.MSG_MAX_FOLLOW_LIVE
        private val sMinType = MsgMinType.MSG_MIN_FOLLOW_LIVE_REQ
        var offset = 0
        var count = 0
        /**
         * 本轮次查询上下文信息
         */
        var extendInfo: Map<String, String> = HashMap()

        /**
         * Writes offset, count and then extendInfo. Changing this order changes the bytes the
         * receiver sees.
         */
        override fun toString(bs: ByteString) {
            val pack = Pack()
            pack.push(offset)
            pack.push(count)
            MarshalContainer.marshalMapStringString(pack,extendInfo)
            bs.bytes = pack.toBytes()
        }
        override fun unString(bs: ByteString) {

        }
    }

    /**
     * The result field holds -1 until unString runs, so a response that was never decoded keeps
     * -1.
     */
    class FollowLiveRsp : IEntProtocol{
        val sMaxType = MsgMaxType.MSG_MAX_FOLLOW_LIVE
        val sMinType = MsgMinType.MSG_MIN_FOLLOW_LIVE_RSP
        override fun getMaxType() = sMaxType
        override fun getMinType() = sMinType

        var result = -1
        var livingCount = 0
        var notLivingCount = 0
        var offset = 0
        var count = 0
        var isEnd = false
        var livings: List<Map<String, String>> = ArrayList()
        var notLivings : List<Map<String, String>> = ArrayList()
        var recommends : List<Map<String, String>> = ArrayList()
        //本轮次请求的用户信息
        var extendInfo: Map<String, String> = HashMap()

        override fun toString(bs: ByteString?) {
        }

        /**
         * Reads five ints, one boolean, three lists of string maps and then extendInfo, in that
         * order. Moving one read shifts every field after it.
         */
        override fun unString(bs: ByteString?) {
            val unpack = Unpack(bs?.bytes)
            result = unpack.popInt()
            livingCount = unpack.popInt()
            notLivingCount = unpack.popInt()
            offset = unpack.popInt()
            count = unpack.popInt()
            // Here isEnd travels as a boolean. FollowNotLivingListRsp reads an int instead.
            isEnd = unpack.popBoolean()
            UnmarshalContainer.unmarshalColMapStringString(unpack,livings)
            UnmarshalContainer.unmarshalColMapStringString(unpack,notLivings)
            UnmarshalContainer.unmarshalColMapStringString(unpack,recommends)
            UnmarshalContainer.unmarshalMapStringString(unpack,extendInfo)
        }
    }

    /**
     * Uses the same byte layout as FollowLiveReq: offset, count, then extendInfo. Only its min
     * type differs.
     */
    class FollowNotLivingListReq : IEntProtocol{
        val sMaxType = MsgMaxType.MSG_MAX_FOLLOW_LIVE
        val sMinType = MsgMinType.MSG_MIN_FOLLOW_NOT_LIVING_LIST_REQ
        override fun getMaxType() = sMaxType
        override fun getMinType() = sMinType

        var offset = 0
        var count = 0
        var extendInfo : Map<String,String> = HashMap()

        override fun toString(bs: ByteString) {
            val pack = Pack()
            pack.push(offset)
            pack.push(count)
            MarshalContainer.marshalMapStringString(pack,extendInfo)
            bs.bytes = pack.toBytes()
        }

        override fun unString(bs: ByteString) {
        }
    }

    class FollowNotLivingListRsp : IEntProtocol{
        private val sMaxType = MsgMaxType.MSG_MAX_FOLLOW_LIVE
        private val sMinType = MsgMinType.MSG_MIN_FOLLOW_NOT_LIVING_LIST_RSP
        override fun getMaxType() = sMaxType
        override fun getMinType() = sMinType
        var result = -1
        var offset = 0
        var count = 0
        /**
         * The map keys are Uint32 rather than String, so the list is decoded with
         * unmarshalColMapUint32String.
         */
        var notLivings : List<Map<Uint32,String>> = ArrayList()
        var isEnd = false
        var extendInfo : Map<String,String> = HashMap()
        override fun toString(bs: ByteString?) {

        }

        /**
         * The wire order is result, offset, count, the notLivings list, isEnd and then extendInfo.
         * Unlike FollowLiveRsp, isEnd comes after the list.
         */
        override fun unString(bs: ByteString?) {
            val unpack = Unpack(bs?.bytes)
            result = unpack.popInt()
            offset = unpack.popInt()
            count = unpack.popInt()
            UnmarshalContainer.unmarshalColMapUint32String(unpack,notLivings)
            // Only the value 1 sets isEnd to true; 0 or 2, for example, gives false.
            isEnd = unpack.popInt() == 1
            UnmarshalContainer.unmarshalMapStringString(unpack,extendInfo)
        }
    }

}
