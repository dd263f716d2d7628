// Stand-in for the app's cores: ISettableTypeEntProtocol, a protocol message whose types are set at run time.
package com.yymobile.core.ent.protos;

import com.yy.mobile.yyprotocol.core.ByteString;

public interface ISettableTypeEntProtocol {
    void toString(ByteString bs);

    void unString(ByteString bs);
}
