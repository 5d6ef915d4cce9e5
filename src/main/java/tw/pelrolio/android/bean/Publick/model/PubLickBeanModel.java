/*
 * Keeps a local database copy of inspection plans and their points, standards, files and
 * incidents, using five greenDAO DAOs from the shared GreenDaoManager session. Downloaded plans
 * enter through saveInspectionPlanList, which stamps each plan's task id onto its points. Rows are
 * then looked up by TaskId and PointId. As work is recorded, plan, point and standard rows are
 * updated in place, and changed plans and points get IsUpdate = 1. The upload methods turn flagged
 * points into JSONArrays that nest each point's standards, files and incidents, and
 * updatePointList sets the flag back to 0 on the points it is given.
 */
package tw.pelrolio.android.bean.Publick.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.Publick.PubLickBean;
import tw.pelrolio.android.bean.Publick.PublicFile;
import tw.pelrolio.android.bean.Publick.PublicIncident;
import tw.pelrolio.android.bean.Publick.PublicPointBean;
import tw.pelrolio.android.bean.Publick.PublicStandard;
import tw.pelrolio.android.greendao.PubLickBeanDao;
import tw.pelrolio.android.greendao.PublicFileDao;
import tw.pelrolio.android.greendao.PublicIncidentDao;
import tw.pelrolio.android.greendao.PublicPointBeanDao;
import tw.pelrolio.android.greendao.PublicStandardDao;
import tw.pelrolio.android.greendao.GreenDaoManager;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * 巡检计划逻辑处理
 */

public class PubLickBeanModel {
    /**
     * Each DAO is fetched once, when the model is built, from the session of the GreenDaoManager
     * instance for the application context; every method of this object then works on those same
     * five DAOs.
     */
    private PubLickBeanDao mPubLickBeanDao = GreenDaoManager.getInstance(App.getApplication()).getDaoSession().getPubLickBeanDao();
    private PublicPointBeanDao mPublicPointBeanDao = GreenDaoManager.getInstance(App.getApplication()).getDaoSession().getPublicPointBeanDao();
    private PublicStandardDao mPublicStandardDao = GreenDaoManager.getInstance(App.getApplication()).getDaoSession().getPublicStandardDao();
    private PublicFileDao mPublicFileDao = GreenDaoManager.getInstance(App.getApplication()).getDaoSession().getPublicFileDao();
    private PublicIncidentDao mPublicIncidentDao = GreenDaoManager.getInstance(App.getApplication()).getDaoSession().getPublicIncidentDao();

    /**
     * Empties all five tables one after another without a transaction, so an exception partway
     * through leaves the later tables still filled.
     */
    public void deleteAll() {
        mPubLickBeanDao.deleteAll();
        mPublicPointBeanDao.deleteAll();
        mPublicStandardDao.deleteAll();
        mPublicFileDao.deleteAll();
        mPublicIncidentDao.deleteAll();
    }

    /**
     * Rows are written child-first: each point, then its standards, incidents and files, and the
     * plan itself last. A null list or null plans skips that level.
     */
    public void saveInspectionPlanList(List<PubLickBean> plans) {
        if (plans != null) {
            for (PubLickBean plan : plans) {
                List<PublicPointBean> points = plan.getPoints();
                if (points != null) {
                    for (PublicPointBean point : points) {
                        // Only points get the plan's TaskId and TaskLevelName here. Standards,
                        // incidents and files are inserted exactly as they arrive, so lookups such
                        // as loadStandardList rely on the TaskId and PointId those objects already
                        // carry.
                        point.setTaskId(plan.getTaskId());
                        point.setTaskLevelName(plan.getTaskLevelName());
                        mPublicPointBeanDao.insert(point);
                        List<PublicStandard> standards = point.getStandards();
                        if (standards != null) {
                            for (PublicStandard standard : standards) {
                                // Null standards are skipped, but incidents and files are not
                                // checked for null before insert.
                                if (standard != null) {
                                    mPublicStandardDao.insert(standard);
                                }
                            }
                        }
                        List<PublicIncident> incidentBeans = point.getIncidents();
                        if (incidentBeans != null) {
                            for (PublicIncident incident : incidentBeans) {
                                mPublicIncidentDao.insert(incident);
                            }
                        }
                        List<PublicFile> fileBeans = point.getFiles();
                        if (fileBeans != null) {
                            for (PublicFile file : fileBeans) {
                                mPublicFileDao.insert(file);
                            }
                        }
                    }
                }
                mPubLickBeanDao.insert(plan);
            }
        }
    }

