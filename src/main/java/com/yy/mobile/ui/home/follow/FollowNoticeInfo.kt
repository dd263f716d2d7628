/*
 * Holds one followed-live notice; every field defaults to zero or empty, so none starts null.
 */
package com.yy.mobile.ui.home.follow

import com.yy.mobile.util.DontProguardClass

@DontProguardClass
class FollowNoticeInfo {
    var aid: Long = 0L
    var sid: Long = 0L
    var ssid: Long = 0L
    var thumb: String = ""
    var name: String = ""
    var liveType: Int = 0
    var desc: String = ""
    var tpl: Long = 0L
    var token: String = ""
}
