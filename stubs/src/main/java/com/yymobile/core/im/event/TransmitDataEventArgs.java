// Stand-in for the app's cores: TransmitDataEventArgs, bus event: data a web page hands on to the IM module.
package com.yymobile.core.im.event;

public class TransmitDataEventArgs {
    private final String params;

    public TransmitDataEventArgs(String params) {
        this.params = params;
    }

    public String getParams() {
        return params;
    }
}
