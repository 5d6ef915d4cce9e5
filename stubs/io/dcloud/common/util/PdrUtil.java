/*
 * Stand-in for the DCloud uni mini-program SDK (not served by any registry; a mini-program host
 * is not rebuilt here): reads a mini-program's JSON config
 * file from disk.
 */
package io.dcloud.common.util;

import android.content.Context;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;

public class PdrUtil {

    public static boolean isEmpty(Object value) {
        return value == null || value.toString().length() == 0;
    }

    public static JSONObject getConfigData(Context context, String appid, String path, boolean fromResources) {
        try {
            File file = new File(path);
            byte[] data = new byte[(int) file.length()];
            FileInputStream in = new FileInputStream(file);
            int read = in.read(data);
            in.close();
            return new JSONObject(new String(data, 0, Math.max(read, 0), "UTF-8"));
        } catch (Exception e) {
            return null;
        }
    }

    public static int getConfigOrientation(JSONObject config) {
        String orientation = config.optJSONObject("screenOrientation") == null ? config.optString("screenOrientation") : "";
        return "landscape".equals(orientation) ? 0 : "portrait".equals(orientation) ? 1 : 2;
    }
}
