/*
 * Drives the push receiver through Robolectric. Each test broadcasts a notification intent to
 * PushMessageReceiver, checks the title of the posted notification, fires the notification's
 * content intent as a tap and inspects the activity that tap starts. The extras JSON decides the
 * target. The grab-order command must reach the order detail with its ids, and an empty or unknown
 * command must fall back to the main screen.
 */
package tw.pelrolio.android.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.service.JPushMessageReceiver;
import tw.pelrolio.android.service.PushMessageReceiver;
import tw.pelrolio.android.ui.Main.MainActivity;
import tw.pelrolio.android.ui.Report.ReportRobSingleDetailActivity;

/** A pushed notification is shown, and tapping it opens the screen its "command" names (PushMessageReceiver). */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private static Intent pushAndOpen(String extras) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Clearing first keeps get(0) on this push's notification, since one test calls the helper
        // twice.
        manager.cancelAll();
        app.sendBroadcast(new Intent(JPushMessageReceiver.ACTION_NOTIFICATION).setClass(app, PushMessageReceiver.class)
                .putExtra(JPushMessageReceiver.EXTRA_TITLE, "工单提醒")
                .putExtra(JPushMessageReceiver.EXTRA_CONTENT, "有新的工单")
                .putExtra(JPushMessageReceiver.EXTRA_EXTRA, extras));
        // Running the main looper delivers the broadcast, so the notification exists before it is
        // read. The second idle below likewise lets the tap start its activity.
        shadowOf(Looper.getMainLooper()).idle();
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("工单提醒", shown.extras.getString(Notification.EXTRA_TITLE));
        // Sending the content intent stands in for the user tapping the notification.
        shown.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void aGrabOrderOpensTheOrderToGrab() throws Exception {
        Intent intent = pushAndOpen("{\"command\":\"INCIDENT_SNATCH\",\"IncidentID\":\"I9\",\"CommID\":\"C9\"}");
        assertEquals(ReportRobSingleDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("I9", intent.getStringExtra("IncidentID"));
        // The CommID value from the JSON arrives under the extra key "Commid".
        assertEquals("C9", intent.getStringExtra("Commid"));
    }

    @Test
    public void aMessageWithoutACommandOpensTheMainScreen() throws Exception {
        assertEquals(MainActivity.class.getName(), pushAndOpen("{\"command\":\"\"}").getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), pushAndOpen("{\"command\":\"UNKNOWN\"}").getComponent().getClassName());
    }
}
