/*
 * Stand-in for the Baidu location SDK (not served by any registry; a location service is not
 * rebuilt here): the host settings that
 * LocationHttpTask reads; the fallback url points at this machine.
 */
package com.baidu.location.e;

class HostConfig {

    static final String HOST_HEADER = "127.0.0.1";
    static final String FALLBACK_URL = "https://127.0.0.1:8089/sdk.php";
}
