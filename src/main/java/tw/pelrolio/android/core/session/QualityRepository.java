/*
 * Stores and queries quality-inspection data in a local database through one lazily created
 * instance, with all database access going through DatabaseManager.getInstance().getDb(). Checks
 * arrive with a JSON DataDetail that saveChecks splits into task, point, check-in and file rows.
 * Later calls mark points as checked, measure them against the task's required coverage, and
 * filter or sort checks by date window, unit point and registration state. Improvements follow a
 * similar path: saveImprovements unpacks their JSON into detail, data-file and approval rows, and
 * submitCheck records results and sets TaskRegisterState to true. Methods that query the database
 * catch DbException, print it and return false, 0 or null instead of throwing.
 */
package tw.pelrolio.android.core.session;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wiseapm.agent.android.instrumentation.Instrumented;
import com.wiseapm.agent.android.instrumentation.JSONArrayInstrumentation;
import com.wiseapm.agent.android.instrumentation.JSONObjectInstrumentation;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.KeyValue;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;

import tw.pelrolio.android.bean.Other.Person;
import tw.pelrolio.android.bean.Other.Problem;
import tw.pelrolio.android.bean.Quality.DataFile;
import tw.pelrolio.android.bean.Quality.QualityApproved;
import tw.pelrolio.android.bean.Quality.QualityCheck;
import tw.pelrolio.android.bean.Quality.QualityCheckFileBean;
import tw.pelrolio.android.bean.Quality.QualityCheckIn;
import tw.pelrolio.android.bean.Quality.QualityDetailPoint;
import tw.pelrolio.android.bean.Quality.QualityDetailTask;
import tw.pelrolio.android.bean.Quality.QualityImprovement;
import tw.pelrolio.android.bean.Quality.QualityImprovementDetail;
import tw.pelrolio.android.bean.Quality.QualityImprovementFiles;
import tw.pelrolio.android.bean.Quality.ToDayScanPoint;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DatabaseManager;
import tw.pelrolio.android.util.DateUtils;

/**
 * Implements the repository interface of the core package that has the same simple name, so
 * callers can depend on that interface while getInstance hands out this class.
 */
@Instrumented
public class QualityRepository implements tw.pelrolio.android.core.QualityRepository {

    /**
     * Single shared instance, created on the first getInstance call and never replaced afterwards.
     */
    private static QualityRepository instance;
    /**
     * Monitor for the creation step in getInstance; after the first construction, calls no longer
     * take it.
     */
    private static final Object LOCK = new Object();

    /**
     * Private so that getInstance is the only way to obtain an object.
     */
    private QualityRepository(){}

    /**
     * Checks instance outside the lock for the fast path, then again inside it, so two threads
     * racing on the first call still create only one object.
     */
    public static QualityRepository getInstance(){
        if(instance == null){
            synchronized (LOCK){
                if(instance == null){
                    instance = new QualityRepository();
                }
            }
        }
        return instance;
    }


    /**
     * Counts by loading the whole matching list from findChecksByUnit and taking its size; a null
     * list (unit without points or a database error) gives 0. The argument order here puts type
     * first, unlike findChecksByUnit, which takes isRegister first.
     */
    @Override
    public long countChecksByUnit(int type, boolean isRegister, String problemUnitId) {
        List<QualityCheck> checkList = findChecksByUnit(isRegister, type, problemUnitId);
        if(CommonUtils.isListEmpty(checkList)){
            return 0;
        }
        return checkList.size();
    }

