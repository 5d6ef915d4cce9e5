/*
 * Stand-in for the DCloud uni mini-program SDK (not served by any registry; a mini-program host
 * is not rebuilt here): the runtime's settings, all empty.
 */
package io.dcloud.common.util;

public class BaseInfo {

    public static String sDefaultBootApp = "";
    public static String sLastRunApp = null;
    public static String sChannel = null;
    public static String sBaseResAppsPath = "apps/";
    public static String sCacheFsAppsPath = "";
    public static String sConfigXML = "manifest.json";
    public static final String APP_WWW_FS_DIR = "www/";
    public static boolean ISDEBUG = false;

    public static void parseControl() {
    }

    public static boolean isChannelGooglePlay() {
        return false;
    }

    public static boolean existsStreamEnv() {
        return false;
    }
}
