/*
 * Keeps one patrol kind's tasks, points, standards, photo files and incidents in five greenDAO
 * tables, linked by TaskId and PointId, and builds upload JSON from them. Subclasses pass in the
 * DAOs, the point class and a file factory. The constructor resolves every queried column by name
 * once, so a missing column fails when the model is built and not later during a query. complete
 * marks a point with isUpdate 1, UploadTaskPointList reads the marked points, UploadTaskPoint
 * turns them into JSON with their standards, files and incidents, and updatePointList sets the
 * mark back to 0. Task options are 0/1 ints, and the is* checks treat only 1 as true.
 */
package tw.pelrolio.android.bean.Base;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.json.JSONArray;
import org.json.JSONObject;

import tw.pelrolio.android.greendao.PatrolFileDao;
import tw.pelrolio.android.greendao.PatrolIncidentDao;
import tw.pelrolio.android.greendao.PatrolPointDao;
import tw.pelrolio.android.greendao.PatrolStandardDao;
import tw.pelrolio.android.greendao.PatrolTaskDao;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * 巡检数据模型类: the local store of one patrol kind's tasks, points, standards, files and
 * incidents, shared by AmbientBeanModel, GreenBeanModel, PestBeanModel and TrashBeanModel. greenDAO
 * accepts in a query only the Properties of the DAO queried, so each column used is taken by name
 * from its own DAO's properties.
 *
 * @param <T> the task type of the patrol kind
 * @param <P> the point type of the patrol kind
 * @param <S> the standard type of the patrol kind
 * @param <F> the file type of the patrol kind
 * @param <I> the incident type of the patrol kind
 */
public abstract class PatrolBeanModel<T extends PatrolTaskRow, P extends PatrolPointRow, S extends PatrolStandard, F extends PatrolFile, I extends PatrolIncident> {
    private final PatrolTaskDao<T> mTaskDao;
    private final PatrolPointDao<P> mPointDao;
    private final PatrolStandardDao<S> mStandardDao;
    private final PatrolFileDao<F> mFileDao;
    private final PatrolIncidentDao<I> mIncidentDao;
    /**
     * Used to cast the Object lists handed to updatePointList and UploadTaskPoint; an element of
     * another class makes cast throw ClassCastException.
     */
    private final Class<P> mPointClass;
    /**
     * Supplies a fresh, empty file entity for every row that addInspectionPlanFile inserts.
     */
    private final Supplier<F> mNewFile;

    /**
     * Each Property comes from the DAO of the table it filters, because a query takes only the
     * columns of the DAO being queried.
     */
    private final Property mTaskTaskId;
    private final Property mTaskIsUpdate;
    private final Property mPointTaskId;
    private final Property mPointPointId;
    private final Property mPointPointState;
    private final Property mPointIsMustCheck;
    private final Property mPointIsUpdate;
    private final Property mStandardTaskId;
    private final Property mStandardPointId;
    private final Property mStandardStandardId;
    private final Property mStandardRiskLevel;
    private final Property mStandardTaskResult;
    private final Property mFileTaskId;
    private final Property mFilePointId;
    private final Property mFileFilePath;
    private final Property mIncidentTaskId;
    private final Property mIncidentPointId;

    /**
     * The five DAOs of the kind; pointClass casts the points handed in as objects, newFile makes an
     * empty file of the kind.
     */
    protected PatrolBeanModel(PatrolTaskDao<T> taskDao, PatrolPointDao<P> pointDao, PatrolStandardDao<S> standardDao,
                              PatrolFileDao<F> fileDao, PatrolIncidentDao<I> incidentDao, Class<P> pointClass, Supplier<F> newFile) {
        mTaskDao = taskDao;
        mPointDao = pointDao;
        mStandardDao = standardDao;
        mFileDao = fileDao;
        mIncidentDao = incidentDao;
        mPointClass = pointClass;
        mNewFile = newFile;
        // These lookups run after the DAOs are assigned. Each one throws IllegalArgumentException
        // if its name is absent, so a DAO without "isUpdate", for example, stops the subclass from
        // being constructed.
        mTaskTaskId = property(taskDao, "TaskId");
        mTaskIsUpdate = property(taskDao, "isUpdate");
        mPointTaskId = property(pointDao, "TaskId");
        mPointPointId = property(pointDao, "PointId");
        mPointPointState = property(pointDao, "PointState");
        mPointIsMustCheck = property(pointDao, "IsMustCheck");
        mPointIsUpdate = property(pointDao, "isUpdate");
        mStandardTaskId = property(standardDao, "TaskId");
        mStandardPointId = property(standardDao, "PointId");
        mStandardStandardId = property(standardDao, "StandardId");
        mStandardRiskLevel = property(standardDao, "RiskLevel");
        mStandardTaskResult = property(standardDao, "TaskResult");
        mFileTaskId = property(fileDao, "TaskId");
        mFilePointId = property(fileDao, "PointId");
        mFileFilePath = property(fileDao, "FilePath");
        mIncidentTaskId = property(incidentDao, "TaskId");
        mIncidentPointId = property(incidentDao, "PointId");
    }

