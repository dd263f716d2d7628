// Stand-in for the app's SDK: reads protocol fields in the layout Pack writes.
package com.yy.mobile.yyprotocol.core;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public class Unpack {
    private final ByteBuffer mBuffer;

    public Unpack(byte[] bytes) {
        mBuffer = ByteBuffer.wrap(bytes == null ? new byte[0] : bytes).order(ByteOrder.LITTLE_ENDIAN);
    }

    public int popInt() {
        return mBuffer.getInt();
    }

    public long popLong() {
        return mBuffer.getLong();
    }

    public boolean popBoolean() {
        return mBuffer.get() != 0;
    }

    public Uint32 popUint32() {
        return new Uint32(mBuffer.getInt());
    }

    public byte[] popBytes() {
        int len = mBuffer.getShort() & 0xffff;
        byte[] out = new byte[len];
        mBuffer.get(out);
        return out;
    }

    public String popString() {
        return new String(popBytes(), StandardCharsets.UTF_8);
    }

    public int remaining() {
        return mBuffer.remaining();
    }
}
