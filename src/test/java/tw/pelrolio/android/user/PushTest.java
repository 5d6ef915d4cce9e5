package tw.pelrolio.android.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.NotificationMessage;
import tw.pelrolio.android.service.PushMessageReceiver;
import tw.pelrolio.android.ui.Main.MainActivity;
import tw.pelrolio.android.ui.Report.ReportRobSingleDetailActivity;

/** A tapped push notification opens the screen its "command" names (PushMessageReceiver). */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private static Intent open(String extras) {
        Application app = RuntimeEnvironment.getApplication();
        NotificationMessage message = new NotificationMessage();
        message.notificationTitle = "工单提醒";
        message.notificationExtras = extras;
        new PushMessageReceiver().onNotifyMessageOpened(app, message);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void aGrabOrderOpensTheOrderToGrab() {
        Intent intent = open("{\"command\":\"INCIDENT_SNATCH\",\"IncidentID\":\"I9\",\"CommID\":\"C9\"}");
        assertEquals(ReportRobSingleDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("I9", intent.getStringExtra("IncidentID"));
        assertEquals("C9", intent.getStringExtra("Commid"));
    }

    @Test
    public void aMessageWithoutACommandOpensTheMainScreen() {
        assertEquals(MainActivity.class.getName(), open("{\"command\":\"\"}").getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), open("{\"command\":\"UNKNOWN\"}").getComponent().getClassName());
    }
}