    /**
     * The property of this name (as in the entity, e.g. "isUpdate") among the DAO's own Properties.
     */
    private static Property property(AbstractDao<?, ?> dao, String name) {
        for (Property property : dao.getProperties()) {
            // The match is on the entity field name and is case-sensitive: "isUpdate" is not found
            // as "IsUpdate".
            if (property.name.equals(name)) {
                return property;
            }
        }
        throw new IllegalArgumentException(dao.getTablename() + " has no property " + name);
    }

    /**
     * 清除所需所有表数据
     */
    public void deleteAll() {
        // Clears every row of all five tables for this kind, not the rows of a single task.
        mTaskDao.deleteAll();
        mPointDao.deleteAll();
        mStandardDao.deleteAll();
        mFileDao.deleteAll();
        mIncidentDao.deleteAll();
    }

    public void saveInspectionPlanList(List<T> taskList) {
        if (taskList != null) {
            for (T bean : taskList) {
                // A plain insert, not insert-or-replace, and no transaction: a key that is already
                // stored makes it throw, and the rows inserted before it stay in the table.
                mTaskDao.insert(bean);
            }
        }
    }

    public void savePointList(List<P> suripoint) {
        if (suripoint != null) {
            for (P point : suripoint) {
                // Null points are skipped; the others are inserted one by one.
                if (point != null)
                    mPointDao.insert(point);
            }
        }
    }

    public void saveTaskStandard(List<S> surstandard) {
        if (surstandard != null) {
            for (S standard : surstandard) {
                // Null standards are skipped, the same way as in savePointList.
                if (standard != null)
                    mStandardDao.insert(standard);
            }
        }
    }

    /**
     * 读取计划列表
     *
     * @return 计划列表
     */
    public List<T> loadInspectionPlanList() {
        return mTaskDao.loadAll();
    }

    /**
     * 获取计划项点中必检项点个数
     */
    public long getCompleteMustCheckPointCount(String planId) {
        // Counts the finished points (PointState 1) of the task with IsMustCheck 1.
        return mPointDao.queryBuilder().where(mPointTaskId.eq(planId)).where(mPointIsMustCheck.eq(1)).where(mPointPointState.eq(1)).count();
    }

    /**
     * 获取计划项点中其他项点个数
     */
    public long getCompleteOtherCheckPointCount(String planId) {
        // Same as the count above but for IsMustCheck 0.
        return mPointDao.queryBuilder().where(mPointTaskId.eq(planId)).where(mPointIsMustCheck.eq(0)).where(mPointPointState.eq(1)).count();
    }

    /**
     * 查询是否需要评分
     *
     * @param taskId ：Id
     * @return ：true/false
     */
    public boolean isScore(String taskId) {
        // unique() gives null when no task has this TaskId; a missing task counts as not scored,
        // and only the exact value 1 counts as scored.
        T mlist = mTaskDao.queryBuilder().where(mTaskTaskId.eq(taskId)).unique();
        if (mlist != null && mlist.getIsScore() == 1)
            return true;
        else
            return false;
    }

