// Stand-in for the Kinds A/B framework: an A/B layer's implementation for one test group.
package com.duowan.mobile.main.kinds;

public interface Kind {
    String getName();
}
