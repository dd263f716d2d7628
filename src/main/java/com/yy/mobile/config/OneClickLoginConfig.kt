/*
 * Holds three Int switches, each tagged with its own key under property OneClickLoginConfig in
 * config OneClickLogin of bssCode mobyy-business, and prints all three in toString.
 */
package com.yy.mobile.config

import com.example.configcenterannotation.BssConfig
import com.example.configcenterannotation.BssValue

@BssConfig(
  name = "OneClickLogin",
  bssCode = "mobyy-business"
)
class OneClickLoginConfig {
  @BssValue(
    property = "OneClickLoginConfig",
    key = "cmicSwitch"
  )
  /**
   * Stays 0 until assigned, and telecomSwitch and unicomSwitch do the same.
   */
  var cmicSwitch: Int = 0

  @BssValue(
    property = "OneClickLoginConfig",
    key = "telecomSwitch"
  )
  var telecomSwitch: Int = 0

  @BssValue(
    property = "OneClickLoginConfig",
    key = "unicomSwitch"
  )
  var unicomSwitch: Int = 0

  /**
   * Prints, for example, OneClickLoginConfig(cmicSwitch=1, telecomSwitch=0, unicomSwitch=0).
   */
  override fun toString(): String = StringBuilder().append("OneClickLoginConfig(").append("cmicSwitch=").append("$cmicSwitch, ").append("telecomSwitch=").append("$telecomSwitch, ").append("unicomSwitch=").append("$unicomSwitch").append(")").toString()
}
