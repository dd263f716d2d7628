// Stand-in for the app's cores: IShakeCore, the shake (phone movement) trigger web pages can switch on.
package com.yymobile.core.shake;

public interface IShakeCore {
    boolean isTurnShakeOn();
    void turnShakeOn();
    void turnShakeOff();
    String getShakeMode();
    void setShakeMode(String mode);
}
