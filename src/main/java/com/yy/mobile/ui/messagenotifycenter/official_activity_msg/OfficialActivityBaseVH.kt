package com.yy.mobile.ui.messagenotifycenter.official_activity_msg

import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Base of the official activity message holders (image, link and text-only messages).
 */
open class OfficialActivityBaseVH(itemView: View) : RecyclerView.ViewHolder(itemView)
