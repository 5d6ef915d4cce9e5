/*
 * Stores and queries inspection tasks, their points, the check standards of each point, photo
 * files and reported incidents in five greenDAO tables, and turns changed points into JSON arrays.
 * Tasks are keyed by TaskId, while points, standards, files and incidents are keyed by TaskId plus
 * PointId. Chained where clauses in each query are combined with AND. complete() moves a point
 * from PointState 0 to 1 and sets its IsUpdate flag. UploadTaskPointList selects rows with that
 * flag, UploadTaskPoint serializes them with their standards, files and incidents, and
 * updatePointList clears the flag again. Single-row updaters first fetch the row with unique(), so
 * the task or point must already exist.
 */
package tw.pelrolio.android.bean.InspectionPlan.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointFile;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskBean;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskStandard;
import tw.pelrolio.android.bean.Report.model.LineReportModel;
import tw.pelrolio.android.greendao.PointFileDao;
import tw.pelrolio.android.greendao.PointIncidentDao;
import tw.pelrolio.android.greendao.TaskBeanDao;
import tw.pelrolio.android.greendao.TaskPointDao;
import tw.pelrolio.android.greendao.TaskStandardDao;
import tw.pelrolio.android.greendao.GreenDaoManager;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

public class InspectionPlanModel {

    /**
     * Task rows; the flag checks and updaters read them with unique(), so they expect at most one
     * row per TaskId.
     */
    private TaskBeanDao mTaskBeanDao;
    /**
     * Point rows; a TaskId plus PointId pair picks one point, and IsMustCheck 1 or 0 separates
     * required points from optional ones.
     */
    private TaskPointDao mTaskPointDao;
    /**
     * Per-point check items; TaskResult holds the text answer that UploadStandard maps to a
     * number.
     */
    private TaskStandardDao mTaskStandardDao;
    /**
     * Photo rows per point; the Type text and FilePath decide how hasErrorFile and UploadFile
     * treat each row.
     */
    private PointFileDao mPointFileDao;
    /**
     * Incident rows linked to a point by TaskId and PointId; UploadIncident sends only their id.
     */
    private PointIncidentDao mPointIncidentDao;
    private LineReportModel mLineReportModel;

    public InspectionPlanModel() {
        // 获取各个表的Dao对象
        mTaskBeanDao = GreenDaoManager.getInstance(App.getApplication()).getDaoSession().getTaskBeanDao();
        // Every DAO is taken from the DaoSession returned through GreenDaoManager.getInstance, so
        // the five tables are read and written through that one session.
        mTaskPointDao = GreenDaoManager.getInstance(App.getApplication()).getDaoSession().getTaskPointDao();
        mTaskStandardDao = GreenDaoManager.getInstance(App.getApplication()).getDaoSession().getTaskStandardDao();
        mPointFileDao = GreenDaoManager.getInstance(App.getApplication()).getDaoSession().getPointFileDao();
        mPointIncidentDao = GreenDaoManager.getInstance(App.getApplication()).getDaoSession().getPointIncidentDao();
        mLineReportModel = new LineReportModel();

    }


    /**
     * Clears the five tables one after another without a transaction, so a failure partway through
     * leaves the later tables still filled.
     */
    public void deleteAll() {
        mTaskBeanDao.deleteAll();
        mTaskPointDao.deleteAll();
        mTaskStandardDao.deleteAll();
        mPointFileDao.deleteAll();
        mPointIncidentDao.deleteAll();
    }

    /**
     * A null list is ignored; each element is inserted as a new row, with no per-element null
     * check like the one in saveTaskPointList.
     */
    public void saveInspectionPlanList(List<TaskBean> inspectionPlanList) {
        if (inspectionPlanList != null) {
            for (TaskBean inspectionPlanBean : inspectionPlanList) {
                mTaskBeanDao.insert(inspectionPlanBean);
            }
        }
    }

    /**
     * 保存巡检点
     *
     * @param inspectionPlanPointList 巡检点集合
     */
    public void saveTaskPointList(List<TaskPoint> inspectionPlanPointList) {
        // Skips a null list and null elements; every other point becomes a new row through insert.
        if (inspectionPlanPointList != null) {
            for (TaskPoint point : inspectionPlanPointList) {
                if (point != null) {
                    mTaskPointDao.insert(point);
                }
            }
        }
    }

    /**
     * 保存巡检点标准
     */
    public void saveTaskStandard(List<TaskStandard> inspectionPlanPointStandandList) {
        if (inspectionPlanPointStandandList != null) {
            for (TaskStandard standard : inspectionPlanPointStandandList) {
                if (standard != null) {
                    mTaskStandardDao.insert(standard);
                }
            }
        }
    }


