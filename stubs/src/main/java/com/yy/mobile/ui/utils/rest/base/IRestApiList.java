// Stand-in for the app's SDK: a group of URL handlers a plug-in registers with the host's router.
package com.yy.mobile.ui.utils.rest.base;

import java.util.List;

public interface IRestApiList {
    List<IRestApiEx> getList();
}
