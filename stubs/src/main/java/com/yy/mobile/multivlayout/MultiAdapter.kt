// Stand-in for the app's SDK: adapter for one module (its data) of a MultiDelegateAdapter list.
package com.yy.mobile.multivlayout

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.LayoutHelper

abstract class MultiAdapter<out T, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    lateinit var context: Context
        internal set

    private var module: Any? = null

    /** The module this adapter shows (also reachable as `getData()`). */
    @Suppress("UNCHECKED_CAST")
    val data: T
        @JvmName("moduleData") get() = module as T

    fun getData(): T = data

    internal fun attach(context: Context, module: Any?) {
        this.context = context
        this.module = module
    }

    /** How the module's rows are laid out. */
    abstract fun onCreateLayoutHelper(): LayoutHelper

    /** View type of a row of this module (types of different adapter classes never mix). */
    open fun setItemViewType(position: Int): Int = 0

    override fun getItemViewType(position: Int): Int = setItemViewType(position)
}
