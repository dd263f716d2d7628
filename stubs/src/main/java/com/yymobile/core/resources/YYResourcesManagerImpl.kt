// Stand-in for the app's cores: YYResourcesManagerImpl, keeps the resource list from the config center; fetching the
// resources from the app's servers is not done here.
package com.yymobile.core.resources

object YYResourcesManagerImpl {
    @Volatile
    private var configs: List<YYResourcesConfigData.ResourceConfig> = emptyList()

    fun requestYYResourcesConfig(list: List<YYResourcesConfigData.ResourceConfig>?) {
        configs = list ?: emptyList()
    }
}
