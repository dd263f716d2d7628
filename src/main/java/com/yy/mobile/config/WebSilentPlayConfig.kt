/*
 * Holds one Int, tagged with key canPlay under property webSilentPlay, in config WebSilentPlayConf
 * of bssCode mobyy-base.
 */
package com.yy.mobile.config

import com.example.configcenterannotation.BssConfig
import com.example.configcenterannotation.BssValue

@BssConfig(
  name = "WebSilentPlayConf",
  bssCode = "mobyy-base"
)
class WebSilentPlayConfig {
  @BssValue(
    property = "webSilentPlay",
    key = "canPlay"
  )
  /**
   * Stays -1 until assigned, and toString then prints [canPlay]: -1.
   */
  var canPlay: Int = -1

  override fun toString(): String = "[canPlay]: $canPlay"
}
