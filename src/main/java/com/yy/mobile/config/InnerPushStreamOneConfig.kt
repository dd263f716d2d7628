/*
 * Holds eight integers read from property IM_Push_Stream_AbOne: six condition values defaulting to
 * 0, stayDuration defaulting to 5 and showCount defaulting to 1. InnerPushStreamTwoConfig uses the
 * same keys under its own property, IM_Push_Stream_AbTwo, so the two sets are read and defaulted
 * independently. toString prints all eight values on one line.
 */
package com.yy.mobile.config

import com.example.configcenterannotation.BssConfig
import com.example.configcenterannotation.BssValue

@BssConfig(name = "IM_Push_Stream_AbOne", bssCode = "mobyy-base")
class InnerPushStreamOneConfig {

    @BssValue(property = "IM_Push_Stream_AbOne", key = "conditionOne")
    var conditionOne: Int = 0

    @BssValue(property = "IM_Push_Stream_AbOne", key = "conditionTwo")
    var conditionTwo: Int = 0

    @BssValue(property = "IM_Push_Stream_AbOne", key = "conditionThree")
    var conditionThree: Int = 0

    @BssValue(property = "IM_Push_Stream_AbOne", key = "conditionFour")
    var conditionFour: Int = 0

    @BssValue(property = "IM_Push_Stream_AbOne", key = "conditionFive")
    var conditionFive: Int = 0

    @BssValue(property = "IM_Push_Stream_AbOne", key = "conditionSix")
    var conditionSix: Int = 0

    /**
     * Defaults to 5 rather than 0, so an unset key still gives a nonzero value.
     */
    @BssValue(property = "IM_Push_Stream_AbOne", key = "stayDuration")
    var stayDuration: Int = 5

    @BssValue(property = "IM_Push_Stream_AbOne", key = "showCount")
    var showCount: Int = 1

    override fun toString(): String {
        return "InnerPushStreamOneConfig(conditionOne=$conditionOne, conditionTwo=$conditionTwo, "+
            "conditionThree=$conditionThree, conditionFour=$conditionFour, "+
            "conditionFive=$conditionFive, conditionSix=$conditionSix), "+
            "stayDuration=$stayDuration, showCount=$showCount"
    }
}
