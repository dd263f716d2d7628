// Stand-in for the app's SDK: handles dispatched actions of one class and answers them.
package com.yy.mobile.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface Processor<A, R> {
    @NonNull
    Class<A> getActionClass();

    @Nullable
    R process(A action);
}
