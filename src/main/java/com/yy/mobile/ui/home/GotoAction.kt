package com.yy.mobile.ui.home

import android.os.Bundle

/**
 * A title-button action of a [PageInfo]: opens the route [uri] with [argument].
 */
data class GotoAction(var uri: String = "", var argument: Bundle? = null)
