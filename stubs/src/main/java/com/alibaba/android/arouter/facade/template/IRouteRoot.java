// Stand-in for the ARouter fork: a module's root index: group name -> the group classes.
package com.alibaba.android.arouter.facade.template;

import java.util.List;
import java.util.Map;

public interface IRouteRoot {
    void loadInto(Map<String, List<Class<? extends IRouteGroup>>> routes);
}
