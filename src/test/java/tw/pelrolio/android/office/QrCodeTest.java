/*
 * Stubs the mall's generateUrl answer, opens the QR screen, waits until the code image is drawn,
 * and then checks that the request carried the logged-in user's code.
 */
package tw.pelrolio.android.office;

import static org.junit.Assert.assertEquals;

import android.widget.ImageView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tw.pelrolio.android.R;
import tw.pelrolio.android.testing.ErpServer;
import tw.pelrolio.android.ui.QrCode.QrCodeActivity;

/** The share QR code (toQrCode): the mall gives an address for the user, the screen draws it. */
@RunWith(RobolectricTestRunner.class)
public class QrCodeTest {

    @Rule
    public final ErpServer erp = new ErpServer();

    private static final String PATH = "/mall/api/advertisement/generateUrl";

    @Test
    public void theUsersAddressIsDrawnAsACode() {
        OfficeLogin.logIn();
        // bizContent is itself a JSON string that holds the url, so its quotes are escaped twice.
        erp.answer(PATH, "{\"exceptionMsg\":\"success\",\"bizContent\":\"{\\\"url\\\":\\\"http://127.0.0.1/s/U01\\\"}\"}");
        QrCodeActivity activity = Robolectric.buildActivity(QrCodeActivity.class).setup().get();
        ImageView code = activity.findViewById(R.id.im_code);
        ErpServer.waitFor(() -> code.getDrawable() != null);
        // U01 is the user code that OfficeLogin.logIn saved in UserInfo.
        assertEquals("U01", erp.requests(PATH).get(0).get("userCode"));
    }

}
