// Stand-in for the app's cores: LocationCache, a located position with its address parts.
package com.yymobile.core.foundation;

public class LocationCache {
    public double longitude;
    public double latitude;
    public String addr;
    public String country;
    public String province;
    public String city;
    public String district;
    public String street;
    /** Result code of the location service. */
    public int type;
    public String timeStr;

    @Override
    public String toString() {
        return "LocationCache{" + latitude + "," + longitude + " " + province + " " + city + "}";
    }
}
