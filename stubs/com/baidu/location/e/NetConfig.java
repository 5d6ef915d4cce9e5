/*
 * Stand-in for the Baidu location SDK (not served by any registry; a location service is not
 * rebuilt here): the network timeouts
 * (milliseconds) that LocationHttpTask uses.
 */
package com.baidu.location.e;

class NetConfig {

    static final int DEFAULT_TIMEOUT = 12000;
    static final int CONNECT_TIMEOUT = 12000;
    static final int READ_TIMEOUT = 12000;
}
