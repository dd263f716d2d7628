/*
 * Holds one Int, tagged with key androidSwitch under property SecurityCardSwitch, in config
 * SecurityCardSwitchConf of bssCode mobyy-business.
 */
package com.yy.mobile.config

import com.example.configcenterannotation.BssConfig
import com.example.configcenterannotation.BssValue

@BssConfig(
  name = "SecurityCardSwitchConf",
  bssCode = "mobyy-business"
)
class SecurityCardSwitchConfig {
  @BssValue(
    property = "SecurityCardSwitch",
    key = "androidSwitch"
  )
  /**
   * Defaults to 0, so toString prints SecurityCardSwitchConfig(androidSwitch=0) until the field is
   * assigned.
   */
  var androidSwitch: Int = 0

  override fun toString(): String = StringBuilder().append("SecurityCardSwitchConfig(").append("androidSwitch=").append("$androidSwitch").append(")").toString()
}
