/*
 * Runs the quality-check flow on tasks already stored in the local database: the task list, the
 * screening picker, the check-in form and the task detail. Before each test every table the flow
 * touches is emptied, and task Q1 is stored the way a download stores it. Q1 runs from yesterday
 * to tomorrow, has points P1 and P2, and needs 50% coverage; one problem type and one follower are
 * stored with it. Tests click through click() to get past the debounce and check both the UI and
 * QualityRepository. confirmLatestDialog accepts a prompt and drains the main looper so its
 * effects are visible to the assertions.
 */
package tw.pelrolio.android.office;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Other.Person;
import tw.pelrolio.android.bean.Other.Problem;
import tw.pelrolio.android.bean.Quality.QualityCheck;
import tw.pelrolio.android.bean.Quality.QualityCheckFileBean;
import tw.pelrolio.android.bean.Quality.QualityCheckIn;
import tw.pelrolio.android.bean.Quality.QualityDetailPoint;
import tw.pelrolio.android.bean.Quality.QualityDetailTask;
import tw.pelrolio.android.core.session.QualityRepository;
import tw.pelrolio.android.testing.ErpServer;
import tw.pelrolio.android.ui.Quality.QualityCheckActivity;
import tw.pelrolio.android.ui.Quality.QualityCheckDetailActivity;
import tw.pelrolio.android.ui.Quality.QualityCheckInActivity;
import tw.pelrolio.android.ui.Utils.ScreeningActivity;
import tw.pelrolio.android.util.DatabaseManager;
import tw.pelrolio.android.util.DateUtils;

/** Quality checks on downloaded tasks: the list, check-in, the task detail and completing a task. */
@RunWith(RobolectricTestRunner.class)
public class QualityCheckTest {
    /**
     * This is the pattern in which BeginDate and EndDate are stored; formatMillis writes the test
     * dates with it.
     */
    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss.SSS";

    @Rule
    public final ErpServer erp = new ErpServer();
    private final QualityRepository repository = QualityRepository.getInstance();

    @Before
    public void downloadedTask() throws Exception {
        OfficeLogin.logIn();
        // Every table is emptied so rows from an earlier test cannot change counts such as the
        // list's single task.
        for (Class<?> table : new Class<?>[]{QualityCheck.class, QualityDetailTask.class, QualityDetailPoint.class,
                QualityCheckIn.class, QualityCheckFileBean.class, Problem.class, Person.class}) {
            DatabaseManager.getInstance().getDb().delete(table);
        }
        // stored the way the download stores a task: DataDetail split into its tables
        QualityCheck check = new QualityCheck();
        check.setTaskId("Q1");
        long now = System.currentTimeMillis();
        // Starting a day ago and ending a day from now makes Q1 current, and also due soon in the
        // screening test.
        check.setBeginDate(DateUtils.formatMillis(now - 86_400_000L, PATTERN));
        check.setEndDate(DateUtils.formatMillis(now + 86_400_000L, PATTERN));
        // saveChecks splits DataDetail into task and point rows. With PointCoverage 50 and two
        // points, one checked point is enough to complete the task.
        check.setDataDetail("{\"Task\":[{\"TaskId\":\"Q1\",\"TaskNO\":\"ZJ-001\",\"TaskStatus\":\"执行中\",\"PointCoverage\":\"50\"}],"
                + "\"Position\":[{\"TaskId\":\"Q1\",\"PointId\":\"P1\",\"PointName\":\"大堂\",\"Address\":\"A座1楼\"},{\"TaskId\":\"Q1\",\"PointId\":\"P2\",\"PointName\":\"车库\"}],"
                + "\"Record\":[],\"Files\":[]}");
        repository.saveChecks(Collections.singletonList(check));
        // PR1 is the only problem, so position 0 of the type dialog always picks it, and its major
        // 清洁 becomes the record's type.
        Problem problem = new Problem();
        problem.setProblemId("PR1");
        problem.setMajor("清洁");
        repository.saveProblems(Collections.singletonList(problem));
        // The only person stored, so position 0 of the follower dialog picks U02.
        Person person = new Person();
        person.setUserCode("U02");
        person.setUserName("李四");
        DatabaseManager.getInstance().getDb().save(person);
    }

