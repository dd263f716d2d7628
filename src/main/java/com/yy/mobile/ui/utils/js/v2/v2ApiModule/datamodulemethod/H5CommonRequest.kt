/*
 * Outgoing protocol packet whose max/min type pair is fixed at construction and whose body is a
 * caller-prepared byte array written verbatim.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod

import com.yy.mobile.yyprotocol.core.ByteString
import com.yy.mobile.yyprotocol.core.Uint32
import com.yymobile.core.ent.protos.IEntProtocol

class H5CommonRequest(max: Int,min:Int, private val payload: ByteArray) : IEntProtocol {

    private val maxType = Uint32(max)
    private val minType = Uint32(min)
    override fun getMaxType() = maxType
    override fun getMinType() = minType

    override fun unString(bs: ByteString?) {}

    override fun toString(bs: ByteString?) {
        // Writes the payload unchanged; a null ByteString throws.
        bs!!.setBytes(payload)
    }

    override fun toString(): String {
        return "H5CommonRequest(max.min=$maxType.$minType)"
    }
}
