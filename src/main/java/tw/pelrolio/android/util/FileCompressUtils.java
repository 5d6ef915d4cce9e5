package tw.pelrolio.android.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Packs a file (a video before upload) into a zip beside it.
 */
public class FileCompressUtils {

    /**
     * Writes path + ".zip" holding the file and returns that path; on any failure the original
     * path is returned, so the file goes up as it is.
     */
    public static String compressFile(String path) {
        File source = new File(path);
        File zip = new File(path + ".zip");
        try (InputStream in = new FileInputStream(source);
             ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry(source.getName()));
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            out.closeEntry();
            return zip.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            zip.delete();
            return path;
        }
    }
}