    /**
     * Presses the positive button of the newest alert, then idles the main looper so work posted
     * by its handler finishes before the caller asserts.
     */
    private static void confirmLatestDialog() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** xUtils drops a click that follows another within 300 ms. */
    static void click(View view) {
        try {
            // 310 ms leaves a 10 ms margin over the window. A shorter sleep could drop the second
            // of two quick clicks, and the test would then fail on a missing toast.
            Thread.sleep(310);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        view.performClick();
    }

    private static String toast() {
        // Idling first shows a toast posted by the last action; String.valueOf turns no toast into
        // "null" instead of throwing.
        ShadowLooper.idleMainLooper();
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPointIsCheckedInFromTheListAndTheTaskIsCompleted() {
        QualityCheckActivity list = Robolectric.buildActivity(QualityCheckActivity.class).setup().get();
        RecyclerView rows = OfficeLogin.laidOut((RecyclerView) list.findViewById(R.id.rv_main));
        // Only Q1 is stored, so the list has one row.
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("ZJ-001", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_task_no)).getText().toString());

        // btn_register starts the check-in form.
        rows.getChildAt(0).findViewById(R.id.btn_register).performClick();
        Intent register = shadowOf(list).getNextStartedActivity();
        assertEquals(QualityCheckInActivity.class.getName(), register.getComponent().getClassName());

        // The list's own intent is reused with PointId P1 added, so the form gets every extra the
        // list put in as well as the point.
        QualityCheckInActivity form = Robolectric.buildActivity(QualityCheckInActivity.class,
                register.putExtra("PointId", "P1")).setup().get();
        assertEquals("大堂", ((TextView) form.findViewById(R.id.tv_content_point)).getText().toString());
        // tv_content_type opens the problem-type dialog; picking row 0 selects PR1.
        click(form.findViewById(R.id.tv_content_type));
        ListView problems = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.lv_list);
        problems.performItemClick(null, 0, 0);
        ((RadioButton) form.findViewById(R.id.rb_conclusion_true)).setChecked(true);
        ((EditText) form.findViewById(R.id.et_content_check)).setText("地面干净");
        click(form.findViewById(R.id.btn_checkin));
        assertEquals("登记成功", toast());

        // The record takes the problem's major as its type, 合格 from the pass radio, and the typed
        // content.
        List<QualityCheckIn> records = repository.findCheckIns("Q1");
        assertEquals(1, records.size());
        assertEquals("清洁", records.get(0).getProblemType());
        assertEquals("合格", records.get(0).getConclusion());
        assertEquals("地面干净", records.get(0).getCheckContent());
        // P1 now counts as a checked point of Q1, which gives one of two points.
        assertEquals(1, repository.countTaskPoints("Q1", true));
        assertTrue(form.isFinishing());

