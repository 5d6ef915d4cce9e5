/*
 * Wraps the greenDAO session's security-inspection tables in query, update and upload helpers:
 * plans, points, standards, files and incidents. Plans are looked up by TaskId, while points,
 * standards, files and incidents are filtered by the pair TaskId plus PointId. Downloaded lists go
 * in through the save methods. complete marks a point finished (PointState 1) and dirty (IsUpdate
 * 1), and the Upload methods turn points with their standards, files and incidents into a
 * JSONArray. updatePointList resets IsUpdate to 0 on the points it is given, and many write
 * helpers catch exceptions and report failure as false.
 */
package tw.pelrolio.android.bean.Secure.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.Secure.SecureBean;
import tw.pelrolio.android.bean.Secure.SecureFile;
import tw.pelrolio.android.bean.Secure.SecureIncident;
import tw.pelrolio.android.bean.Secure.SecurePoint;
import tw.pelrolio.android.bean.Secure.SecureStandard;
import tw.pelrolio.android.greendao.SecureBeanDao;
import tw.pelrolio.android.greendao.SecureFileDao;
import tw.pelrolio.android.greendao.SecureIncidentDao;
import tw.pelrolio.android.greendao.SecurePointDao;
import tw.pelrolio.android.greendao.SecureStandardDao;
import tw.pelrolio.android.greendao.GreenDaoManager;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 安防数据模型类
 */
public class SecureBeanModel {
    /**
     * Set once in the constructor and reused by every query and update in the class.
     */
    private SecureBeanDao mSecureBeanDao;
    private SecurePointDao mSecurePointDao;
    private SecureStandardDao mSecureStandardDao;
    private SecureFileDao mSecureFileDao;
    private SecureIncidentDao mSecureIncidentDao;

    public SecureBeanModel() {
        // Each DAO is taken from the session returned by
        // GreenDaoManager.getInstance(App.getApplication()).getDaoSession(), so all of them
        // operate on the same database.
        mSecureBeanDao = GreenDaoManager.getInstance(App.getApplication()).getDaoSession().getSecureBeanDao();
        mSecurePointDao = GreenDaoManager.getInstance(App.getApplication()).getDaoSession().getSecurePointDao();
        mSecureStandardDao = GreenDaoManager.getInstance(App.getApplication()).getDaoSession().getSecureStandardDao();
        mSecureFileDao = GreenDaoManager.getInstance(App.getApplication()).getDaoSession().getSecureFileDao();
        mSecureIncidentDao = GreenDaoManager.getInstance(App.getApplication()).getDaoSession().getSecureIncidentDao();
    }

    /**
     * 清除安防所需所有表数据
     */
    public void deleteAll() {
        // Each deleteAll empties its whole table regardless of TaskId, and the five calls run one
        // after another with no enclosing transaction.
        mSecureBeanDao.deleteAll();
        mSecurePointDao.deleteAll();
        mSecureStandardDao.deleteAll();
        mSecureFileDao.deleteAll();
        mSecureIncidentDao.deleteAll();
    }

    /**
     * A null list is a no-op; each plan is inserted with its own insert call, with no enclosing
     * transaction.
     */
    public void saveInspectionPlanList(List<SecureBean> mSecureBeanList) {
        if (mSecureBeanList != null) {
            for (SecureBean bean : mSecureBeanList) {
                mSecureBeanDao.insert(bean);
            }
        }
    }

    /**
     * Both a null list and null entries inside it are skipped; the other points are still
     * inserted.
     */
    public void savePointList(List<SecurePoint> suripoint) {
        if (suripoint != null) {
            for (SecurePoint point : suripoint) {
                if (point != null)
                    mSecurePointDao.insert(point);
            }
        }
    }

    /**
     * Like savePointList, this skips a null list and null entries.
     */
    public void saveTaskStandard(List<SecureStandard> surstandard) {
        if (surstandard != null) {
            for (SecureStandard standard : surstandard) {
                if (standard != null)
                    mSecureStandardDao.insert(standard);
            }
        }
    }

