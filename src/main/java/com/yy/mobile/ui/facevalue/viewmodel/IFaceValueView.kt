/*
 * Gives the ViewModel the screen's context, view and activity plus checks and fling hooks;
 * queryFlingData and both fling guards match IFaceValueFlingView by signature, though neither
 * interface extends the other.
 */
package com.yy.mobile.ui.facevalue.viewmodel

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity

/*
 * 通过View接口暴露可供ViewModel使用的Api
*/
@Suppress("FunctionName")
interface IFaceValueView{

    fun context():Context
    fun getView(): View
    fun getFragmentActivity():FragmentActivity
    fun checkNetwork():Boolean
    fun checkActivity():Boolean


    fun queryFlingData()
    fun checkLeftFlingConditional():Boolean
    fun checkRightFlingConditional():Boolean
    fun finishAct()
}
