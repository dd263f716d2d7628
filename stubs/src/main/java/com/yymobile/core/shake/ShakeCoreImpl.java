// Stand-in for the app's cores: the shake core: keeps the switch and mode callers set; with no motion sensor here, no shake is detected.
package com.yymobile.core.shake;

public class ShakeCoreImpl implements IShakeCore {
    private volatile boolean mOn;
    private volatile String mMode = "";

    @Override
    public boolean isTurnShakeOn() {
        return mOn;
    }

    @Override
    public void turnShakeOn() {
        mOn = true;
    }

    @Override
    public void turnShakeOff() {
        mOn = false;
    }

    @Override
    public String getShakeMode() {
        return mMode;
    }

    @Override
    public void setShakeMode(String mode) {
        mMode = mode;
    }
}
