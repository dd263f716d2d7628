// Stand-in for the app's SDK: carries a mic event on the bus.
package com.yy.mobile.sdkwrapper.yylive.event;

public class MicStatusChangeEventArgsWrapper {
    private final MicStatusChangeEventArgs args;

    public MicStatusChangeEventArgsWrapper(MicStatusChangeEventArgs args) {
        this.args = args;
    }

    public MicStatusChangeEventArgs getArgs() {
        return args;
    }
}
