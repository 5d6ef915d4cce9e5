/*
 * Stand-in for the DCloud uni mini-program SDK (not served by any registry; a mini-program host
 * is not rebuilt here): gzips a text.
 */
package io.dcloud.common.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

public class ZipUtils {

    public static byte[] zipString(String text) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            GZIPOutputStream zip = new GZIPOutputStream(out);
            zip.write(text.getBytes("UTF-8"));
            zip.close();
            return out.toByteArray();
        } catch (IOException e) {
            return new byte[0];
        }
    }
}
