/*
 * Opens the standard guide screen with a standard id and a status label in its intent, and checks
 * what it shows from the scripted GetStandardGuide answer. It checks the code, status, check
 * method, sample image paths, and an attachment that is handed to another app. The setup logs in
 * and takes the app's server address from a string resource, and the expected image paths depend
 * on that address.
 */
package tw.pelrolio.android.inspection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.inspection.ImagePathAdapter;
import tw.pelrolio.android.app.AppConfig;
import tw.pelrolio.android.testing.ErpServer;
import tw.pelrolio.android.ui.inspectionPlan.InspectionObjectGuideActivity;

/** A standard's guide, as a patrol's object screen opens it (StandardId and the patrol's name). */
@RunWith(RobolectricTestRunner.class)
public class GuideTest {

    @Rule
    public final ErpServer erp = new ErpServer();

    @Before
    public void logIn() {
        InspectionLogin.logIn();
        // Sets the base address that relative sample paths are joined to; the expected image list
        // depends on it.
        AppConfig.getInstance().setUrl(RuntimeEnvironment.getApplication().getString(R.string.entry1));
    }

    @Test
    public void theGuideShowsItsTextSamplesAndOpensAnAttachment() {
        erp.answer("ComprehensiveInspectionManage_bl/GetStandardGuide", "{\"Result\":true,\"data\":{"
                + "\"StandardCode\":\"BZ-01\",\"ProfessionalName\":\"保洁\",\"TypeName\":\"地面\",\"CheckStandard\":\"无积水\","
                + "\"CheckWay\":\"目测\",\"FilesName\":\"指引.txt\",\"Files\":\"/upload/guide.txt\","
                + "\"SamplePic\":\"/upload/a.jpg,,http://img.example/b.jpg\"}}");
        // Answers the path named in Files, so the attachment clicked below has content at that
        // path.
        erp.answer("/upload/guide.txt", "先看地面");
        InspectionObjectGuideActivity guide = Robolectric.buildActivity(InspectionObjectGuideActivity.class,
                new Intent().putExtra("StandardId", "S1").putExtra("TypeState", "公区巡查")).setup().get();
        final TextView number = guide.findViewById(R.id.tv_number);
        // The code view fills only after the guide answer is processed, so the assertions that
        // follow wait on it.
        ErpServer.waitFor(() -> "BZ-01".equals(number.getText().toString()));

        assertEquals("公区巡查", ((TextView) guide.findViewById(R.id.tv_status)).getText().toString());
        assertEquals("目测", ((TextView) guide.findViewById(R.id.tv_means)).getText().toString());
        // Cuts the request's Attribute down to its StandardId element, to check that the id from
        // the intent was sent.
        assertEquals("<StandardId>S1</StandardId>", erp.requests("ComprehensiveInspectionManage_bl/GetStandardGuide")
                .get(0).get("Attribute").replaceAll(".*(<StandardId>.*</StandardId>).*", "$1"));
        RecyclerView images = guide.findViewById(R.id.rv_images);
        // SamplePic holds three comma-separated entries. The relative one gets the configured
        // address in front, the empty middle one is dropped, and the absolute one is kept
        // unchanged.
        assertEquals(Arrays.asList("http://127.0.0.1:8089/upload/a.jpg", "http://img.example/b.jpg"),
                ((ImagePathAdapter) images.getAdapter()).paths);

        RecyclerView files = guide.findViewById(R.id.rv_files);
        // The list is measured and laid out by hand so that its first row exists as a child to
        // click.
        files.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        files.layout(0, 0, 1080, 1920);
        files.getChildAt(0).findViewById(R.id.tv_file_name).performClick();
        ErpServer.waitFor(() -> shadowOf(guide).peekNextStartedActivity() != null);
        // The started intent wraps the view intent under EXTRA_INTENT, as a chooser does. The
        // wrapped intent's data ends with the attachment's file name.
        Intent view = shadowOf(guide).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertNotNull(view.getData());
        assertEquals("guide.txt", view.getData().getLastPathSegment());
    }
}
