// Stand-in for the app's SDK: computes a store's next state from an action of one class.
package com.yy.mobile.model;

public interface Reducer<S, A> {
    Class<A> getActionClass();

    S reduce(A action, S state);
}
