/*
 * Holds three Int switches under property WebFemms, in config WebCacheSwitchConf of bssCode
 * mobyy-business, and each defaults to 1 rather than 0.
 */
package com.yy.mobile.config

import com.example.configcenterannotation.BssConfig
import com.example.configcenterannotation.BssValue

@BssConfig(
  name = "WebCacheSwitchConf",
  bssCode = "mobyy-business"
)
class WebCacheSwitchConfig {
  @BssValue(
    property = "WebFemms",
    key = "openSwitch"
  )
  /**
   * Keeps 1 when nothing assigns the field, and imgSwitch and verifySwitch follow the same rule.
   */
  var openSwitch: Int = 1

  @BssValue(
    property = "WebFemms",
    key = "imgSwitch"
  )
  var imgSwitch: Int = 1

  @BssValue(
    property = "WebFemms",
    key = "verifySwitch"
  )
  var verifySwitch: Int = 1

  /**
   * Lists all three switches with their current values.
   */
  override fun toString(): String = StringBuilder().append("WebCacheSwitchConfig(").append("openSwitch=").append("$openSwitch, ").append("imgSwitch=").append("$imgSwitch").append("， ").append("verifySwitch=").append("$verifySwitch").append(")").toString()
}
