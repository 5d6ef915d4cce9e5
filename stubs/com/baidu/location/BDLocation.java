/*
 * Stand-in for the Baidu location SDK (not served by any registry; a location service is not
 * rebuilt here): a location fix as the app reads it, filled by whoever makes it.
 */
package com.baidu.location;

public class BDLocation {

    private double latitude;
    private double longitude;
    private String addrStr;
    private String locationDescribe;
    private String semaAptag;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public void setAddrStr(String addrStr) {
        this.addrStr = addrStr;
    }

    public String getLocationDescribe() {
        return locationDescribe;
    }

    public void setLocationDescribe(String locationDescribe) {
        this.locationDescribe = locationDescribe;
    }

    public String getSemaAptag() {
        return semaAptag;
    }
}
