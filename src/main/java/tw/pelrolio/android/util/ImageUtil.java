/*
 * Static helpers for bitmaps and media files: rotating by an angle or by a file's EXIF
 * orientation, decoding files downsampled to a target pixel area, and drawing text near the
 * bottom-right corner. Others build image and video thumbnails, grab a video frame, convert to and
 * from Base64, and remove a file's media store entry. decodeSampledBitmap reads the bounds first,
 * picks a sample size with calculateInSampleSize, decodes, then rotates by EXIF. Both text helpers
 * size a Paint and hand off to drawTextOnBitmap, which draws onto a mutable copy.
 */
package tw.pelrolio.android.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.wiseapm.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

// 图片处理工具类
@Instrumented
public class ImageUtil {
    private static final Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    private static final Bitmap.Config defaultConfig = Bitmap.Config.ARGB_8888;

    /**
     * @param context the context
     * @param b       the b
     * @param degrees the degrees
     * @return the bitmap
     * @Description: rotate the picture
     */
    public static Bitmap rotateBitmap(Context context, Bitmap b, int degrees, boolean shouldRecycle) {
        // The rotation pivots around the center, and createBitmap sizes the result to the rotated
        // bounds, so 90 or 270 degrees swaps width and height.
        Matrix m = new Matrix();
        m.setRotate(degrees, (float) b.getWidth() / 2, (float) b.getHeight() / 2);
        Bitmap result = null;
        try {
            result = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), m, true);