    /**
     * Inserts each non-null standard; unlike saveInspectionPlanList, it does not touch points or
     * plans.
     */
    public void saveTaskStandard(List<PublicStandard> standards) {
        if (standards != null) {
            for (PublicStandard standard : standards) {
                if (standard != null) {
                    mPublicStandardDao.insert(standard);
                }
            }
        }
    }

    /**
     * 获取本地所有巡检计划
     */
    public List<PubLickBean> loadInspectionPlanList() {
        return mPubLickBeanDao.loadAll();
    }

    /**
     * Chained where calls are combined with AND. This counts points of the task with IsMustCheck =
     * 1 and PointState = 1; the argument is matched against the TaskId column.
     */
    public long getCompleteMustCheckPointCount(String taskPointId) {
        return mPublicPointBeanDao.queryBuilder()
                .where(PublicPointBeanDao.Properties.TaskId.eq(taskPointId))
                .where(PublicPointBeanDao.Properties.IsMustCheck.eq(1))
                .where(PublicPointBeanDao.Properties.PointState.eq(1)).count();
    }

    /**
     * Same count as above but for IsMustCheck = 0, so the two results together give all points of
     * the task with PointState = 1 and IsMustCheck equal to 0 or 1.
     */
    public long getCompleteOtherCheckPointCount(String taskPointId) {
        return mPublicPointBeanDao.queryBuilder()
                .where(PublicPointBeanDao.Properties.TaskId.eq(taskPointId))
                .where(PublicPointBeanDao.Properties.IsMustCheck.eq(0))
                .where(PublicPointBeanDao.Properties.PointState.eq(1)).count();

    }

    /**
     * 是否评分标准(扫二维码、点,拍照后，显示项目检查)
     */
    public boolean isScore(String taskId) {
        // greenDAO's unique() returns null when no row matches and throws if more than one plan
        // shares the taskId. This check and the five like it below therefore rely on TaskId being
        // unique among plans.
        PubLickBean taskBean = mPubLickBeanDao
                .queryBuilder().where(PubLickBeanDao.Properties.TaskId.eq(taskId))
                .unique();
        // Only a stored flag of exactly 1 counts as true; a missing plan or any other value such
        // as 0 or 2 yields false.
        return taskBean != null && taskBean.getIsScore() == 1;
    }

    /**
     * Same lookup as isScore, testing TaskPointIsScan instead.
     */
    public boolean isScan(String taskId) {
        PubLickBean taskBean = mPubLickBeanDao
                .queryBuilder().where(PubLickBeanDao.Properties.TaskId.eq(taskId))
                .unique();
        return taskBean != null && taskBean.getTaskPointIsScan() == 1;
    }

    /**
     * Same lookup, testing TaskPointIsPhotograph.
     */
    public boolean isTaskPhotograph(String taskId) {
        PubLickBean taskBean = mPubLickBeanDao
                .queryBuilder().where(PubLickBeanDao.Properties.TaskId.eq(taskId)
                ).unique();
        return taskBean != null && taskBean.getTaskPointIsPhotograph() == 1;
    }

    /**
     * Same lookup, testing ProblemPointIsIncident; the two-argument isIncident further down
     * instead checks for stored incident rows.
     */
    public boolean isIncident(String taskId) {
        PubLickBean taskBean = mPubLickBeanDao
                .queryBuilder().where(PubLickBeanDao.Properties.TaskId.eq(taskId)
                ).unique();
        return taskBean != null && taskBean.getProblemPointIsIncident() == 1;
    }

    /**
     * Same lookup, testing ProblemPointIsPhotograph.
     */
    public boolean isPointPhotograph(String taskId) {
        PubLickBean taskBean = mPubLickBeanDao
                .queryBuilder().where(PubLickBeanDao.Properties.TaskId.eq(taskId))
                .unique();
        return taskBean != null && taskBean.getProblemPointIsPhotograph() == 1;
    }

    /**
     * Same lookup, testing IsDiscard.
     */
    public boolean isDiscard(String taskId) {
        PubLickBean taskBean = mPubLickBeanDao
                .queryBuilder().where(PubLickBeanDao.Properties.TaskId.eq(taskId))
                .unique();
        return taskBean != null && taskBean.getIsDiscard() == 1;
    }

