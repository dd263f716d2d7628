/*
 * Chooses which item view binder class renders each notification message. As a multitype
 * ClassLinker, index is called per item, ignores position and decides only from templateId, plus
 * msgClassify for ids 3 and 5. Ids without a dedicated binder, such as 0 or 11, fall through to
 * MessageTemplateDefaultVB.
 */
package com.yy.mobile.ui.messagenotifycenter.view

import com.yy.mobile.ui.messagenotifycenter.vh.MessageTemplateDefaultVB
import com.yy.mobile.ui.messagenotifycenter.vh.MessageTemplateEightVB
import com.yy.mobile.ui.messagenotifycenter.vh.MessageTemplateFourVB
import com.yy.mobile.ui.messagenotifycenter.vh.MessageTemplateInteractVB
import com.yy.mobile.ui.messagenotifycenter.vh.MessageTemplateNineVB
import com.yy.mobile.ui.messagenotifycenter.vh.MessageTemplateOneAndTenVB
import com.yy.mobile.ui.messagenotifycenter.vh.MessageTemplateSevenVB
import com.yy.mobile.ui.messagenotifycenter.vh.MessageTemplateSixVB
import com.yy.mobile.ui.messagenotifycenter.vh.MessageTemplateThreeVB
import com.yy.mobile.ui.messagenotifycenter.vh.MessageTemplateTwelveVB
import com.yy.mobile.ui.messagenotifycenter.vh.MessageTemplateTwoVB
import com.yymobile.core.messagenotifycenter.templetmessage.BaseTemplateMessage
import me.drakeet.multitype.ClassLinker
import me.drakeet.multitype.ItemViewBinder

internal object MessageTemplateLinker : ClassLinker<BaseTemplateMessage> {
    override fun index(position: Int, data: BaseTemplateMessage): Class<out ItemViewBinder<BaseTemplateMessage, *>> {
        return when (data.templateId) {
            // Ids 1 and 10 share one binder.
            1, 10 -> MessageTemplateOneAndTenVB::class.java
            2 -> MessageTemplateTwoVB::class.java
            // msgClassify为"1"时使用交互式模板
            3, 5 -> {
                // This is a string comparison, so a null msgClassify or any other value, such as
                // "2", selects MessageTemplateThreeVB.
                if (data.msgClassify == "1") {
                    MessageTemplateInteractVB::class.java
                } else {
                    MessageTemplateThreeVB::class.java
                }
            }
            4 -> MessageTemplateFourVB::class.java
            6 -> MessageTemplateSixVB::class.java
            7 -> MessageTemplateSevenVB::class.java
            8 -> MessageTemplateEightVB::class.java
            9 -> MessageTemplateNineVB::class.java
            12 -> MessageTemplateTwelveVB::class.java
            else -> MessageTemplateDefaultVB::class.java
        }
    }
}
