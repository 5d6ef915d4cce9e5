/*
 * Seeds the local quality-inspection store through QualityInspectorModel, builds the inspection
 * activities under Robolectric, and checks what each screen shows and which activity it starts
 * next. Every test begins logged in and with the store emptied, so only the rows a test saves
 * itself are visible. One test follows a saved task from the task list to its summary screen.
 * Others cover a task with no times, an empty list, recording and reopening a deduction, and the
 * path from a score item's detail to its guide page. Rows and widgets are often reached by child
 * position, so changing these layouts breaks the lookups.
 */
package tw.pelrolio.android.inspection;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.QualityInspector.CheckItemBean;
import tw.pelrolio.android.bean.QualityInspector.PingFenItemBean;
import tw.pelrolio.android.bean.QualityInspector.QualityInspStandard;
import tw.pelrolio.android.bean.QualityInspector.QualityInspectorAddBean;
import tw.pelrolio.android.bean.QualityInspector.QualityInspectorBean;
import tw.pelrolio.android.bean.QualityInspector.QuestionTypeBean;
import tw.pelrolio.android.bean.QualityInspector.model.QualityInspectorModel;
import tw.pelrolio.android.ui.QualityInspector.QualityInspGuideActivity;
import tw.pelrolio.android.ui.QualityInspector.QualityInspectorActivity;
import tw.pelrolio.android.ui.QualityInspector.QualityInspectorAddActivity;
import tw.pelrolio.android.ui.QualityInspector.QualityInspectorCollectActivity;
import tw.pelrolio.android.ui.QualityInspector.QualityInspectorDetailActivity;

/** The quality inspector (HomeFragment.toQualityInspector): a downloaded task, its summary, a score item's detail and guide, a deduction record. */
@RunWith(RobolectricTestRunner.class)
public class QualityInspectorTest {

    @Before
    public void logIn() {
        InspectionLogin.logIn();
        // Clears every saved inspection row after logging in, so rows saved by an earlier test
        // cannot show up here; the empty-list test relies on this.
        new QualityInspectorModel().deleteAll();
    }

    /**
     * A RecyclerView creates no row views until it is measured and laid out. Fixing it at an exact
     * 1080 by 1920 size makes it bind the rows that fit, so getChildAt(0) returns the first bound
     * row, or null when the adapter is empty.
     */
    private static View firstRow(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(0);
    }

