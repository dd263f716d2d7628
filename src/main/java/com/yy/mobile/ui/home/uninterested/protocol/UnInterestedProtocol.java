/*
 * Defines the request and response messages for the "not interested" feedback call. Both messages
 * share MAX_TYPE 7123, and each has its own min type: 1002 for the request and 1003 for the
 * response. The request packs a NotInterestedReqInfo into bytes in toString(ByteString), and the
 * response reads bytes back into a NotInterestedRespInfo in unString. registerProtocols adds both
 * classes to ProtosMapper as a pair, and unRegisterProtocols removes the same pair.
 */
package com.yy.mobile.ui.home.uninterested.protocol;

import com.yy.mobile.plugin.homeapi.model.NotInterestedReqInfo;
import com.yy.mobile.plugin.homeapi.model.NotInterestedRespInfo;
import com.yy.mobile.yyprotocol.core.ByteString;
import com.yy.mobile.yyprotocol.core.MarshalContainer;
import com.yy.mobile.yyprotocol.core.Pack;
import com.yy.mobile.yyprotocol.core.Uint32;
import com.yy.mobile.yyprotocol.core.UnmarshalContainer;
import com.yy.mobile.yyprotocol.core.Unpack;
import com.yymobile.core.ent.ProtosMapper;
import com.yymobile.core.ent.protos.IEntProtocol;

/**
 * 该类存储了所有与“不感兴趣”类相关的协议模型类
 *
 **/
public class UnInterestedProtocol {

    public static class NotInterestedResp implements IEntProtocol {
        /**
         * Together with the shared MAX_TYPE, min type 1003 identifies this response message.
         */
        public static final Uint32 MIN_TYPE = new Uint32(1003);
        /**
         * Created eagerly so that unString can write into it directly, including into the map
         * returned by getExtendInfo.
         */
        public NotInterestedRespInfo mNotInterestedRespInfo = new NotInterestedRespInfo();

        public Uint32 getMaxType() {
            return UnInterestedProtocol.MAX_TYPE;
        }

        @Override
        public Uint32 getMinType() {
            return MIN_TYPE;
        }

        public void toString(ByteString byteString) {

        }

        /**
         * Unpack reads in sequence, so the order here must match the sender's layout: uint32
         * result code, string message, int position, string user info, then a string-to-string
         * map.
         */
        public void unString(ByteString byteString) {
            Unpack unpack = new Unpack(byteString.getBytes());
            mNotInterestedRespInfo.setResultCode(unpack.popUint32().intValue());
            mNotInterestedRespInfo.setMsg(unpack.popString());

            mNotInterestedRespInfo.setPosition(unpack.popInt());
            mNotInterestedRespInfo.setUserInfo(unpack.popString());

            UnmarshalContainer.unmarshalMapStringString(unpack, mNotInterestedRespInfo.getExtendInfo());
        }

        @Override
        public String toString() {
            return "NotInterestedResp{" +
                    "mNotInterestedRespInfo=" + mNotInterestedRespInfo +
                    '}';
        }
    }

    public static class NotInterestedReq implements IEntProtocol {
        public static final Uint32 MIN_TYPE = new Uint32(1002);
        /**
         * Package-private and set by UninterestedCore.sendUnInterested before sending, because
         * toString(ByteString) dereferences it directly.
         */
        NotInterestedReqInfo info;

        public Uint32 getMaxType() {
            return UnInterestedProtocol.MAX_TYPE;
        }

        @Override
        public Uint32 getMinType() {
            return MIN_TYPE;
        }

        /**
         * Push order is uid, position, page, token, the others collection as uint64 values, then
         * the extendInfo map. The receiving side must decode in exactly this order.
         */
        public void toString(ByteString byteString) {
            Pack pack = new Pack();
            pack.push(this.info.uid);
            pack.push(Integer.valueOf(this.info.position));
            pack.push(Integer.valueOf(this.info.page));
            pack.push(this.info.token);
            MarshalContainer.marshalColUint64(pack, this.info.others);
            MarshalContainer.marshalMapStringString(pack, this.info.extendInfo);
            byteString.setBytes(pack.toBytes());
        }

        public void unString(ByteString byteString) {

        }
    }

    public static void registerProtocols() {
        ProtosMapper.add(
            NotInterestedReq.class,
            NotInterestedResp.class
        );
    }

    public static void unRegisterProtocols() {
        ProtosMapper.remove(
            NotInterestedReq.class,
            NotInterestedResp.class
        );
    }

    /**
     * Both nested messages read this shared value through getMaxType when it is called.
     */
    public static final Uint32 MAX_TYPE = new Uint32(7123);
}
