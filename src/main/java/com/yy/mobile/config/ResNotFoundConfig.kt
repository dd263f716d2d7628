/*
 * Holds one Int, tagged with key open under property ResNotFoundConfig, in config ResNotFoundConf
 * of bssCode mobyy-base.
 */
package com.yy.mobile.config

import com.example.configcenterannotation.BssConfig
import com.example.configcenterannotation.BssValue

@BssConfig(
  name = "ResNotFoundConf",
  bssCode = "mobyy-base"
)
class ResNotFoundConfig {
  @BssValue(
    property = "ResNotFoundConfig",
    key = "open"
  )
  /**
   * Tagged with key open but exposed as data; it is 0 until assigned and prints as data=0.
   */
  var data: Int = 0

  override fun toString(): String = StringBuilder().append("ResNotFoundConfig(").append("data=").append("$data").append(")").toString()
}
