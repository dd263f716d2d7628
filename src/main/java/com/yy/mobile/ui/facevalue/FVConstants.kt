/*
 * Holds string tag constants and two fractional ratios, 0.6 and 0.68, shared within this package.
 */
package com.yy.mobile.ui.facevalue

object FVConstants {
    const val LOGIN_FROM_FACE_REPORT = "login_from_face_report"
    const val LOGIN_FROM_FACE_ACT_LEAD = "login_from_face_act_lead"

    const val FAVORITE_ANCHOR_FRAGMENT_LOGIN = "tag_favorite_anchor_fragment_login"

    const val FACE_PAGE_CARD_RATIO = 0.6f

    const val FACE_PAGE_RV_RATIO = 0.68f

}
