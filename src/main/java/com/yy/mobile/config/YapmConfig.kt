/*
 * Holds an Int, a Float and a Boolean under property yapm_config, in config YapmConf of bssCode
 * mobyy-base, and does not override toString.
 */
package com.yy.mobile.config

import com.example.configcenterannotation.BssConfig
import com.example.configcenterannotation.BssValue

@BssConfig(
  name = "YapmConf",
  bssCode = "mobyy-base"
)
class YapmConfig {
  @BssValue(
    property = "yapm_config",
    key = "active"
  )
  /**
   * Carries key active and starts at -1, while sample starts at 0.0f and needyyp at false.
   */
  var active: Int = -1

  @BssValue(
    property = "yapm_config",
    key = "sample"
  )
  var sample: Float = 0.0f

  @BssValue(
    property = "yapm_config",
    key = "needyyp"
  )
  var needyyp: Boolean = false
}