        // one of two points reaches the 50% coverage: the task may be completed
        rows.getChildAt(0).findViewById(R.id.btn_complete).performClick();
        // Accepting the prompt marks the task registered.
        confirmLatestDialog();
        assertTrue(repository.findCheck("Q1").isTaskRegisterState());
        // A registered task drops out of the list, leaving it empty.
        assertEquals(0, rows.getAdapter().getItemCount());
    }

    /**
     * Triggers the screening action and builds ScreeningActivity from the intent the list started
     * for a result, so that result can be handed back later.
     */
    private static ScreeningActivity screening(QualityCheckActivity list) {
        ((Toolbar) list.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_screening).getActionView().performClick();
        return Robolectric.buildActivity(ScreeningActivity.class, shadowOf(list).getNextStartedActivityForResult().intent).setup().get();
    }

    /**
     * Reads a TextView in an already laid-out row.
     */
    private static String text(RecyclerView rows, int row, int id) {
        return ((TextView) rows.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void screeningListsTheTabsPointsAndFiltersByThePickedOne() {
        // a second download that ends in five days: executable (7) but not due soon (8)
        QualityCheck later = new QualityCheck();
        later.setTaskId("Q2");
        later.setBeginDate(DateUtils.formatMillis(System.currentTimeMillis() - 86_400_000L, PATTERN));
        later.setEndDate(DateUtils.formatMillis(System.currentTimeMillis() + 5 * 86_400_000L, PATTERN));
        // Q2 shares point P1 with Q1 and adds P3 at B座2楼.
        later.setDataDetail("{\"Task\":[{\"TaskId\":\"Q2\",\"TaskNO\":\"ZJ-002\",\"TaskStatus\":\"执行中\",\"PointCoverage\":\"50\"}],"
                + "\"Position\":[{\"TaskId\":\"Q2\",\"PointId\":\"P1\",\"PointName\":\"大堂\",\"Address\":\"A座1楼\"},"
                + "{\"TaskId\":\"Q2\",\"PointId\":\"P3\",\"PointName\":\"电梯厅\",\"Address\":\"B座2楼\"}],\"Record\":[],\"Files\":[]}");
        repository.saveChecks(Collections.singletonList(later));
        QualityCheckActivity list = Robolectric.buildActivity(QualityCheckActivity.class).setup().get();

        // On the default tab the four stored points give three rows. P1, shared by both tasks, is
        // one row labelled 大堂(任务2), followed by P2 and P3.
        RecyclerView points = OfficeLogin.laidOut((RecyclerView) screening(list).findViewById(R.id.rv_main));
        assertEquals(3, points.getAdapter().getItemCount());
        assertEquals("大堂(任务2)", text(points, 0, R.id.tv_item));
        assertEquals("地址:B座2楼", text(points, 2, R.id.tv_addr));

        // The due-soon tab keeps Q1, which ends tomorrow, and leaves out Q2, which ends in five
        // days.
        click(list.findViewById(R.id.tv_due_expire_work));
        ScreeningActivity screening = screening(list);
        points = OfficeLogin.laidOut((RecyclerView) screening.findViewById(R.id.rv_main));
        // Only Q1's two points remain, and P1 now belongs to one task, hence 大堂(任务1).
        assertEquals(2, points.getAdapter().getItemCount());
        assertEquals("大堂(任务1)", text(points, 0, R.id.tv_item));
        assertEquals("地址:A座1楼", text(points, 0, R.id.tv_addr));
        // Row 1 is P2; picking it sets Id to P2 in the result intent.
        points.getChildAt(1).findViewById(R.id.ll_item).performClick();
        assertEquals("P2", shadowOf(screening).getResultIntent().getStringExtra("Id"));

        // Delivers the result the way the framework would; the list writes P2 into the scan field
        // and filters the tasks by it.
        shadowOf(list).receiveResult(screening.getIntent(), shadowOf(screening).getResultCode(), shadowOf(screening).getResultIntent());
        assertEquals("P2", ((TextView) list.findViewById(R.id.et_scan_result)).getText().toString());
        RecyclerView rows = OfficeLogin.laidOut((RecyclerView) list.findViewById(R.id.rv_main));
        // Only Q1 has P2, so only its row is left.
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("ZJ-001", text(rows, 0, R.id.tv_task_no));
    }

    @Test
    public void aTaskBelowItsCoverageIsNotCompleted() {
        QualityCheckActivity list = Robolectric.buildActivity(QualityCheckActivity.class).setup().get();
        RecyclerView rows = OfficeLogin.laidOut((RecyclerView) list.findViewById(R.id.rv_main));
        // No point is checked, and 0 of 2 points is below the 50% coverage.
        rows.getChildAt(0).findViewById(R.id.btn_complete).performClick();
        assertEquals("点位覆盖率未达到要求，不能完成", toast());
        // The refused completion left the task unregistered.
        assertFalse(repository.findCheck("Q1").isTaskRegisterState());
    }

    @Test
    public void aCheckInNeedsAProblemTypeAndARectificationAFollower() {
        QualityCheckInActivity form = Robolectric.buildActivity(QualityCheckInActivity.class,
                new Intent().putExtra("TaskId", "Q1").putExtra("PointId", "P1")).setup().get();
        // On an empty form the missing problem type is the first failure.
        click(form.findViewById(R.id.btn_checkin));
        assertEquals("请选择问题类型", toast());

        click(form.findViewById(R.id.tv_content_type));
        ((ListView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.lv_list)).performItemClick(null, 0, 0);
        ((RadioButton) form.findViewById(R.id.rb_conclusion_false)).setChecked(true);
        // A rectification (the false radio) also needs a follower, so the second try fails on
        // that.
        click(form.findViewById(R.id.btn_checkin));
        assertEquals("请选择跟进人", toast());
        // Neither refused try saved a record.
        assertEquals(0, repository.findCheckIns("Q1").size());
    }

    @Test
    public void aRectificationReplacesAnEarlierPassOnTheSamePointAfterConfirming() {
        // An earlier pass for P1 in Q1, which the rectification below should replace.
        QualityCheckIn pass = new QualityCheckIn();
        pass.setTaskId("Q1");
        pass.setProblemId("PR1");
        pass.setPointIds("P1");
        pass.setConclusion("合格");
        repository.saveCheckIn(pass);

        QualityCheckInActivity form = Robolectric.buildActivity(QualityCheckInActivity.class,
                new Intent().putExtra("TaskId", "Q1").putExtra("PointId", "P1")).setup().get();
        click(form.findViewById(R.id.tv_content_type));
        ((ListView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.lv_list)).performItemClick(null, 0, 0);
        ((RadioButton) form.findViewById(R.id.rb_conclusion_false)).setChecked(true);
        // The follower dialog's row 0 is U02.
        click(form.findViewById(R.id.tv_content_person));
        ((ListView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.lv_list)).performItemClick(null, 0, 0);
        click(form.findViewById(R.id.btn_checkin));
        // The form asks before it overwrites the earlier pass; accepting the prompt leaves one
        // record.
        confirmLatestDialog();

        List<QualityCheckIn> records = repository.findCheckIns("Q1");
        assertEquals(1, records.size());
        // 整改 has replaced 合格, and the record keeps the follower's code, U02.
        assertEquals("整改", records.get(0).getConclusion());
        assertEquals("U02", records.get(0).getUserCode());
    }

    @Test
    public void theDetailShowsTheTaskAndItsRecordsAndCompletesIt() {
        QualityCheckIn record = new QualityCheckIn();
        record.setTaskId("Q1");
        record.setProblemType("清洁");
        record.setConclusion("合格");
        repository.saveCheckIn(record);
        // Marks P2 checked by its row id, so one of two points gives the 50% shown below.
        repository.markPointChecked(String.valueOf(repository.findDetailPoint("Q1", "P2").getId()), "U01", "2026-01-01");

        QualityCheckDetailActivity detail = Robolectric.buildActivity(QualityCheckDetailActivity.class,
                new Intent().putExtra("TaskId", "Q1")).setup().get();
        assertEquals("ZJ-001", ((TextView) detail.findViewById(R.id.tv_task_no)).getText().toString());
        assertEquals("50%", ((TextView) detail.findViewById(R.id.tv_task_point_coverage_done)).getText().toString());
        // The records list is on the detail screen's third fragment.
        RecyclerView records = detail.getSupportFragmentManager().getFragments().get(2).getView().findViewById(R.id.rv_main);
        assertEquals(1, records.getAdapter().getItemCount());

        click(detail.findViewById(R.id.tv_complete));
        // Accepting completes the task, and the detail screen closes.
        confirmLatestDialog();
        assertTrue(repository.findCheck("Q1").isTaskRegisterState());
        assertTrue(detail.isFinishing());
    }
}