    @Test
    public void aDownloadedTaskOpensItsSummary() {
        // One task with a single score item, saved together through saveQualityInspList; the
        // summary screen later reads the item's name from this nesting.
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
        // Two standards for task Q1, and only one of them has a check date and a deduction of -2.
        // The summary is expected to show 2 standards, 1 checked and a total of -2.0.
        QualityInspStandard checked = new QualityInspStandard();
        checked.setTaskId("Q1");
        checked.setTaskStandardId("TS1");
        checked.setCheckDate("2026-03-02");
        checked.setDeductionScore(-2f);
        QualityInspStandard unchecked = new QualityInspStandard();
        unchecked.setTaskId("Q1");
        unchecked.setTaskStandardId("TS2");
        new QualityInspectorModel().saveTaskStandard(java.util.Arrays.asList(checked, unchecked));

        // setup() drives the activity through create, start and resume, so the list has already
        // loaded from the store when it is read.
        QualityInspectorActivity activity = Robolectric.buildActivity(QualityInspectorActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_main);
        assertEquals(1, list.getAdapter().getItemCount());
        ((ViewGroup) firstRow(list)).getChildAt(2).performClick();
        // Robolectric records the intent from the click rather than launching the activity, and
        // this call returns that intent.
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(QualityInspectorCollectActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("Q1", open.getStringExtra("Task_Id"));

        // The summary is built from the very intent the list started, so it receives the same
        // Task_Id extra.
        QualityInspectorCollectActivity summary = Robolectric.buildActivity(QualityInspectorCollectActivity.class, open).setup().get();
        RecyclerView items = summary.findViewById(R.id.rl_view);
        assertEquals(1, items.getAdapter().getItemCount());
        // The card is the row's first child, and its fifth child holds the score item's name.
        ViewGroup card = (ViewGroup) ((ViewGroup) firstRow(items)).getChildAt(0);
        assertEquals("环境卫生", ((TextView) card.getChildAt(4)).getText().toString());
        assertEquals("2", ((TextView) summary.findViewById(R.id.tv_standard_num)).getText().toString());
        assertEquals("1", ((TextView) summary.findViewById(R.id.tv_checked_num)).getText().toString());
        // The float -2f turns into the text "-2.0", which is why the total shows a decimal point.
        assertEquals("-2.0", ((TextView) summary.findViewById(R.id.tv_plus_points_scores)).getText().toString());
    }

    @Test
    public void aTaskWithoutTimesIsListed() {
        // A task saved with no begin or end time.
        QualityInspectorBean task = new QualityInspectorBean();
        task.setTaskId("Q2");
        task.setPlanName("四月督查");
        new QualityInspectorModel().saveQualityInspList(Collections.singletonList(task));

        QualityInspectorActivity activity = Robolectric.buildActivity(QualityInspectorActivity.class).setup().get();
        ViewGroup texts = (ViewGroup) ((ViewGroup) firstRow((RecyclerView) activity.findViewById(R.id.rv_main))).getChildAt(2);
        assertEquals("四月督查", ((TextView) texts.getChildAt(1)).getText().toString());
        // The date line is expected to hold only the separator with its spaces, so missing times
        // show as empty text on either side rather than failing or showing null.
        assertEquals(" 至 ", ((TextView) texts.getChildAt(0)).getText().toString());
    }

    @Test
    public void withoutTasksTheListAsksForADownload() {
        // Nothing is saved, so the adapter is empty and the no-content prompt is expected instead.
        QualityInspectorActivity activity = Robolectric.buildActivity(QualityInspectorActivity.class).setup().get();

        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rv_main)).getAdapter().getItemCount());
        assertEquals("请点击右上角下载任务", ((TextView) activity.findViewById(R.id.tv_no_content)).getText().toString());
    }

    @Test
    public void aDeductionIsRecordedAndAddedToItsStandard() {
        // Saves task Q2, one standard keyed by task, score item, check item and standard ID, and
        // one question type for the type dialog.
        QualityInspectorModel model = new QualityInspectorModel();
        QualityInspectorBean task = new QualityInspectorBean();
        task.setTaskId("Q2");
        task.setScoreType(2);
        model.saveQualityInspList(Collections.singletonList(task));
        QualityInspStandard standard = new QualityInspStandard();
        standard.setTaskId("Q2");
        standard.setScoreItemID("S1");
        standard.setItemId("C1");
        standard.setTaskStandardId("TS1");
        standard.setItemNameAll("环境卫生-大堂");
        standard.setContent("地面无杂物");
        model.saveTaskStandard(Collections.singletonList(standard));
        model.saveQualityInspQuestionTypeList(Collections.singletonList(new QuestionTypeBean("QT1", "卫生问题")));
        // The four extras name the standard that the add screen loads; the screen is expected to
        // show that standard's content.
        Intent open = new Intent().putExtra("mTaskId", "Q2").putExtra("mScoreItemID", "S1")
                .putExtra("mCheckItemID", "C1").putExtra("mTaskStandardId", "TS1");
        QualityInspectorAddActivity add = Robolectric.buildActivity(QualityInspectorAddActivity.class, open).setup().get();
        assertEquals("地面无杂物", ((TextView) add.findViewById(R.id.tv_content)).getText().toString());

        ((TextView) add.findViewById(R.id.ed_site)).setText("大堂");
        ((TextView) add.findViewById(R.id.ed_content)).setText("地面有纸屑");
        // The first save is made with site and content filled in but no score. It is expected to
        // stop with a toast asking for the score.
        add.findViewById(R.id.tv_save).performClick();
        // Runs the tasks queued on the main looper so the toast is posted before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals("请输入加扣分数", String.valueOf(ShadowToast.getTextOfLatestToast()));

        ((TextView) add.findViewById(R.id.ed_score)).setText("-2");
        ((TextView) add.findViewById(R.id.ed_require)).setText("当日清理");
        ((TextView) add.findViewById(R.id.tv_date)).setText("2026-02-01");
        // Clicking the type field opens a dialog that lists the saved question types.
        add.findViewById(R.id.tv_type).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView types = dialog.findViewById(com.taltarix.baseview.R.id.lv_list);
        // The dialog's ListView is never laid out, so row 0 is built straight from the adapter,
        // and clicking its text view selects that type.
        types.getAdapter().getView(0, null, types).findViewById(com.taltarix.baseview.R.id.tv_text).performClick();
        // The positive button confirms the chosen type; the looper is idled so the dialog's result
        // reaches the screen before saving.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        add.findViewById(R.id.tv_save).performClick();
        ShadowLooper.idleMainLooper();

        // The stored record is looked up by the same four IDs, and its problem name comes from the
        // question type chosen in the dialog.
        assertEquals("卫生问题", model.loadQualityInspectorAddBeanList("Q2", "S1", "C1", "TS1").get(0).getProblemName());
        // The standard's deduction score is expected to become the entry's -2, which shows that
        // saving a record adds its score to its standard.
        assertEquals(-2f, model.loadQualityInspStandard("Q2", "S1", "C1", "TS1").getDeductionScore(), 0f);
    }

    @Test
    public void aStoredDeductionReopensWithItsScore() {
        QualityInspectorModel model = new QualityInspectorModel();
        // A standard with deduction nature 1 and standard score 2, plus one stored entry D1 worth
        // -2 under the same four IDs.
        QualityInspStandard standard = new QualityInspStandard();
        standard.setTaskId("Q2");
        standard.setScoreItemID("S1");
        standard.setItemId("C1");
        standard.setTaskStandardId("TS1");
        standard.setDeductionNature(1);
        standard.setStandardScore(2);
        model.saveTaskStandard(Collections.singletonList(standard));
        QualityInspectorAddBean entry = new QualityInspectorAddBean();
        entry.setTaskId("Q2");
        entry.setScoreItemID("S1");
        entry.setCheckItemID("C1");
        entry.setTaskStandardId("TS1");
        entry.setTaskDeductionItemId("D1");
        entry.setDeductionScore(-2);
        model.saveQualityInspectorAddBean(entry);
        // The extra mQualityInspectorAddId set to D1 asks the screen to edit that stored entry
        // rather than start a new one.
        Intent open = new Intent().putExtra("mTaskId", "Q2").putExtra("mScoreItemID", "S1").putExtra("mCheckItemID", "C1")
                .putExtra("mTaskStandardId", "TS1").putExtra("mQualityInspectorAddId", "D1");
        QualityInspectorAddActivity edit = Robolectric.buildActivity(QualityInspectorAddActivity.class, open).setup().get();
        // The stored -2 is expected back in the score field as "-2.0".
        assertEquals("-2.0", ((TextView) edit.findViewById(R.id.ed_score)).getText().toString());
    }

    @Test
    public void aScoreItemsDetailListsItsStandardsAndOpensTheGuide() {
        QualityInspectorModel model = new QualityInspectorModel();
        // Task Q3 holds score item S1, which holds check item C1; the standard saved next belongs
        // to C1.
        QualityInspectorBean task = new QualityInspectorBean();
        task.setTaskId("Q3");
        PingFenItemBean item = new PingFenItemBean();
        item.setTaskId("Q3");
        item.setScoreItemID("S1");
        CheckItemBean check = new CheckItemBean();
        check.setTaskId("Q3");
        check.setScoreItemID("S1");
        check.setCheckItemID("C1");
        check.setCheckItemName("大堂");
        item.setCheckItems(Collections.singletonList(check));
        task.setPingfenItems(Collections.singletonList(item));
        model.saveQualityInspList(Collections.singletonList(task));
        QualityInspStandard standard = new QualityInspStandard();
        standard.setTaskId("Q3");
        standard.setScoreItemID("S1");
        standard.setItemId("C1");
        standard.setTaskStandardId("TS1");
        standard.setContent("地面无杂物");
        model.saveTaskStandard(Collections.singletonList(standard));
        // This intent uses the extra keys declared on QualityInspectorCollectActivity, the same
        // keys the summary screen passes on.
        Intent open = new Intent().putExtra(QualityInspectorCollectActivity.Task_Id, "Q3")
                .putExtra(QualityInspectorCollectActivity.Ping_Fen_Item_Id, "S1")
                .putExtra(QualityInspectorCollectActivity.Ping_Fen_Item_Name, "环境卫生");
        QualityInspectorDetailActivity detail = Robolectric.buildActivity(QualityInspectorDetailActivity.class, open).setup().get();
        // Lets work posted during setup finish before the list is read.
        ShadowLooper.idleMainLooper();

        ExpandableListView list = detail.findViewById(R.id.recycler_view);
        // One group is expected, matching the single check item.
        assertEquals(1, list.getExpandableListAdapter().getGroupCount());
        // Builds child 0 of group 0 straight from the adapter, with no layout pass needed.
        View row = list.getExpandableListAdapter().getChildView(0, 0, true, null, list);
        assertEquals("地面无杂物", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        // The add button on a standard row is expected to start the guide page, and the guide page
        // shows that standard's content.
        row.findViewById(R.id.btn_add).performClick();
        Intent guide = shadowOf(detail).getNextStartedActivity();
        assertEquals(QualityInspGuideActivity.class.getName(), guide.getComponent().getClassName());

        QualityInspGuideActivity page = Robolectric.buildActivity(QualityInspGuideActivity.class, guide).setup().get();
        assertEquals("地面无杂物", ((TextView) page.findViewById(R.id.tv_content)).getText().toString());
    }
}
