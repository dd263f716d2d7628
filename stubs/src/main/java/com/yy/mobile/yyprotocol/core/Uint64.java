// Stand-in for the app's SDK: an unsigned 64-bit protocol value.
package com.yy.mobile.yyprotocol.core;

import java.math.BigInteger;

public final class Uint64 extends Number implements Comparable<Uint64> {
    private final long value;

    public Uint64(long value) {
        this.value = value;
    }

    public Uint64(int value) {
        this.value = value & 0xffffffffL;
    }

    public Uint64(String value) {
        this(new BigInteger(value).longValue());
    }

    public static Uint64 toUInt(long value) {
        return new Uint64(value);
    }

    @Override
    public int intValue() {
        return (int) value;
    }

    @Override
    public long longValue() {
        return value;
    }

    @Override
    public float floatValue() {
        return toBigInteger().floatValue();
    }

    @Override
    public double doubleValue() {
        return toBigInteger().doubleValue();
    }

    public BigInteger toBigInteger() {
        BigInteger b = BigInteger.valueOf(value & Long.MAX_VALUE);
        return value < 0 ? b.setBit(63) : b;
    }

    @Override
    public int compareTo(Uint64 o) {
        return Long.compareUnsigned(value, o.value);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Uint64 && ((Uint64) o).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public String toString() {
        return Long.toUnsignedString(value);
    }
}
