/*
 * Tests two picture screens on white JPEG files written into the app's cache directory. For
 * PictureEditerActivity, saving is expected to draw marks on the picture in place and return its
 * path and file time. A missing file is expected to show a toast and close the screen. For
 * PictureEditActivity, saving is expected to return the path of a file that exists.
 */
package tw.pelrolio.android.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;

import tw.pelrolio.android.R;
import tw.pelrolio.android.testing.ErpServer;
import tw.pelrolio.android.ui.Utils.PictureEditerActivity;
import tw.pelrolio.android.util.PicturePreview.PictureEditActivity;

/** Editing a taken picture: the marking screen (PictureEditerActivity) and the doodle screen (PictureEditActivity). */
@RunWith(RobolectricTestRunner.class)
public class PictureTest {

    /**
     * Writes a white ARGB_8888 bitmap as a quality-90 JPEG to the same cache file on every call
     * and returns its absolute path.
     */
    private static String picture(int width, int height) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "taken.jpg");
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getAbsolutePath();
    }

    /**
     * Native graphics mode makes drawing change real pixels, which the pixel count below depends
     * on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aMarkedPictureIsSavedWithItsWatermarkAndTime() throws Exception {
        String path = picture(640, 960);
        // The file's last-modified time is set to a known value, and the result's time extra is
        // expected to be that value formatted the same way.
        new File(path).setLastModified(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2024-05-01 09:00:00").getTime());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PictureEditerActivity.class)
                .putExtra(PictureEditerActivity.KEY_FILE_PATH, path)
                .putExtra(PictureEditerActivity.point_name, "3-101")
                .putExtra(PictureEditerActivity.Task_Type, "空房巡查");
        PictureEditerActivity activity = Robolectric.buildActivity(PictureEditerActivity.class, intent).setup().get();
        activity.findViewById(R.id.btn_save).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The returned path is the input path, so the marked picture replaces the original file.
        assertEquals(path, shadowOf(activity).getResultIntent().getStringExtra(PictureEditerActivity.KEY_IMAGE_PATH));
        assertEquals("2024-05-01 09:00:00", shadowOf(activity).getResultIntent().getStringExtra(PictureEditerActivity.KEY_IMAGE_Time));
        Bitmap saved = BitmapFactory.decodeFile(path);
        // Counts pixels in the bottom fifth whose green is below 240, where the white source is
        // near 255. For 640×960 that scans rows 768 to 959, or 122880 pixels, and more than 100
        // dark ones means something was drawn there.
        int marked = 0;
        for (int y = saved.getHeight() * 4 / 5; y < saved.getHeight(); y++) {
            for (int x = 0; x < saved.getWidth(); x++) {
                marked += Color.green(saved.getPixel(x, y)) < 240 ? 1 : 0;
            }
        }
        assertTrue(marked > 100);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aMissingPictureClosesTheMarkingScreen() {
        // The path points at no file, so the screen is expected to toast 图片不能为空 and then finish.
        // Both are awaited, since they may come after setup returns.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PictureEditerActivity.class)
                .putExtra(PictureEditerActivity.KEY_FILE_PATH, "/nowhere/none.jpg");
        PictureEditerActivity activity = Robolectric.buildActivity(PictureEditerActivity.class, intent).setup().get();
        ErpServer.waitFor(() -> "图片不能为空".equals(ShadowToast.getTextOfLatestToast()));
        ErpServer.waitFor(activity::isFinishing);
    }

    @Test
    public void aDoodledPictureIsSavedAsANewFile() throws Exception {
        // This screen reads its input under the literal "picture_editer_file_path" key.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PictureEditActivity.class)
                .putExtra("picture_editer_file_path", picture(60, 80));
        PictureEditActivity activity = Robolectric.buildActivity(PictureEditActivity.class, intent).setup().get();
        activity.findViewById(R.id.btn_save).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The assertion checks only that the returned path names an existing file.
        assertTrue(new File(shadowOf(activity).getResultIntent().getStringExtra(PictureEditActivity.KEY_IMAGE_PATH)).exists());
    }
}
