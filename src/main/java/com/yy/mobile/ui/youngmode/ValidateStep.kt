package com.yy.mobile.ui.youngmode

/**
 * The steps of the young-mode password page: set and confirm a password to open young mode,
 * check the old one and set a new one to change it, or check it to close young mode or to let a
 * login or logout through.
 */
enum class ValidateStep {
    /**
     * In the change flow, MODIFY_PWD checks the old password, then SET_NEW_PWD, then
     * CONFIRM_NEW_PWD.
     */
    SET_PWD,
    CONFIRM_PWD,
    MODIFY_PWD,
    SET_NEW_PWD,
    CONFIRM_NEW_PWD,
    CLOSE_YM_VALIDATE_PWD,
    LOGIN_YM_VALIDATE_PWD,
    LOGOUT_YM_VALIDATE_PWD
}
