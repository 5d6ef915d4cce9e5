/*
 * Stand-in for the WiseAPM monitoring agent (not served by any registry): each call hands
 * straight on to the platform call it wraps and records nothing.
 */
package com.wiseapm.agent.android.instrumentation;

import java.net.URLConnection;

public class HttpInstrumentation {

    public static URLConnection openConnection(URLConnection connection) {
        return connection;
    }

    public static URLConnection openConnectionWithProxy(URLConnection connection) {
        return connection;
    }
}
