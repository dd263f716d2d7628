/*
 * Holds five nullable tip and content Strings under property TeenagersModeTips and one nullable
 * switch String under property TeenagersModeFeatureSwitch, all in config TeenagersModeConf of
 * bssCode mobyy-base. toString joins all six values into one line.
 */
package com.yy.mobile.config

import com.example.configcenterannotation.BssConfig
import com.example.configcenterannotation.BssValue

@BssConfig(
  name = "TeenagersModeConf",
  bssCode = "mobyy-base"
)
class TeenagersModeConfig {
  @BssValue(
    property = "TeenagersModeTips",
    key = "homeTeenagersModeTips"
  )
  /**
   * Nullable with an empty default, so readers have to handle both null and empty text; the four
   * Strings below follow the same rule.
   */
  var homeTeenagersModeTips: String? = ""

  @BssValue(
    property = "TeenagersModeTips",
    key = "openTeenagersModeTips"
  )
  var openTeenagersModeTips: String? = ""

  @BssValue(
    property = "TeenagersModeTips",
    key = "timeOutTeenagersModeTips"
  )
  var timeOutTeenagersModeTips: String? = ""

  @BssValue(
    property = "TeenagersModeTips",
    key = "banTeenagersModeTips"
  )
  var banTeenagersModeTips: String? = ""

  @BssValue(
    property = "TeenagersModeTips",
    key = "teenagersModeContents"
  )
  var teenagersModeContents: String? = ""

  @BssValue(
    property = "TeenagersModeFeatureSwitch",
    key = "switch"
  )
  /**
   * Holds text and defaults to "1", so any check on it compares Strings, not numbers.
   */
  var youngModeSwitch: String?="1"

  /**
   * Prints youngModeSwitch under the label mSwitch, and a null field shows as the text null.
   */
  override fun toString(): String = StringBuilder().append("TeenagersModeConfig(").append("homeTeenagersModeTips=").append("$homeTeenagersModeTips, ").append("openTeenagersModeTips=").append("$openTeenagersModeTips, ").append("timeOutTeenagersModeTips=").append("$timeOutTeenagersModeTips, ").append("banTeenagersModeTips=").append("$banTeenagersModeTips, ").append("teenagersModeContents=").append("$teenagersModeContents, ").append("mSwitch=").append("$youngModeSwitch").append(")").toString()
}
