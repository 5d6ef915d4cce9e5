package tw.pelrolio.android.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import tw.pelrolio.android.R;
import tw.pelrolio.android.testing.ErpServer;
import tw.pelrolio.android.ui.Utils.PictureEditerActivity;
import tw.pelrolio.android.util.PicturePreview.PictureEditActivity;

/** Editing a taken picture: the marking screen (PictureEditerActivity) and the doodle screen (PictureEditActivity). */
@RunWith(RobolectricTestRunner.class)
public class PictureTest {

    private static String picture() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "taken.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getAbsolutePath();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aMissingPictureClosesTheMarkingScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PictureEditerActivity.class)
                .putExtra(PictureEditerActivity.KEY_FILE_PATH, "/nowhere/none.jpg");
        PictureEditerActivity activity = Robolectric.buildActivity(PictureEditerActivity.class, intent).setup().get();
        ErpServer.waitFor(() -> "图片不能为空".equals(ShadowToast.getTextOfLatestToast()));
        ErpServer.waitFor(activity::isFinishing);
    }

    @Test
    public void aDoodledPictureIsSavedAsANewFile() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PictureEditActivity.class)
                .putExtra("picture_editer_file_path", picture());
        PictureEditActivity activity = Robolectric.buildActivity(PictureEditActivity.class, intent).setup().get();
        activity.findViewById(R.id.btn_save).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(new File(shadowOf(activity).getResultIntent().getStringExtra(PictureEditActivity.KEY_IMAGE_PATH)).exists());
    }
}