    /**
     * Imports only checks whose task id is not yet stored; checks already present are skipped
     * entirely, so their child rows are not refreshed. Returns false only for a null list; parse
     * failures are printed, the loop moves on, and the result is still true.
     */
    @Override
    public boolean saveChecks(List<QualityCheck> checkList) {
        if(checkList == null){
            return false;
        }
        for (QualityCheck qualityCheck : checkList) {
            if(findCheck(qualityCheck.getTaskId()) == null ){
                // The check row is written before its DataDetail is parsed, so a JSON error in any
                // later step leaves the check saved while the remaining child rows for it are
                // skipped.
                saveCheck(qualityCheck);
                try {
                    // DataDetail carries the task, its points, check-ins and files as JSON
                    JSONObject object = new JSONObject(qualityCheck.getDataDetail());

                    Gson gson1 = new Gson();
                    // Only the first element of the Task array becomes the detail task;
                    // getJSONObject(0) throws JSONException on an empty array, which ends this
                    // check's import here.
                    JSONObject taskObject = object.getJSONArray("Task").getJSONObject(0);
                    String taskObjectStr = (taskObject instanceof JSONObject) ? JSONObjectInstrumentation.toString(taskObject):taskObject.toString();
                    QualityDetailTask detailTask = gson1.fromJson(taskObjectStr, QualityDetailTask.class);
                    saveDetailTask(detailTask);

                    Gson gson2 = new Gson();
                    // Position, Record and Files must each be present as arrays; a missing key
                    // throws JSONException and skips the steps after it. The array's text is
                    // passed to Gson with a TypeToken so the generic list type is kept at runtime.
                    JSONArray jsonArray2 = object.getJSONArray("Position");
                    String jsonArrayStr2 = (jsonArray2 instanceof  JSONArray) ? JSONArrayInstrumentation.toString(jsonArray2):jsonArray2.toString();
                    List<QualityDetailPoint> detailPoints = gson2.fromJson(jsonArrayStr2, new TypeToken<List<QualityDetailPoint>>(){}.getType());
                    saveDetailPoints(detailPoints);

                    Gson gson3 = new Gson();
                    JSONArray jsonArray3 = object.getJSONArray("Record");
                    String jsonArrayStr3 = (jsonArray3 instanceof  JSONArray) ? JSONArrayInstrumentation.toString(jsonArray3):jsonArray3.toString();
                    List<QualityCheckIn> checkIns = gson3.fromJson(jsonArrayStr3, new TypeToken<List<QualityCheckIn>>(){}.getType());
                    saveCheckIns(checkIns);

                    Gson gson4 = new Gson();
                    JSONArray jsonArray4 = object.getJSONArray("Files");
                    String jsonArrayStr4 = (jsonArray4 instanceof  JSONArray) ? JSONArrayInstrumentation.toString(jsonArray4):jsonArray4.toString();
                    List<QualityCheckFileBean> checkFileBeen = gson4.fromJson(jsonArrayStr4, new TypeToken<List<QualityCheckFileBean>>(){}.getType());
                    saveCheckFiles(checkFileBeen);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return true;
    }

    /**
     * Empties ten tables covering checks, their children, improvements, approvals and data files;
     * Problem and ToDayScanPoint rows are left as they are. The deletes run in sequence, so a
     * DbException on one table returns false with the tables before it already emptied.
     */
    @Override
    public boolean clearChecks() {
        try {
            DatabaseManager.getInstance().getDb().delete(QualityCheck.class);
            DatabaseManager.getInstance().getDb().delete(QualityDetailTask.class);
            DatabaseManager.getInstance().getDb().delete(QualityDetailPoint.class);
            DatabaseManager.getInstance().getDb().delete(QualityCheckIn.class);
            DatabaseManager.getInstance().getDb().delete(QualityCheckFileBean.class);
            DatabaseManager.getInstance().getDb().delete(QualityImprovement.class);
            DatabaseManager.getInstance().getDb().delete(QualityImprovementDetail.class);
            DatabaseManager.getInstance().getDb().delete(QualityImprovementFiles.class);
            DatabaseManager.getInstance().getDb().delete(QualityApproved.class);
            DatabaseManager.getInstance().getDb().delete(DataFile.class);

        } catch (DbException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Returns the first row whose TaskId matches, or null when none matches or the query fails;
     * saveChecks and other methods treat null as "not stored yet".
     */
    @Override
    public QualityCheck findCheck(String taskId) {
        QualityCheck check = null;
        try {
            check = DatabaseManager.getInstance().getDb()
                    .selector(QualityCheck.class)
                    .where("TaskId","=",taskId)
                    .findFirst();
        } catch (DbException e) {
            e.printStackTrace();
        }

        return check;
    }

    /**
     * A null argument counts as success with nothing written. saveOrUpdate lets one call both
     * insert new checks and rewrite existing ones, which markPointCheckedInRunningTasks relies on
     * after setting the change flag.
     */
    @Override
    public boolean saveCheck(QualityCheck qualityCheck) {

        if(qualityCheck == null){
            return true;
        }
        try {
            DatabaseManager.getInstance().getDb().saveOrUpdate(qualityCheck);
            return true;
        } catch (DbException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same null-is-success and insert-or-update rule as saveCheck; markPointCheckedInRunningTasks
     * uses it to persist the rewritten task status.
     */
    @Override
    public boolean saveDetailTask(QualityDetailTask detailTask) {
        if(detailTask == null){
            return true;
        }
        try {
            DatabaseManager.getInstance().getDb().saveOrUpdate(detailTask);
            return true;
        } catch (DbException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Inserts with save rather than saveOrUpdate; saveChecks only reaches it for task ids not
     * stored before. A null or empty list returns true without touching the database.
     */
    public boolean saveDetailPoints(List<QualityDetailPoint> detailPoints) {
        try {
            if(CommonUtils.isListEmpty(detailPoints)){
                return true;
            }
            DatabaseManager.getInstance().getDb().save(detailPoints);
            return true;
        } catch (DbException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Batch insert of check-ins, with the same empty-list and failure rules as saveDetailPoints.
     */
    public boolean saveCheckIns(List<QualityCheckIn> qualityCheckIns) {
        try {
            if(CommonUtils.isListEmpty(qualityCheckIns)){
                return true;
            }
            DatabaseManager.getInstance().getDb().save(qualityCheckIns);
            return true;
        } catch (DbException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Batch insert of file rows, with the same empty-list and failure rules as saveDetailPoints.
     */
    public boolean saveCheckFiles(List<QualityCheckFileBean> qualityCheckFileBeanList) {
        try {
            if(CommonUtils.isListEmpty(qualityCheckFileBeanList)){
                return true;
            }
            DatabaseManager.getInstance().getDb().save(qualityCheckFileBeanList);
            return true;
        } catch (DbException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Type 0 falls into the default branch of findChecksByUnit, so this returns every check with
     * the given registration state and no date filter.
     */
    public List<QualityCheck> findChecksByState(boolean isRegister) {

        return findChecks(isRegister, 0);
    }

    /**
     * Starts from all registered checks, then appends unregistered ones only when their change
     * flag is set and their task status equals the literal that markPointCheckedInRunningTasks
     * writes. The registered list, when not null, is itself the container the others are added to.
     * A failed registered query gives an empty list to start from instead of null.
     */
    @Override
    public List<QualityCheck> findAllChecks() {
        List<QualityCheck> rListCheck=null;
            List<QualityCheck> listCheckRegister=findChecksByState(true);
                if(listCheckRegister!=null){
                    rListCheck=listCheckRegister;
                }else {
                    rListCheck=new ArrayList<QualityCheck>();
                }
            List<QualityCheck> listCheckUnRegister=findChecksByState(false);
                if(!CommonUtils.isListEmpty(listCheckUnRegister)){
                    for(QualityCheck check : listCheckUnRegister){
                        if(check!=null){
                            // isChange is set by markPointCheckedInRunningTasks, so this picks up
                            // unregistered checks in which a point has been marked.
                            if(check.isChange()){
                                QualityDetailTask task=check.getDetailTask();
                                if(task!=null){
                                  if(task.getTaskStatus().equals("执行中")){
                                      rListCheck.add(check);
                                  }
                                }
                            }
                        }
                    }
                }
        return rListCheck;
    }

    /**
     * An empty unit id selects the SQL branch of findChecksByUnit.
     */
    @Override
    public List<QualityCheck> findChecks(boolean isRegister, int type) {
        return findChecksByUnit(isRegister, type, "");
    }

    /**
     * With a blank unit id, filtering is done in SQL by type; otherwise the points at that unit
     * are loaded and each point's check is filtered in memory by type. Types 1 and 2 keep checks
     * whose end is after one getRangeByType bound and whose begin is before another, 7 keeps
     * checks running at this moment, 8 adds an end bound three days ahead, and 3 applies no date
     * filter. Returns null on a database error or when the unit has no points.
     */
    @Override
    public List<QualityCheck> findChecksByUnit(boolean isRegister, int type, String problemUnitId) {
        List<QualityCheck> checkList = null;
        try {
            if (CommonUtils.isBlank(problemUnitId)) {
                switch (type) {
                    case 1:
                        // Date columns are compared as text in these queries, so the order matches
                        // time only when stored values and bounds share one zero-padded layout;
                        // the unit branch parses the same bounds with yyyy-MM-dd HH:mm:ss.SSS.
                        checkList = DatabaseManager.getInstance().getDb().selector(QualityCheck.class)
                                .where("TaskRegisterState","=",isRegister)
                                .and("BeginDate", "<", DateUtils.getRangeByType(2))
                                .and("endDate", ">", DateUtils.getRangeByType(1)).findAll();
                        break;
                    case 3:
                        checkList = DatabaseManager.getInstance().getDb().selector(QualityCheck.class)
                                .where("TaskRegisterState","=",isRegister).findAll();
                        break;
                    case 2:
                        checkList = DatabaseManager.getInstance().getDb().selector(QualityCheck.class)
                                .where("TaskRegisterState","=",isRegister)
                                .and("BeginDate", "<", DateUtils.getRangeByType(4))
                                .and("endDate", ">", DateUtils.getRangeByType(3)).findAll();
                        break;
                    case 7:
                        // checks running right now
                        checkList = DatabaseManager.getInstance().getDb().selector(QualityCheck.class)
                                .where("TaskRegisterState","=",isRegister)
                                .and("BeginDate", "<", DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss.SSS"))
                                .and("endDate", ">", DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss.SSS")).findAll();
                        break;
                    case 8:
                        // running checks that end before midnight three days from today
                        Calendar calendar = Calendar.getInstance();
                        // Calendar is lenient by default, so DATE+3 rolls into the next month: on
                        // January 30 it becomes February 2 at 00:00:00. Milliseconds are zeroed
                        // separately because this set call leaves them untouched.
                        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),calendar.get(Calendar.DATE)+3,0,0,0);
                        calendar.set(Calendar.MILLISECOND,0);
                        checkList = DatabaseManager.getInstance().getDb().selector(QualityCheck.class)
                                .where("TaskRegisterState","=",isRegister)
                                .and("BeginDate", "<", DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss.SSS"))
                                .and("endDate", "<", DateUtils.formatMillis(calendar.getTimeInMillis(),"yyyy-MM-dd HH:mm:ss.SSS"))
                                .and("endDate", ">", DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss.SSS")).findAll();
                      break;
                    // Any other type, including 0 from findChecks, returns all checks with the
                    // given registration state.
                    default:
                        checkList = DatabaseManager.getInstance().getDb().selector(QualityCheck.class)
                                .where("TaskRegisterState","=",isRegister).findAll();
                        break;
                }
            } else {
                // One PointId can appear under several tasks, so one unit can lead to several
                // checks.
                List<QualityDetailPoint> detailPoints = DatabaseManager.getInstance().getDb().selector(QualityDetailPoint.class)
                        .where("PointId", "=", problemUnitId).findAll();
                // Matching checks are gathered in a HashSet before being copied into a list, so
                // the result follows the set's order, not the order of the point query.
                Set<QualityCheck> checkSet = new HashSet<>();
                if (CommonUtils.isListEmpty(detailPoints)) {
                    checkList = null;
                } else {
                    for (QualityDetailPoint detailPoint : detailPoints) {
                        QualityCheck qualityCheck = findCheck(detailPoint.getTaskId());
                        // Points whose check is missing or has the other registration state are
                        // dropped before any type test.
                        if (qualityCheck == null || isRegister != qualityCheck.isTaskRegisterState()) {
                            continue;
                        }
                        // This switch has no default branch, so in the unit branch a type other
                        // than 1, 2, 3, 7 or 8 adds nothing and yields an empty list.
                        switch (type) {
                            case 1:
                                // The same bounds as the SQL branch, tested on parsed
                                // milliseconds: end after getRangeByType(1) and begin before
                                // getRangeByType(2).
                                if (DateUtils.parseTimeMillis(qualityCheck.getEndDate(), "yyyy-MM-dd HH:mm:ss.SSS") > DateUtils.parseTimeMillis(DateUtils.getRangeByType(1), "yyyy-MM-dd HH:mm:ss.SSS")
                                        && DateUtils.parseTimeMillis(qualityCheck.getBeginDate(), "yyyy-MM-dd HH:mm:ss.SSS") < DateUtils.parseTimeMillis(DateUtils.getRangeByType(2), "yyyy-MM-dd HH:mm:ss.SSS")) {
                                    checkSet.add(qualityCheck);
                                }
                                break;
                            case 3:
                                checkSet.add(qualityCheck);
                                break;
                            case 2:
                                if (DateUtils.parseTimeMillis(qualityCheck.getEndDate(), "yyyy-MM-dd HH:mm:ss.SSS") > DateUtils.parseTimeMillis(DateUtils.getRangeByType(3), "yyyy-MM-dd HH:mm:ss.SSS")
                                        && DateUtils.parseTimeMillis(qualityCheck.getBeginDate(), "yyyy-MM-dd HH:mm:ss.SSS") < DateUtils.parseTimeMillis(DateUtils.getRangeByType(4), "yyyy-MM-dd HH:mm:ss.SSS")) {
                                    checkSet.add(qualityCheck);
                                }
                                break;
                            case 7:
                                // Strictly between begin and end at the current millisecond; a
                                // check that begins or ends exactly now is left out.
                                if (DateUtils.parseTimeMillis(qualityCheck.getEndDate(), "yyyy-MM-dd HH:mm:ss.SSS") > System.currentTimeMillis()
                                        && DateUtils.parseTimeMillis(qualityCheck.getBeginDate(), "yyyy-MM-dd HH:mm:ss.SSS") < System.currentTimeMillis()) {
                                    checkSet.add(qualityCheck);
                                }
                                break;
                            case 8:
                                Calendar calendar = Calendar.getInstance();
                                calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),calendar.get(Calendar.DATE)+3,0,0,0);
                                calendar.set(Calendar.MILLISECOND,0);
                                // Only the end date is tested here: it must be later than now and
                                // earlier than midnight three days ahead, built as in the SQL
                                // branch.
                                if (DateUtils.parseTimeMillis(qualityCheck.getEndDate(), "yyyy-MM-dd HH:mm:ss.SSS") < calendar.getTimeInMillis()
                                        && DateUtils.parseTimeMillis(qualityCheck.getEndDate(), "yyyy-MM-dd HH:mm:ss.SSS") > System.currentTimeMillis()) {
                                    checkSet.add(qualityCheck);
                                }
                                break;
                        }

                    }
                    checkList = new ArrayList<>(checkSet);
                }

            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return checkList;
    }

    /**
     * Reads the required coverage from the task as a float and compares it with checked points
     * divided by all points times 100. Example: 3 of 4 points checked gives 75.0, which meets a
     * coverage of "75" but not "80". With no points, 0/0 is NaN and the result is false; a missing
     * check or task also gives false.
     */
    @Override
    public boolean isCoverageReached(String taskId) {
        QualityCheck check = findCheck(taskId);
        if (check != null) {
            QualityDetailTask detailTask = check.getDetailTask();
            if (detailTask != null) {
                // true when the share of checked points reaches the task's required coverage
                float compareCoverage = Float.parseFloat(detailTask.getPointCoverage());
                // Both counts come from countTaskPoints, which returns 0 on a database error.
                long num1 = countTaskPoints(taskId, true);
                long num2 = countAllTaskPoints(taskId);
                return (double) num1 / num2 * 100 >= compareCoverage;
            }
        }
        return false;
    }

    /**
     * Delegates with isAdded false, so every point of the task is counted, checked or not.
     */
    @Override
    public long countAllTaskPoints(String taskId) {
        return countTaskPoints(taskId, false);
    }

    /**
     * Counts in SQL rather than loading rows, filtered by TaskId; returns 0 on a database error.
     */
    @Override
    public long countTaskPoints(String taskId, boolean isAdded) {
        try {
            if (isAdded) {
                // A point counts as checked only when both AddTime and AddPId are non-empty.
                // markPointChecked is the call that fills these two columns.
                return DatabaseManager.getInstance().getDb().selector(QualityDetailPoint.class).where("TaskId", "=", taskId).and("AddTime", "!=", "").and("AddPId", "!=", "").count();
            } else {
                return DatabaseManager.getInstance().getDb().selector(QualityDetailPoint.class).where("TaskId", "=", taskId).count();
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return 0;
    }


    /**
     * Replaces the whole Problem table: all rows are deleted before the new list is saved. If the
     * save fails after the delete, the table stays empty and false is returned.
     */
    @Override
    public boolean saveProblems(List<Problem> problems) {
        try {
            DatabaseManager.getInstance().getDb().delete(Problem.class);
            DatabaseManager.getInstance().getDb().save(problems);
            return true;
        } catch (DbException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Every stored problem, or null on a database error.
     */
    public List<Problem> findAllProblems() {
        List<Problem> problems = null;
        try {
            problems = DatabaseManager.getInstance().getDb().selector(Problem.class).findAll();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return problems;
    }

    /**
     * A blank keyword returns all problems. Otherwise Major is matched with LIKE around the
     * keyword, so % and _ inside it act as wildcards; when nothing matches, the full list is
     * returned instead of an empty one.
     */
    @Override
    public List<Problem> findProblems(String keyword) {
        List<Problem> problems = null;
        if (CommonUtils.isBlank(keyword)) {
            problems = findAllProblems();
        } else {
            try {
                problems = DatabaseManager.getInstance().getDb().selector(Problem.class).where("Major", "like", "%" + keyword + "%").findAll();
                if (problems == null || problems.size() == 0) {
                    problems = DatabaseManager.getInstance().getDb().selector(Problem.class).findAll();
                }
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
        return problems;
    }

    /**
     * Stamps AddTime with the current time in yyyy-MM-dd HH:mm:ss.SSS, overwriting any value the
     * caller set, then inserts. Null is accepted as a no-op that returns true.
     */
    @Override
    public boolean saveCheckIn(QualityCheckIn checkIn) {
        if (checkIn != null) {
            try {
                checkIn.setAddTime(DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss.SSS"));
                DatabaseManager.getInstance().getDb().save(checkIn);
            } catch (DbException e) {
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }

    /**
     * First problem with the given ProblemId, or null when absent or on error.
     */
    @Override
    public Problem findProblem(String problemId) {
        Problem problem = null;
        try {
            problem = DatabaseManager.getInstance().getDb()
                    .selector(Problem.class)
                    .where("ProblemId", "=", problemId)
                    .findFirst();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return problem;
    }

    /**
     * All check-ins of one task, or null on error; deleteCheckIns uses it to find the rows to
     * delete.
     */
    @Override
    public List<QualityCheckIn> findCheckIns(String taskId) {
        List<QualityCheckIn> models = null;
        try {
            models = DatabaseManager.getInstance().getDb().selector(QualityCheckIn.class).where("TaskId", "=", taskId).findAll();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return models;
    }

    /**
     * Returns scan points whose AddTime is at or after getRangeByType(1), compared as strings by
     * the database.
     */
    @Override
    public List<ToDayScanPoint> findScanPoints() {
        List<ToDayScanPoint> scanPoints = null;
        try {
            scanPoints = DatabaseManager.getInstance().getDb().selector(ToDayScanPoint.class).where("AddTime", ">=", DateUtils.getRangeByType(1)).findAll();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return scanPoints;
    }

    /**
     * Returns false only when the update throws; the number of changed rows is not checked.
     * markPointCheckedInRunningTasks passes the time in yyyy/MM/dd HH:mm:ss form.
     */
    @Override
    public boolean markPointChecked(String id, String addPId, String addTime) {
        try {
            // Matches the point by its row id and fills AddPId and AddTime, which
            // countTaskPoints uses to count it as checked.
            DatabaseManager.getInstance().getDb().update(QualityDetailPoint.class, WhereBuilder.b("id", "=", id), new KeyValue("AddPId", addPId), new KeyValue("AddTime", addTime));
        } catch (DbException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Looks up one point of one task by both ids; null when absent or on error.
     */
    @Override
    public QualityDetailPoint findDetailPoint(String taskId, String pointId) {
        QualityDetailPoint detailPoint = null;
        try {
            detailPoint = DatabaseManager.getInstance().getDb().selector(QualityDetailPoint.class).where("TaskId", "=", taskId).and("PointId", "=", pointId).findFirst();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return detailPoint;
    }

    /**
     * All points of a task, or null on error.
     */
    @Override
    public List<QualityDetailPoint> findDetailPoints(String taskId) {
        List<QualityDetailPoint> detailPoints = null;
        try {
            detailPoints = DatabaseManager.getInstance().getDb().selector(QualityDetailPoint.class).where("TaskId", "=", taskId).findAll();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return detailPoints;
    }

    /**
     * Plain insert of one scan point; null is a no-op returning true.
     */
    @Override
    public boolean saveScanPoint(ToDayScanPoint toDayScanPoint) {
        if (toDayScanPoint != null) {
            try {
                DatabaseManager.getInstance().getDb().save(toDayScanPoint);
            } catch (DbException e) {
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }

    /**
     * Page key 0 takes the default branch, so every improvement with the given state is returned.
     */
    @Override
    public List<QualityImprovement> findImprovements(boolean isRegistrated) {
        return findImprovementsByPage(isRegistrated, 0);
    }

    /**
     * Page 5 keeps improvements with OutAbarbeitung 1, page 6 those with 2, and any other key
     * applies only the TaskRegisterState filter. Null on a database error.
     */
    @Override
    public List<QualityImprovement> findImprovementsByPage(boolean isRegistrated, int pageKey) {
        List<QualityImprovement> checkList = null;
        try {
            switch (pageKey) {
                case 5:
                    checkList = DatabaseManager.getInstance().getDb().selector(QualityImprovement.class).where("TaskRegisterState", "=", isRegistrated).and("OutAbarbeitung", "=", 1).findAll();
                    break;
                case 6:
                    checkList = DatabaseManager.getInstance().getDb().selector(QualityImprovement.class).where("TaskRegisterState", "=", isRegistrated).and("OutAbarbeitung", "=", 2).findAll();
                    break;
                default:
                    checkList = DatabaseManager.getInstance().getDb().selector(QualityImprovement.class).where("TaskRegisterState", "=", isRegistrated).findAll();
                    break;
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return checkList;

    }

    /**
     * Like countChecksByUnit, counts by loading the list and taking its size, with null turned
     * into 0.
     */
    @Override
    public long countImprovements(int pageKey, boolean isRegister) {
        List<QualityImprovement> checkList = findImprovementsByPage(isRegister, pageKey);
        if(CommonUtils.isListEmpty(checkList)){
            return 0;
        }
        return checkList.size();
    }

    /**
     * Keyed on AbarbeitungId; saveImprovements treats a null result as an improvement not yet
     * stored.
     */
    @Override
    public QualityImprovement findImprovement(String AbarbeitungId) {
        QualityImprovement improvement = null;
        try {
            improvement = DatabaseManager.getInstance().getDb()
                    .selector(QualityImprovement.class)
                    .where("AbarbeitungId","=",AbarbeitungId)
                    .findFirst();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return improvement;
    }

    /**
     * Insert-or-update; null is success with nothing written.
     */
    @Override
    public boolean saveImprovement(QualityImprovement improvement) {
        if(improvement == null){
            return true;
        }
        try {
            DatabaseManager.getInstance().getDb().saveOrUpdate(improvement);
            return true;
        } catch (DbException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Loads the task's check-ins first and deletes that list; a task without check-ins still
     * counts as success. A failure during deletion returns false.
     */
    @Override
    public boolean deleteCheckIns(String taskId) {
        try {
            List<QualityCheckIn> qualityCheckIns = findCheckIns(taskId);
            if(!CommonUtils.isListEmpty(qualityCheckIns)){
                DatabaseManager.getInstance().getDb().delete(qualityCheckIns);
            }
            return true;
        } catch (DbException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Deletes one check-in row; null returns true without a database call.
     */
    @Override
    public boolean deleteCheckIn(QualityCheckIn qualityCheckIn) {
        if(qualityCheckIn == null){
            return true;
        }
        try {
            DatabaseManager.getInstance().getDb().delete(qualityCheckIn);
            return true;
        } catch (DbException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Removes the detail task, points and check-ins reached through the check's own getters, then
     * the check row itself. File rows are not deleted here; clearChecks is where they are removed.
     * A failure part way returns false with the earlier deletes already done.
     */
    @Override
    public boolean deleteCheck(QualityCheck qualityCheck) {
        if(qualityCheck == null){
            return true;
        }
        try {
            QualityDetailTask qualityDetailTask = qualityCheck.getDetailTask();
            if(qualityDetailTask != null){
                DatabaseManager.getInstance().getDb().delete(qualityDetailTask);
            }
            List<QualityDetailPoint> detailPoints = qualityCheck.getDetailDetailPoints();
            if(!CommonUtils.isListEmpty(detailPoints)){
                DatabaseManager.getInstance().getDb().delete(detailPoints);
            }
            List<QualityCheckIn> checkIns = qualityCheck.getRecord();
            if(!CommonUtils.isListEmpty(checkIns)){
                DatabaseManager.getInstance().getDb().delete(checkIns);
            }

            DatabaseManager.getInstance().getDb().delete(qualityCheck);
            return true;
        } catch (DbException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Deletes the detail and data files reached through the improvement, then the improvement row;
     * approval rows stay in place. A failure part way returns false with earlier deletes kept, as
     * in deleteCheck.
     */
    @Override
    public boolean deleteImprovement(QualityImprovement improvement) {
        if(improvement == null){
            return true;
        }
        try {
            QualityImprovementDetail improvementDetail = improvement.getQualityImprovementDetail();
            if(improvementDetail != null){
                DatabaseManager.getInstance().getDb().delete(improvementDetail);
            }
            List<DataFile> dataFiles = improvement.getDataFileList();
            if(!CommonUtils.isListEmpty(dataFiles)){
                DatabaseManager.getInstance().getDb().delete(dataFiles);
            }

            DatabaseManager.getInstance().getDb().delete(improvement);
            return true;
        } catch (DbException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Imports only improvements whose AbarbeitungId is not yet stored. Children are saved first
     * and the improvement row last, so a JSONException returns false before that improvement is
     * saved and stops the loop, while improvements imported earlier in the list stay saved.
     */
    @Override
    public boolean saveImprovements(List<QualityImprovement> improvements) {
        if (improvements == null) {
            return false;
        }
        for (QualityImprovement improvement : improvements) {
            if (findImprovement(improvement.getAbarbeitungId()) == null) {
                try {
                    JSONArray jsonArray1 = new JSONArray(improvement.getDataDetail());
                    Gson gson1 = new Gson();
                    // DataDetail is a JSON array whose first element holds the detail; its text is
                    // parsed by Gson. The detail's type is copied from OutAbarbeitung, the same
                    // field findImprovementsByPage filters on.
                    QualityImprovementDetail detail = gson1.fromJson(jsonArray1.getString(0), QualityImprovementDetail.class);
                    detail.setType(improvement.getOutAbarbeitung());
                    saveImprovementDetail(detail);

                    Gson gson2 = new Gson();
                    // DataFiles and Approved are JSON strings parsed straight into lists, whose
                    // rows saveDataFiles and saveApprovals write with saveOrUpdate.
                    List<DataFile> dfs = gson2.fromJson(improvement.getDataFiles(), new TypeToken<List<DataFile>>(){}.getType());
                    saveDataFiles(dfs);

                    Gson gson3 = new Gson();
                    List<QualityApproved> qas = gson3.fromJson(improvement.getApproved(), new TypeToken<List<QualityApproved>>(){}.getType());
                    saveApprovals(qas);

                } catch (JSONException e) {
                    e.printStackTrace();
                    return false;
                }
                saveImprovement(improvement);
            }
        }
        return true;
    }

    /**
     * Insert-or-update of approval rows; null or empty returns true without a database call.
     */
    public boolean saveApprovals(List<QualityApproved> approvedList) {
        try {
            if(CommonUtils.isListEmpty(approvedList)){
                return true;
            }
            DatabaseManager.getInstance().getDb().saveOrUpdate(approvedList);
            return true;
        } catch (DbException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Insert-or-update of data-file rows, with the same empty-list rule as saveApprovals.
     */
    public boolean saveDataFiles(List<DataFile> dataFiles) {
        try {
            if(CommonUtils.isListEmpty(dataFiles)){
                return true;
            }
            DatabaseManager.getInstance().getDb().saveOrUpdate(dataFiles);
            return true;
        } catch (DbException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Writes one of two kinds of result to the improvement detail with the given AbarbeitungId,
     * then sets the improvement's TaskRegisterState to true, moving it from
     * findImprovements(false) to findImprovements(true). Each update is a separate statement, so a
     * failure part way returns false with the earlier updates kept.
     */
    @Override
    public boolean submitCheck(String abarbeitungId,String reduceCheckResult, String reduceCheckResultChoice,String reduceResult,
                               boolean isPlugin, Person auditUser) {
        try {
            if (isPlugin) {
                // In this branch ReduceCheckResult is filled from the reduceResult argument. IsOk
                // is written only when a choice is given: 1 when it equals the literal compared
                // here, 0 for any other text; a blank choice leaves IsOk unchanged. The time uses
                // yyyy-MM-dd HH:mm:ss.
                if (!CommonUtils.isBlank(reduceCheckResultChoice)) {
                    DatabaseManager.getInstance().getDb().update(QualityImprovementDetail.class,WhereBuilder.b("AbarbeitungId", "=", abarbeitungId),
                            new KeyValue("ReduceCheckResult", reduceResult),new KeyValue("IsOk", reduceCheckResultChoice.equals("合格") ? 1 : 0)
                            ,new KeyValue("ReduceCheckTime", DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss")));
                } else {
                    DatabaseManager.getInstance().getDb().update(QualityImprovementDetail.class,WhereBuilder.b("AbarbeitungId", "=", abarbeitungId),
                            new KeyValue("ReduceCheckResult", reduceResult),new KeyValue("ReduceCheckTime", DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss")));
                }
                DatabaseManager.getInstance().getDb().update(QualityImprovement.class, WhereBuilder.b("AbarbeitungId", "=", abarbeitungId),
                        new KeyValue("TaskRegisterState", true));
            } else {
                // Otherwise the result goes to ReduceResult, with a yyyy/MM/dd HH:mm:ss time in
                // ReduceTime.
                DatabaseManager.getInstance().getDb().update(QualityImprovementDetail.class, WhereBuilder.b("AbarbeitungId", "=", abarbeitungId),
                        new KeyValue("ReduceResult", reduceCheckResult),new KeyValue("ReduceTime", DateUtils.formatCurrentTime("yyyy/MM/dd HH:mm:ss")));
                DatabaseManager.getInstance().getDb().update(QualityImprovement.class, WhereBuilder.b("AbarbeitungId", "=", abarbeitungId),
                        new KeyValue("TaskRegisterState", true));
                // With an audit user, that user's name and code go to AbarPIdName and AbarPId and
                // AppovedState becomes 1; without one these columns keep their values.
                if(auditUser != null){
                    DatabaseManager.getInstance().getDb().update(QualityImprovementDetail.class, WhereBuilder.b("AbarbeitungId", "=", abarbeitungId),
                            new KeyValue("AbarPIdName", auditUser.getUserName()),new KeyValue("AbarPId", auditUser.getUserCode()),new KeyValue("AppovedState", 1));
                }
            }
            return true;
        } catch (DbException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Marks every point with this PointId whose check is running now, strictly after its begin and
     * before its end, as checked by userCode at the current time. For each marked point the
     * check's change flag is set and saved, then its task status is set to the literal that
     * findAllChecks and sortChecks treat as running. Returns how many points were marked, or 0
     * when the point query fails.
     */
    @Override
    public long markPointCheckedInRunningTasks(String pointId, String userCode) {
        try {
            long count = 0;
            List<QualityDetailPoint> points = DatabaseManager.getInstance().getDb().selector(QualityDetailPoint.class).where("PointId", "=", pointId).findAll();
            if (!CommonUtils.isListEmpty(points)){
                for(QualityDetailPoint point : points){
                    // A point whose check is missing is skipped and not counted.
                    QualityCheck check = findCheck(point.getTaskId());
                    if(check != null){
                        long beginTime = DateUtils.parseTimeMillis(check.getBeginDate(),"yyyy-MM-dd HH:mm:ss.SSS");
                        long endTime = DateUtils.parseTimeMillis(check.getEndDate(),"yyyy-MM-dd HH:mm:ss.SSS");
                        long curTime = System.currentTimeMillis();
                        if(curTime < endTime){
                            if(curTime > beginTime){
                                String addtime = DateUtils.formatCurrentTime("yyyy/MM/dd HH:mm:ss");
                                if(markPointChecked(String.valueOf(point.getId()), userCode, addtime)){
                                    count++;
                                    // The task status is rewritten only when saving the check
                                    // succeeds; a failed saveDetailTask is ignored and the point
                                    // still counts.
                                    check.setChange(true);
                                    if(saveCheck(check)){
                                        QualityDetailTask qdt = check.getDetailTask();
                                        if(qdt != null){
                                            qdt.setTaskStatus("执行中");
                                            saveDetailTask(qdt);
                                        }
                                    }
                                }
                            }
                        }
                    }

                }

            }
            return count;
        } catch (DbException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Looks for the substring "jpg" anywhere in each path, case-sensitive: "a/b.jpg" matches,
     * while "a/b.JPG" and "a/b.png" do not.
     */
    @Override
    public boolean hasImageFile(String taskId) {
        String[] paths = getCheckFilePaths(taskId);
        if(paths == null || paths.length == 0){
            return false;
        }
        for(String s : paths){
            if(!CommonUtils.isBlank(s)){
               if(s.contains("jpg")){
                   return true;
               }
            }
        }
        return false;
    }

    /**
     * Returns an empty array when the check is missing or has no paths. String.split drops
     * trailing empty strings, so a Files value ending in a comma adds no empty last element.
     */
    public String[] getCheckFilePaths(String taskId){

        QualityCheck qc = findCheck(taskId);
        String fileStr = "";
        if(qc != null){
            List<QualityCheckFileBean> files1 = qc.getQualityCheckFileBeanList();
            if( !CommonUtils.isListEmpty(files1)){
                for(QualityCheckFileBean d : files1){
                    if(d != null){
                        fileStr += d.getFilePath() + ",";
                    }
                }
                // The loop leaves a comma after the last bean path, which is cut here:
                // "a.jpg,b.jpg," becomes "a.jpg,b.jpg".
                if(!CommonUtils.isBlank(fileStr)){
                    fileStr = fileStr.substring(0, fileStr.length()-1);
                }
            }
            // Bean paths and the comma-separated Files field are joined into one list. For
            // example, beans "a.jpg", "b.jpg" and Files "c.png" give "a.jpg,b.jpg,c.png". With no
            // bean paths the string starts with ",", so split yields an empty first element.
            // hasImageFile skips that blank element.
            if(!CommonUtils.isBlank(qc.getFiles())){
                fileStr += ","+qc.getFiles();
            }
        }
        if(CommonUtils.isBlank(fileStr)){
            return new String[]{};
        }
        return fileStr.split(",");
    }

    /**
     * Sorts the given list in place and returns it; null becomes a new empty list. Null checks,
     * and checks without a detail task, go to the end.
     */
    @Override
    public List<QualityCheck> sortChecks(@Nullable List<QualityCheck> checks) {
        if(checks == null){
            checks = new ArrayList<>();
        }
        // running tasks first, then by end date, then by the digits of the task number
        Collections.sort(checks,new Comparator<QualityCheck>(){

            @Override
            public int compare(QualityCheck c1, QualityCheck c2) {
                // Nulls compare as larger so they sort last; two nulls compare as equal.
                if(c1 == null && c2 == null){
                    return 0;
                }
                if(c1 == null){
                    return 1;
                }
                if(c2 == null){
                    return -1;
                }
                QualityDetailTask t1 = c1.getDetailTask();
                QualityDetailTask t2 = c2.getDetailTask();
                if(t1 == null && t2 == null){
                    return 0;
                }
                if(t1 == null){
                    return 1;
                }
                if(t2 == null){
                    return -1;
                }
                // When both tasks have the running status literal, the earlier end date comes
                // first and a later one returns 1.
                if(t1.getTaskStatus().equals("执行中") && t2.getTaskStatus().equals("执行中")){
                    long time1 = DateUtils.parseTimeMillis(c1.getEndDate(), "yyyy-MM-dd HH:mm:ss.SSS");
                    long time2 = DateUtils.parseTimeMillis(c2.getEndDate(), "yyyy-MM-dd HH:mm:ss.SSS");
                    if(time1 < time2){
                        return -1;
                    }else if(time1 == time2){
                        // Equal end dates fall back to the digits of TaskNO compared as numbers:
                        // "A12" and "B9" give 12 and 9, so "B9" comes first. If either has no
                        // digits or more than a long holds, parsing fails and the pair counts as
                        // equal.
                        Pattern p = Pattern.compile("[^0-9]");
                        String digits1 = p.matcher(t1.getTaskNO()).replaceAll("").trim();
                        String digits2 = p.matcher(t2.getTaskNO()).replaceAll("").trim();
                        try {
                            long f1 = Long.parseLong(digits1);
                            long f2 = Long.parseLong(digits2);
                            if(f1 > f2){
                                return 1;
                            }else if(f1 < f2){
                                return -1;
                            }
                        } catch (NumberFormatException e) {
                        }
                    }else{
                        return 1;
                    }

                }else if(t1.getTaskStatus().equals("执行中")){
                    // Only t1 has the running status, so it sorts before t2; the next branch is
                    // the mirror case.
                    return -1;
                }else if(t2.getTaskStatus().equals("执行中")){
                    return 1;
                }else {
                    // Two non-running tasks use the same end-date and then task-number ordering as
                    // two running ones.
                    long time1 = DateUtils.parseTimeMillis(c1.getEndDate(), "yyyy-MM-dd HH:mm:ss.SSS");
                    long time2 = DateUtils.parseTimeMillis(c2.getEndDate(), "yyyy-MM-dd HH:mm:ss.SSS");
                    if(time1 < time2){
                        return -1;
                    }else if(time1 == time2){
                        Pattern p = Pattern.compile("[^0-9]");
                        String digits1 = p.matcher(t1.getTaskNO()).replaceAll("").trim();
                        String digits2 = p.matcher(t2.getTaskNO()).replaceAll("").trim();
                        try {
                            long f1 = Long.parseLong(digits1);
                            long f2 = Long.parseLong(digits2);
                            if(f1 > f2){
                                return 1;
                            }else if(f1 < f2){
                                return -1;
                            }
                        } catch (NumberFormatException e) {
                        }
                    }else{
                        return 1;
                    }
                }
                // Reached when task numbers tie or cannot be parsed.
                return 0;
            }

        });
        return checks;
    }

    /**
     * Insert-or-update of one improvement detail; null returns true without a database call.
     * saveImprovements calls it after setting the detail's type.
     */
    public boolean saveImprovementDetail(QualityImprovementDetail detail) {
        if(detail == null){
            return true;
        }
        try {
            DatabaseManager.getInstance().getDb().saveOrUpdate(detail);
            return true;
        } catch (DbException e) {
            e.printStackTrace();
        }
        return false;
    }
}
