package com.yy.mobile.ui.share.gamesystem

import com.google.gson.Gson
import com.yy.mobile.ui.share.model.BaseShareContext
import com.yy.mobile.ui.share.model.BaseShareModule
import com.yy.mobile.util.log.MLog
import com.yymobile.core.share.IGameSystemShareCore

/**
 * The share card of a game-system share: the player's ranking, score and ranking text, shared
 * with the default share text and link.
 */
class GameSystemShareModule(
        private val shareType: IGameSystemShareCore.ShareType,
        ranking: Int,
        score: Int,
        rankingPercent: String?
) : BaseShareModule<GameSystemShareData, BaseShareContext>() {

    companion object {
        private const val TAG = "GameSystemShareModule"
    }

    private val shareContext = BaseShareContext()

    init {
        // The constructor's values fill mData directly; convertData is used only for data that
        // arrives as JSON.
        mData = GameSystemShareData().apply {
            this.ranking = ranking
            this.score = score
            this.rankingPercent = rankingPercent
        }
    }

    override fun convertData(data: String?): GameSystemShareData {
        return try {
            // fromJson gives null for null or empty input. That case and malformed JSON both yield
            // an empty GameSystemShareData, never null.
            Gson().fromJson(data, GameSystemShareData::class.java) ?: GameSystemShareData()
        } catch (e: Exception) {
            MLog.error(TAG, "convertData $shareType", e)
            GameSystemShareData()
        }
    }

    override fun getShareContext(): BaseShareContext = shareContext

    /** Drops the views and context the card holds. */
    fun onDestroy() {
        // This only drops the references; the views themselves are left untouched.
        mContext = null
        mQRCodeImageView = null
        mLogoImageView = null
        mShareRoot = null
    }
}
