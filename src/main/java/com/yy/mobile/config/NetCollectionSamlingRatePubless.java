/*
 * Holds the network collection sampling rate. The annotations bind it to the samlingRate key of
 * the netCollectionSamlingRate property under mobyy-base. The field holds 1 until something
 * assigns it.
 */
package com.yy.mobile.config;

import com.example.configcenterannotation.BssConfig;
import com.example.configcenterannotation.BssValue;

@BssConfig(name = "netCollectionSamlingRate", bssCode = "mobyy-base")
public class NetCollectionSamlingRatePubless {
    @BssValue(property = "netCollectionSamlingRate", key = "samlingRate")
    public int samlingRate = 1;

    @Override
    public String toString() {
        return "NetCollectionSamlingRate{" +
                "samlingRate=" + samlingRate +
                '}';
    }

}
