/*
 * Holds one Int, tagged with key open under property SysMenuStatConfig, in config SystemMenuConf
 * of bssCode mobyy-base.
 */
package com.yy.mobile.config

import com.example.configcenterannotation.BssConfig
import com.example.configcenterannotation.BssValue

@BssConfig(
  name = "SystemMenuConf",
  bssCode = "mobyy-base"
)
class SystemMenuConfig {
  @BssValue(
    property = "SysMenuStatConfig",
    key = "open"
  )
  var open: Int = 0

  /**
   * Labels the output with the property name, for example SysMenuStatConfig(open=0).
   */
  override fun toString(): String = StringBuilder().append("SysMenuStatConfig(").append("open=").append("$open").append(")").toString()
}