    /**
     * 读取安防计划列表
     *
     * @return 安防计划列表
     */
    public List<SecureBean> loadInspectionPlanList() {
        // Returns every stored plan row, whatever its PlanState or IsUpdate value.
        return mSecureBeanDao.loadAll();
    }

    /**
     * 获取计划项点中必检项点个数
     */
    public long getCompleteMustCheckPointCount(String planId) {
        // Counts the finished points (PointState 1) of the task with IsMustCheck 1.
        return mSecurePointDao.queryBuilder().where(SecurePointDao.Properties.TaskId.eq(planId)).where(SecurePointDao.Properties.IsMustCheck.eq(1)).where(SecurePointDao.Properties.PointState.eq(1)).count();
    }

    /**
     * 获取计划项点中其他项点个数
     */
    public long getCompleteOtherCheckPointCount(String planId) {
        // Same as the count above but for IsMustCheck 0.
        return mSecurePointDao.queryBuilder().where(SecurePointDao.Properties.TaskId.eq(planId)).where(SecurePointDao.Properties.IsMustCheck.eq(0)).where(SecurePointDao.Properties.PointState.eq(1)).count();
    }

    /**
     * 查询是否需要评分
     *
     * @param taskId ：Id
     * @return ：true/false
     */
    public boolean isScore(String taskId) {
        // unique() returns null when no plan has this TaskId and throws when more than one does. A
        // missing plan therefore yields false, and so does any IsScore other than 1.
        SecureBean mlist = mSecureBeanDao.queryBuilder().where(SecureBeanDao.Properties.TaskId.eq(taskId)).unique();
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
        // Same lookup as isScore; TaskPointIsScan must equal 1 exactly, so 0, 2 or a missing plan
        // all give false.
        SecureBean scanflag = mSecureBeanDao.queryBuilder().where(SecureBeanDao.Properties.TaskId.eq(id)).unique();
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
        // True only when the plan exists and TaskPointIsPhotograph is 1.
        SecureBean mlist = mSecureBeanDao.queryBuilder().where(SecureBeanDao.Properties.TaskId.eq(id)).unique();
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
        // Reads the plan-level ProblemPointIsIncident flag. The overload isIncident(String,
        // String) further down instead checks whether incident rows already exist for one point.
        SecureBean mlist = mSecureBeanDao.queryBuilder().where(SecureBeanDao.Properties.TaskId.eq(id)).unique();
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
        // True only when the plan exists and ProblemPointIsPhotograph is 1.
        SecureBean mlist = mSecureBeanDao.queryBuilder().where(SecureBeanDao.Properties.TaskId.eq(id)).unique();
        if (mlist != null && mlist.getProblemPointIsPhotograph() == 1)
            return true;
        else
            return false;
    }

    public SecureBean getInspectionPlanBean(String taskId) {
        // Returns null when no plan has this TaskId. The update helpers below use the result
        // directly, so the plan must already be stored before they are called.
        SecureBean mSecureBean = mSecureBeanDao.queryBuilder().where(SecureBeanDao.Properties.TaskId.eq(taskId)).unique();
        return mSecureBean;
    }

    public SecurePoint getTaskPoint(String taskId, String pointId) {
        // Expects at most one point per TaskId and PointId pair, because unique() throws if the
        // pair matches several rows. Returns null when none match.
        SecurePoint securePoint = mSecurePointDao.queryBuilder().where(SecurePointDao.Properties.TaskId.eq(taskId)).where(SecurePointDao.Properties.PointId.eq(pointId)).unique();
        return securePoint;
    }

    public List<SecurePoint> loadTaskPointList(String taskId) {
        // Returns every point of the task with IsMustCheck 1, whatever its PointState.
        return mSecurePointDao.queryBuilder().where(SecurePointDao.Properties.TaskId.eq(taskId)).where(SecurePointDao.Properties.IsMustCheck.eq(1)).list();
    }

