/*
 * Stand-in for the WiseAPM monitoring agent (not served by any registry): each call hands
 * straight on to the platform call it wraps and records nothing.
 */
package com.wiseapm.agent.android.instrumentation;

import org.json.JSONArray;

public class JSONArrayInstrumentation {

    public static String toString(JSONArray array) {
        return array.toString();
    }
}
