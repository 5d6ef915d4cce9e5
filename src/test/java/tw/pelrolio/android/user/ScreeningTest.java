/*
 * Checks that ScreeningActivity, opened with the extras the equipment patrol passes, turns stored
 * equipment tasks into one row per machine room. It also checks that the tapped room's id comes
 * back as the result. Tasks are written through EquipmentTaskBeanModel after a test login. The
 * list is then laid out by hand so rows exist, and its first row is clicked.
 */
package tw.pelrolio.android.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.NewEquipment.EquipmentTaskBean;
import tw.pelrolio.android.bean.NewEquipment.model.EquipmentTaskBeanModel;
import tw.pelrolio.android.ui.Utils.ScreeningActivity;

/** Screening equipment tasks by machine room (ScreeningActivity, as the equipment patrol opens it). */
@RunWith(RobolectricTestRunner.class)
public class ScreeningTest {

    /**
     * Builds a task of type 1, matching the "taskType" extra of "1" the screen is opened with.
     */
    private static EquipmentTaskBean task(String id, String spaceId, String spaceName) {
        EquipmentTaskBean bean = new EquipmentTaskBean();
        bean.setTaskId(id);
        bean.setSpaceId(spaceId);
        bean.setSpaceName(spaceName);
        bean.setTaskType(1);
        return bean;
    }

    @Test
    public void eachRoomIsListedOnceAndThePickedRoomIsReturned() {
        UserLogin.logIn();
        // Four tasks: two share room S1, one is in S2 and one has an empty room, so the expected
        // two rows are S1 and S2.
        new EquipmentTaskBeanModel().saveEquipmentTaskList(Arrays.asList(
                task("T1", "S1", "一号机房"), task("T2", "S1", "一号机房"), task("T3", "S2", "二号机房"), task("T4", "", "")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScreeningActivity.class)
                .putExtra("Type", 3).putExtra("Type_Date", 1).putExtra("Type_State", false).putExtra("taskType", "1");
        ScreeningActivity activity = Robolectric.buildActivity(ScreeningActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_main);
        assertEquals(2, list.getAdapter().getItemCount());
        // Measuring and laying out the list makes it create its child rows; without this,
        // getChildAt(0) has nothing to return.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.getChildAt(0);
        // Only the first eight characters are compared, which is the room name plus the opening of
        // its task count, so the count itself is not pinned.
        assertEquals("一号机房(任务数", ((TextView) row.findViewById(R.id.tv_item)).getText().toString().substring(0, 8));
        row.findViewById(R.id.ll_item).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("S1", shadowOf(activity).getResultIntent().getStringExtra("Id"));
    }
}