    public List<SecurePoint> loadPlanPointList(String planId) {
        // Returns only the plan's finished points (PointState 1), must-check or not.
        return mSecurePointDao.queryBuilder().where(SecurePointDao.Properties.TaskId.eq(planId)).where(SecurePointDao.Properties.PointState.eq(1)).list();
    }

    public List<SecureStandard> loadUnStandardList(String taskId, String pointId, String result) {
        // result is compared as text with TaskResult, for example the literal "不合格" that
        // hasUnQualified tests for. When CommonUtils.isListEmpty reports the query result empty, a
        // new ArrayList is returned.
        List<SecureStandard> list = mSecureStandardDao.queryBuilder().where(SecureStandardDao.Properties.TaskId.eq(taskId)).where(SecureStandardDao.Properties.PointId.eq(pointId)).where(SecureStandardDao.Properties.TaskResult.eq(result)).list();
        return CommonUtils.isListEmpty(list) ? new ArrayList<>() : list;
    }

    /**
     * forItemCheck : 已完成(true)，未完成(false)
     */
    public List<SecurePoint> loadInspectionPlanPointList(String planId, boolean forItemCheck) {
        // forItemCheck picks finished points (PointState 1) or open ones (PointState 0). Returns an empty
        // list, never null.
        List<SecurePoint> pointBeans = mSecurePointDao.queryBuilder()
                .where(SecurePointDao.Properties.TaskId.eq(planId))
                .where(SecurePointDao.Properties.PointState.eq(forItemCheck ? 1 : 0))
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
    public List<SecurePoint> loadScanPointList(String bdTid, String pointId, boolean isPlan) {
        // isPlan true selects PointState 1 and false selects PointState 0, with the same mapping
        // as loadInspectionPlanPointList.
        return mSecurePointDao.queryBuilder()
                .where(SecurePointDao.Properties.TaskId.eq(bdTid))
                .where(SecurePointDao.Properties.PointId.eq(pointId))
                .where(SecurePointDao.Properties.PointState.eq(isPlan ? 1 : 0))
                .list();
    }

    public boolean updateInspectionPlanState(String planId, int planState) {
        // The plan must exist; the whole row, with the new PlanState, is written back through
        // updateTaskBean.
        SecureBean securePlan = getInspectionPlanBean(planId);
        securePlan.setPlanState(planState);
        return updateTaskBean(securePlan);
    }

    public int getPlanState(String planId) {
        // The plan must exist, because its PlanState is read without a null check.
        SecureBean securePlan = getInspectionPlanBean(planId);
        return securePlan.getPlanState();
    }

    public boolean updateInspectionPlanStartTime(String planId, String startTime) {
        SecureBean securePlan = getInspectionPlanBean(planId);
        // startTime is stored as given in DidBeginTime, with no format check.
        securePlan.setDidBeginTime(startTime);
        return updateTaskBean(securePlan);
    }

    public void updateLastPointScanTime(String planId, String scanTime) {
        SecureBean securePlan = getInspectionPlanBean(planId);
        securePlan.setLastPointScanTime(scanTime);
        // The boolean from updateTaskBean is discarded, so the caller cannot tell whether the
        // write failed.
        updateTaskBean(securePlan);
    }

    /**
     * Sets PlanState and FinishTime together and writes them back in a single update.
     */
    public boolean updateInspectionPlanState(String planId, int planState, String finishTime) {
        SecureBean securePlan = getInspectionPlanBean(planId);
        securePlan.setPlanState(planState);
        securePlan.setFinishTime(finishTime);
        return updateTaskBean(securePlan);
    }

    public void isUpdatePlanBean(String planId) {
        SecureBean securePlan = getInspectionPlanBean(planId);
        // IsUpdate 1 is the flag that updateInspectionPlanList filters on.
        securePlan.setIsUpdate(1);
        updateTaskBean(securePlan);
    }

    /**
     * The DAO update matches the row by the entity's key. Any exception is caught and returned as
     * false, so a caller sees only success or failure.
     */
    private boolean updateTaskBean(SecureBean bean) {
        try {
            mSecureBeanDao.update(bean);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Same catch-and-return-false pattern as updateTaskBean, applied to points.
     */
    public boolean updateTaskPoint(SecurePoint point) {
        try {
            mSecurePointDao.update(point);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Same pattern, applied to standard rows.
     */
    public boolean updateTaskStandard(SecureStandard standard) {
        try {
            mSecureStandardDao.update(standard);
            return true;
        } catch (Exception e) {
            return false;
        }
    }


    /**
     * Points of the plan flagged IsUpdate 1, for example those that complete has marked.
     */
    private List<SecurePoint> updateInspectionPlanPointList(String planId) {
        List<SecurePoint> mlist = mSecurePointDao.queryBuilder()
                .where(SecurePointDao.Properties.TaskId.eq(planId))
                .where(SecurePointDao.Properties.IsUpdate.eq(1))
                .list();
        return mlist;
    }

    /**
     * From the dirty points it keeps those whose isScan() is true and whose PointState is still 0.
     * For example, dirty points A (scan, state 0), B (scan, state 1) and C (no scan, state 0)
     * yield only A.
     */
    public List<SecurePoint> updateInspectionPlanPointScanList(String planId) {
        List<SecurePoint> mList = new ArrayList<>();

        for (SecurePoint point : updateInspectionPlanPointList(planId)) {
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
        // Any file row for the pair counts, whatever its Type; one stored photo is enough for
        // true.
        List<SecureFile> cList = loadPointFileList(taskId, pointId);
        cList = cList == null ? new ArrayList<>() : cList;
        return cList.size() > 0;
    }

    /**
     * 该点是否已拍摄错误照片
     * @param taskId 计划项
     * @param pointId 点
     */
    public boolean hasErrorFile(String taskId, String pointId) {
        // Collects the matches only to test their count, so one match is enough for true.
        List<SecureFile> hasErrorFileList = new ArrayList<>();
        List<SecureFile> cList = loadPointFileList(taskId, pointId);
        cList = cList == null ? new ArrayList<>() : cList;

        for (SecureFile cFile : cList) {
            if (cFile == null) {
                continue;
            }
            // Type holds the remark given to addInspectionPlanFile, so a file counts when that
            // remark contains "问题" anywhere in its text.
            if (cFile.getType().contains("问题")) {
                hasErrorFileList.add(cFile);
            }
        }
        return hasErrorFileList.size() > 0;
    }


    /**
     * Any exception raised by the query is caught and turned into an empty list, as is an empty
     * result, so callers get a list in both cases.
     */
    public List<SecureFile> loadPointFileList(String planId, String pointId) {
        List<SecureFile> pFileList;
        try {
            pFileList = mSecureFileDao.queryBuilder()
                    .where(SecureFileDao.Properties.TaskId.eq(planId))
                    .where(SecureFileDao.Properties.PointId.eq(pointId))
                    .list();
            pFileList = CommonUtils.isListEmpty(pFileList) ? new ArrayList<>() : pFileList;
        } catch (Exception e) {
            pFileList = new ArrayList<>();
        }
        return pFileList;
    }

    /**
     * Used only by UploadIncident, which handles an empty result.
     */
    private List<SecureIncident> loadPointIncidentList(String planId, String pointId) {
        List<SecureIncident> pIncidentList = mSecureIncidentDao.queryBuilder()
                .where(SecureIncidentDao.Properties.TaskId.eq(planId))
                .where(SecureIncidentDao.Properties.PointId.eq(pointId))
                .list();
        return pIncidentList;
    }

    /**
     * 该计划项下的所有项点是否登记完毕
     * @param planId 计划项Id
     * @param pId 点ResId
     */
    public boolean isRegist(String planId, String pId) {
        // Returns false when the point has no standards at all. Otherwise it is true only if every
        // standard has a non-blank TaskResult: three standards with one blank result give false.
        List<SecureStandard> tList = loadStandardList(planId,pId);
        if (tList == null || tList.size() == 0) {
            return false;
        }
        for (SecureStandard tBean : tList) {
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
    public List<SecureStandard> loadPointStandardList(String planId, String pId) {
        // Runs the same TaskId and PointId query as loadStandardList.
        return mSecureStandardDao.queryBuilder()
                .where(SecureStandardDao.Properties.TaskId.eq(planId))
                .where(SecureStandardDao.Properties.PointId.eq(pId))
                .list();
    }

    /**
     * 读取计划项下关联项点列表
     *
     * @param planId  计划项Id
     * @param isPlan  : 计划(true)，关联(false)
     * @return 项点列表
     */
    public List<SecureStandard> loadTaskStandardList(String planId, boolean isPlan) {
        // isPlan is passed as forItemCheck, so true gathers standards of finished points and false
        // gathers those of open points. The standards are concatenated in the order of the points:
        // points P1 (two standards) and P2 (one) give a list of three.
        List<SecureStandard> pStandardList = new ArrayList<>();
        List<SecurePoint> pList = loadInspectionPlanPointList(planId, isPlan);
        pList = CommonUtils.isListEmpty(pList) ? new ArrayList<>() : pList;

        for (SecurePoint pBean : pList) {
            if (pBean == null) {
                continue;
            }
            pStandardList.addAll(loadStandardList(planId, pBean.getPointId()));
        }
        return pStandardList;
    }


    /**
     * 获取该点关联的项点
     * @param planId 计划项Id
     * @param taskId 点Id
     */
    public List<SecureStandard> loadStandardList(String planId, String taskId) {
        // The parameter named taskId is matched against PointId, not TaskId.
        return mSecureStandardDao.queryBuilder()
                .where(SecureStandardDao.Properties.TaskId.eq(planId))
                .where(SecureStandardDao.Properties.PointId.eq(taskId))
                .list();
    }

    public SecureStandard loadStandard(String planId, String pId, String sId, String rLevel) {
        // unique() returns null when no row matches all four values, and throws if several do.
        return mSecureStandardDao.queryBuilder()
                .where(SecureStandardDao.Properties.TaskId.eq(planId))
                .where(SecureStandardDao.Properties.PointId.eq(pId))
                .where(SecureStandardDao.Properties.StandardId.eq(sId))
                .where(SecureStandardDao.Properties.RiskLevel.eq(rLevel))
                .unique();
    }


    private SecureFile loadPointFile(String taskId, String pointId, String filePath) {
        // Matches the exact stored FilePath together with TaskId and PointId; returns null when
        // nothing matches.
        return mSecureFileDao.queryBuilder()
                .where(SecureFileDao.Properties.TaskId.eq(taskId))
                .where(SecureFileDao.Properties.PointId.eq(pointId))
                .where(SecureFileDao.Properties.FilePath.eq(filePath))
                .unique();
    }


    private boolean deletePointFile(SecureFile file) {
        // Any exception thrown by the delete is caught and returned as false.
        try {
            mSecureFileDao.delete(file);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    //更新单个附件
    public boolean updatePointFile(SecureFile file) {
        // Writes the whole file row back by its key; an exception becomes false.
        try {
            mSecureFileDao.update(file);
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
        // One standard whose TaskResult equals "不合格" exactly is enough for true. Calling equals on
        // the literal keeps a null TaskResult from throwing.
        List<SecureStandard> taskStandardList = loadPointStandardList(planId, pId);
        if (taskStandardList == null) {
            return false;
        }
        for (SecureStandard cStandard : taskStandardList) {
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
        // True as soon as at least one incident row exists for the pair. Unlike
        // isIncident(String), it does not read the plan's flag.
        List<SecureIncident> inList = mSecureIncidentDao.queryBuilder()
                .where(SecureIncidentDao.Properties.TaskId.eq(pBDTID))
                .where(SecureIncidentDao.Properties.PointId.eq(pResID))
                .list();
        if (inList == null || inList.size() == 0) {
            return false;
        }
        return true;
    }

    public List<SecureIncident> loadInspectionPlanIncidentList(String tbdId, String tpId) {
        // Returns the raw query result for the pair, with no empty-list fallback.
        return mSecureIncidentDao.queryBuilder()
                .where(SecureIncidentDao.Properties.TaskId.eq(tbdId))
                .where(SecureIncidentDao.Properties.PointId.eq(tpId))
                .list();
    }

    public boolean updateInspectionPlanPointScan(String planId, String pointId, String didTime, String didUserCode, String scanCodeUpdateTime) {
        // The point must exist, because the unique() result is used without a null check.
        SecurePoint securePoint = mSecurePointDao.queryBuilder()
                .where(SecurePointDao.Properties.TaskId.eq(planId))
                .where(SecurePointDao.Properties.PointId.eq(pointId))
                .unique();
        securePoint.setDidTime(didTime);
        securePoint.setDidUserCode(didUserCode);
        // Only DidTime and DidUserCode are changed before the point is written back.
        return updateTaskPoint(securePoint);
    }

    public boolean addInspectionPlanFile(String remark, String planId, String pointId, String filePath, String photoTime) {
        try {
            // remark becomes Type, which hasErrorFile searches for "问题" and UploadFile sends as
            // "Type".
            SecureFile pFile = new SecureFile();
            pFile.setType(remark);
            pFile.setTaskId(planId);
            pFile.setPointId(pointId);
            pFile.setFilePath(filePath);
            pFile.setPhotoTime(photoTime);

            mSecureFileDao.insert(pFile);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Every path gets the same remark, point ids and photoTime. A null point or list throws inside
     * the try and yields false.
     */
    public boolean addInspectionPlanFile(String remark, SecurePoint point, List<String> filePathList, String photoTime) {
        try {
            List<SecureFile> pFileList = new ArrayList<>();
            for (String filePath : filePathList) {
                SecureFile pFile = new SecureFile();
                pFile.setType(remark);
                pFile.setTaskId(point.getTaskId());
                pFile.setPointId(point.getPointId());
                pFile.setFilePath(filePath);
                pFile.setPhotoTime(photoTime);
                pFileList.add(pFile);
            }
            // insertInTx writes all the new rows in one transaction, so either all files of the
            // call are stored or none are.
            mSecureFileDao.insertInTx(pFileList);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public void complete(String planId, String pointId, String finishTime) {
        // The point must exist, because getTaskPoint's result is used directly.
        SecurePoint securePoint = getTaskPoint(planId,pointId);
        securePoint.setPointState(1);
        // Setting IsUpdate to 1 puts the point into UploadTaskPointList's results.
        securePoint.setIsUpdate(1);
        // DidTime is filled only when it is blank, so a time already set by
        // updateInspectionPlanPointScan is kept.
        if (CommonUtils.isBlank(securePoint.getDidTime())){
            securePoint.setDidTime(finishTime);
        }
        updateTaskPoint(securePoint);
    }

    public void saveInspectionPlanIncidentBean(SecureIncident incidentBean) {
        // Inserts directly, with no try; exceptions reach the caller.
        mSecureIncidentDao.insert(incidentBean);
    }

    public boolean delInspectionPlanFile(String planId, String pointId, String filePath) {
        // Finds the row by exact path and deletes it; the result comes from deletePointFile.
        SecureFile pFile = loadPointFile(planId,pointId,filePath);
        return deletePointFile(pFile);
    }

    public List<SecureBean> updateInspectionPlanList() {
        // Plans flagged IsUpdate 1, for example by isUpdatePlanBean.
        List<SecureBean> mlist = mSecureBeanDao.queryBuilder()
                .where(SecureBeanDao.Properties.IsUpdate.eq(1))
                .list();
        return mlist;
    }

    public List<SecurePoint> UploadTaskPointList(String taskId){
      // All dirty points of the task, unpaged.
      return mSecurePointDao.queryBuilder()
                .where(SecurePointDao.Properties.TaskId.eq(taskId))
                .where(SecurePointDao.Properties.IsUpdate.eq(1))
                .list();
    }

    public List<SecurePoint> UploadTaskPointList(String planID,int start,int end){
        // subList uses a half-open range, so start must be at least 0 and end at most the number
        // of dirty points, or it throws. With 25 dirty points, 0 and 10 return the first ten and
        // 20 and 30 throw.
        return mSecurePointDao.queryBuilder()
                .where(SecurePointDao.Properties.TaskId.eq(planID))
                .where(SecurePointDao.Properties.IsUpdate.eq(1))
                .list().subList(start,end);
    }

    public void updatePointList(List<Object> surpointlist) {
        // Elements are cast to SecurePoint, so any other type throws ClassCastException. Null
        // entries are skipped, and update failures are ignored because updateTaskPoint's result is
        // discarded.
        surpointlist = CommonUtils.isListEmpty(surpointlist) ? new ArrayList<>() : surpointlist;
        for (Object object : surpointlist) {
            if (object == null) {
                continue;
            }

            SecurePoint bean = (SecurePoint) object;
            bean.setIsUpdate(0);
            updateTaskPoint(bean);
        }
    }

    /**
     * fileFlag true sends empty Standards and Incidents arrays but still sends Files. Because the
     * try surrounds the whole loop, an exception on one point stops the loop, and the array built
     * up to that point is returned.
     */
    public JSONArray UploadTaskPoint(List<Object> surpointlist, boolean fileFlag) {
        JSONArray pointArray = new JSONArray();
        surpointlist = CommonUtils.isListEmpty(surpointlist) ? new ArrayList<>() : surpointlist;
        try {
            for (Object object : surpointlist) {
                if (object == null) {
                    continue;
                }
                SecurePoint bean = (SecurePoint) object;
                JSONObject pointObject = new JSONObject();
                pointObject.put("TpId", bean.getTpId());
                pointObject.put("PointId", bean.getPointId());
                pointObject.put("PointState", bean.getPointState());
                pointObject.put("DidTime", bean.getDidTime());
                // Blank values are sent as "", which keeps the D1 and D2 keys present.
                // JSONObject.put with a null value would drop the key instead.
                pointObject.put("D1", CommonUtils.isBlank(bean.getQRCodeGenerateDate()) ? "" : bean.getQRCodeGenerateDate());
                pointObject.put("D2", CommonUtils.isBlank(bean.getQRCodeUpdateTime()) ? "" : bean.getQRCodeUpdateTime());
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
            List<SecureStandard> cStandardList = loadStandardList(planId, pId);
            cStandardList = CommonUtils.isListEmpty(cStandardList) ? new ArrayList<>() : cStandardList;
            for (SecureStandard cStandard : cStandardList) {
                if (cStandard == null) {
                    continue;
                }
                JSONObject standardObject = new JSONObject();
                standardObject.put("TsId", cStandard.getTsId());
                // StandardResult is 1 only when TaskResult equals "合格" exactly; blank, null or
                // "不合格" all give 0.
                standardObject.put("StandardResult", "合格".equals(cStandard.getTaskResult()) ? 1 : 0);
                // A blank RiskLevel is sent as "" so the key is always present.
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

        List<SecureFile> cFileList = loadPointFileList(taskId, pointId);
        cFileList = CommonUtils.isListEmpty(cFileList) ? new ArrayList<>() : cFileList;
        try {
            for (SecureFile cFile : cFileList) {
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
        List<SecureIncident> cIncidentList = loadPointIncidentList(taskId, pointId);
        cIncidentList = CommonUtils.isListEmpty(cIncidentList) ? new ArrayList<>() : cIncidentList;
        try {
            for (SecureIncident cIncident : cIncidentList) {
                if (cIncident == null) {
                    continue;
                }
                JSONObject incidentObject = new JSONObject();
                // Each incident contributes only its IncidentId to the upload.
                incidentObject.put("IncidentId", cIncident.getIncidentID());
                incidentArray.put(incidentObject);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return incidentArray;
    }
}
