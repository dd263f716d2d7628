// Stand-in for the app's SDK: the host's "YY command" (clipboard code) service and its JS methods.
package com.yy.mobile.main.yycommand;

import android.app.Application;
import android.content.Context;

import com.yy.mobile.model.Processor;
import com.yy.mobile.util.javascript.apiModule.IApiModule;

public interface IYYCommandAction {
    Processor<?, ?> getYYCommandProcessor();

    void yyCommandCheck(Application application);

    String getLoadYYCommandName();

    String getCloseYYCommandName();

    String invokeLoadYYCommand(String param, IApiModule.IJSCallback callback, Context context);

    String invokeCloseYYCommand(String param, IApiModule.IJSCallback callback, Context context);
}
