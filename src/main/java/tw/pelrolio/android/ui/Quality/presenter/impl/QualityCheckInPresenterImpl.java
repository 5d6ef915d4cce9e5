/*
 * Collects the choices of a check-in form in fields, validates them, and saves one record for the
 * task. The view reports picks through the set methods. checkIn checks the required fields and
 * asks the view to confirm, flagging whether conflicting records exist. saveCheckIn then stores
 * the record, deletes those conflicts, and marks each chosen point as checked by the signed-in
 * user. init must run first, because it sets the task id that every lookup uses.
 */
package tw.pelrolio.android.ui.Quality.presenter.impl;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.xutils.ex.DbException;

import tw.pelrolio.android.bean.Other.Person;
import tw.pelrolio.android.bean.Other.Problem;
import tw.pelrolio.android.bean.Quality.QualityCheckIn;
import tw.pelrolio.android.bean.Quality.QualityDetailPoint;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.core.session.QualityRepository;
import tw.pelrolio.android.session.SessionManager;
import tw.pelrolio.android.ui.Quality.presenter.QualityCheckInPresenter;
import tw.pelrolio.android.ui.Quality.view.CheckInFormView;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DatabaseManager;
import tw.pelrolio.android.util.DateUtils;

/**
 * 登记一条核查记录：问题类型、点位、结论必填；"整改"还要跟进人。
 * "合格"/"不涉及"与"整改"互斥：新记录会删除同一点位上另一类的旧记录（先请用户确认）。
 */
public class QualityCheckInPresenterImpl implements QualityCheckInPresenter {
    /**
     * Only this conclusion shows the extra fields and requires a follow-up person.
     */
    static final String RECTIFY = "整改";

    private final CheckInFormView view;
    private final QualityRepository repository = QualityRepository.getInstance();
    private String taskId;
    private Problem problem;
    /**
     * Never null. setPoints replaces it with a copy, so later changes to the caller's list do not
     * reach it.
     */
    private List<QualityDetailPoint> points = new ArrayList<>();
    private Person person;
    private Person penaltyPerson;
    /**
     * Empty until setConclusion is called; checkIn refuses a blank value.
     */
    private String conclusion = "";

    public QualityCheckInPresenterImpl(CheckInFormView view) {
        this.view = view;
    }

    @Override
    public void init(Intent intent) {
        taskId = intent.getStringExtra("TaskId");
        view.initActionBar();
        view.setTvContentTypeTextHint("请选择问题类型");
        view.setTvContentPointTextHint("请选择核查点位");
        view.setEtContentSampleTextHint("请输入抽样情况");
        view.setEtContentCheckTextHint("请输入核查情况");
        view.setEtContentAdviceTextHint("请输入整改建议");
        view.setTvContentPersonTextHint("请选择跟进人");
        view.setEtContentTermTextHint("请输入整改期限");
        view.setTvContentPenaltyPersonTextHint("请选择处罚人");
        view.setEtContentPenaltyTextHint("请输入处罚");
        view.setMoreViewVisible(View.GONE);
        // A scanned point, if present and found for this task, is preselected. Otherwise the point
        // list starts empty.
        QualityDetailPoint point = repository.findDetailPoint(taskId, intent.getStringExtra("PointId"));
        if (point != null) {
            points.add(point);
            view.setTvContentPointText(point.getPointName());
        }
    }

    @Override
    public void selectProblemType() {
        List<Problem> problems = repository.findAllProblems();
        if (CommonUtils.isListEmpty(problems)) {
            view.showMsg("没有问题类型，请先下载品质数据");
        } else {
            view.showProblemList(problems);
        }
    }

    @Override
    public void selectPoints() {
        List<QualityDetailPoint> all = repository.findDetailPoints(taskId);
        if (CommonUtils.isListEmpty(all)) {
            view.showMsg("任务没有点位");
        } else {
            // The current picks are passed so the list can show them as selected.
            view.showPointList(all, points);
        }
    }

