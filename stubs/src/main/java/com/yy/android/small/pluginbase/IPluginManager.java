// Stand-in for the host's plug-in framework (Small): the host's plug-in manager handed to a plug-in.
package com.yy.android.small.pluginbase;

public interface IPluginManager {
}
