// Stand-in for the app's cores: IPayCore, the app's payment.
package com.yymobile.core.pay;

public interface IPayCore {
    void resetAliPayContext();
}