    /**
     * 查询是否需要扫一扫
     *
     * @param id ：Id
     * @return ：true/false
     */
    public boolean isScan(String id) {
        // The same rule as isScore: a missing task or any value other than 1 gives false.
        T scanflag = mTaskDao.queryBuilder().where(mTaskTaskId.eq(id)).unique();
        if (scanflag != null && scanflag.getTaskPointIsScan() == 1)
            return true;
        else
            return false;
    }

    /**
     * 查询是否需要拍照
     *
     * @return ：true/false
     */
    public boolean isTaskPhotograph(String id) {
        // A missing task or any flag value other than 1 gives false.
        T mlist = mTaskDao.queryBuilder().where(mTaskTaskId.eq(id)).unique();
        if (mlist != null && mlist.getTaskPointIsPhotograph() == 1)
            return true;
        else
            return false;
    }

    /**
     * 查询异常项点,是否生成事故单
     *
     * @return ：true/false
     */
    public boolean isIncident(String id) {
        T mlist = mTaskDao.queryBuilder().where(mTaskTaskId.eq(id)).unique();
        // Reads the task's ProblemPointIsIncident option; this overload takes one argument, while
        // the two-argument isIncident below checks stored incident rows.
        if (mlist != null && mlist.getProblemPointIsIncident() == 1)
            return true;
        else
            return false;
    }

    /**
     * 查询异常项点,是否需要拍照
     *
     * @return ：true/false
     */
    public boolean isPointPhotograph(String id) {
        // A missing task or any flag value other than 1 gives false.
        T mlist = mTaskDao.queryBuilder().where(mTaskTaskId.eq(id)).unique();
        if (mlist != null && mlist.getProblemPointIsPhotograph() == 1)
            return true;
        else
            return false;
    }

    public T getInspectionPlanBean(String taskId) {
        // Returns null when no task has this id; the state and time updaters below rely on the
        // task existing.
        T bean = mTaskDao.queryBuilder().where(mTaskTaskId.eq(taskId)).unique();
        return bean;
    }

    public P getTaskPoint(String taskId, String pointId) {
        // A point is identified by the pair TaskId and PointId.
        P securePoint = mPointDao.queryBuilder().where(mPointTaskId.eq(taskId)).where(mPointPointId.eq(pointId)).unique();
        return securePoint;
    }

    /**
     * Returns only must-check points of the task, finished or not.
     */
    public List<P> loadTaskPointList(String taskId) {
        return mPointDao.queryBuilder().where(mPointTaskId.eq(taskId)).where(mPointIsMustCheck.eq(1)).list();
    }

    public List<P> loadPlanPointList(String planId) {
        // Returns only the finished points (PointState 1) of the task.
        return mPointDao.queryBuilder().where(mPointTaskId.eq(planId)).where(mPointPointState.eq(1)).list();
    }

    public List<S> loadUnStandardList(String taskId, String pointId, String result) {
        // TaskResult must match exactly. For example, passing "不合格" returns that point's failed
        // standards. The method never returns null.
        List<S> list = mStandardDao.queryBuilder().where(mStandardTaskId.eq(taskId)).where(mStandardPointId.eq(pointId)).where(mStandardTaskResult.eq(result)).list();
        return CommonUtils.isListEmpty(list) ? new ArrayList<>() : list;
    }

    /**
     * forItemCheck : 已完成(true)，未完成(false)
     */
    public List<P> loadInspectionPlanPointList(String planId, boolean forItemCheck) {
        // forItemCheck picks finished points (PointState 1) or open ones (PointState 0). Returns an
        // empty list, never null.
        List<P> pointBeans = mPointDao.queryBuilder()
                .where(mPointTaskId.eq(planId))
                .where(mPointPointState.eq(forItemCheck ? 1 : 0))
                .list();
        return CommonUtils.isListEmpty(pointBeans) ? new ArrayList<>() : pointBeans;
    }

    /**
     * 查询计划项下的关联项点列表
     *
     * @param bdTid  计划项Id
     * @param pointId 点Id----ResID,
     * @param isPlan : 已完成(true)，未完成(false)
     */
    public List<P> loadScanPointList(String bdTid, String pointId, boolean isPlan) {
        // Uses list() instead of unique(), so several rows with the same PointId can come back.
        return mPointDao.queryBuilder()
                .where(mPointTaskId.eq(bdTid))
                .where(mPointPointId.eq(pointId))
                .where(mPointPointState.eq(isPlan ? 1 : 0))
                .list();
    }

