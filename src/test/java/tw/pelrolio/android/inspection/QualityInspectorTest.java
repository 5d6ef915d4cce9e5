package tw.pelrolio.android.inspection;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.QualityInspector.PingFenItemBean;
import tw.pelrolio.android.bean.QualityInspector.QualityInspectorBean;
import tw.pelrolio.android.bean.QualityInspector.model.QualityInspectorModel;
import tw.pelrolio.android.ui.QualityInspector.QualityInspectorActivity;
import tw.pelrolio.android.ui.QualityInspector.QualityInspectorCollectActivity;

/** The quality inspector (HomeFragment.toQualityInspector): a downloaded task and its summary. */
@RunWith(RobolectricTestRunner.class)
public class QualityInspectorTest {

    @Before
    public void logIn() {
        InspectionLogin.logIn();
    }

    private static View firstRow(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(0);
    }

    @Test
    public void aDownloadedTaskOpensItsSummary() {
        QualityInspectorBean task = new QualityInspectorBean();
        task.setTaskId("Q1");
        task.setPlanName("三月督查");
        task.setTaskBeginTime("2026-03-01 08:00:00");
        task.setTaskEndTime("2026-03-31 18:00:00");
        PingFenItemBean item = new PingFenItemBean();
        item.setTaskId("Q1");
        item.setScoreItemID("S1");
        item.setScoreItemName("环境卫生");
        task.setPingfenItems(Collections.singletonList(item));
        new QualityInspectorModel().saveQualityInspList(Collections.singletonList(task));

        QualityInspectorActivity activity = Robolectric.buildActivity(QualityInspectorActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_main);
        assertEquals(1, list.getAdapter().getItemCount());
        ((ViewGroup) firstRow(list)).getChildAt(2).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(QualityInspectorCollectActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("Q1", open.getStringExtra("Task_Id"));

        QualityInspectorCollectActivity summary = Robolectric.buildActivity(QualityInspectorCollectActivity.class, open).setup().get();
        RecyclerView items = summary.findViewById(R.id.rl_view);
        assertEquals(1, items.getAdapter().getItemCount());
        ViewGroup card = (ViewGroup) ((ViewGroup) firstRow(items)).getChildAt(0);
        assertEquals("环境卫生", ((TextView) card.getChildAt(4)).getText().toString());
    }

    @Test
    public void withoutTasksTheListAsksForADownload() {
        QualityInspectorActivity activity = Robolectric.buildActivity(QualityInspectorActivity.class).setup().get();

        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rv_main)).getAdapter().getItemCount());
        assertEquals("请点击右上角下载任务", ((TextView) activity.findViewById(R.id.tv_no_content)).getText().toString());
    }
}
