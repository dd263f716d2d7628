/*
 * Decodes an H5 push protocol message into biz, json and an extra string map, so H5PushManager can
 * route it by biz.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.h5push;

import com.yy.mobile.yyprotocol.core.ByteString;
import com.yy.mobile.yyprotocol.core.Uint32;
import com.yy.mobile.yyprotocol.core.UnmarshalContainer;
import com.yy.mobile.yyprotocol.core.Unpack;
import com.yymobile.core.ent.protos.IEntProtocol;

import java.util.HashMap;
import java.util.Map;

/**
 * 只负责转发H5推送
 */
public class H5PushRsp implements IEntProtocol {
    /**
     * These are static constants, so every instance reports the same type pair.
     */
    public static final Uint32 MAX_TYPE = new Uint32(7777);
    public static final Uint32 MIN_TYPE = new Uint32(1111);

    public String biz;
    public String json;
    /**
     * 扩展字段
     */
    public Map<String, String> extendInfo = new HashMap<String, String>();

    public Uint32 getMaxType() {
        return MAX_TYPE;
    }

    @Override
    public Uint32 getMinType() {
        return MIN_TYPE;
    }

    public void toString(ByteString byteString) {
    }

    @Override
    public String toString() {
        return "H5PushRsp{" +
                "biz='" + biz + '\'' +
                ", json='" + json + '\'' +
                ", extendInfo=" + extendInfo +
                '}';
    }

    public void unString(ByteString byteString) {
        // Fields are read in a fixed order (biz, then json, then the map), which must match the
        // sender's layout; reordering these calls breaks decoding.
        Unpack unpack = new Unpack(byteString.getBytes());
        biz = unpack.popString();
        json = unpack.popString();
        UnmarshalContainer.unmarshalMapStringString(unpack, extendInfo);
    }
}
