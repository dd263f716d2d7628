// Stand-in for the app's SDK: one RecyclerView adapter made of a MultiAdapter per module of the data list;
// data classes are registered to adapter classes, a ClassLinker picks among several.
package com.yy.mobile.multivlayout

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.VirtualLayoutManager

open class MultiDelegateAdapter<T>(
    private val context: Context,
    private val layoutManager: VirtualLayoutManager
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    internal class Binding(val dataClass: Class<*>, val adapters: List<Class<out MultiAdapter<*, *>>>) {
        var linker: ClassLinker<Any?>? = null
    }

    inner class OneToManyFlow<E>(private val dataClass: Class<out E>) {
        fun to(vararg adapters: Class<out MultiAdapter<*, *>>): OneToManyEndpoint<E> {
            val binding = Binding(dataClass, adapters.toList())
            bindings.add(binding)
            return OneToManyEndpoint(binding)
        }
    }

    inner class OneToManyEndpoint<E> internal constructor(private val binding: Binding) {
        @Suppress("UNCHECKED_CAST")
        fun withLink(linker: ClassLinker<E>) {
            binding.linker = linker as ClassLinker<Any?>
        }
    }

    private val bindings = mutableListOf<Binding>()
    private val modules = mutableListOf<MultiAdapter<*, RecyclerView.ViewHolder>>()
    /** Global view type -> (adapter class, the adapter's own view type). */
    private val viewTypes = mutableListOf<Pair<Class<*>, Int>>()
    private val helpers = mutableListOf<LayoutHelper>()

    fun <E> register(dataClass: Class<out E>): OneToManyFlow<E> = OneToManyFlow(dataClass)

    @Suppress("UNCHECKED_CAST")
    open fun setData(data: List<T>) {
        modules.clear()
        helpers.clear()
        for (item in data) {
            val binding = bindings.firstOrNull { it.dataClass.isInstance(item) } ?: continue
            val cls = binding.linker?.index(item) ?: binding.adapters.firstOrNull() ?: continue
            val adapter = cls.getDeclaredConstructor().newInstance() as MultiAdapter<*, RecyclerView.ViewHolder>
            adapter.attach(context, item)
            modules.add(adapter)
            helpers.add(adapter.onCreateLayoutHelper())
        }
        notifyDataSetChanged()
    }

    private fun locate(position: Int): Pair<MultiAdapter<*, RecyclerView.ViewHolder>, Int> {
        var offset = position
        for (module in modules) {
            val count = module.itemCount
            if (offset < count) return module to offset
            offset -= count
        }
        throw IndexOutOfBoundsException("position $position of $itemCount")
    }

    override fun getItemCount(): Int = modules.sumOf { it.itemCount }

    override fun getItemViewType(position: Int): Int {
        val (module, local) = locate(position)
        val key = module.javaClass to module.getItemViewType(local)
        val index = viewTypes.indexOf(key)
        if (index >= 0) return index
        viewTypes.add(key)
        return viewTypes.size - 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val (cls, local) = viewTypes[viewType]
        val module = modules.last { it.javaClass == cls }
        return module.onCreateViewHolder(parent, local)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val (module, local) = locate(position)
        module.onBindViewHolder(holder, local)
    }
}
