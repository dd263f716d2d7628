package com.yy.mobile.ui.home

import android.os.Bundle

/**
 * A title-button action of a [PageInfo]: opens the route [uri] with [argument]. The argument is
 * set in code, not read from a page info's JSON (a Bundle has no JSON form).
 */
data class GotoAction(var uri: String = "", @Transient var argument: Bundle? = null)