    /**
     * Returns every task row, with no filter on state or update flag.
     */
    public List<TaskBean> loadInspectionPlanList() {
        return mTaskBeanDao.loadAll();
    }


    /**
     * 非必检巡检点数量
     *
     * @param taskId 计划ID
     * @return 巡检点数目
     */
    public long getSysPointNum(String taskId, String pointId) {
        // Counts the task's optional points (IsMustCheck 0) whose SysPointId equals pointId; for
        // example, three such rows give 3.
        return mTaskPointDao.queryBuilder().where(TaskPointDao.Properties.TaskId.eq(taskId))
                .where(TaskPointDao.Properties.IsMustCheck.eq(0))
                .where(TaskPointDao.Properties.SysPointId.eq(pointId)).count();
    }

    /**
     * Same filter as getSysPointNum plus PointState, and it returns a count rather than a list;
     * with pointState 1 and two of three matching points finished, the result is 2.
     */
    public long getSysPointList(String taskId, String pointId, int pointState) {
        return mTaskPointDao.queryBuilder().where(TaskPointDao.Properties.TaskId.eq(taskId))
                .where(TaskPointDao.Properties.IsMustCheck.eq(0))
                .where(TaskPointDao.Properties.SysPointId.eq(pointId))
                .where(TaskPointDao.Properties.PointState.eq(pointState)).count();
    }

    /**
     * Number of required points (IsMustCheck 1) already finished (PointState 1) in the task.
     */
    public long getCompleteMustCheckPointCount(String taskId) {
        return mTaskPointDao.queryBuilder().where(TaskPointDao.Properties.TaskId.eq(taskId))
                .where(TaskPointDao.Properties.IsMustCheck.eq(1))
                .where(TaskPointDao.Properties.PointState.eq(1)).count();
    }

    /**
     * Same count for the task's optional points (IsMustCheck 0).
     */
    public long getCompleteOtherCheckPointCount(String taskId) {
        return mTaskPointDao.queryBuilder().where(TaskPointDao.Properties.TaskId.eq(taskId))
                .where(TaskPointDao.Properties.IsMustCheck.eq(0))
                .where(TaskPointDao.Properties.PointState.eq(1)).count();
    }

    /**
     * The six flag checks here share one shape: fetch the task by TaskId and return true only when
     * the row exists and the named int field equals exactly 1, so a missing task or a value such
     * as 0 or 2 gives false.
     */
    public boolean isScore(String taskId) {
        TaskBean bean = mTaskBeanDao.queryBuilder().where(TaskBeanDao.Properties.TaskId.eq(taskId)).unique();
        return bean != null && bean.getIsScore() == 1;
    }

    public boolean isScan(String taskId) {
        TaskBean bean = mTaskBeanDao.queryBuilder().where(TaskBeanDao.Properties.TaskId.eq(taskId)).unique();
        return bean != null && bean.getTaskPointIsScan() == 1;
    }

    public boolean isTaskPhotograph(String taskId) {
        TaskBean bean = mTaskBeanDao.queryBuilder().where(TaskBeanDao.Properties.TaskId.eq(taskId)).unique();
        return bean != null && bean.getTaskPointIsPhotograph() == 1;
    }

    public boolean isIncident(String taskId) {
        TaskBean bean = mTaskBeanDao.queryBuilder().where(TaskBeanDao.Properties.TaskId.eq(taskId)).unique();
        return bean != null && bean.getProblemPointIsIncident() == 1;
    }

    public boolean isPointPhotograph(String taskId) {
        TaskBean bean = mTaskBeanDao.queryBuilder().where(TaskBeanDao.Properties.TaskId.eq(taskId)).unique();
        return bean != null && bean.getProblemPointIsPhotograph() == 1;
    }

    public boolean isDiscard(String taskId) {
        TaskBean bean = mTaskBeanDao.queryBuilder().where(TaskBeanDao.Properties.TaskId.eq(taskId)).unique();
        return bean != null && bean.getIsDiscard() == 1;
    }

    /**
     * Returns null when no task has this TaskId; the updaters and getPlanState below dereference
     * the result without a check.
     */
    public TaskBean getInspectionPlanBean(String taskId) {
        return mTaskBeanDao.queryBuilder().where(TaskBeanDao.Properties.TaskId.eq(taskId)).unique();
    }

    /**
     * Looks up one point by the TaskId and PointId pair; returns null when none matches.
     */
    public TaskPoint getTaskPoint(String taskId, String pointId) {
        return mTaskPointDao.queryBuilder().where(TaskPointDao.Properties.TaskId.eq(taskId))
                .where(TaskPointDao.Properties.PointId.eq(pointId)).unique();
    }

