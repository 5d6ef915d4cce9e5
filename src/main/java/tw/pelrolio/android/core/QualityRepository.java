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
     * Counts come back as long. status is an int here, but countTasks takes its status as a
     * String.
     */
    long countChecks(int status, boolean submited);

    long countChecksByUnit(int status, boolean submited, String unitId);

    long countChecksByArea(String areaId, boolean submited);

    List<QualityCheck> findChecks(boolean isSubmited, int status);

    List<QualityCheck> findChecksByUnit(boolean isSubmited, int status, String unitId);

    QualityCheck findCheck(String checkId);

    QualityDetailPoint findDetailPoint(String resultId, String areaId);

    /**
     * A point is named by the triple checkId, areaId, pointId, and submitCheck takes the same
     * triple in the same order.
     */
    boolean isCheckDone(String checkId, String areaId, String pointId);

    /**
     * The outcome is passed as result, with isDone and the Person alongside it.
     */
    boolean submitCheck(String checkId, String areaId, String pointId, String result, boolean isDone, Person person);

    boolean saveChecks(List<QualityCheck> checks);

    boolean saveCheck(QualityCheck check);

    boolean saveCheckIn(QualityCheckIn checkIn);

    boolean saveDetailTask(QualityDetailTask task);

    boolean saveImprovement(QualityImprovement improvement);

    boolean saveScanPoint(ToDayScanPoint point);

    long countDetailPoints(String areaId, String checkId);

    List<QualityImprovement> findImprovements(boolean uploaded);

    /**
     * The second argument is named status, unlike the page argument of the paged finders in the
     * other repositories.
     */
    List<QualityImprovement> findImprovementsByPage(boolean uploaded, int status);

    boolean clearChecks();

    boolean deleteChecks(String key);

    boolean deleteCheck(QualityCheck check);

    boolean deleteCheckIn(QualityCheckIn checkIn);

    boolean deleteImprovement(QualityImprovement improvement);

    long countTasks(String status);

    List<QualityCheck> findAllChecks();

    List<Problem> findProblems(String resultId);

    List<ToDayScanPoint> findScanPoints();

    Problem findProblem(String key);

    boolean saveProblems(List<Problem> problems);

    List<QualityCheckIn> findCheckIns(String type);

    boolean saveImprovements(List<QualityImprovement> improvements);

    List<QualityDetailPoint> findDetailPoints(String areaId);

    QualityImprovement findImprovement(String id);

    /**
     * The list may be null, so every implementation must accept a null input.
     */
    List<QualityCheck> filterChecks(@Nullable List<QualityCheck> checks);

    boolean isSubmitted(String resultId);

    boolean isUploaded(String resultId);
}