    /**
     * 获取Bean
     */
    public PubLickBean getInspectionPlanBean(String taskId) {
        // Returns null when no plan has this taskId. The update helpers below call setters on the
        // result directly, so they need an existing plan.
        return mPubLickBeanDao.queryBuilder().where(
                PubLickBeanDao.Properties.TaskId.eq(taskId)).unique();
    }

    /**
     * Both conditions are passed to a single where and are ANDed. The result is null when the
     * point is not in this task, and an exception is thrown if the pair is duplicated.
     */
    public PublicPointBean getTaskPoint(String taskId, String pointId) {
        return mPublicPointBeanDao.queryBuilder()
                .where(PublicPointBeanDao.Properties.TaskId.eq(taskId),
                        PublicPointBeanDao.Properties.PointId.eq(pointId))
                .unique();
    }

    /**
     * Returns only the task's points with IsMustCheck = 0; loadTaskPointList below returns the
     * IsMustCheck = 1 points.
     */
    public List<PublicPointBean> getTaskPointList(String taskId) {
        return mPublicPointBeanDao.queryBuilder()
                .where(PublicPointBeanDao.Properties.TaskId.eq(taskId))
                .where(PublicPointBeanDao.Properties.IsMustCheck.eq(0)).list();

    }

    /**
     * Counts the task's IsMustCheck = 0 points that belong to one SysPointId.
     */
    public long getSysPointNum(String taskId, String sysPointId) {
        return mPublicPointBeanDao.queryBuilder()
                .where(PublicPointBeanDao.Properties.TaskId.eq(taskId))
                .where(PublicPointBeanDao.Properties.IsMustCheck.eq(0))
                .where(PublicPointBeanDao.Properties.SysPointId.eq(sysPointId))
                .count();
    }

    /**
     * Narrows getSysPointNum further to one PointState and returns a count, not a list. For
     * example, state 1 gives the finished points in that group, and subtracting from
     * getSysPointNum leaves those in other states.
     */
    public long getSysPointList(String taskId, String sysPointId, int state) {
        return mPublicPointBeanDao.queryBuilder()
                .where(PublicPointBeanDao.Properties.TaskId.eq(taskId))
                .where(PublicPointBeanDao.Properties.IsMustCheck.eq(0))
                .where(PublicPointBeanDao.Properties.SysPointId.eq(sysPointId))
                .where(PublicPointBeanDao.Properties.PointState.eq(state))
                .count();
    }

    /**
     * IsMustCheck = 1 points of the task, in the order greenDAO returns them.
     */
    public List<PublicPointBean> loadTaskPointList(String taskId) {
        return mPublicPointBeanDao.queryBuilder().
                where(PublicPointBeanDao.Properties.TaskId.eq(taskId)).
                where(PublicPointBeanDao.Properties.IsMustCheck.eq(1)).
                list();
    }

    /**
     * Points of the task whose PointState is 1, with no filter on IsMustCheck.
     */
    public List<PublicPointBean> loadPlanPointList(String taskId) {
        return mPublicPointBeanDao.queryBuilder()
                .where(PublicPointBeanDao.Properties.TaskId.eq(taskId),
                        PublicPointBeanDao.Properties.PointState.eq(1)).list();
    }

    /**
     * Matches sysPointId against the standard's PointId column and result against TaskResult as an
     * exact string. A list that CommonUtils.isListEmpty flags is replaced with a new ArrayList.
     */
    public List<PublicStandard> loadUnStandardList(String taskId, String sysPointId, String result) {
        List<PublicStandard> result_list = mPublicStandardDao.queryBuilder()
                .where(PublicStandardDao.Properties.TaskId.eq(taskId))
                .where(PublicStandardDao.Properties.PointId.eq(sysPointId))
                .where(PublicStandardDao.Properties.TaskResult.eq(result))
                .list();
        return CommonUtils.isListEmpty(result_list) ? new ArrayList<PublicStandard>() : result_list;
    }

    /**
     * 得到已检查/未检查 巡检点
     */
    public List<PublicPointBean> loadInspectionPlanPointList(String taskId, boolean detected) {
        // detected = true selects PointState 1 and false selects 0, so points in any other state
        // are returned by neither call.
        List<PublicPointBean> list = mPublicPointBeanDao.queryBuilder()
                .where(PublicPointBeanDao.Properties.TaskId.eq(taskId))
                .where(PublicPointBeanDao.Properties.PointState.eq(detected ? 1 : 0))
                .list();
        return CommonUtils.isListEmpty(list) ? new ArrayList<PublicPointBean>() : list;
    }

