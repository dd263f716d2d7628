// Stand-in for the app's SDK: a store's state after an action changed it.
package com.yy.mobile.model;

public class StateChangedEventArgs<S> {
    private final Action<?> action;
    private final S state;

    public StateChangedEventArgs(Action<?> action, S state) {
        this.action = action;
        this.state = state;
    }

    public Action<?> getAction() {
        return action;
    }

    public S getState() {
        return state;
    }
}
