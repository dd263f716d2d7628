// Stand-in for what the Kotlin synthetic-view compiler plugin generates for layout fragment_allphoto_select: views looked up by id.
package kotlinx.android.synthetic.main.fragment_allphoto_select

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.yy.mobile.plugin.main.R
import com.yy.mobile.ui.widget.SimpleTitleBar

/**
 * Looked up on each read; the plugin caches views.
 */
val Fragment.mTitleBar: SimpleTitleBar
    get() = requireView().findViewById<SimpleTitleBar>(R.id.mTitleBar)!!

val Fragment.mAllPhotoList: RecyclerView
    get() = requireView().findViewById<RecyclerView>(R.id.mAllPhotoList)!!

val Fragment.mBtnPhotoOk: TextView
    get() = requireView().findViewById<TextView>(R.id.mBtnPhotoOk)!!

val Fragment.mTxtPhotoNum: TextView
    get() = requireView().findViewById<TextView>(R.id.mTxtPhotoNum)!!