    public boolean updateInspectionPlanState(String planId, int planState) {
        // The task must be stored locally; otherwise securePlan is null and the setter throws
        // NullPointerException.
        T securePlan = getInspectionPlanBean(planId);
        securePlan.setPlanState(planState);
        return updateTaskBean(securePlan);
    }

    public int getPlanState(String planId) {
        // The same precondition: the task must exist, or this line throws.
        T securePlan = getInspectionPlanBean(planId);
        return securePlan.getPlanState();
    }

    public boolean updateInspectionPlanStartTime(String planId, String startTime) {
        T securePlan = getInspectionPlanBean(planId);
        securePlan.setDidBeginTime(startTime);
        return updateTaskBean(securePlan);
    }


    public boolean updateInspectionPlanState(String planId, int planState, String finishTime) {
        T securePlan = getInspectionPlanBean(planId);
        securePlan.setPlanState(planState);
        securePlan.setFinishTime(finishTime);
        return updateTaskBean(securePlan);
    }

    /**
     * Marks the task with isUpdate 1 so updateInspectionPlanList returns it. The result of the
     * update is ignored.
     */
    public void isUpdatePlanBean(String planId) {
        T securePlan = getInspectionPlanBean(planId);
        securePlan.setIsUpdate(1);
        updateTaskBean(securePlan);
    }

