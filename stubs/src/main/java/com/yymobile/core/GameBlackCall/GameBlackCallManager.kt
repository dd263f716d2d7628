// Stand-in for the app's cores: GameBlackCallManager, the "game call" reminder setting (kept in CommonPref; the server side answers nothing).
package com.yymobile.core.GameBlackCall

import com.yy.mobile.util.pref.CommonPref

object GameBlackCallManager {
    const val SP_GAME_BLACK_CALL_CONFIG = "sp_game_black_call_config"

    /** The user's setting lives on the app's server, which this stand-in does not reach. */
    fun requestGameBlackCallUserConfig() {
    }

    fun saveGameBlackCallUserConfig(open: Boolean) {
        CommonPref.instance().putBoolean(SP_GAME_BLACK_CALL_CONFIG, open)
    }

    fun requestGameBlackCallRedDot() {
    }
}
