/*
 * Stand-in for the DCloud uni mini-program SDK (not served by any registry; a mini-program host
 * is not rebuilt here): no manifest meta-data is read.
 */
package io.dcloud.common.adapter.util;

public class AndroidResources {

    public static String getMetaValue(String key) {
        return null;
    }
}
