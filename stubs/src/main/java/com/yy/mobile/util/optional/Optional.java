// Stand-in for the app's SDK: a value that may be absent.
package com.yy.mobile.util.optional;

import java.util.NoSuchElementException;

public final class Optional<T> {
    private static final Optional<?> EMPTY = new Optional<>(null);
    private final T mValue;

    private Optional(T value) {
        mValue = value;
    }

    public static <T> Optional<T> of(T value) {
        if (value == null) {
            throw new NullPointerException("value");
        }
        return new Optional<>(value);
    }

    @SuppressWarnings("unchecked")
    public static <T> Optional<T> empty() {
        return (Optional<T>) EMPTY;
    }

    public boolean isPresent() {
        return mValue != null;
    }

    public T get() {
        if (mValue == null) {
            throw new NoSuchElementException("no value");
        }
        return mValue;
    }
}
