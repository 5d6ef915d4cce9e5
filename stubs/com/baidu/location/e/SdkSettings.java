/*
 * Stand-in for the Baidu location SDK (not served by any registry; a location service is not
 * rebuilt here): the connection settings
 * that LocationHttpTask reads: no custom header, no proxy, the platform's TLS defaults.
 */
package com.baidu.location.e;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

class SdkSettings {

    static String CUSTOM_HEADER = null;
    static String proxyHost = null;
    static int proxyPort = -1;
    static String proxyUser = null;
    static String proxyPassword = null;

    static SSLSocketFactory getSocketFactory() {
        return HttpsURLConnection.getDefaultSSLSocketFactory();
    }

    static HostnameVerifier getHostnameVerifier() {
        return HttpsURLConnection.getDefaultHostnameVerifier();
    }
}
