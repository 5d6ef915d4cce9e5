/*
 * Stand-in for the Baidu location SDK (not served by any registry; a location service is not
 * rebuilt here): the SDK's settings that
 * LocationHttpTask reads; threadMode 0 runs requests on the given executor.
 */
package com.baidu.location.b;

public class LocationConfig {

    private static final LocationConfig INSTANCE = new LocationConfig();

    public int threadMode = 0;

    public static LocationConfig getInstance() {
        return INSTANCE;
    }
}
