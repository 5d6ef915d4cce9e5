/*
 * Builds intents that open a local file in one of two ways: in the office app named by
 * WPS_PACKAGE, with its mode extras, or through a system chooser with a MIME type taken from the
 * extension. File objects go out as content Uris from the FileProvider whose authority is the
 * application package name plus ".provider", with read permission granted on the intent. Callers
 * pick the path with isWpsInstalled and isWpsFile, or their aliases.
 */
package tw.pelrolio.android.util;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Locale;

import tw.pelrolio.android.app.App;

/**
 * 打开下载的文件：有 WPS 时用 WPS 打开 Office 文件，否则交给系统选择应用
 */
public class FileOpenUtil {

    /** WPS 的包名 */
    private static final String WPS_PACKAGE = "cn.wps.moffice_eng";
    /**
     * These are compared with the lowercased text after the last dot, so each entry must be
     * lowercase and hold no dot.
     */
    private static final String[] WPS_SUFFIXES = {"doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf", "txt", "wps", "et", "dps"};

    private FileOpenUtil() {
    }

    private static String suffix(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // A name without a dot gives an empty suffix, which matches no entry; "report.DOCX" gives
        // "docx".
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    private static Uri uri(File file) {
        return FileProvider.getUriForFile(App.getApplication(), App.getApplication().getPackageName() + ".provider", file);
    }

    /** 播放器要打开的 Uri：没有 scheme 的本地路径经 FileProvider 交出，并给 intent 加读权限 */
    public static Uri playableUri(Intent intent, String path) {
        Uri uri = Uri.parse(path);
        // A path that has a scheme, such as an http stream or an existing content Uri, is returned
        // unchanged and no permission flag is added.
        if (uri.getScheme() != null) {
            return uri;
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return uri(new File(path));
    }

    public static boolean isWpsInstalled(PackageManager manager) {
        try {
            // The lookup is made only for its exception: a missing package throws
            // NameNotFoundException, which becomes false.
            manager.getPackageInfo(WPS_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isWpsInstalled() {
        return isWpsInstalled(App.getApplication().getPackageManager());
    }

    public static boolean isViewerInstalled(PackageManager manager) {
        return isWpsInstalled(manager);
    }

    /** WPS 能打开的格式 */
    public static boolean isWpsFile(File file) {
        String suffix = suffix(file);
        for (String s : WPS_SUFFIXES) {
            if (s.equals(suffix)) {
                return true;
            }
        }
        return false;
    }

    public static boolean canOpenWithWps(File file) {
        return isWpsFile(file);
    }

    public static boolean isSupportedFile(File file) {
        return isWpsFile(file);
    }

    /**
     * 以 WPS 打开
     *
     * @param openMode       打开方式，如 "SaveOnly"、"ReadOnly"
     * @param sendCloseBroad 关闭时发广播
     * @param clearTrace     不留打开记录
     */
    public static Intent createOpenIntent(File file, String openMode, boolean sendCloseBroad, boolean clearTrace) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Bundle bundle = new Bundle();
        bundle.putString("OpenMode", openMode);
        bundle.putBoolean("SendCloseBroad", sendCloseBroad);
        bundle.putBoolean("ClearTrace", clearTrace);
        bundle.putString("ThirdPackage", App.getApplication().getPackageName());
        // getWpsOpenIntent and getViewerIntent later overwrite ThirdPackage with their own
        // packageName argument.
        intent.putExtras(bundle);
        intent.setPackage(WPS_PACKAGE);
        // NEW_TASK lets the intent start from a non-activity context, and the two grant flags let
        // the other app read and write the content Uri set below.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setData(uri(file));
        return intent;
    }

    /**
     * 以 WPS 打开，保存后写回 fileDir
     */
    public static Intent getWpsOpenIntent(PackageManager manager, String packageName, String fileDir, File file) {
        Intent intent = createOpenIntent(file, "Normal", true, true);
        intent.putExtra("ThirdPackage", packageName);
        // fileDir is joined straight to the file name, so it needs its trailing separator:
        // "/sdcard/docs/" plus "a.docx".
        intent.putExtra("SavePath", fileDir + file.getName());
        return intent;
    }

    public static Intent getViewerIntent(PackageManager manager, String packageName, String fileDir, File file) {
        Intent intent = createOpenIntent(file, "ReadOnly", false, true);
        intent.putExtra("ThirdPackage", packageName);
        return intent;
    }

    /** 交给系统选择应用打开 */
    public static Intent getOpenIntent(File file) {
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(suffix(file));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri(file), type == null ? "*/*" : type);
        return Intent.createChooser(intent, "选择打开方式");
    }

    public static Intent getOpenFileIntent(File file) {
        return getOpenIntent(file);
    }
}