            // The source is recycled only after the new bitmap exists. On OutOfMemoryError it is
            // left intact and null is returned.
            if (shouldRecycle) {
                b.recycle();
            }
        } catch (OutOfMemoryError ex) {
            ex.printStackTrace();
            result = null;
        }
        return result;
    }

    // exif check code
    public static int getExifRotation(String filePath) {
        // A file that cannot be read leaves exifInterface null, and the method returns 0.
        ExifInterface exifInterface = null;
        try {
            exifInterface = new ExifInterface(filePath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (exifInterface != null) {
            // A missing tag defaults to 0. Any orientation other than the three plain rotations,
            // including flipped ones, maps to 0.
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
            }
        }
        return 0;
    }

    public static Bitmap rotateBitmapByExif(Bitmap bitmap, String filePath, boolean shouldRecycle) {
        int degrees = getExifRotation(filePath);
        // With no rotation the same bitmap comes back, so shouldRecycle only matters when a
        // rotated copy is made.
        if (degrees != 0) {
            return rotateBitmap(null, bitmap, degrees, shouldRecycle);
        }
        return bitmap;
    }

    /**
     * @param imagePath the filePath
     * @param context   the context
     * @return the bitmap
     * @Description: load screen size bitmap
     */
    public static final Bitmap loadScreenSizedBitmap(String imagePath, Context context) {
        Bitmap bitmap = null;
        final WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        final Display display = wm.getDefaultDisplay();
        // Targets the screen's pixel area; for example, 1080x1920 gives a maximum of 2,073,600
        // pixels.
        bitmap = decodeSampledBitmap(imagePath, context, display.getWidth(), display.getHeight());
        return bitmap;
    }

    /**
     * @param filePath the filePath
     * @param context  the context
     * @param width    the width
     * @param height   the height
     * @return the bitmap
     * @Description: get decode bitmap
     */
    public static final Bitmap decodeSampledBitmap(String filePath, Context context, int width, int height) {
        Bitmap bitmap = null;
        BitmapFactory.Options options = null;
        // Any path containing .3gp is treated as video and gets a video thumbnail instead of a
        // decoded image.
        if (filePath.contains(".3gp")) {
            bitmap = ThumbnailUtils.createVideoThumbnail(filePath, 1);
        } else {
            try {
                options = new BitmapFactory.Options();
                // This first pass fills only outWidth and outHeight; no pixels are allocated.
                options.inJustDecodeBounds = true;
                BitmapFactoryInstrumentation.decodeFile(filePath, options);
                // Compares areas, not sides. For example, 4000x3000 = 12,000,000 against 2,073,600
                // gives 4, so each side is divided by 4.
                options.inSampleSize = calculateInSampleSize((options.outWidth * options.outHeight), (width * height));
                options.inPurgeable = true;
                // RGB_565 uses two bytes per pixel, half of ARGB_8888, and keeps no alpha.
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                options.inDither = false;
                options.inJustDecodeBounds = false;
                bitmap = BitmapFactoryInstrumentation.decodeFile(filePath, options);
                // Rotates by EXIF; when a rotated copy is made, the unrotated decode is recycled.
                bitmap = rotateBitmapByExif(bitmap, filePath, true);
            } catch (OutOfMemoryError e) {
                // Oops image is too large for being used
                options.inSampleSize = options.inSampleSize * 2;
                // On OutOfMemoryError the decode is retried once with double the sample size,
                // which halves each side again.
                bitmap = BitmapFactoryInstrumentation.decodeFile(filePath, options);
                bitmap = rotateBitmapByExif(bitmap, filePath, true);
            } catch (Exception e) {
                // Other exceptions are printed, and whatever bitmap was assigned so far, possibly
                // null, is returned.
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    /**
     * Returns 1 when the image fits. Otherwise it returns the smallest power of two n, at least 2,
     * with bitmapSize / (n*n) <= maxSize, squaring n because sampling divides both sides. For
     * example, 3,000,000 against 2,073,600 gives 2, since 3,000,000 / 4 = 750,000. A division by
     * zero, which occurs if n*n wraps to 0, is caught and yields 1.
     */
    public static int calculateInSampleSize(int bitmapSize, int maxSize) {
        int inSampleSize = 1;
        if (bitmapSize > maxSize) {
            int number = 2;
            int halfSize = number * number;
            try {
                while ((bitmapSize / halfSize) > maxSize) {
                    number = number * 2;
                    halfSize = number * number;
                }
            } catch (Exception e) {
                return 1;
            }
            inSampleSize = number;
        }
        return inSampleSize;
    }

    public static Bitmap drawAutoSizedText(Context context, Bitmap bitmap, String textToDraw, int textSize, int color,
                                           int margin, int bottomMargin) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        int adjustedTextSize = ImageUtil.dpToPx(context, textSize);
        paint.setTextSize(adjustedTextSize);

        // The first loop shrinks the size until the text is narrower than half of (width - margin
        // - bottomMargin). The second loop grows it until the text is just wider, so the result
        // ends one step past that half-width boundary. The measureText > 0 test stops both loops
        // for empty text. The margins are subtracted as raw values here but converted from dp for
        // x and y.
        while (paint.measureText(textToDraw) > 0
                && paint.measureText(textToDraw) >= (bitmap.getWidth() - margin - bottomMargin) / 2) {
            adjustedTextSize--;
            paint.setTextSize(adjustedTextSize);
        }

        while (paint.measureText(textToDraw) > 0
                && paint.measureText(textToDraw) <= (bitmap.getWidth() - margin - bottomMargin) / 2) {
            adjustedTextSize++;
            paint.setTextSize(adjustedTextSize);
        }

        Rect bounds = new Rect();
        paint.getTextBounds(textToDraw, 0, textToDraw.length(), bounds);
        // Right-aligns the text bounds margin dp from the right edge. y is the text baseline,
        // bottomMargin dp above the bottom.
        int x = bitmap.getWidth() - bounds.width() - ImageUtil.dpToPx(context, margin);
        int y = bitmap.getHeight() - ImageUtil.dpToPx(context, bottomMargin);

        return drawTextOnBitmap(context, bitmap, textToDraw, paint, bounds, x, y);
    }

    /**
     * Same placement as drawAutoSizedText, but keeps the requested size converted from dp, without
     * fitting it to the bitmap width.
     */
    public static Bitmap drawText2(Context context, Bitmap bitmap, String textToDraw, int textSize, int color,
                                   int margin, int bottomMargin) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        int adjustedTextSize = ImageUtil.dpToPx(context, textSize);
        paint.setTextSize(adjustedTextSize);

        Rect bounds = new Rect();
        paint.getTextBounds(textToDraw, 0, textToDraw.length(), bounds);
        int x = bitmap.getWidth() - bounds.width() - ImageUtil.dpToPx(context, margin);
        int y = bitmap.getHeight() - ImageUtil.dpToPx(context, bottomMargin);

        return drawTextOnBitmap(context, bitmap, textToDraw, paint, bounds, x, y);
    }

    private static Bitmap drawTextOnBitmap(Context context, Bitmap bitmap, String textToDraw, Paint paint, Rect bounds,
                                           int x, int y) {
        Bitmap.Config bitmapConfig = bitmap.getConfig();
        // set default bitmap config if none
        if (bitmapConfig == null) {
            bitmapConfig = Bitmap.Config.ARGB_8888;
        }
        // resource bitmaps are imutable,
        // so we need to convert it to mutable one
        bitmap = bitmap.copy(bitmapConfig, true);

        // Drawing goes onto the copy, so the caller's bitmap is unchanged and a new bitmap is
        // returned.
        paint.setDither(true);
        paint.setFilterBitmap(true);

        Canvas canvas = new Canvas(bitmap);

        canvas.drawText(textToDraw, x, y, paint);

        return bitmap;
    }

    public static int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel; for example, 10 dp at density
        // 2.75 gives 27.5 + 0.5, which becomes 28 px.
        return (int) (dp * scale + 0.5f);
    }

    public static Bitmap getThumbnail(String path, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true; // 只解析图片边沿，获取宽高
        BitmapFactoryInstrumentation.decodeFile(path, options);
        options.inJustDecodeBounds = false;

        // 计算缩放比
        int h = options.outHeight;
        int w = options.outWidth;

        // The sample size is the smaller of the two whole-number ratios, so neither side drops
        // below the target. For example, 4000x3000 into 200x200 gives min(20, 15) = 15, and a
        // ratio of 0 for a smaller image becomes 1.
        int beWidth = w / maxWidth;
        int beHeight = h / maxHeight;
        int be = beWidth > beHeight ? beHeight : beWidth;

        options.inSampleSize = be > 0 ? be : 1;
        // The decoded image is then scaled and center-cropped to exactly maxWidth x maxHeight by
        // extractThumbnail, which recycles the intermediate bitmap.
        Bitmap bitmap = BitmapFactoryInstrumentation.decodeFile(path, options);

        // 生成指定尺寸的缩略图
        bitmap = ThumbnailUtils.extractThumbnail(bitmap, maxWidth, maxHeight, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        return bitmap;
    }

    public static Bitmap getVideoThumbnail(String path, int maxWidth, int maxHeight, int kind) {
        Bitmap bitmap = null;
        // 获取视频的缩略图
        bitmap = ThumbnailUtils.createVideoThumbnail(path, kind);
        // The raw video thumbnail is scaled and cropped to the target size, and the input is
        // recycled.
        bitmap = ThumbnailUtils.extractThumbnail(bitmap, maxWidth, maxHeight, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        return bitmap;
    }

    public static void removeFromMediaStore(Context context, String filePath) {
        // Does nothing for blank paths or for files that do not exist on disk.
        if (!CommonUtils.isBlank(filePath) && new File(filePath).exists()) {
            Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            ContentResolver resolver = context.getContentResolver();
            // Deletes the rows whose DATA column equals the path, then triggers a rescan. From
            // KitKat on this is a single-file scan; before that it is a media-mounted broadcast
            // for the whole external storage.
            resolver.delete(contentUri, MediaStore.Images.Media.DATA + "=?", new String[]{filePath});
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                new MediaScanner(context, new File(filePath));
            } else {
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED,
                        Uri.parse("file://" + Environment.getExternalStorageDirectory())));
            }
        }
    }

    /**
     * @Description: get media thumb
     */
    public static Bitmap getVideoFrame(String filePath) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            media.setDataSource(filePath);
            // Takes the frame at 1000 microseconds. Option 0 is OPTION_PREVIOUS_SYNC, the sync
            // frame at or before that time.
            return media.getFrameAtTime(1000, 0);
        } finally {
            try {
                // release() runs on every path, and its own failure is only printed.
                media.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static Bitmap decodeBase64(String base64) {
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray;
            bitmapArray = Base64.decode(base64, Base64.DEFAULT);
            // Invalid Base64 or undecodable bytes yield null instead of throwing.
            bitmap = BitmapFactoryInstrumentation.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    // 将bitmap转化为base64编码
    public static String encodeBase64(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 does not change the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        String bitmaBase64 = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
        return bitmaBase64;
    }

    /**
     * Constructing this starts an asynchronous scan of one file; the completion callback only logs
     * the path and the resulting URI.
     */
    public static class MediaScanner {
        MediaScanner(Context context, File file) {
            MediaScannerConnection.scanFile(context, new String[]{file.toString()},
                    null, new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                            Log.i("ExternalStorage", "Scanned " + path + ":");
                            Log.i("ExternalStorage", "-> uri=" + uri);
                        }
                    });
        }
    }
}
