// Stand-in for the app's cores: IYoungModuleCore, the young (teenager) mode module of this plug-in (the plug-in's
// YoungModuleCoreImpl implements it).
package com.yymobile.core.young;

public interface IYoungModuleCore {
}
