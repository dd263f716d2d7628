// Stand-in for the app's SDK: keeps the user's presence with the host; without a presence service it passes actions on.
package com.yy.mobile.model.middleware;

import com.yy.mobile.model.Action;
import com.yy.mobile.model.Middleware;
import com.yy.mobile.model.store.HostState;

public class UpdatePresenceMiddleware implements Middleware<HostState> {
    @Override
    public HostState apply(Action<?> action, HostState state) {
        return state;
    }
}
