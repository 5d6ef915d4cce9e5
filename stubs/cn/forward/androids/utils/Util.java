/*
 * Replacement for the general helper of the "androids" utility library (not served by any
 * registry): closes a stream and ignores the failure to close.
 */
package cn.forward.androids.utils;

import java.io.Closeable;
import java.io.IOException;

public class Util {

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
