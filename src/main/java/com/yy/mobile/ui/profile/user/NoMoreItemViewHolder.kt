/*
 * A plain holder that only wraps the footer row view.
 */
package com.yy.mobile.ui.profile.user

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class NoMoreItemViewHolder(v: View) : RecyclerView.ViewHolder(v)
