/*
 * Holds two Int switches and two String lists under property WebpConfig, in config WebpConf of
 * bssCode mobyy-base.
 */
package com.yy.mobile.config

import com.example.configcenterannotation.BssConfig
import com.example.configcenterannotation.BssValue

@BssConfig(
  name = "WebpConf",
  bssCode = "mobyy-base"
)
class WebPConfigData {
  @BssValue(
    property = "WebpConfig",
    key = "isOpen"
  )
  /**
   * Carries key isOpen and defaults to 1, as imSwitch does for key isImOpen.
   */
  var aSwitch: Int = 1

  @BssValue(
    property = "WebpConfig",
    key = "supportList"
  )
  /**
   * Carries key supportList and starts as an empty ArrayList, so it is non-null from construction
   * and iterating an unassigned list does nothing.
   */
  var whiteListDomainName: List<String> = ArrayList()

  @BssValue(
    property = "WebpConfig",
    key = "aliSupportList"
  )
  /**
   * Carries key aliSupportList; it is also empty by default and prints as [] in toString.
   */
  var aliyunDomain: List<String> = ArrayList()

  @BssValue(
    property = "WebpConfig",
    key = "isImOpen"
  )
  var imSwitch: Int = 1

  override fun toString(): String = StringBuilder().append("WebPConfigData(").append("aSwitch=").append("$aSwitch, ").append("whiteListDomainName=").append("$whiteListDomainName, ").append("aliyunDomain=").append("$aliyunDomain, ").append("imSwitch=").append("$imSwitch").append(")").toString()
}
