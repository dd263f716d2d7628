/*
 * Holds one Boolean, tagged with key switch under property startup_opt_switch, in config
 * StartupOptConf of bssCode mobyy-base.
 */
package com.yy.mobile.config

import com.example.configcenterannotation.BssConfig
import com.example.configcenterannotation.BssValue

@BssConfig(
  name = "StartupOptConf",
  bssCode = "mobyy-base"
)
class StartupOptConfig {
  @BssValue(
    property = "startup_opt_switch",
    key = "switch"
  )
  /**
   * Key switch is exposed as open, and it stays false until assigned.
   */
  var open: Boolean = false

  override fun toString(): String = StringBuilder().append("StartupOptConfig(").append("open=").append("$open").append(")").toString()
}