    /**
     * Only the task's optional points (IsMustCheck 0), in any state.
     */
    public List<TaskPoint> getTaskPointList(String taskId) {

        return mTaskPointDao
                .queryBuilder().where(TaskPointDao.Properties.TaskId.eq(taskId))
                .where(TaskPointDao.Properties.IsMustCheck.eq(0))
                .list();
    }

    public List<TaskPoint> loadTaskPointList(String taskId) {
        mTaskPointDao
                .queryBuilder().where(TaskPointDao.Properties.TaskId.eq(taskId)).list();
        // Returns the task's required points (IsMustCheck 1), whatever their state.
        return mTaskPointDao
                .queryBuilder().where(TaskPointDao.Properties.TaskId.eq(taskId))
                .where(TaskPointDao.Properties.IsMustCheck.eq(1)).list();
    }

    /**
     * Finished points (PointState 1) of the task, required and optional alike.
     */
    public List<TaskPoint> loadPlanPointList(String taskId) {
        return mTaskPointDao
                .queryBuilder().where(TaskPointDao.Properties.TaskId.eq(taskId))
                .where(TaskPointDao.Properties.PointState.eq(1)).list();
    }

    /**
     * 获取不合标准的点
     *
     * @param taskId    计划ID
     * @param pointId   巡检点ID
     * @param isStandar 是否合格
     * @return List<TaskStandard>
     */
    public List<TaskStandard> loadUnStandardList(String taskId, String pointId,
                                                 String isStandar) {
        // IsStandard is matched as a string, so the caller must pass the flag in the text form it
        // is stored in.
        List<TaskStandard> inspectionPlanPointStandardList = mTaskStandardDao
                .queryBuilder().where(TaskStandardDao.Properties.TaskId.eq(taskId))
                .where(TaskStandardDao.Properties.PointId.eq(pointId))
                .where(TaskStandardDao.Properties.IsStandard.eq(isStandar)).list();
        // An empty or null result becomes a new empty list, so callers can iterate without a null
        // check.
        if (CommonUtils.isListEmpty(inspectionPlanPointStandardList)) {
            inspectionPlanPointStandardList = new ArrayList<>();
        }
        return inspectionPlanPointStandardList;
    }

    /**
     * 查询巡检计划下,是否完成或完成的巡检点集合
     *
     * @param taskId     巡检计划ID
     * @param isFinished 是否完成,true:完成,false:未完成
     * @return List<TaskPoint>
     */
    public List<TaskPoint> loadInspectionPlanPointList(String taskId,
                                                       boolean isFinished) {
        List<TaskPoint> inspectionPlanPointList;
        // Maps the flag to PointState: true selects finished points (1) and false selects
        // unfinished ones (0), so rows with any other state value are never returned here.
        int state = isFinished ? 1 : 0;
        inspectionPlanPointList = mTaskPointDao.queryBuilder()
                .where(TaskPointDao.Properties.TaskId.eq(taskId))
                .where(TaskPointDao.Properties.PointState.eq(state)).list();
        if (CommonUtils.isListEmpty(inspectionPlanPointList)) {
            inspectionPlanPointList = new ArrayList<>();
        }
        return inspectionPlanPointList;
    }

    /**
     * Filters one point by state; a finished point queried with isFinished false yields an empty
     * list.
     */
    public List<TaskPoint> loadScanPointList(String taskId, String pointId, boolean isFinished) {
        int state = isFinished ? 1 : 0;
        return mTaskPointDao.queryBuilder().where(TaskPointDao.Properties.TaskId.eq(taskId))
                .where(TaskPointDao.Properties.PointId.eq(pointId))
                .where(TaskPointDao.Properties.PointState.eq(state)).list();
    }


    /**
     * 更新巡检计划状态
     *
     * @param taskId    巡检计划ID
     * @param planState 计划状态
     */
    public boolean updateInspectionPlanState(String taskId, int planState) {
        // The task must exist: for a missing TaskId, getInspectionPlanBean returns null and
        // setPlanState throws. Write errors, by contrast, come back as false from updateTaskBean.
        TaskBean inspectionPlanBean = getInspectionPlanBean(taskId);
        inspectionPlanBean.setPlanState(planState);
        return updateTaskBean(inspectionPlanBean);
    }

    /**
     * Same precondition: for a missing task this throws NullPointerException instead of returning
     * a default.
     */
    public int getPlanState(String taskId) {
        int planState;
        TaskBean inspectionPlanBean = getInspectionPlanBean(taskId);
        planState = inspectionPlanBean.getPlanState();
        return planState;
    }

    /**
     * The point must exist for this id pair, otherwise the dereference throws.
     */
    public int getPointState(String taskId, String pointId) {
        int pointState;
        TaskPoint taskPoint = getTaskPoint(taskId, pointId);
        pointState = taskPoint.getPointState();
        return pointState;
    }



