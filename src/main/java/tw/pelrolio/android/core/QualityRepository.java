/*
 * Declares the local store for quality inspection work: checks with their detail points and tasks,
 * check-ins, improvements, problems and points scanned today. Saves and deletes report success as
 * a boolean, while counts come back as long. Lookups go by task id, point id, problem unit id,
 * keyword or page key. A boolean flag (isRegister or isRegistrated) picks which of two groups of
 * records the counts and finders cover.
 */
package tw.pelrolio.android.core;

import android.support.annotation.Nullable;

import java.util.List;

import tw.pelrolio.android.bean.Other.Person;
import tw.pelrolio.android.bean.Other.Problem;
import tw.pelrolio.android.bean.Quality.QualityCheck;
import tw.pelrolio.android.bean.Quality.QualityCheckIn;
import tw.pelrolio.android.bean.Quality.QualityDetailPoint;
import tw.pelrolio.android.bean.Quality.QualityDetailTask;
import tw.pelrolio.android.bean.Quality.QualityImprovement;
import tw.pelrolio.android.bean.Quality.ToDayScanPoint;

public interface QualityRepository {
    /**
     * The flag is called isRegister here and in the check methods, but isRegistrated in the
     * improvement finders below.
     */
    long countImprovements(int pageKey, boolean isRegister);

    long countChecksByUnit(int type, boolean isRegister, String problemUnitId);

    /**
     * Counts a task's points picked by the isAdded flag; countAllTaskPoints counts them without
     * that flag.
     */
    long countTaskPoints(String taskId, boolean isAdded);

    List<QualityCheck> findChecks(boolean isRegister, int type);

    List<QualityCheck> findChecksByUnit(boolean isRegister, int type, String problemUnitId);

    QualityCheck findCheck(String taskId);

    QualityDetailPoint findDetailPoint(String taskId, String pointId);

    boolean markPointChecked(String id, String addPId, String addTime);

    boolean submitCheck(String abarbeitungId, String reduceCheckResult, String reduceCheckResultChoice, String reduceResult, boolean isPlugin, Person auditUser);

    boolean saveChecks(List<QualityCheck> checks);

    boolean saveCheck(QualityCheck check);

    boolean saveCheckIn(QualityCheckIn checkIn);

    boolean saveDetailTask(QualityDetailTask task);

    boolean saveImprovement(QualityImprovement improvement);

    boolean saveScanPoint(ToDayScanPoint point);

    /**
     * Goes by point id and user code rather than a single task, and returns a long where
     * markPointChecked returns a boolean.
     */
    long markPointCheckedInRunningTasks(String pointId, String userCode);

    List<QualityImprovement> findImprovements(boolean isRegistrated);

    List<QualityImprovement> findImprovementsByPage(boolean isRegistrated, int pageKey);

    boolean clearChecks();

    boolean isCoverageReached(String taskId);

    boolean deleteCheck(QualityCheck check);

    boolean deleteCheckIn(QualityCheckIn checkIn);

    boolean deleteImprovement(QualityImprovement improvement);

    long countAllTaskPoints(String taskId);

    List<QualityCheck> findAllChecks();

    List<Problem> findProblems(String keyword);

    List<ToDayScanPoint> findScanPoints();

    Problem findProblem(String problemId);

    boolean saveProblems(List<Problem> problems);

    List<QualityCheckIn> findCheckIns(String taskId);

    boolean saveImprovements(List<QualityImprovement> improvements);

    List<QualityDetailPoint> findDetailPoints(String taskId);

    QualityImprovement findImprovement(String abarbeitungId);

    List<QualityCheck> sortChecks(@Nullable List<QualityCheck> checks);

    boolean deleteCheckIns(String taskId);

    boolean hasImageFile(String taskId);
}
