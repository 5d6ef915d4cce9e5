/*
 * Stand-in for an internal part of the JPush/JCore push SDK (not served by any registry; a push
 * service is not rebuilt here): there is no native file library, so
 * every call reports failure and FileUtils takes its Java path.
 */
package cn.jiguang.bv;

import java.io.File;

public class NativeFile {

    public static boolean appendNative(String path, String data) {
        return false;
    }

    public static boolean writeNative(File file, String data) {
        return false;
    }

    public static String readNative(String path) {
        return null;
    }

    public static boolean removeNative(String path) {
        return false;
    }
}