    /**
     * Stores the start time string exactly as given, using the same fetch, modify and update steps
     * as the state update.
     */
    public boolean updateInspectionPlanStartTime(String taskId, String startTime) {
        TaskBean inspectionPlanBean = getInspectionPlanBean(taskId);
        inspectionPlanBean.setDidBeginTime(startTime);
        return updateTaskBean(inspectionPlanBean);
    }

    /**
     * Same steps as updateInspectionPlanStartTime, but the boolean result of the write is dropped.
     */
    public void updateLastPointScanTime(String taskId, String scanTime) {
        TaskBean inspectionPlanBean = getInspectionPlanBean(taskId);
        inspectionPlanBean.setLastPointScanTime(scanTime);
        updateTaskBean(inspectionPlanBean);
    }

    /**
     * Overload that sets FinishTime in the same single update, so the state and the finish time
     * are written together.
     */
    public boolean updateInspectionPlanState(String taskId, int planState,
                                             String finishTime) {
        TaskBean inspectionPlanBean = getInspectionPlanBean(taskId);
        inspectionPlanBean.setPlanState(planState);
        inspectionPlanBean.setFinishTime(finishTime);
        return updateTaskBean(inspectionPlanBean);
    }


    /**
     * Marks the task as changed (IsUpdate 1), which makes updateInspectionPlanList return it.
     */
    public void isUpdatePlanBean(String taskId) {
        TaskBean inspectionPlanBean = getInspectionPlanBean(taskId);
        inspectionPlanBean.setIsUpdate(1);
        updateTaskBean(inspectionPlanBean);
    }

    /**
     * 更新巡检计划Bean
     *
     * @param inspectionPlanBean 巡检计划Bean
     * @return true:成功 ; false:失败
     */
    private boolean updateTaskBean(TaskBean inspectionPlanBean) {
        // Any exception from the DAO update is caught and reported as false, so callers learn of a
        // failure only through the return value.
        boolean flag = false;
        try {
            mTaskBeanDao.update(inspectionPlanBean);
            flag = true;
        } catch (Exception e) {
            flag = false;
        }
        return flag;
    }

    /**
     * 更新巡检点Bean
     *
     * @param inspectionPlanPointBean 巡检点Bean
     * @return true:成功 ; false:失败
     */
    public boolean updateTaskPoint(TaskPoint inspectionPlanPointBean) {
        // Same catch-and-return-false contract as updateTaskBean, for point rows; complete and
        // updatePointList call it but ignore the result.
        boolean flag;
        try {
            mTaskPointDao.update(inspectionPlanPointBean);
            flag = true;
        } catch (Exception e) {
            flag = false;
        }
        return flag;

    }

    /**
     * 更新巡检点标准Bean
     *
     * @param standard standard
     * @return true:成功 ; false:失败
     */
    public boolean updateTaskStandard(TaskStandard standard) {
        // Same contract for standard rows.
        boolean flag;
        try {
            mTaskStandardDao.update(standard);
            flag = true;
        } catch (Exception e) {
            flag = false;
        }
        return flag;

    }

    /**
     * 查询已更新的巡检点
     *
     * @param taskId 巡检计划ID
     * @return 巡检点集合
     */
    private List<TaskPoint> updateInspectionPlanPointList(String taskId) {
        // Points of the task flagged IsUpdate 1, the input for updateInspectionPlanPointScanList.
        return mTaskPointDao
                .queryBuilder().where(TaskPointDao.Properties.TaskId.eq(taskId))
                .where(TaskPointDao.Properties.IsUpdate.eq(1)).list();
    }

    public List<TaskPoint> updateInspectionPlanPointScanList(String taskId) {
        List<TaskPoint> updateInspectionPlanPointScanList = new ArrayList<>();
        List<TaskPoint> pointList = updateInspectionPlanPointList(taskId);
        for (TaskPoint taskPoint : pointList) {
            // Keeps only changed points that report isScan() but are still unfinished (PointState
            // 0), for example a point that has been scanned but not yet completed.
            if (taskPoint.isScan() && taskPoint.getPointState() == 0) {
                updateInspectionPlanPointScanList.add(taskPoint);
            }
        }
        return updateInspectionPlanPointScanList;
    }

    /**
     * 查询巡检计划下是否存在点文件
     *
     * @param taskId  巡检计划ID
     * @param pointId 巡检点ID
     * @return true:存在 ; false:不存在
     */
    public boolean hasFile(String taskId, String pointId) {
        // loadPointFileList already turns an empty result or an exception into an empty list, so
        // this returns true exactly when the point has at least one file row.
        List<PointFile> inspectionPlanPointFileList = loadPointFileList(taskId, pointId);
        if (inspectionPlanPointFileList == null) inspectionPlanPointFileList = new ArrayList<>();
        return inspectionPlanPointFileList.size() > 0;
    }