    /**
     * Any exception from the update becomes false, and the caller gets no further detail.
     */
    private boolean updateTaskBean(T bean) {
        try {
            mTaskDao.update(bean);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public boolean updateTaskPoint(P point) {
        try {
            mPointDao.update(point);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The standard adapters call this from saveStandard to store a ticked result. An exception
     * becomes false.
     */
    public boolean updateTaskStandard(S standard) {
        try {
            mStandardDao.update(standard);
            return true;
        } catch (Exception e) {
            return false;
        }
    }


    private List<P> updateInspectionPlanPointList(String planId) {
        // Returns the points of the task that are marked with isUpdate 1.
        List<P> mlist = mPointDao.queryBuilder()
                .where(mPointTaskId.eq(planId))
                .where(mPointIsUpdate.eq(1))
                .list();
        return mlist;
    }

    public List<P> updateInspectionPlanPointScanList(String planId) {
        List<P> mList = new ArrayList<>();

        for (P point : updateInspectionPlanPointList(planId)) {
            // A marked point is kept only when isScan() is true and it is still open (PointState
            // 0).
            if (point.isScan() && point.getPointState() == 0) {
                mList.add(point);
            }
        }
        return mList;
    }



    /**
     * 该点是否已拍照
     */
    public boolean hasFile(String taskId, String pointId) {
        // loadPointFileList already returns an empty list when there are no rows or the query
        // fails.
        List<F> cList = loadPointFileList(taskId, pointId);
        cList = cList == null ? new ArrayList<>() : cList;
        return cList.size() > 0;
    }

    /**
     * 该点是否已拍摄错误照片
     * @param taskId 计划项
     * @param pointId 点
     */
    public boolean hasErrorFile(String taskId, String pointId) {
        List<F> hasErrorFileList = new ArrayList<>();
        List<F> cList = loadPointFileList(taskId, pointId);
        cList = cList == null ? new ArrayList<>() : cList;

        for (F cFile : cList) {
            if (cFile == null) {
                continue;
            }
            // The type is the remark given to addInspectionPlanFile; a type containing "问题" marks
            // a problem photo.
            if (cFile.getType().contains("问题")) {
                hasErrorFileList.add(cFile);
            }
        }
        return hasErrorFileList.size() > 0;
    }


    public List<F> loadPointFileList(String planId, String pointId) {
        List<F> pFileList;
        // Any query error yields an empty list, so a failed read looks the same as a point with no
        // photos.
        try {
            pFileList = mFileDao.queryBuilder()
                    .where(mFileTaskId.eq(planId))
                    .where(mFilePointId.eq(pointId))
                    .list();
            pFileList = CommonUtils.isListEmpty(pFileList) ? new ArrayList<>() : pFileList;
        } catch (Exception e) {
            pFileList = new ArrayList<>();
        }
        return pFileList;
    }

    private List<I> loadPointIncidentList(String planId, String pointId) {
        List<I> pIncidentList = mIncidentDao.queryBuilder()
                .where(mIncidentTaskId.eq(planId))
                .where(mIncidentPointId.eq(pointId))
                .list();
        return pIncidentList;
    }

    /**
     * 该计划项下的所有项点是否登记完毕
     * @param planId 计划项Id
     * @param pId 点ResId
     */
    public boolean isRegist(String planId, String pId) {
        // A point with no standards counts as not registered; every standard needs a non-null,
        // non-blank TaskResult.
        List<S> tList = loadStandardList(planId,pId);
        if (tList == null || tList.size() == 0) {
            return false;
        }
        for (S tBean : tList) {
            if (tBean == null || CommonUtils.isBlank(tBean.getTaskResult())) {
                return false;
            }
        }
        return true;
    }

    /**
     * 获取该点关联的项点
     * @param planId 计划项Id
     * @param pId 点ResId
     */
    public List<S> loadPointStandardList(String planId, String pId) {
        return mStandardDao.queryBuilder()
                .where(mStandardTaskId.eq(planId))
                .where(mStandardPointId.eq(pId))
                .list();
    }

    /**
     * 读取计划项下关联项点列表
     *
     * @param planId  计划项Id
     * @param isPlan  : 计划(true)，关联(false)
     * @return 项点列表
     */
    public List<S> loadTaskStandardList(String planId, boolean isPlan) {
        List<S> pStandardList = new ArrayList<>();
        // isPlan true takes the finished points (PointState 1), and false takes the open ones
        // (PointState 0).
        List<P> pList = loadInspectionPlanPointList(planId, isPlan);
        pList = CommonUtils.isListEmpty(pList) ? new ArrayList<>() : pList;

        for (P pBean : pList) {
            if (pBean == null) {
                continue;
            }
            // The standards are appended point by point, in the order the points query returns
            // them.
            pStandardList.addAll(loadStandardList(planId, pBean.getPointId()));
        }
        return pStandardList;
    }


    /**
     * 获取该点关联的项点
     * @param planId 计划项Id
     * @param taskId 点Id
     */
    public List<S> loadStandardList(String planId, String taskId) {
        return mStandardDao.queryBuilder()
                .where(mStandardTaskId.eq(planId))
                .where(mStandardPointId.eq(taskId))
                .list();
    }

    public S loadStandard(String planId, String pId, String sId, String rLevel) {
        // RiskLevel is part of the match, so the same standard stored with another risk level is
        // not found. The result is null when nothing matches.
        return mStandardDao.queryBuilder()
                .where(mStandardTaskId.eq(planId))
                .where(mStandardPointId.eq(pId))
                .where(mStandardStandardId.eq(sId))
                .where(mStandardRiskLevel.eq(rLevel))
                .unique();
    }


    private F loadPointFile(String taskId, String pointId, String filePath) {
        // Matches on the exact stored path.
        return mFileDao.queryBuilder()
                .where(mFileTaskId.eq(taskId))
                .where(mFilePointId.eq(pointId))
                .where(mFileFilePath.eq(filePath))
                .unique();
    }


    private boolean deletePointFile(F file) {
        try {
            // Any failure in delete is returned as false.
            mFileDao.delete(file);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    //更新单个附件
    public boolean updatePointFile(F file) {
        try {
            mFileDao.update(file);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 判断是否有不合格项
     * @param planId 计划项Id
     * @param pId 点Id
     */
    public boolean hasUnQualified(String planId, String pId) {
        List<S> taskStandardList = loadPointStandardList(planId, pId);
        if (taskStandardList == null) {
            return false;
        }
        for (S cStandard : taskStandardList) {
            // Returns true as soon as one standard is "不合格"; a point with no standards gives
            // false.
            if ("不合格".equals(cStandard.getTaskResult())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 该项是否生成事故单（本地数据库查询）
     */
    public boolean isIncident(String pBDTID, String pResID) {
        // Returns true if at least one incident row exists for this task and point.
        List<I> inList = mIncidentDao.queryBuilder()
                .where(mIncidentTaskId.eq(pBDTID))
                .where(mIncidentPointId.eq(pResID))
                .list();
        if (inList == null || inList.size() == 0) {
            return false;
        }
        return true;
    }

    public List<I> loadInspectionPlanIncidentList(String tbdId, String tpId) {
        return mIncidentDao.queryBuilder()
                .where(mIncidentTaskId.eq(tbdId))
                .where(mIncidentPointId.eq(tpId))
                .list();
    }

    public boolean updateInspectionPlanPointScan(String planId, String pointId, String didTime, String didUserCode, String scanCodeUpdateTime) {
        // Records the scan time and user only. PointState and isUpdate are left unchanged, and the
        // point must exist or the setter throws.
        P securePoint = mPointDao.queryBuilder()
                .where(mPointTaskId.eq(planId))
                .where(mPointPointId.eq(pointId))
                .unique();
        securePoint.setDidTime(didTime);
        securePoint.setDidUserCode(didUserCode);
        return updateTaskPoint(securePoint);
    }

    public boolean addInspectionPlanFile(String remark, String planId, String pointId, String filePath, String photoTime) {
        try {
            // Each call builds a fresh entity; fields not set below keep whatever the factory
            // gives them.
            F pFile = mNewFile.get();
            pFile.setType(remark);
            pFile.setTaskId(planId);
            pFile.setPointId(pointId);
            pFile.setFilePath(filePath);
            pFile.setPhotoTime(photoTime);

            mFileDao.insert(pFile);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public boolean addInspectionPlanFile(String remark, P point, List<String> filePathList, String photoTime) {
        try {
            List<F> pFileList = new ArrayList<>();
            for (String filePath : filePathList) {
                F pFile = mNewFile.get();
                pFile.setType(remark);
                pFile.setTaskId(point.getTaskId());
                pFile.setPointId(point.getPointId());
                pFile.setFilePath(filePath);
                pFile.setPhotoTime(photoTime);
                pFileList.add(pFile);
            }
            // insertInTx writes all files in one transaction. Any failure, including a null path
            // list or a null point, returns false.
            mFileDao.insertInTx(pFileList);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public void complete(String planId, String pointId) {
        // The finish time is local time text, to the second, in the form yyyy-MM-dd HH:mm:ss.
        String finishTime = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        P securePoint = getTaskPoint(planId,pointId);
        securePoint.setPointState(1);
        securePoint.setIsUpdate(1);
        // A DidTime already set by updateInspectionPlanPointScan is kept, so the scan time wins
        // over the finish time.
        if (CommonUtils.isBlank(securePoint.getDidTime())){
            securePoint.setDidTime(finishTime);
        }
        updateTaskPoint(securePoint);
    }

    public void saveInspectionPlanIncidentBean(I incidentBean) {
        // Unlike the add*File methods, a failed insert here is not caught and reaches the caller.
        mIncidentDao.insert(incidentBean);
    }

    public boolean delInspectionPlanFile(String planId, String pointId, String filePath) {
        // The result is null when no file matches the path, and that case goes on to
        // deletePointFile.
        F pFile = loadPointFile(planId,pointId,filePath);
        return deletePointFile(pFile);
    }

    public List<T> updateInspectionPlanList() {
        // Returns the tasks marked for upload by isUpdatePlanBean.
        List<T> mlist = mTaskDao.queryBuilder()
                .where(mTaskIsUpdate.eq(1))
                .list();
        return mlist;
    }

    public List<P> UploadTaskPointList(String taskId){
      return mPointDao.queryBuilder()
                .where(mPointTaskId.eq(taskId))
                .where(mPointIsUpdate.eq(1))
                .list();
    }

    public List<P> UploadTaskPointList(String planID,int start,int end){
        // subList needs 0 <= start <= end <= size, or it throws IndexOutOfBoundsException. For
        // example, with five marked points, start 0 and end 3 give the first three in query order,
        // and no ordering is applied.
        return mPointDao.queryBuilder()
                .where(mPointTaskId.eq(planID))
                .where(mPointIsUpdate.eq(1))
                .list().subList(start,end);
    }

    public void updatePointList(List<Object> surpointlist) {
        // A null or empty list leaves the loop with nothing to do.
        surpointlist = CommonUtils.isListEmpty(surpointlist) ? new ArrayList<>() : surpointlist;
        for (Object object : surpointlist) {
            if (object == null) {
                continue;
            }

            P bean = mPointClass.cast(object);
            // Clearing the mark removes the point from UploadTaskPointList and from
            // updateInspectionPlanPointScanList.
            bean.setIsUpdate(0);
            updateTaskPoint(bean);
        }
    }

    /**
     * When fileFlag is true, each point carries its files with empty Standards and Incidents
     * arrays.
     */
    public JSONArray UploadTaskPoint(List<Object> surpointlist, boolean fileFlag) {
        JSONArray pointArray = new JSONArray();
        surpointlist = CommonUtils.isListEmpty(surpointlist) ? new ArrayList<>() : surpointlist;
        try {
            for (Object object : surpointlist) {
                if (object == null) {
                    continue;
                }
                P bean = mPointClass.cast(object);
                JSONObject pointObject = new JSONObject();
                pointObject.put("TpId", bean.getTpId());
                pointObject.put("PointId", bean.getPointId());
                pointObject.put("PointState", bean.getPointState());
                pointObject.put("DidTime", bean.getDidTime());
                pointObject.put("Standards", fileFlag ? new JSONArray() : UploadStandard(bean.getTaskId(), bean.getPointId()));
                pointObject.put("Files", UploadFile(bean.getTaskId(), bean.getPointId()));
                pointObject.put("Incidents", fileFlag ? new JSONArray() : UploadIncident(bean.getTaskId(), bean.getPointId()));
                pointArray.put(pointObject);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pointArray;
    }

    private JSONArray UploadStandard(String planId, String pId) {
        JSONArray standardArray = new JSONArray();
        try {
            List<S> cStandardList = loadStandardList(planId, pId);
            cStandardList = CommonUtils.isListEmpty(cStandardList) ? new ArrayList<>() : cStandardList;
            for (S cStandard : cStandardList) {
                if (cStandard == null) {
                    continue;
                }
                JSONObject standardObject = new JSONObject();
                standardObject.put("TsId", cStandard.getTsId());
                // StandardResult is 1 only for "合格" and 0 for any other value, including blank.
                standardObject.put("StandardResult", "合格".equals(cStandard.getTaskResult()) ? 1 : 0);
                // A blank or null risk level is sent as "".
                standardObject.put("RiskLevel", CommonUtils.isBlank(cStandard.getRiskLevel()) ? "" : cStandard.getRiskLevel());
                standardArray.put(standardObject);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return standardArray;
    }

    private JSONArray UploadFile(String taskId, String pointId) {
        JSONArray fileArray = new JSONArray();

        List<F> cFileList = loadPointFileList(taskId, pointId);
        cFileList = CommonUtils.isListEmpty(cFileList) ? new ArrayList<>() : cFileList;
        try {
            for (F cFile : cFileList) {
                // Only files whose path contains "http" are sent; local paths are skipped.
                if (cFile == null || !cFile.getFilePath().contains("http")) {
                    continue;
                }
                JSONObject fileObject = new JSONObject();
                fileObject.put("Type", cFile.getType());
                fileObject.put("FilePath", cFile.getFilePath());
                fileObject.put("ShootingTime", cFile.getPhotoTime());
                fileArray.put(fileObject);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fileArray;
    }

    private JSONArray UploadIncident(String taskId, String pointId) {
        JSONArray incidentArray = new JSONArray();
        List<I> cIncidentList = loadPointIncidentList(taskId, pointId);
        cIncidentList = CommonUtils.isListEmpty(cIncidentList) ? new ArrayList<>() : cIncidentList;
        try {
            for (I cIncident : cIncidentList) {
                if (cIncident == null) {
                    continue;
                }
                JSONObject incidentObject = new JSONObject();
                // Each incident is sent by its IncidentId only.
                incidentObject.put("IncidentId", cIncident.getIncidentID());
                incidentArray.put(incidentObject);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return incidentArray;
    }
}
