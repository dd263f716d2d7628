// Stand-in for the feature-switch framework: the factory handed to Features.init (no feature classes in this plug-in).
package com.duowan.mobile.main.feature;

public class FeaturesFactory {
}
