// Stand-in for what the Kotlin synthetic-view compiler plugin generates for layout fragment_profile_moment_newstyle: views looked up by id.
package kotlinx.android.synthetic.main.fragment_profile_moment_newstyle

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.yy.mobile.plugin.main.R

/**
 * Unlike the plugin, there is no caching, and requireView throws where the plugin gives null
 * without a view.
 */
val Fragment.momentRefreshLayout: SmartRefreshLayout
    get() = requireView().findViewById<SmartRefreshLayout>(R.id.momentRefreshLayout)!!

val Fragment.momentRecyclerView: RecyclerView
    get() = requireView().findViewById<RecyclerView>(R.id.momentRecyclerView)!!

val Fragment.profileNoMoment: View
    get() = requireView().findViewById<View>(R.id.profileNoMoment)!!

val Fragment.profileNoDataIcon: ImageView
    get() = requireView().findViewById<ImageView>(R.id.profileNoDataIcon)!!

val Fragment.profileNoDataText: TextView
    get() = requireView().findViewById<TextView>(R.id.profileNoDataText)!!
