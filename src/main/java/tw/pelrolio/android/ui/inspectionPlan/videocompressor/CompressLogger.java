package tw.pelrolio.android.ui.inspectionPlan.videocompressor;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Collects the lines of one video compression and appends them to compress_log.txt in the app's
 * files folder when saved.
 */
public class CompressLogger {
    private static final StringBuilder log = new StringBuilder();

    public static synchronized void appendLog(Context context, String text) {
        log.append(text);
    }

    public static synchronized void saveLog(Context context) {
        if (context == null || log.length() == 0) return;
        try (FileWriter writer = new FileWriter(new File(context.getFilesDir(), "compress_log.txt"), true)) {
            writer.write(log.toString());
            log.setLength(0);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