    public boolean hasErrorFile(String taskId, String pointId) {
        List<PointFile> errorFileList = new ArrayList<>();
        List<PointFile> list = loadPointFileList(taskId, pointId);
        if (list == null) list = new ArrayList<>();
        for (PointFile file : list) {
            // A file counts as a problem photo when its Type contains "问题". Type must be non-null
            // here, because an exception from contains is not caught in this method.
            if (file != null && file.getType().contains("问题")) {
                errorFileList.add(file);
            }
        }
        return errorFileList.size() > 0;
    }

    /**
     * Never returns null: an empty result or any query exception yields a new empty list.
     */
    public List<PointFile> loadPointFileList(String taskId, String pointId) {
        List<PointFile> list;
        try {
            list = mPointFileDao.queryBuilder()
                    .where(PointFileDao.Properties.TaskId.eq(taskId))
                    .where(PointFileDao.Properties.PointId.eq(pointId)).list();
            if (CommonUtils.isListEmpty(list)) {
                list = new ArrayList<>();
            }
        } catch (Exception e) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * 查询巡检计划下巡检点存在事件
     *
     * @param taskId  巡检计划ID
     * @param pointId 巡检点ID
     * @return inspectionPlanIncidentList
     */
    private List<PointIncident> loadPointIncidentList(String taskId,
                                                      String pointId) {
        // Unlike loadPointFileList, this returns the raw query result and does not catch
        // exceptions.
        return mPointIncidentDao.queryBuilder()
                .where(PointIncidentDao.Properties.TaskId.eq(taskId))
                .where(PointIncidentDao.Properties.PointId.eq(pointId)).list();
    }

    /**
     * 巡检点是否全部录入
     *
     * @param taskId  计划ID
     * @param pointId 巡检点ID
     * @return true 全部录入
     */
    public boolean isRegist(String taskId, String pointId) {
        // A point with no standards counts as fully entered, because the loop never runs. For
        // example, standards with results "正常" and "" return false when the loop reaches the
        // second one.
        List<TaskStandard> pointStandardList = loadPointStandardList(taskId, pointId);
        if (pointStandardList != null) {
            for (TaskStandard standard : pointStandardList) {
                if (standard == null || CommonUtils.isBlank(standard.getTaskResult())) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * All standards of one point; isRegist and hasUnQualified scan this list.
     */
    public List<TaskStandard> loadPointStandardList(String taskId, String pointId) {
        return mTaskStandardDao.queryBuilder().where(TaskStandardDao.Properties.TaskId.eq(taskId)).
                where(TaskStandardDao.Properties.PointId.eq(pointId)).list();
    }

    /**
     * 查询巡检计划下巡检点标准集合
     *
     * @param taskId     计划ID
     * @param isFinished 是否完成
     * @return List<TaskStandard>
     */
    public List<TaskStandard> loadTaskStandardList(String taskId, boolean isFinished) {

        // Collects standards point by point: first the points in the chosen state, then each
        // point's standards appended in turn, so the standards of one point stay together in the
        // result.
        List<TaskStandard> standardList = new ArrayList<>();
        List<TaskPoint> pointList = loadInspectionPlanPointList(
                taskId, isFinished);
        if (CommonUtils.isListEmpty(pointList)) {
            pointList = new ArrayList<>();
        }
        for (TaskPoint point : pointList) {
            if (point != null) {
                // addAll needs a non-null list; loadStandardList passes the greenDAO result on
                // without replacing it.
                List<TaskStandard> pointStandardList = loadStandardList(taskId, point.getPointId());
                standardList.addAll(pointStandardList);
            }
        }
        return standardList;
    }

    /**
     * Same filter as loadPointStandardList; UploadStandard and loadTaskStandardList use this one.
     */
    public List<TaskStandard> loadStandardList(String taskId, String pointId) {
        return mTaskStandardDao.queryBuilder().where(TaskStandardDao.Properties.TaskId.eq(taskId))
                .where(TaskStandardDao.Properties.PointId.eq(pointId)).list();
    }

    /**
     * Narrows one point's standards to a single Type value.
     */
    public List<TaskStandard> loadStandardList(String taskId, String pointId, String type) {
        return mTaskStandardDao.queryBuilder()
                .where(TaskStandardDao.Properties.TaskId.eq(taskId))
                .where(TaskStandardDao.Properties.PointId.eq(pointId))
                .where(TaskStandardDao.Properties.Type.eq(type))
                .list();
    }

    /**
     * Expects at most one standard per task, point, Type and GroupId; returns null when none
     * matches.
     */
    public TaskStandard loadStandard(String taskId, String pointId, String type, String groupId) {
        return mTaskStandardDao.queryBuilder()
                .where(TaskStandardDao.Properties.TaskId.eq(taskId))
                .where(TaskStandardDao.Properties.PointId.eq(pointId))
                .where(TaskStandardDao.Properties.Type.eq(type))
                .where(TaskStandardDao.Properties.GroupId.eq(groupId))
                .unique();
    }

    /**
     * 查询点ID对应的图片
     *
     * @param taskId   计划ID
     * @param pointId  巡检点ID
     * @param filePath 图片路径
     * @return PointFile
     */
    private PointFile loadPointFile(String taskId, String pointId,
                                    String filePath) {
        // FilePath must match exactly; returns null when no file row of the point has that path.
        return mPointFileDao.queryBuilder()
                .where(PointFileDao.Properties.TaskId.eq(taskId))
                .where(PointFileDao.Properties.PointId.eq(pointId))
                .where(PointFileDao.Properties.FilePath.eq(filePath)).unique();

    }

    /**
     * 删除图片
     *
     * @param inspectionPlanPointFile PointFile
     * @return true
     */
    private boolean deletePointFile(PointFile inspectionPlanPointFile) {
        try {
            mPointFileDao.delete(inspectionPlanPointFile);
            return true;
        } catch (Exception e) {
            return true;
        }
    }


    /**
     * Update errors are swallowed, so the caller gets no signal either way.
     */
    public void updatePointFile(PointFile file) {
        try {
            mPointFileDao.update(file);
        } catch (Exception e) {
        }
    }

    /**
     * 是否有不正常项
     *
     * @param taskId  計劃ID
     * @param pointId 點ID
     * @return true:存在不正常 ; false:不存在不正常
     */
    public boolean hasUnQualified(String taskId, String pointId) {
        List<TaskStandard> pointStandardList = loadPointStandardList(taskId, pointId);
        if (pointStandardList != null) {
            for (TaskStandard standard : pointStandardList) {
                // Only the exact text "不正常" counts as not normal; results such as "正常" or "甩项"
                // give false. The loop stops at the first match.
                if ("不正常".equals(standard.getTaskResult())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 查詢任務下是否存在事件上报
     *
     * @param taskId  計劃ID
     * @param pointId 點ID
     * @return true:存在 ; false:不存在
     */
    public boolean isIncident(String taskId, String pointId) {
        // Overload of the task-level isIncident: this one checks for incident rows of the point,
        // while the one-argument form reads the task's ProblemPointIsIncident flag.
        List<PointIncident> list = mPointIncidentDao.queryBuilder()
                .where(PointIncidentDao.Properties.TaskId.eq(taskId))
                .where(PointIncidentDao.Properties.PointId.eq(pointId)).list();
        return list != null && !(list.size() == 0);
    }

    /**
     * 查询巡检计划下巡检点存在的事件
     *
     * @param taskId  巡检计划ID
     * @param pointId 巡检点ID
     * @return List<PointIncident>
     */
    public List<PointIncident> loadInspectionPlanIncidentList(String taskId, String pointId) {
        // Same query as the private loadPointIncidentList, open to callers.
        return mPointIncidentDao.queryBuilder()
                .where(PointIncidentDao.Properties.TaskId.eq(taskId))
                .where(PointIncidentDao.Properties.PointId.eq(pointId)).list();
    }

    /**
     * 录入巡检点的扫码时间
     *
     * @param taskId      计划ID
     * @param pointId     巡检点ID
     * @param didTime     巡检时间
     * @param didUserCode 巡检员ID
     * @param address     地址
     * @return true:成功 ; false:失败
     */
    public boolean updateInspectionPlanPointScan(String taskId, String pointId,
                                                 String didTime, String didUserCode, String address) {
        TaskPoint taskPoint;
        taskPoint = mTaskPointDao.queryBuilder()
                .where(TaskPointDao.Properties.TaskId.eq(taskId))
                .where(TaskPointDao.Properties.PointId.eq(pointId)).unique();
        // Writes the time and user code only; PointState and IsUpdate stay unchanged, so
        // complete() is still needed to finish the point. The point must exist, or setDidTime
        // throws.
        taskPoint.setDidTime(didTime);
        taskPoint.setDidUserCode(didUserCode);
        return updateTaskPoint(taskPoint);
    }

    /**
     * 保存点文件
     *
     * @param type     文件类型(巡检,问题)
     * @param taskId   计划Id
     * @param pointId  点Id
     * @param filePath 文件路径
     * @param photoTime 拍摄时间
     * @return true:成功 ; false:失败
     */
    public boolean addInspectionPlanFile(String type, String taskId,
                                         String pointId, String filePath, String photoTime) {
        boolean flag;
        try {
            PointFile inspectionPlanPointFile = new PointFile();
            inspectionPlanPointFile.setType(type);
            inspectionPlanPointFile.setTaskId(taskId);
            inspectionPlanPointFile.setPointId(pointId);
            inspectionPlanPointFile.setFilePath(filePath);
            inspectionPlanPointFile.setPhotoTime(photoTime);
            // Builds a new file row from the arguments and inserts it; an insert error returns
            // false instead of throwing.
            mPointFileDao.insert(inspectionPlanPointFile);
            flag = true;
        } catch (Exception e) {
            flag = false;
        }
        return flag;
    }

    /**
     * 完成巡检点
     *
     * @param taskId  计划ID
     * @param pointId 巡检点ID
     */
    public void complete(String taskId, String pointId) {
        // The point must exist; getTaskPoint returns null otherwise and the setter throws.
        TaskPoint taskPoint = getTaskPoint(taskId, pointId);
        taskPoint.setPointState(1);
        // Setting IsUpdate to 1 is what places the point in the results of UploadTaskPointList.
        taskPoint.setIsUpdate(1);
        String time = DateUtils.formatMillis(System.currentTimeMillis(),
                "yyyy-MM-dd HH:mm:ss");
        // A DidTime already set, for example by updateInspectionPlanPointScan, is kept. Only a
        // blank one is filled with the current time in yyyy-MM-dd HH:mm:ss form.
        if (CommonUtils.isBlank(taskPoint.getDidTime())) {
            taskPoint.setDidTime(time);
        }
        updateTaskPoint(taskPoint);
    }

    /**
     * 保存巡检点事件
     *
     * @param incidentBean 巡检点事件实体
     */
    public void saveInspectionPlanIncidentBean(PointIncident incidentBean) {
        // Inserts the incident as given, with no null check or exception handling.
        mPointIncidentDao.insert(incidentBean);
    }

    /**
     * 删除巡检点图片
     *
     * @param taskId   巡检计划ID
     * @param pointId  巡检点ID
     * @param filePath 图片地址
     * @return true
     */
    public boolean delInspectionPlanFile(String taskId, String pointId,
                                         String filePath) {
        // Finds the row by task, point and exact path, then hands it to deletePointFile.
        PointFile inspectionPlanPointFile = loadPointFile(taskId, pointId,
                filePath);
        return deletePointFile(inspectionPlanPointFile);
    }
    /**
     * 查询已更新的巡检计划
     *
     * @return 巡检计划
     */
    public List<TaskBean> updateInspectionPlanList() {
        // Tasks whose IsUpdate flag is 1, as set by isUpdatePlanBean.
        return mTaskBeanDao.queryBuilder()
                .where(TaskBeanDao.Properties.IsUpdate.eq(1)).list();
    }

    /**
     * Changed points of the task (IsUpdate 1), for example those that complete() has flagged.
     */
    public List<TaskPoint> UploadTaskPointList(String taskId) {
        return mTaskPointDao
                .queryBuilder().where(TaskPointDao.Properties.TaskId.eq(taskId))
                .where(TaskPointDao.Properties.IsUpdate.eq(1)).list();
    }

    /**
     * The two ints are start and end indices into the full result, not a count: size 0 and
     * pageSize 20 give rows 0 to 19. subList throws IndexOutOfBoundsException when pageSize
     * exceeds the row count or size exceeds pageSize, so callers must clamp pageSize.
     */
    public List<TaskPoint> UploadTaskPointList(String taskId, int size, int pageSize) {
        return mTaskPointDao
                .queryBuilder().where(TaskPointDao.Properties.TaskId.eq(taskId))
                .where(TaskPointDao.Properties.IsUpdate.eq(1)).list().subList(size, pageSize);
    }

    public void updatePointList(List<Object> pointList) {
        if (CommonUtils.isListEmpty(pointList)) {
            pointList = new ArrayList<>();
        }
        for (Object o : pointList) {
            if (o != null) {
                // Every non-null item is cast to TaskPoint, so any other type throws
                // ClassCastException. Setting IsUpdate back to 0 removes the point from
                // UploadTaskPointList.
                TaskPoint inspectionPlanPointBean = (TaskPoint) o;
                inspectionPlanPointBean.setIsUpdate(0);
                updateTaskPoint(inspectionPlanPointBean);
            }
        }
    }

    /**
     * 上传巡检点
     *
     * @param pointList 巡检点集合
     * @return 上传的数据
     */
    public JSONArray UploadTaskPoint(List<Object> pointList, boolean isNoData) {
        // Each non-null item, cast to TaskPoint, becomes one JSON object. An exception such as a
        // failed cast or a JSON error stops the loop, and the objects built so far are still
        // returned.
        JSONArray array = new JSONArray();
        if (CommonUtils.isListEmpty(pointList)) {
            pointList = new ArrayList<>();
        }
        try {
            for (Object o : pointList) {
                if (o != null) {
                    TaskPoint inspectionPlanPointBean = (TaskPoint) o;
                    JSONObject object = new JSONObject();
                    object.put("TpId", inspectionPlanPointBean.getTpId());
                    object.put("PointId", inspectionPlanPointBean.getPointId());
                    object.put("PointState",
                            inspectionPlanPointBean.getPointState());
                    object.put("DidTime", inspectionPlanPointBean.getDidTime());
                    // With isNoData true, Standards and Incidents become empty arrays while Files
                    // is still filled, so the point is sent with its state, time and photos only.
                    object.put("Standards", isNoData ? new JSONArray() :  UploadStandard(
                            inspectionPlanPointBean.getTaskId(),
                            inspectionPlanPointBean.getPointId()));
                    object.put("Files", UploadFile(inspectionPlanPointBean.getTaskId(),
                            inspectionPlanPointBean.getPointId()));
                    object.put("Incidents",
                            isNoData ? new JSONArray() :  UploadIncident(
                                    inspectionPlanPointBean.getTaskId(),
                                    inspectionPlanPointBean.getPointId()));
                    array.put(object);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return array;
    }

    /**
     * 上传巡检点标准
     *
     * @param taskId  计划ID
     * @param pointId 巡检点ID
     * @return 上传的数据
     */
    private JSONArray UploadStandard(String taskId, String pointId) {
        // Builds one object per standard with TsId, StandardResult, RiskLevel and StandardScore;
        // an exception ends the loop, and the partial array is returned.
        JSONArray array = new JSONArray();
        try {
            List<TaskStandard> standardList = loadStandardList(
                    taskId, pointId);
            if (CommonUtils.isListEmpty(standardList)) {
                standardList = new ArrayList<>();
            }
            for (TaskStandard standard : standardList) {
                if (standard != null) {
                    JSONObject object = new JSONObject();
                    object.put("TsId", standard.getTsId());
                    String taskResult = standard.getTaskResult();
                    // A null result becomes an empty string, because a switch on a null String
                    // throws. "正常" and "合格" map to 1, "甩项" maps to -1, and anything else, such as
                    // "不正常" or an empty result, maps to 0.
                    switch (taskResult == null ? "" : taskResult) {
                        case "正常":
                        case "合格":
                            object.put("StandardResult", 1);
                            break;
                        case "甩项":
                            object.put("StandardResult", -1);
                            break;
                        default:
                            object.put("StandardResult", 0);
                            break;
                    }
                    // A blank or null risk level is sent as an empty string; in org.json, putting
                    // a null value removes the key instead of writing it.
                    String level = CommonUtils.isBlank(standard.getRiskLevel())
                            ? ""
                            : standard.getRiskLevel();
                    object.put("RiskLevel", level);
                    // OccupiedScore is passed through unchanged as the standard's score.
                    object.put("StandardScore", standard.getOccupiedScore());
                    array.put(object);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return array;
    }

    /**
     * 上传巡检点文件
     *
     * @param taskId  计划ID
     * @param pointId 巡检点ID
     * @return 上传的数据
     */
    private JSONArray UploadFile(String taskId, String pointId) {
        JSONArray array = new JSONArray();
        List<PointFile> fileList = loadPointFileList(taskId,
                pointId);
        if (CommonUtils.isListEmpty(fileList)) {
            fileList = new ArrayList<>();
        }
        try {
            for (PointFile file : fileList) {
                if (file != null) {
                    // Only files whose path contains "http" are sent; a device path without that
                    // text is left out. FilePath must be non-null, or contains throws inside the
                    // try and ends the loop.
                    if (file.getFilePath().contains("http")) {
                        JSONObject object = new JSONObject();
                        object.put("Type", file.getType());
                        object.put("FilePath", file.getFilePath());
                        object.put("ShootingTime", file.getPhotoTime());
                        array.put(object);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return array;
    }

    /**
     * 上传巡检点事件
     *
     * @param taskId  计划ID
     * @param pointId 巡检点ID
     * @return 上传的数据
     */
    private JSONArray UploadIncident(String taskId, String pointId) {
        JSONArray array = new JSONArray();
        List<PointIncident> incidentList = loadPointIncidentList(taskId,
                pointId);
        if (CommonUtils.isListEmpty(incidentList)) {
            incidentList = new ArrayList<>();
        }
        try {
            for (PointIncident incident : incidentList) {
                if (incident != null) {
                    JSONObject object = new JSONObject();
                    // Each incident is reduced to its id; no other incident field is put into the
                    // array.
                    object.put("IncidentId", incident.getIncidentID());
                    array.put(object);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return array;
    }

}
