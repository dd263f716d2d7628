/*
 * Holds one Int, tagged with key open under property PrinterStreamConf, in config
 * PrinterStreamSwitchConf of bssCode mobyy-base.
 */
package com.yy.mobile.config

import com.example.configcenterannotation.BssConfig
import com.example.configcenterannotation.BssValue

@BssConfig(
  name = "PrinterStreamSwitchConf",
  bssCode = "mobyy-base"
)
class PrinterStreamSwitchConfig {
  @BssValue(
    property = "PrinterStreamConf",
    key = "open"
  )
  /**
   * Stays 0 unless assigned, and toString then shows PrinterStreamConf(open=0).
   */
  var open: Int = 0

  override fun toString(): String = StringBuilder().append("PrinterStreamConf(").append("open=").append("$open").append(")").toString()
}
