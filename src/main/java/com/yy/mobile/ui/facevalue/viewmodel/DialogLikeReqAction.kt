/*
 * Shared singleton callback with an empty body, for callers needing a () -> Unit.
 */
package com.yy.mobile.ui.facevalue.viewmodel

/**
 * 点赞后不做处理
 */
internal object DialogLikeReqAction : () -> Unit {
    override fun invoke() {
    }
}
