// Stand-in for the app's cores: the payment core: payment is not part of this build, so there is no payment context to reset.
package com.yymobile.core.pay;

public class PayCoreImpl implements IPayCore {
    @Override
    public void resetAliPayContext() {
    }
}
