/*
 * Bitmap and file helpers: sampled and full-size decoding through an instrumentation wrapper
 * around BitmapFactory, JPEG saving to a given path or to a UUID-named cache file, raw byte
 * writing that first moves an existing file aside, recursive deletion and readable byte sizes.
 * decodeSampledBitmap pairs a bounds-only decode with calculateInSampleSize so a large photo is
 * not loaded at full size. I/O errors are caught and printed rather than thrown.
 */
package tw.pelrolio.android.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.support.annotation.NonNull;

import com.wiseapm.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.UUID;

@Instrumented
public class ImageUtils {

    /**
     * Finds the largest power of two that keeps both halved dimensions above the requested ones.
     * Example: for 4000x3000 with reqWidth 480 and reqHeight 800, the halves are 2000 and 1500. At
     * a factor of 2 the height half drops to 750, which is not above 800, so 2 is returned and the
     * image decodes at 2000x1500.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            while ((halfHeight / inSampleSize) > reqHeight && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    // 删除文件；目录只删除其中的文件
    public static void deleteRecursively(File f) {
        if (f.exists()) {
            if (f.isDirectory()) {
                for (File child : f.listFiles())
                    deleteRecursively(child);
            } else {
                f.delete();
            }
        }
    }

    public static Bitmap loadBitmap(Context context, String url) {
        // The context is not used, and the file is decoded at full size with no sampling.
        return BitmapFactoryInstrumentation.decodeFile(url);
    }

    /**
     *  格式化文件大小
     * @param filesize
     */
    public static String formatFileSize(long filesize) { // 传入的是字节的长度
        // The '#.00' pattern always prints two decimals and omits a zero integer part. For
        // example, 1536 bytes gives 1536/1024 = 1.5, printed as 1.50KB; 500 gives 500.00B; and 0
        // returns 0B without formatting.
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "0B";
        if (filesize != 0) {
            if (filesize < 1024) {
                fileSizeString = df.format((double) filesize) + "B";
            } else if (filesize < 1048576) {
                fileSizeString = df.format((double) filesize / 1024) + "KB";
            } else if (filesize < 1073741824) {
                fileSizeString = df.format((double) filesize / 1048576) + "MB";
            } else {
                fileSizeString = df.format((double) filesize / 1073741824) + "GB";
            }
        }
        return fileSizeString;
    }

    public static boolean saveBitmapAsJpeg(String path, @NonNull Bitmap bitmap) {

        boolean sucess = false;
        File destFile = new File(path);

        try {
            BufferedOutputStream outputStream = new BufferedOutputStream(new FileOutputStream(destFile));
            try {
                // Returns true only when compressing, flushing and closing raise no IOException.
                // That includes the FileNotFoundException thrown when the file cannot be created.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);

                outputStream.flush();
            } finally {
                outputStream.close();
            }
            sucess = true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sucess;
    }

    public static File writeBytesToFile(byte[] data, String path, String name) {
        BufferedOutputStream bos = null;
        FileOutputStream fos = null;
        File file = null;
        try {
            File dir = new File(path);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            file = new File(path + File.separator + name);
            //先将已存在文件重命名，然后删除
            if (file.exists()) {
                File tempFile = new File(path, name + ".bak");
                if (!file.renameTo(tempFile)) {
                    file.delete();
                }
            }

            fos = new FileOutputStream(file);
            bos = new BufferedOutputStream(fos);

            bos.write(data);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing the buffered stream also closes fos, and a second close on a closed
            // FileOutputStream does nothing.
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
        // The File is returned even when the write failed, so a non-null result does not show that
        // the bytes were written.
        return file;
    }

    public static Bitmap decodeSampledBitmap(String url) {

        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only fills in the dimensions. The second pass, with the sample size set
        // and the bounds-only flag off, returns the downsampled bitmap.
        options.inJustDecodeBounds = true;

        BitmapFactoryInstrumentation.decodeFile(url, options);
        options.inSampleSize = calculateInSampleSize(options, 480, 800);
        options.inJustDecodeBounds = false;
        Bitmap b = BitmapFactoryInstrumentation.decodeFile(url, options);

        return b;
    }

    //将Bitmap保存到本地
    public static String saveBitmapToCache(Context context, Bitmap bitmap) {
        String savePath;
        // Mounted external storage gets a fixed /sdcard path, and otherwise the app's private
        // files directory is used. The UUID name keeps separate saves from colliding in practice.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            savePath = "/sdcard/dskqxt/pic/";
        } else {
            savePath = context.getApplicationContext().getFilesDir().getAbsolutePath()
                    + "/dskqxt/pic/";
        }
        File file = null;
        try {
            file = new File(savePath + generateRandomName() + ".jpg");
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }

            FileOutputStream fos = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            } finally {
                fos.close();
            }
        } catch (IOException ex) {
            ex.printStackTrace();
            // Returns null on an I/O failure and the absolute path otherwise.
            return null;
        }

        return file.getAbsolutePath();
    }

    //生成随机文件名
    private static String generateRandomName() {
        String random_name = UUID.randomUUID().toString();
        return random_name;
    }
}
