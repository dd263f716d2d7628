// Stand-in for the app's cores: LocationInfo, the place an anchor states when asking to go live.
package com.yymobile.core.live.livedata;

public class LocationInfo {
    public String addr;
    public String country;
    public String province;
    public String city;
    public String district;
    public String street;
    public double latitude;
    public double longitude;
    public boolean isValidLatLongitude;
    public int errorCode;
    public int msg;

    @Override
    public String toString() {
        return "LocationInfo{addr=" + addr + ", " + latitude + "," + longitude + ", valid=" + isValidLatLongitude + "}";
    }
}
