/*
 * Holds eight integers read from property IM_Push_Stream_AbTwo: six condition values defaulting to
 * 0, stayDuration defaulting to 5 and showCount defaulting to 1. The keys match those of
 * InnerPushStreamOneConfig, but this class reads its own property, so changing one set leaves the
 * other untouched. toString prints all eight values on one line.
 */
package com.yy.mobile.config

import com.example.configcenterannotation.BssConfig
import com.example.configcenterannotation.BssValue

@BssConfig(name = "IM_Push_Stream_AbTwo", bssCode = "mobyy-base")
class InnerPushStreamTwoConfig {

    @BssValue(property = "IM_Push_Stream_AbTwo", key = "conditionOne")
    var conditionOne: Int = 0

    @BssValue(property = "IM_Push_Stream_AbTwo", key = "conditionTwo")
    var conditionTwo: Int = 0

    @BssValue(property = "IM_Push_Stream_AbTwo", key = "conditionThree")
    var conditionThree: Int = 0

    @BssValue(property = "IM_Push_Stream_AbTwo", key = "conditionFour")
    var conditionFour: Int = 0

    @BssValue(property = "IM_Push_Stream_AbTwo", key = "conditionFive")
    var conditionFive: Int = 0

    @BssValue(property = "IM_Push_Stream_AbTwo", key = "conditionSix")
    var conditionSix: Int = 0

    /**
     * Defaults to 5 rather than 0, so an unset key still gives a nonzero value.
     */
    @BssValue(property = "IM_Push_Stream_AbTwo", key = "stayDuration")
    var stayDuration: Int = 5

    @BssValue(property = "IM_Push_Stream_AbTwo", key = "showCount")
    var showCount: Int = 1

    override fun toString(): String {
        return "InnerPushStreamTwoConfig(conditionOne=$conditionOne, conditionTwo=$conditionTwo, "+
            "conditionThree=$conditionThree, conditionFour=$conditionFour, "+
            "conditionFive=$conditionFive, conditionSix=$conditionSix), "+
            "stayDuration=$stayDuration, showCount=$showCount"
    }
}