    /**
     * Same state filter, also matching sysCode against PointId. Unlike
     * loadInspectionPlanPointList, the query result is returned as is.
     */
    public List<PublicPointBean> loadScanPointList(String taskId, String sysCode, boolean detected) {
        List<PublicPointBean> list = mPublicPointBeanDao.queryBuilder()
                .where(PublicPointBeanDao.Properties.TaskId.eq(taskId))
                .where(PublicPointBeanDao.Properties.PointId.eq(sysCode))
                .where(PublicPointBeanDao.Properties.PointState.eq(detected ? 1 : 0))
                .list();
        return list;
    }

    /**
     * 巡检计划点检状态
     */
    public boolean updateInspectionPlanState(String taskId, int state) {
        // Requires a stored plan: getInspectionPlanBean returns null for an unknown taskId, and
        // the setter would then throw. The boolean only reflects whether the DAO update threw.
        PubLickBean taskBean = getInspectionPlanBean(taskId);
        taskBean.setPlanState(state);
        return updateTaskBean(taskBean);
    }

    /**
     * Also assumes the plan exists, since the null result of the lookup is dereferenced directly.
     */
    public int getPlanState(String taskId) {
        return getInspectionPlanBean(taskId).getPlanState();
    }

    /**
     * Writes the start time string as given; no format is applied here.
     */
    public boolean updateInspectionPlanStartTime(String taskId, String didBeginTime) {
        PubLickBean taskBean = getInspectionPlanBean(taskId);
        taskBean.setDidBeginTime(didBeginTime);
        return updateTaskBean(taskBean);
    }

    /**
     * Overload that sets the state and the finish time together in one update.
     */
    public boolean updateInspectionPlanState(String taskId, int state, String finishTime) {
        PubLickBean taskBean = getInspectionPlanBean(taskId);
        taskBean.setPlanState(state);
        taskBean.setFinishTime(finishTime);
        return updateTaskBean(taskBean);
    }

    /**
     * Marks the plan with IsUpdate = 1 so that updateInspectionPlanList returns it; the success
     * flag from updateTaskBean is not returned.
     */
    public void isUpdatePlanBean(String taskId) { //巡检计划更新
        PubLickBean taskBean = getInspectionPlanBean(taskId);
        taskBean.setIsUpdate(1);
        updateTaskBean(taskBean);
    }

    /**
     * Any exception from the DAO update is swallowed and reported as false. Callers get no error
     * detail, only whether the write went through.
     */
    private boolean updateTaskBean(PubLickBean taskBean) {
        boolean res = false;
        try {
            mPubLickBeanDao.update(taskBean);
            res = true;
        } catch (Exception e) {
        }
        return res;
    }

    /**
     * Writes the whole point row back by key, with the same swallow-and-return-false handling as
     * updateTaskBean.
     */
    public boolean updateTaskPoint(PublicPointBean taskPointBean) {
        boolean res = false;
        try {
            mPublicPointBeanDao.update(taskPointBean);
            res = true;
        } catch (Exception e) {
        }
        return res;

    }

    /**
     * Same pattern for a standard row.
     */
    public boolean updateTaskStandard(PublicStandard standard) {
        boolean res = false;
        try {
            mPublicStandardDao.update(standard);
            res = true;
        } catch (Exception e) {
        }
        return res;

    }

    /**
     * Points of the task that carry IsUpdate = 1, which complete() sets.
     */
    private List<PublicPointBean> updateInspectionPlanPointList(String taskId) {
        return mPublicPointBeanDao.queryBuilder()
                .where(PublicPointBeanDao.Properties.TaskId.eq(taskId))
                .where(PublicPointBeanDao.Properties.IsUpdate.eq(1))
                .list();
    }

    /**
     * From the flagged points of the task, keeps those whose isScan() is true and whose PointState
     * is still 0. For example, three flagged points with (scan, state) values (true, 0), (true, 1)
     * and (false, 0) leave only the first.
     */
    public List<PublicPointBean> updateInspectionPlanPointScanList(String taskId) {
        List<PublicPointBean> scan_list = new ArrayList<>();
        List<PublicPointBean> point_list = updateInspectionPlanPointList(taskId);
        for (PublicPointBean pointBean : point_list) {
            if (pointBean.isScan()) {
                if (pointBean.getPointState() == 0) {
                    scan_list.add(pointBean);
                }
            }
        }
        return scan_list;
    }

