/*
 * Holds one Int, tagged with key canUnbindThird under property SafeCenterConfig, in config
 * SafeCenterConf of bssCode mobyy-base.
 */
package com.yy.mobile.config

import com.example.configcenterannotation.BssConfig
import com.example.configcenterannotation.BssValue

@BssConfig(
  name = "SafeCenterConf",
  bssCode = "mobyy-base"
)
class SafeCenterConfig {
  @BssValue(
    property = "SafeCenterConfig",
    key = "canUnbindThird"
  )
  /**
   * Stays 0 until assigned, and toString then gives SafeCenterConfig (canUnbindThird=0).
   */
  var canUnbindThird: Int = 0

  override fun toString(): String = StringBuilder().append("SafeCenterConfig ").append("(canUnbindThird=").append("$canUnbindThird").append(")").toString()
}
