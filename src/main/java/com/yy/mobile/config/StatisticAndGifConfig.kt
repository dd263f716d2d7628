/*
 * Holds two Boolean flags under property StatisticAndGifConfig, in config
 * StatisticAndGifSwitchConfig of bssCode mobyy-base; both start as true.
 */
package com.yy.mobile.config

import com.example.configcenterannotation.BssConfig
import com.example.configcenterannotation.BssValue

import kotlin.jvm.JvmField

@BssConfig(
  name = "StatisticAndGifSwitchConfig",
  bssCode = "mobyy-base"
)
class StatisticAndGifConfig {
  @BssValue(
    property = "StatisticAndGifConfig",
    key = "isReport"
  )
  @JvmField
  var canReport: Boolean = true

  @BssValue(
    property = "StatisticAndGifConfig",
    key = "isPlay"
  )
  /**
   * Works like canReport, for key isPlay.
   */
  @JvmField
  var canPlay: Boolean = true

  override fun toString(): String = StringBuilder().append("StatisticAndGifConfig(").append("canReport=").append("$canReport, ").append("canPlay=").append("$canPlay").append(")").toString()
}
