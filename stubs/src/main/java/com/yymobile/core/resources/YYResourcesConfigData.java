// Stand-in for the app's cores: YYResourcesConfigData, the config-center entry listing resources (name, address)
// the app downloads.
package com.yymobile.core.resources;

import java.util.ArrayList;
import java.util.List;

public class YYResourcesConfigData {

    public static class ResourceConfig {
        public String name;
        public String url;
    }

    public static class ResourcesData {
        private final List<ResourceConfig> configs = new ArrayList<>();

        public List<ResourceConfig> getConfigs() {
            return configs;
        }
    }

    private final ResourcesData resourcesData = new ResourcesData();

    public ResourcesData getResourcesData() {
        return resourcesData;
    }
}
