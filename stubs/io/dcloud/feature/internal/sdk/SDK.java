/*
 * Stand-in for the DCloud uni mini-program SDK (not served by any registry; a mini-program host
 * is not rebuilt here): this app is not running as the
 * uni mini-program SDK host.
 */
package io.dcloud.feature.internal.sdk;

public class SDK {

    public static boolean isUniMPSDK() {
        return false;
    }
}
