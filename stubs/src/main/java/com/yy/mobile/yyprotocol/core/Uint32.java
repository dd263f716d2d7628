// Stand-in for the app's SDK: an unsigned 32-bit protocol value.
package com.yy.mobile.yyprotocol.core;

public final class Uint32 extends Number implements Comparable<Uint32> {
    private final long value;

    public Uint32(int value) {
        this.value = value & 0xffffffffL;
    }

    public Uint32(long value) {
        this.value = value & 0xffffffffL;
    }

    public Uint32(String value) {
        this(Long.parseLong(value));
    }

    public static Uint32 toUInt(int value) {
        return new Uint32(value);
    }

    public static Uint32 toUInt(long value) {
        return new Uint32(value);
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
        return value;
    }

    @Override
    public double doubleValue() {
        return value;
    }

    @Override
    public int compareTo(Uint32 o) {
        return Long.compare(value, o.value);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Uint32 && ((Uint32) o).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public String toString() {
        return Long.toString(value);
    }
}
