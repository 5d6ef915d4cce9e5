/*
 * Stand-in for an internal part of the JPush/JCore push SDK (not served by any registry; a push
 * service is not rebuilt here): string helpers that FileUtils uses.
 */
package cn.jiguang.bz;

class StringUtils {

    static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
