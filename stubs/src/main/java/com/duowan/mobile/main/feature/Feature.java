// Stand-in for the feature-switch framework: a switchable feature of a module.
package com.duowan.mobile.main.feature;

public interface Feature {
}
