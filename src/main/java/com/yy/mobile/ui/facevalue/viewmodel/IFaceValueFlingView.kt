/*
 * Contract for a card-swiping view: it is told when an anchor card enters or leaves, with the list
 * position on exit, and answers fling permission per direction and data emptiness.
 */
package com.yy.mobile.ui.facevalue.viewmodel

import com.yy.ent.mobile.beauty.domain.pb.nano.Beauty

interface IFaceValueFlingView{
    fun onLeftCardExit(data: Beauty.AnchorInfo, position: Int)
    fun onLeftCardExitFromLive(data: Beauty.AnchorInfo, position: Int)
    fun onRightCardExit(data: Beauty.AnchorInfo, position: Int)
    fun onCardEntered(data: Beauty.AnchorInfo)
    fun queryFlingData()
    fun removeData(dataObj: Any)
    fun checkLeftFlingConditional():Boolean
    fun checkRightFlingConditional():Boolean
    fun isEmptyFlingData():Boolean
}
