/*
 * Incoming protocol packet that holds a settable max/min type pair, both zero until set, and the
 * raw body bytes captured on decode; encoding writes nothing.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.datamodulemethod

import com.yy.mobile.yyprotocol.core.ByteString
import com.yy.mobile.yyprotocol.core.Uint32
import com.yymobile.core.ent.protos.ISettableTypeEntProtocol

class H5CommonResponse : ISettableTypeEntProtocol {

    private var maxType: Uint32 = Uint32(0)
    private var minType: Uint32 = Uint32(0)
    var payload: ByteArray = ByteArray(0)

    fun getMaxType(): Uint32 {
        return maxType
    }

    fun getMinType(): Uint32 {
        return minType
    }

    fun setMinType(minType: Int) {
        this.minType = Uint32(minType)
    }

    fun setMaxType(maxType: Int) {
        this.maxType = Uint32(maxType)
    }
    override fun unString(bs: ByteString?) {
        // Replaces payload with the buffer's bytes; before any decode it stays an empty array, so
        // toString reports a length of 0.
        payload = bs!!.bytes
    }

    override fun toString(bs: ByteString?) {}

    override fun toString(): String {
        return "H5CommonResponse(max.min=$maxType.$minType) payload byte[] len:${payload.size}"
    }
}
