// Stand-in for the app's cores: GameSystemShareResultEvent, how a game-system share ended (posted on the bus).
package com.yymobile.core.share;

import com.yy.mobile.share.SharePlatform;

public class GameSystemShareResultEvent {
    public enum ResultStatus {
        SUCCESS, FAILED, CANCELED
    }

    private final SharePlatform platform;
    private final ResultStatus status;
    private final int coin;

    public GameSystemShareResultEvent(SharePlatform platform, ResultStatus status, int coin) {
        this.platform = platform;
        this.status = status;
        this.coin = coin;
    }

    public SharePlatform getPlatform() {
        return platform;
    }

    public ResultStatus getStatus() {
        return status;
    }

    public int getCoin() {
        return coin;
    }
}
