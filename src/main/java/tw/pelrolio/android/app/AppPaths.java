/*
 * Builds local storage paths under a TwProperty root, computed once when the class loads. On
 * Android 10 and later the root is the app's external Documents directory; on older versions it is
 * the shared external storage root. Each getter creates its directory on demand and returns the
 * path with a trailing separator. The public zipDir and cameraDir constants are plain strings, and
 * reading them creates nothing.
 */
package tw.pelrolio.android.app;

import android.os.Build;
import android.os.Environment;

import java.io.File;

/**
 * 本地存储路径
 */
public class AppPaths {
    /**
     * Evaluated at class load. On Android 10 and later it calls App.getApplication, so the class
     * must first be used after App.onCreate.
     */
    private static final String rootDir = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? App.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) : Environment.getExternalStorageDirectory())
            + File.separator + "TwProperty" + File.separator;
    private static final String fileDir = rootDir + "File" + File.separator;
    public static final String zipDir = rootDir + "Zip" + File.separator;
    private static final String cacheDir = rootDir + "Cache" + File.separator;
    private static final String patchDir = rootDir + "Patch" + File.separator;
    private static final String databaseDir = rootDir + "Database" + File.separator;
    public static final String cameraDir = rootDir + "Camera" + File.separator;

    public static String getCacheDir() {
        File dir = new File(cacheDir);
        if (!dir.exists()) {
            // The result of mkdirs is not checked; the path is returned whether or not the
            // directory could be created.
            dir.mkdirs();
        }
        return cacheDir;
    }

    public static String getRootDir() {
        File dir = new File(rootDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return rootDir;
    }

    public static String getCameraDir() {
        File cameraDirFile = new File(cameraDir);
        if (!cameraDirFile.exists()) {
            cameraDirFile.mkdirs();
        }
        return cameraDir;
    }

    public static String getFileDir() {
        File dir = new File(fileDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return fileDir;
    }

}
