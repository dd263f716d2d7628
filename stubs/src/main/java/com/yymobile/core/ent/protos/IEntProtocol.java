// Stand-in for the app's cores: IEntProtocol, a request or reply of the app's binary server protocol.
package com.yymobile.core.ent.protos;

import com.yy.mobile.yyprotocol.core.ByteString;
import com.yy.mobile.yyprotocol.core.Uint32;

public interface IEntProtocol {
    Uint32 getMaxType();

    Uint32 getMinType();

    /** Writes the fields into bs. */
    void toString(ByteString bs);

    /** Reads the fields from bs. */
    void unString(ByteString bs);
}
