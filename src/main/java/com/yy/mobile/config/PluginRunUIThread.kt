/*
 * Holds one Boolean, tagged with key ui_thread under property plugin_run_thread, in config
 * plugin_run_conf of bssCode mobyy-base.
 */
package com.yy.mobile.config

import com.example.configcenterannotation.BssConfig
import com.example.configcenterannotation.BssValue

@BssConfig(
  name = "plugin_run_conf",
  bssCode = "mobyy-base"
)
class PluginRunUIThread {
  @BssValue(
    property = "plugin_run_thread",
    key = "ui_thread"
  )
  /**
   * Stays false until assigned, and toString prints it as plugin_run_thread(ui_thread=false).
   */
  var data: Boolean = false

  override fun toString(): String = StringBuilder().append("plugin_run_thread(").append("ui_thread=").append("$data").append(")").toString()
}
