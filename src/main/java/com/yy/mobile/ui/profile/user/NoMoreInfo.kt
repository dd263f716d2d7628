package com.yy.mobile.ui.profile.user

/**
 * The "no more data" footer row of a list; it carries nothing.
 */
class NoMoreInfo
