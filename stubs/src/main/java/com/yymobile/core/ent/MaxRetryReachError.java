// Stand-in for the app's cores: MaxRetryReachError, a protocol request that failed after its last retry.
package com.yymobile.core.ent;

public class MaxRetryReachError extends RuntimeException {
    public MaxRetryReachError() {
    }

    public MaxRetryReachError(String message) {
        super(message);
    }
}
