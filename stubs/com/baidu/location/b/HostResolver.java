/*
 * Stand-in for the Baidu location SDK (not served by any registry; a location service is not
 * rebuilt here): maps no host, so
 * LocationHttpTask connects to the url it was given.
 */
package com.baidu.location.b;

public class HostResolver {

    private static final HostResolver INSTANCE = new HostResolver();

    public static HostResolver getInstance() {
        return INSTANCE;
    }

    public boolean shouldMapHost(String url) {
        return false;
    }

    public String mapHost(String url) {
        return url;
    }
}