    @Override
    public void selectPerson(boolean isPenalty) {
        List<Person> persons = null;
        try {
            // A read error is printed and then handled as if there were no people.
            persons = DatabaseManager.getInstance().getDb().findAll(Person.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
        if (CommonUtils.isListEmpty(persons)) {
            view.showMsg("没有人员，请先下载品质数据");
        } else {
            view.showPersonList(persons, isPenalty);
        }
    }

    @Override
    public void setProblem(Problem problem) {
        this.problem = problem;
        // The major name is what the form shows and what the saved record stores as its problem
        // type.
        view.setTvContentTypeText(problem.getMajor());
    }

    @Override
    public void setPoints(List<QualityDetailPoint> selected) {
        points = new ArrayList<>(selected);
        StringBuilder names = new StringBuilder();
        for (QualityDetailPoint point : points) {
            // Joins names with commas, so points A and B show as "A,B".
            names.append(names.length() == 0 ? "" : ",").append(point.getPointName());
        }
        view.setTvContentPointText(names.toString());
    }

    @Override
    public void setPerson(Person person, boolean isPenalty) {
        if (isPenalty) {
            penaltyPerson = person;
            view.setTvContentPenaltyPersonText(person.getUserName());
        } else {
            this.person = person;
            view.setTvContentPersonText(person.getUserName());
        }
    }

    @Override
    public void setConclusion(String conclusion) {
        this.conclusion = conclusion;
        // The extra fields show only for rectify. Other conclusions hide them, and saveCheckIn
        // ignores those texts.
        view.setMoreViewVisible(RECTIFY.equals(conclusion) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void checkIn() {
        // Checks run in order and stop at the first gap, so the user sees one message at a time.
        if (problem == null) {
            view.showMsg("请选择问题类型");
        } else if (points.isEmpty()) {
            view.showMsg("请选择核查点位");
        } else if (CommonUtils.isBlank(conclusion)) {
            view.showMsg("请选择结论");
        } else if (RECTIFY.equals(conclusion) && person == null) {
            view.showMsg("请选择跟进人");
        } else {
            // Only asks for confirmation here; nothing is saved until saveCheckIn runs.
            view.showConfirmCheckIn(!conflicts().isEmpty());
        }
    }

    /** 同一问题类型、同一点位上结论另一类（整改 / 合格、不涉及）的旧记录 */
    private List<QualityCheckIn> conflicts() {
        List<QualityCheckIn> result = new ArrayList<>();
        List<QualityCheckIn> old = repository.findCheckIns(taskId);
        // A null result from the repository means there are no conflicts.
        if (old == null) {
            return result;
        }
        for (QualityCheckIn checkIn : old) {
            // Skips records on the same side and records of another problem type. Rectify against
            // rectify is the same side, and so are pass and not involved, because both count as
            // non-rectify.
            if (RECTIFY.equals(checkIn.getConclusion()) == RECTIFY.equals(conclusion)
                    || !problem.getProblemId().equals(checkIn.getProblemId())) {
                continue;
            }
            for (QualityDetailPoint point : points) {
                // Wrapping both sides in commas matches whole ids only: point 12 matches "3,12"
                // but not "112,5".
                if (("," + checkIn.getPointIds() + ",").contains("," + point.getPointId() + ",")) {
                    result.add(checkIn);
                    // break stops at the first shared point, so each record is added only once.
                    break;
                }
            }
        }
        return result;
    }

    @Override
    public void saveCheckIn(String sample, String check, String advice, String term, String penalty) {
        // Taken from the records that exist before this save.
        List<QualityCheckIn> stale = conflicts();
        StringBuilder ids = new StringBuilder();
        StringBuilder names = new StringBuilder();
        for (QualityDetailPoint point : points) {
            ids.append(ids.length() == 0 ? "" : ",").append(point.getPointId());
            // Ids and names are joined in the same order, so position n in each string refers to
            // the same point.
            names.append(names.length() == 0 ? "" : ",").append(point.getPointName());
        }
        QualityCheckIn checkIn = new QualityCheckIn();
        checkIn.setTaskId(taskId);
        checkIn.setProblemId(problem.getProblemId());
        checkIn.setProblemType(problem.getMajor());
        checkIn.setPointIds(ids.toString());
        checkIn.setPointNames(names.toString());
        checkIn.setConclusion(conclusion);
        checkIn.setSample(sample);
        checkIn.setCheckContent(check);
        // Advice, term, penalty and people are stored only for rectify; for other conclusions
        // those values stay unset.
        if (RECTIFY.equals(conclusion)) {
            checkIn.setAdvice(advice);
            checkIn.setTerm(term);
            checkIn.setPenalty(penalty);
            // person is set here because checkIn requires a follow-up person for rectify.
            checkIn.setUserCode(person.getUserCode());
            checkIn.setUserName(person.getUserName());
            // The penalty person is optional.
            if (penaltyPerson != null) {
                checkIn.setPenaltyUserCode(penaltyPerson.getUserCode());
                checkIn.setPenaltyUserName(penaltyPerson.getUserName());
            }
        }
        // On failure nothing is deleted or marked, and the form stays open.
        if (!repository.saveCheckIn(checkIn)) {
            view.showMsg("登记失败");
            return;
        }
        // Conflicting old records are removed only after the new one is saved, so a failed save
        // loses nothing.
        for (QualityCheckIn old : stale) {
            repository.deleteCheckIn(old);
        }
        // the checked points count toward the task's coverage
        UserInfo user = SessionManager.getInstance().getUserInfo();
        // With no session user, the points are marked with an empty user code.
        String userCode = user == null ? "" : user.getUserCode();
        for (QualityDetailPoint point : points) {
            // Uses the point's row id rather than its point id, and the time pattern from the list
            // presenter.
            repository.markPointChecked(String.valueOf(point.getId()), userCode, DateUtils.formatCurrentTime(QualityCheckPresenterImpl2.TIME_PATTERN));
        }
        view.showMsg("登记成功");
        view.exit(true);
    }
}
