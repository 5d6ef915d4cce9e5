/*
 * Stand-in for the DCloud uni mini-program SDK (not served by any registry; a mini-program host
 * is not rebuilt here): the statistics upload is not sent
 * (no answer).
 */
package io.dcloud.common.util;

import java.util.HashMap;

public class NetTool {

    public static byte[] httpPost(String host, String url, HashMap params, boolean retry) {
        return null;
    }

    public static byte[] httpPost(String url, String body, HashMap<String, String> headers, boolean retry, boolean gzip) {
        return null;
    }
}
