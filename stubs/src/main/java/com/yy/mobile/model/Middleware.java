// Stand-in for the app's SDK: sees each action a store dispatches before the reducers run.
package com.yy.mobile.model;

public interface Middleware<S> {
    /** Returns the state to reduce from; a middleware that ignores the action returns the state as given. */
    S apply(Action<?> action, S state);
}
