/*
 * Stand-in for the WiseAPM monitoring agent (not served by any registry): each call hands
 * straight on to the platform call it wraps and records nothing.
 */
package com.wiseapm.agent.android.instrumentation;

import org.json.JSONObject;

public class JSONObjectInstrumentation {

    public static String toString(JSONObject object) {
        return object.toString();
    }
}
