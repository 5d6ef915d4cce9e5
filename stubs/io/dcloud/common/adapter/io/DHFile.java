/*
 * Stand-in for the DCloud uni mini-program SDK (not served by any registry; a mini-program host
 * is not rebuilt here): copies and deletes folders on disk.
 */
package io.dcloud.common.adapter.io;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DHFile {

    public static boolean copyDir(String from, String to) {
        File src = new File(from);
        File[] children = src.listFiles();
        if (children == null) {
            return false;
        }
        File dest = new File(to);
        dest.mkdirs();
        try {
            for (File child : children) {
                File target = new File(dest, child.getName());
                if (child.isDirectory()) {
                    copyDir(child.getPath(), target.getPath());
                } else {
                    InputStream in = new FileInputStream(child);
                    OutputStream out = new FileOutputStream(target);
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                    in.close();
                    out.close();
                }
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean delete(String path) {
        File file = new File(path);
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child.getPath());
            }
        }
        return file.delete();
    }
}
