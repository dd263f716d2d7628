// Stand-in for the app's cores: EntTimeoutError, a protocol request that got no reply in time.
package com.yymobile.core.ent;

public class EntTimeoutError extends RuntimeException {
    public EntTimeoutError() {
    }

    public EntTimeoutError(String message) {
        super(message);
    }
}
