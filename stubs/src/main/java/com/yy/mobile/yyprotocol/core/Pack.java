// Stand-in for the app's SDK: writes protocol fields little-endian (ints 4 bytes, 64-bit values 8,
// booleans 1, strings and byte arrays as a 2-byte length then the bytes, strings in UTF-8).
package com.yy.mobile.yyprotocol.core;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

public class Pack {
    private final ByteArrayOutputStream mOut = new ByteArrayOutputStream();

    public Pack push(int value) {
        for (int i = 0; i < 4; i++) {
            mOut.write(value >>> (8 * i));
        }
        return this;
    }

    public Pack push(long value) {
        for (int i = 0; i < 8; i++) {
            mOut.write((int) (value >>> (8 * i)));
        }
        return this;
    }

    public Pack push(short value) {
        mOut.write(value);
        mOut.write(value >>> 8);
        return this;
    }

    public Pack push(boolean value) {
        mOut.write(value ? 1 : 0);
        return this;
    }

    public Pack push(Uint32 value) {
        return push(value.intValue());
    }

    public Pack push(Uint64 value) {
        return push(value.longValue());
    }

    public Pack push(Int64 value) {
        return push(value.longValue());
    }

    public Pack push(String value) {
        return push((value == null ? "" : value).getBytes(StandardCharsets.UTF_8));
    }

    public Pack push(byte[] value) {
        byte[] v = value == null ? new byte[0] : value;
        if (v.length > 0xffff) {
            throw new IllegalArgumentException("field longer than 65535 bytes");
        }
        push((short) v.length);
        mOut.write(v, 0, v.length);
        return this;
    }

    public int size() {
        return mOut.size();
    }

    public byte[] toBytes() {
        return mOut.toByteArray();
    }
}
