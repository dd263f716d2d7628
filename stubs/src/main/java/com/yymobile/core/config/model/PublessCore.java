// Stand-in for the app's cores: PublessCore, starts the config center: registers the config entries of each
// plug-in that has queued its start-up (the X$ConfigCenter$Initialization of its @BssInit entry point X).
package com.yymobile.core.config.model;

import com.example.configcenter.Publess;
import com.yy.mobile.start.ParallelInit;

public class PublessCore {
    public static void init() {
        for (String entryPoint : ParallelInit.INSTANCE.pluginDomains()) {
            Publess.register(entryPoint + "$ConfigCenter$Initialization");
        }
    }
}
