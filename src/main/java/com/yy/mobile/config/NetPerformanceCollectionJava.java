/*
 * Holds an integer switch bound to the switch key of the netPerformanceCollection property under
 * mobyy-base. isOpen starts at 0, so toString prints NetPerformanceCollectionJava{isOpen=0} until
 * it is assigned.
 */
package com.yy.mobile.config;

import com.example.configcenterannotation.BssConfig;
import com.example.configcenterannotation.BssValue;

@BssConfig(name = "netPerformanceCollection", bssCode = "mobyy-base")
public class NetPerformanceCollectionJava {
    @BssValue(property = "netPerformanceCollection", key = "switch")
    public int isOpen = 0;

    @Override
    public String toString() {
        return "NetPerformanceCollectionJava{" +
                "isOpen=" + isOpen +
                '}';
    }
}
