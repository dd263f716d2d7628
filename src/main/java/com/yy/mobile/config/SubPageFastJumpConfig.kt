/*
 * Holds one Int, tagged with key open under property SubPageFastJumpConfig, in config
 * SubPageFastJumpConf of bssCode mobyy-base.
 */
package com.yy.mobile.config

import com.example.configcenterannotation.BssConfig
import com.example.configcenterannotation.BssValue

@BssConfig(
  name = "SubPageFastJumpConf",
  bssCode = "mobyy-base"
)
class SubPageFastJumpConfig {
  @BssValue(
    property = "SubPageFastJumpConfig",
    key = "open"
  )
  /**
   * Starts at -1, not 0, so an unassigned value prints as data=-1.
   */
  var data: Int = -1

  override fun toString(): String = StringBuilder().append("SubPageFastJumpConfig(").append("data=").append("$data").append(")").toString()
}
