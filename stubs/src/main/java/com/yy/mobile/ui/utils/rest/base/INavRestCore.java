// Stand-in for the app's SDK: the host's URL router; plug-ins add their REST-style URL handlers.
package com.yy.mobile.ui.utils.rest.base;

import java.util.List;

public interface INavRestCore {
    void addMatchList(List<IRestApiEx> list);
}
