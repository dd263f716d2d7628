// Stand-in for what the Kotlin synthetic-view compiler plugin generates for layout fragment_follow_moment_newstyle: views looked up by id.
package kotlinx.android.synthetic.main.fragment_follow_moment_newstyle

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.yy.mobile.plugin.main.R

/**
 * Looked up on each read; the plugin caches views.
 */
val Fragment.smart_refresh_layout: SmartRefreshLayout
    get() = requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout)!!

val Fragment.recycler_view: RecyclerView
    get() = requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