    /**
     * True when at least one file row matches the task id and point id.
     */
    public boolean hasFile(String taskpoint_id, String point_id) {
        List<PublicFile> file_list = loadPointFileList(taskpoint_id, point_id);
        if (file_list == null) {
            file_list = new ArrayList<>();
        }
        return file_list.size() > 0;
    }

    /**
     * Counts only non-null files whose Type contains "问题"; a file of any other type does not make
     * this true.
     */
    public boolean hasErrorFile(String taskpoint_id, String point_id) {
        List<PublicFile> mList = new ArrayList<>();
        List<PublicFile> file_list = loadPointFileList(taskpoint_id, point_id);
        if (file_list == null) {
            file_list = new ArrayList<>();
        }
        for (PublicFile file : file_list) {
            if (file != null) {
                if (file.getType().contains("问题")) {
                    mList.add(file);
                }
            }
        }
        return mList.size() > 0;
    }

    /**
     * Both an empty result and any exception from the query become a new empty list. The second
     * argument is matched against PointId.
     */
    public List<PublicFile> loadPointFileList(String taskpointId, String standardId) {
        List<PublicFile> list;
        try {
            list = mPublicFileDao.queryBuilder()
                    .where(PublicFileDao.Properties.TaskId.eq(taskpointId))
                    .where(PublicFileDao.Properties.PointId.eq(standardId))
                    .list();
            if (CommonUtils.isListEmpty(list)) {
                list = new ArrayList<>();
            }
        } catch (Exception e) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * Unlike loadPointFileList, this returns the raw query result without a fallback.
     */
    private List<PublicIncident> loadPointIncidentList(String taskpointId, String pointId) {
        return mPublicIncidentDao.queryBuilder()
                .where(PublicIncidentDao.Properties.TaskId.eq(taskpointId))
                .where(PublicIncidentDao.Properties.PointId.eq(pointId))
                .list();
    }

    /**
     * True only when the point has at least one standard and every standard has a non-blank
     * TaskResult. For example, results "合格", "" and "不合格" stop at the second and return false, and
     * a null entry also gives false.
     */
    public boolean isRegist(String taskId, String pointId) {
        List<PublicStandard> mStandardList = loadStandardList(taskId, pointId);
        if (mStandardList == null || mStandardList.size() == 0) {
            return false;
        }
        for (PublicStandard standard : mStandardList) {
            if (standard == null) {
                return false;
            }
            if (!CommonUtils.isBlank(standard.getTaskResult())) {
                continue;
            }
            return false;
        }
        return true;
    }

    /**
     * Same query as loadStandardList; the second argument is matched against PointId.
     */
    public List<PublicStandard> loadPointStandardList(String taskpointId, String standardId) {
        List<PublicStandard> entries = mPublicStandardDao.queryBuilder()
                .where(PublicStandardDao.Properties.TaskId.eq(taskpointId))
                .where(PublicStandardDao.Properties.PointId.eq(standardId))
                .list();
        return entries;
    }

    /**
     * Collects the standards of every point whose PointState matches detected (1 when true, 0 when
     * false). It runs one extra query per point, so the cost grows with the number of points.
     */
    public List<PublicStandard> loadTaskStandardList(String taskId, boolean detected) {
        List<PublicStandard> checkItemBeans = new ArrayList<>();
        List<PublicPointBean> list = loadInspectionPlanPointList(taskId, detected);
        list = CommonUtils.isListEmpty(list) ? new ArrayList<PublicPointBean>() : list;
        for (PublicPointBean pointBean : list) {
            if (pointBean == null) {
                continue;
            }
            checkItemBeans.addAll(loadStandardList(taskId, pointBean.getPointId()));
        }
        return checkItemBeans;
    }

    public List<PublicStandard> loadStandardList(String taskId, String pointId) {
        List<PublicStandard> entries = mPublicStandardDao.queryBuilder()
                .where(PublicStandardDao.Properties.TaskId.eq(taskId))
                .where(PublicStandardDao.Properties.PointId.eq(pointId))
                .list();
        return entries;
    }

    /**
     * Finds one standard by four columns together and returns null when none matches. greenDAO's
     * unique() throws if the combination is duplicated.
     */
    public PublicStandard loadStandard(String taskId, String sysPointId, String taskPointId, String SysStandardId) {
        return mPublicStandardDao.queryBuilder().
                where(PublicStandardDao.Properties.TaskId.eq(taskId),
                        PublicStandardDao.Properties.PointId.eq(sysPointId),
                        PublicStandardDao.Properties.TaskPointId.eq(taskPointId),
                        PublicStandardDao.Properties.SysStandardId.eq(SysStandardId)).
                unique();
    }

    /**
     * Looks up one file by task id, point id and FileFlow. The result is null when nothing matches
     * and an exception is thrown when several rows match.
     */
    private PublicFile loadPointFile(String taskpointId, String standardId, String key) {
        return mPublicFileDao.queryBuilder()
                .where(PublicFileDao.Properties.TaskId.eq(taskpointId))
                .where(PublicFileDao.Properties.PointId.eq(standardId))
                .where(PublicFileDao.Properties.FileFlow.eq(key))
                .unique();
    }

    /**
     * Any exception from the delete is swallowed and reported as false.
     */
    private boolean deletePointFile(PublicFile point_file) {
        boolean res = false;
        try {
            mPublicFileDao.delete(point_file);
            res = true;
        } catch (Exception e) {
        }
        return res;
    }

    /**
     * Writes a changed file row back, with the same false-on-exception handling.
     */
    public boolean updatePointFile(PublicFile point_file) {
        boolean res = false;
        try {
            mPublicFileDao.update(point_file);
            res = true;
        } catch (Exception e) {
        }
        return res;
    }

    /**
     * Returns true as soon as any standard of the point has TaskResult exactly "不合格". Other
     * values, including null results, do not count.
     */
    public boolean hasUnQualified(String taskId, String pointId) {
        List<PublicStandard> mStandardList = loadPointStandardList(taskId, pointId);
        if (mStandardList == null) {
            return false;
        }
        for (PublicStandard standard : mStandardList) {
            if ("不合格".equals(standard.getTaskResult())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Looks for stored incident rows for this task and point, unlike the one-argument isIncident,
     * which reads a flag on the plan.
     */
    public boolean isIncident(String taskId, String pointId) {
        List<PublicIncident> mIncidentList = mPublicIncidentDao
                .queryBuilder().
                        where(PublicIncidentDao.Properties.TaskId.eq(taskId),
                                PublicIncidentDao.Properties.PointId.eq(pointId)).list();
        return mIncidentList != null && mIncidentList.size() != 0;
    }

    /**
     * Returns the query result directly and applies no empty-list fallback.
     */
    public List<PublicIncident> loadInspectionPlanIncidentList(String taskId, String pointId) {
        return mPublicIncidentDao.queryBuilder()
                .where(PublicIncidentDao.Properties.TaskId.eq(taskId),
                        PublicIncidentDao.Properties.PointId.eq(pointId))
                .list();
    }

    /**
     * Sets DidTime and DidUserCode on the point matched by task id and point id, then saves it
     * through updateTaskPoint. The point must exist, because a null lookup result is dereferenced.
     */
    public boolean updateInspectionPlanPointScan(String taskId, String pointId, String didTime, String strDidUserCode, String strDidUserName) {
        PublicPointBean pointBean = mPublicPointBeanDao
                .queryBuilder().
                        where(PublicPointBeanDao.Properties.TaskId.eq(taskId),
                                PublicPointBeanDao.Properties.PointId.eq(pointId)).
                unique();
        pointBean.setDidTime(didTime);
        pointBean.setDidUserCode(strDidUserCode);
        return updateTaskPoint(pointBean);
    }

    /**
     * Builds one file row from the arguments and inserts it. Any exception, including from the
     * insert, is reported as false.
     */
    public boolean addInspectionPlanFile(String filePath, String taskId, String pointId, String strFileType, String fileTime) {
        boolean res = false;
        try {
            PublicFile pointFileBean = new PublicFile();
            pointFileBean.setType(filePath);
            pointFileBean.setTaskId(taskId);
            pointFileBean.setPointId(pointId);
            pointFileBean.setFilePath(strFileType);
            pointFileBean.setPhotoTime(fileTime);
            mPublicFileDao.insert(pointFileBean);
            res = true;
        } catch (Exception e) {
        }
        return res;
    }

    /**
     * Builds one row per path, all sharing the type, time and the point's TaskId and PointId. They
     * are written with insertInTx, which runs them in one transaction. A null filePathList throws
     * inside the try and yields false.
     */
    public boolean addInspectionPlanFile(String type, PublicPointBean taskPointBean, List<String> filePathList, String uTime) {
        boolean res = false;
        try {
            List<PublicFile> pointFileBeanList = new ArrayList<>();
            for (String filePath : filePathList) {
                PublicFile pointFileBean = new PublicFile();
                pointFileBean.setType(type);
                pointFileBean.setTaskId(taskPointBean.getTaskId());
                pointFileBean.setPointId(taskPointBean.getPointId());
                pointFileBean.setFilePath(filePath);
                pointFileBean.setPhotoTime(uTime);
                pointFileBeanList.add(pointFileBean);
            }
            mPublicFileDao.insertInTx(pointFileBeanList);
            res = true;
        } catch (Exception e) {
        }
        return res;
    }

    /**
     * Marks the point finished (PointState 1) and flags it for upload (IsUpdate 1). An existing
     * DidTime, such as one stored by updateInspectionPlanPointScan, is kept; otherwise the current
     * time is written as "yyyy-MM-dd HH:mm:ss". Throws if the point does not exist.
     */
    public void complete(String taskId, String pointId) {
        PublicPointBean pointBean = getTaskPoint(taskId, pointId);
        pointBean.setPointState(1);
        pointBean.setIsUpdate(1);
        String now = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        if (CommonUtils.isBlank(pointBean.getDidTime())) {
            pointBean.setDidTime(now);
        }
        updateTaskPoint(pointBean);
    }

    /**
     * Inserts the incident as given, without setting TaskId or PointId, so the caller must fill
     * them for the per-point incident queries to find it.
     */
    public void saveInspectionPlanIncidentBean(PublicIncident incidentBean) {
        mPublicIncidentDao.insert(incidentBean);
    }

    /**
     * Passes whatever loadPointFile returns, including null, to deletePointFile, which turns any
     * delete exception into false.
     */
    public boolean delInspectionPlanFile(String taskId, String pointId, String strFileFlow) {
        PublicFile pointFileBean = loadPointFile(taskId, pointId, strFileFlow);
        return deletePointFile(pointFileBean);
    }

    /**
     * Plans flagged by isUpdatePlanBean.
     */
    public List<PubLickBean> updateInspectionPlanList() {  //更新巡检计划
        return mPubLickBeanDao.queryBuilder()
                .where(PubLickBeanDao.Properties.IsUpdate.eq(1)).list();
    }

    /**
     * All points of the task flagged with IsUpdate = 1, which is the same query as
     * updateInspectionPlanPointList.
     */
    public List<PublicPointBean> UploadTaskPointList(String taskId) {
        return mPublicPointBeanDao.queryBuilder()
                .where(PublicPointBeanDao.Properties.TaskId.eq(taskId))
                .where(PublicPointBeanDao.Properties.IsUpdate.eq(1))
                .list();
    }

    /**
     * Returns the points from index start (inclusive) to end (exclusive) of the flagged list. It
     * requires 0 <= start <= end <= list size, or subList throws IndexOutOfBoundsException. For
     * example, with 25 flagged points, (20, 25) gives the last five and (20, 30) throws.
     */
    public List<PublicPointBean> UploadTaskPointList(String taskId, int start, int end) {
        return mPublicPointBeanDao.queryBuilder()
                .where(PublicPointBeanDao.Properties.TaskId.eq(taskId))
                .where(PublicPointBeanDao.Properties.IsUpdate.eq(1))
                .list().subList(start, end);
    }

    /**
     * Clears IsUpdate on each given point so that later UploadTaskPointList calls no longer return
     * it. Null entries are skipped, and every other element is cast to PublicPointBean.
     */
    public void updatePointList(List<Object> mlist) {
        mlist = CommonUtils.isListEmpty(mlist) ? new ArrayList<>() : mlist;
        for (Object pointBean : mlist) {
            if (pointBean == null) {
                continue;
            }
            PublicPointBean point_bean = (PublicPointBean) pointBean;
            point_bean.setIsUpdate(0);
            updateTaskPoint(point_bean);
        }
    }

    /**
     * Builds one JSON object per point, containing TpId, PointId, PointState, DidTime and the
     * nested Standards, Files and Incidents arrays. When skipStandard is true, Standards and
     * Incidents are sent as empty arrays while Files are still filled.
     */
    public JSONArray UploadTaskPoint(List<Object> mList, boolean skipStandard) {
        JSONArray jsonArray = new JSONArray();
        mList = CommonUtils.isListEmpty(mList) ? new ArrayList<>() : mList;
        // One try wraps the whole loop, so an exception such as a failed cast stops processing.
        // The points already added are kept, and the partial array is returned.
        try {
            for (Object mPubLickBean_Point : mList) {
                if (mPubLickBean_Point == null) {
                    continue;
                }
                PublicPointBean pointBean = (PublicPointBean) mPubLickBean_Point;
                JSONObject jsonObj = new JSONObject();
                jsonObj.put("TpId", pointBean.getTpId());
                jsonObj.put("PointId", pointBean.getPointId());
                jsonObj.put("PointState", pointBean.getPointState());
                jsonObj.put("DidTime", pointBean.getDidTime());
                JSONArray standardJSONArray = skipStandard ? new JSONArray() : UploadStandard(pointBean.getTaskId(), pointBean.getPointId());
                jsonObj.put("Standards", standardJSONArray);
                JSONArray fileJSONArray = UploadFile(pointBean.getTaskId(), pointBean.getPointId());
                jsonObj.put("Files", fileJSONArray);
                JSONArray incidentJSONArray = skipStandard ? new JSONArray() : UploadIncident(pointBean.getTaskId(), pointBean.getPointId());
                jsonObj.put("Incidents", incidentJSONArray);
                jsonArray.put(jsonObj);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonArray;
    }

    /**
     * Converts each standard of the point into TsId, StandardResult, RiskLevel and StandardScore.
     */
    private JSONArray UploadStandard(String taskId, String pointId) {
        JSONArray jsonArray = new JSONArray();
        try {
            List<PublicStandard> mStandardList = loadStandardList(taskId, pointId);
            mStandardList = CommonUtils.isListEmpty(mStandardList) ? new ArrayList<>() : mStandardList;
            for (PublicStandard standard : mStandardList) {
                if (standard == null) {
                    continue;
                }
                JSONObject jsonObj = new JSONObject();
                jsonObj.put("TsId", standard.getTsId());
                // A null TaskResult is mapped to "" before the switch. "合格" and "正常" become 1,
                // "甩项" becomes -1, and everything else, including "不合格" and a blank result,
                // becomes 0.
                switch (standard.getTaskResult() == null ? "" : standard.getTaskResult()) {
                    case "合格":
                    case "正常":
                        jsonObj.put("StandardResult", 1);
                        break;
                    case "甩项":
                        jsonObj.put("StandardResult", -1);
                        break;
                    default:
                        jsonObj.put("StandardResult", 0);
                        break;
                }
                // A blank risk level is sent as an empty string.
                jsonObj.put("RiskLevel", CommonUtils.isBlank(standard.getRiskLevel()) ? "" : standard.getRiskLevel());
                jsonObj.put("StandardScore", standard.getOccupiedScore());
                jsonArray.put(jsonObj);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonArray;
    }

    /**
     * Only files whose FilePath contains "http" are included, so rows that do not point at a web
     * address are left out of the upload.
     */
    private JSONArray UploadFile(String taskId, String pointId) {
        JSONArray jsonArray = new JSONArray();
        List<PublicFile> mFileList = loadPointFileList(taskId, pointId);
        mFileList = CommonUtils.isListEmpty(mFileList) ? new ArrayList<>() : mFileList;
        try {
            for (PublicFile fileBean : mFileList) {
                if (fileBean == null) {
                    continue;
                }
                // A null FilePath throws here. Because the catch sits outside the loop, this ends
                // the loop and keeps only the entries added before it.
                if (fileBean.getFilePath().contains("http")) {
                    JSONObject jsonObj = new JSONObject();
                    jsonObj.put("Type", fileBean.getType());
                    jsonObj.put("FilePath", fileBean.getFilePath());
                    jsonObj.put("ShootingTime", fileBean.getPhotoTime());
                    jsonArray.put(jsonObj);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonArray;
    }

    /**
     * Each incident contributes only its IncidentId; null entries are skipped.
     */
    private JSONArray UploadIncident(String taskId, String pointId) {
        JSONArray jsonArray = new JSONArray();
        List<PublicIncident> mIncidentList = loadPointIncidentList(taskId, pointId);
        mIncidentList = CommonUtils.isListEmpty(mIncidentList) ? new ArrayList<>() : mIncidentList;
        try {
            for (PublicIncident incident : mIncidentList) {
                if (incident == null) {
                    continue;
                }
                JSONObject jsonObj = new JSONObject();
                jsonObj.put("IncidentId", incident.getIncidentID());
                jsonArray.put(jsonObj);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonArray;
    }
}
