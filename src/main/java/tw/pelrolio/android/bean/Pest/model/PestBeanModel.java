package tw.pelrolio.android.bean.Pest.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.Pest.PestBean;
import tw.pelrolio.android.bean.Pest.PestFile;
import tw.pelrolio.android.bean.Pest.PestIncident;
import tw.pelrolio.android.bean.Pest.PestPoint;
import tw.pelrolio.android.bean.Pest.PestStandard;
import tw.pelrolio.android.greendao.PestBeanDao;
import tw.pelrolio.android.greendao.PestFileDao;
import tw.pelrolio.android.greendao.PestIncidentDao;
import tw.pelrolio.android.greendao.PestPointDao;
import tw.pelrolio.android.greendao.PestStandardDao;
import tw.pelrolio.android.greendao.GreenDaoManager;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * 消杀数据模型类
 */
public class PestBeanModel {
    private PestBeanDao mPestBeanDao;
    private PestPointDao mPestPointDao;
    private PestStandardDao mPestStandardDao;
    private PestFileDao mPestFileDao;
    private PestIncidentDao mPestIncidentDao;

    /**
     * All five DAOs come from the same session of the GreenDaoManager instance.
     */
    public PestBeanModel() {
        mPestBeanDao = GreenDaoManager.getInstance(App.getApplication()).getDaoSession().getPestBeanDao();
        mPestPointDao = GreenDaoManager.getInstance(App.getApplication()).getDaoSession().getPestPointDao();
        mPestStandardDao = GreenDaoManager.getInstance(App.getApplication()).getDaoSession().getPestStandardDao();
        mPestFileDao = GreenDaoManager.getInstance(App.getApplication()).getDaoSession().getPestFileDao();
        mPestIncidentDao = GreenDaoManager.getInstance(App.getApplication()).getDaoSession().getPestIncidentDao();
    }

    /**
     * 清除消杀所需所有表数据
     */
    public void deleteAll() {
        mPestBeanDao.deleteAll();
        mPestPointDao.deleteAll();
        mPestStandardDao.deleteAll();
        mPestFileDao.deleteAll();
        mPestIncidentDao.deleteAll();
    }

    /**
     * Uses plain insert, not insertOrReplace, so a row whose key already exists makes greenDAO
     * throw. A null list is ignored.
     */
    public void saveInspectionPlanList(List<PestBean> mPestBeanList) {
        if (mPestBeanList != null) {
            for (PestBean bean : mPestBeanList) {
                mPestBeanDao.insert(bean);
            }
        }
    }

    /**
     * A null list is ignored, and null elements are skipped.
     */
    public void savePointList(List<PestPoint> suripoint) {
        if (suripoint != null) {
            for (PestPoint point : suripoint) {
                if (point != null)
                    mPestPointDao.insert(point);
            }
        }
    }

    public void saveTaskStandard(List<PestStandard> surstandard) {
        if (surstandard != null) {
            for (PestStandard standard : surstandard) {
                if (standard != null)
                    mPestStandardDao.insert(standard);
            }
        }
    }

    /**
     * 读取消杀计划列表
     *
     * @return 消杀计划列表
     */
    public List<PestBean> loadInspectionPlanList() {
        return mPestBeanDao.loadAll();
    }

    /**
     * 获取计划项点中必检项点个数
     */
    public long getCompleteMustCheckPointCount(String planId) {
        // Counts the finished points (PointState 1) of the task with IsMustCheck 1.
        return mPestPointDao.queryBuilder().where(PestPointDao.Properties.TaskId.eq(planId)).where(PestPointDao.Properties.IsMustCheck.eq(1)).where(PestPointDao.Properties.PointState.eq(1)).count();
    }

    /**
     * 获取计划项点中其他项点个数
     */
    public long getCompleteOtherCheckPointCount(String planId) {
        // Same as the count above but for IsMustCheck 0.
        return mPestPointDao.queryBuilder().where(PestPointDao.Properties.TaskId.eq(planId)).where(PestPointDao.Properties.IsMustCheck.eq(0)).where(PestPointDao.Properties.PointState.eq(1)).count();
    }

    /**
     * 查询是否需要评分
     *
     * @param taskId ：Id
     * @return ：true/false
     */
    public boolean isScore(String taskId) {
        // Returns false when no plan has this TaskId. greenDAO unique() throws if more than one
        // row matches. The same holds for the four flag checks below.
        PestBean mlist = mPestBeanDao.queryBuilder().where(PestBeanDao.Properties.TaskId.eq(taskId)).unique();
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
        PestBean scanflag = mPestBeanDao.queryBuilder().where(PestBeanDao.Properties.TaskId.eq(id)).unique();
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
        PestBean mlist = mPestBeanDao.queryBuilder().where(PestBeanDao.Properties.TaskId.eq(id)).unique();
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
        PestBean mlist = mPestBeanDao.queryBuilder().where(PestBeanDao.Properties.TaskId.eq(id)).unique();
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
        PestBean mlist = mPestBeanDao.queryBuilder().where(PestBeanDao.Properties.TaskId.eq(id)).unique();
        if (mlist != null && mlist.getProblemPointIsPhotograph() == 1)
            return true;
        else
            return false;
    }

    public PestBean getInspectionPlanBean(String taskId) {
        PestBean mPestBean = mPestBeanDao.queryBuilder().where(PestBeanDao.Properties.TaskId.eq(taskId)).unique();
        return mPestBean;
    }

    public PestPoint getTaskPoint(String taskId, String pointId) {
        PestPoint securePoint = mPestPointDao.queryBuilder().where(PestPointDao.Properties.TaskId.eq(taskId)).where(PestPointDao.Properties.PointId.eq(pointId)).unique();
        return securePoint;
    }

    /**
     * Returns only must-check points of the task, finished or not.
     */
    public List<PestPoint> loadTaskPointList(String taskId) {
        return mPestPointDao.queryBuilder().where(PestPointDao.Properties.TaskId.eq(taskId)).where(PestPointDao.Properties.IsMustCheck.eq(1)).list();
    }

    public List<PestPoint> loadPlanPointList(String planId) {
        return mPestPointDao.queryBuilder().where(PestPointDao.Properties.TaskId.eq(planId)).where(PestPointDao.Properties.PointState.eq(1)).list();
    }

    /**
     * Never returns null; an empty list is returned when nothing matches.
     */
    public List<PestStandard> loadUnStandardList(String taskId, String pointId, String result) {
        List<PestStandard> list = mPestStandardDao.queryBuilder().where(PestStandardDao.Properties.TaskId.eq(taskId)).where(PestStandardDao.Properties.PointId.eq(pointId)).where(PestStandardDao.Properties.TaskResult.eq(result)).list();
        return CommonUtils.isListEmpty(list) ? new ArrayList<>() : list;
    }

    /**
     * forItemCheck : 已完成(true)，未完成(false)
     */
    public List<PestPoint> loadInspectionPlanPointList(String planId, boolean forItemCheck) {
        // forItemCheck picks finished points (PointState 1) or open ones (PointState 0). Returns an
        // empty list, never null.
        List<PestPoint> pointBeans = mPestPointDao.queryBuilder()
                .where(PestPointDao.Properties.TaskId.eq(planId))
                .where(PestPointDao.Properties.PointState.eq(forItemCheck ? 1 : 0))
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
    public List<PestPoint> loadScanPointList(String bdTid, String pointId, boolean isPlan) {
        return mPestPointDao.queryBuilder()
                .where(PestPointDao.Properties.TaskId.eq(bdTid))
                .where(PestPointDao.Properties.PointId.eq(pointId))
                .where(PestPointDao.Properties.PointState.eq(isPlan ? 1 : 0))
                .list();
    }

    /**
     * The plan must exist. getInspectionPlanBean returns null when nothing matches, and
     * setPlanState would then throw. The other update methods below have the same precondition.
     */
    public boolean updateInspectionPlanState(String planId, int planState) {
        PestBean securePlan = getInspectionPlanBean(planId);
        securePlan.setPlanState(planState);
        return updateTaskBean(securePlan);
    }

    public int getPlanState(String planId) {
        PestBean securePlan = getInspectionPlanBean(planId);
        return securePlan.getPlanState();
    }

    public boolean updateInspectionPlanStartTime(String planId, String startTime) {
        PestBean securePlan = getInspectionPlanBean(planId);
        securePlan.setDidBeginTime(startTime);
        return updateTaskBean(securePlan);
    }


    public boolean updateInspectionPlanState(String planId, int planState, String finishTime) {
        PestBean securePlan = getInspectionPlanBean(planId);
        securePlan.setPlanState(planState);
        securePlan.setFinishTime(finishTime);
        return updateTaskBean(securePlan);
    }

    public void isUpdatePlanBean(String planId) {
        PestBean securePlan = getInspectionPlanBean(planId);
        securePlan.setIsUpdate(1);
        updateTaskBean(securePlan);
    }

    /**
     * Exceptions from the DAO are swallowed and reported only as false.
     */
    private boolean updateTaskBean(PestBean bean) {
        try {
            mPestBeanDao.update(bean);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public boolean updateTaskPoint(PestPoint point) {
        try {
            mPestPointDao.update(point);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public boolean updateTaskStandard(PestStandard standard) {
        try {
            mPestStandardDao.update(standard);
            return true;
        } catch (Exception e) {
            return false;
        }
    }


    private List<PestPoint> updateInspectionPlanPointList(String planId) {
        List<PestPoint> mlist = mPestPointDao.queryBuilder()
                .where(PestPointDao.Properties.TaskId.eq(planId))
                .where(PestPointDao.Properties.IsUpdate.eq(1))
                .list();
        return mlist;
    }

    /**
     * Keeps pending points that are scan points and whose state is still 0. complete() sets the
     * state to 1, so completed points are excluded.
     */
    public List<PestPoint> updateInspectionPlanPointScanList(String planId) {
        List<PestPoint> mList = new ArrayList<>();

        for (PestPoint point : updateInspectionPlanPointList(planId)) {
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
        List<PestFile> cList = loadPointFileList(taskId, pointId);
        cList = cList == null ? new ArrayList<>() : cList;
        return cList.size() > 0;
    }

    /**
     * 该点是否已拍摄错误照片
     * @param taskId 计划项
     * @param pointId 点
     */
    public boolean hasErrorFile(String taskId, String pointId) {
        List<PestFile> hasErrorFileList = new ArrayList<>();
        List<PestFile> cList = loadPointFileList(taskId, pointId);
        cList = cList == null ? new ArrayList<>() : cList;

        for (PestFile cFile : cList) {
            if (cFile == null) {
                continue;
            }
            // A file counts as a problem photo when its type contains "问题". The type is the remark
            // passed to addInspectionPlanFile.
            if (cFile.getType().contains("问题")) {
                hasErrorFileList.add(cFile);
            }
        }
        return hasErrorFileList.size() > 0;
    }


    /**
     * Any query failure yields an empty list, so callers cannot tell a failure apart from a point
     * with no files. This method never returns null.
     */
    public List<PestFile> loadPointFileList(String planId, String pointId) {
        List<PestFile> pFileList;
        try {
            pFileList = mPestFileDao.queryBuilder()
                    .where(PestFileDao.Properties.TaskId.eq(planId))
                    .where(PestFileDao.Properties.PointId.eq(pointId))
                    .list();
            pFileList = CommonUtils.isListEmpty(pFileList) ? new ArrayList<>() : pFileList;
        } catch (Exception e) {
            pFileList = new ArrayList<>();
        }
        return pFileList;
    }

    private List<PestIncident> loadPointIncidentList(String planId, String pointId) {
        List<PestIncident> pIncidentList = mPestIncidentDao.queryBuilder()
                .where(PestIncidentDao.Properties.TaskId.eq(planId))
                .where(PestIncidentDao.Properties.PointId.eq(pointId))
                .list();
        return pIncidentList;
    }

    /**
     * 该计划项下的所有项点是否登记完毕
     * @param planId 计划项Id
     * @param pId 点ResId
     */
    public boolean isRegist(String planId, String pId) {
        // Returns false when the point has no standards. Returns true only when every standard has
        // a non-blank TaskResult.
        List<PestStandard> tList = loadStandardList(planId,pId);
        if (tList == null || tList.size() == 0) {
            return false;
        }
        for (PestStandard tBean : tList) {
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
    public List<PestStandard> loadPointStandardList(String planId, String pId) {
        return mPestStandardDao.queryBuilder()
                .where(PestStandardDao.Properties.TaskId.eq(planId))
                .where(PestStandardDao.Properties.PointId.eq(pId))
                .list();
    }

    /**
     * 读取计划项下关联项点列表
     *
     * @param planId  计划项Id
     * @param isPlan  : 计划(true)，关联(false)
     * @return 项点列表
     */
    public List<PestStandard> loadTaskStandardList(String planId, boolean isPlan) {
        // Standards are appended point by point, in the order the point query returns them. Null
        // points are skipped.
        List<PestStandard> pStandardList = new ArrayList<>();
        List<PestPoint> pList = loadInspectionPlanPointList(planId, isPlan);
        pList = CommonUtils.isListEmpty(pList) ? new ArrayList<>() : pList;

        for (PestPoint pBean : pList) {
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
    public List<PestStandard> loadStandardList(String planId, String taskId) {
        return mPestStandardDao.queryBuilder()
                .where(PestStandardDao.Properties.TaskId.eq(planId))
                .where(PestStandardDao.Properties.PointId.eq(taskId))
                .list();
    }

    /**
     * All four keys must match. unique() returns null when none match and throws when several
     * match.
     */
    public PestStandard loadStandard(String planId, String pId, String sId, String rLevel) {
        return mPestStandardDao.queryBuilder()
                .where(PestStandardDao.Properties.TaskId.eq(planId))
                .where(PestStandardDao.Properties.PointId.eq(pId))
                .where(PestStandardDao.Properties.StandardId.eq(sId))
                .where(PestStandardDao.Properties.RiskLevel.eq(rLevel))
                .unique();
    }


    private PestFile loadPointFile(String taskId, String pointId, String filePath) {
        return mPestFileDao.queryBuilder()
                .where(PestFileDao.Properties.TaskId.eq(taskId))
                .where(PestFileDao.Properties.PointId.eq(pointId))
                .where(PestFileDao.Properties.FilePath.eq(filePath))
                .unique();
    }


    private boolean deletePointFile(PestFile file) {
        try {
            mPestFileDao.delete(file);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    //更新单个附件
    public boolean updatePointFile(PestFile file) {
        try {
            mPestFileDao.update(file);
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
        List<PestStandard> taskStandardList = loadPointStandardList(planId, pId);
        if (taskStandardList == null) {
            return false;
        }
        for (PestStandard cStandard : taskStandardList) {
            // Uses an exact string match, so only a result of "不合格" counts as unqualified.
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
        List<PestIncident> inList = mPestIncidentDao.queryBuilder()
                .where(PestIncidentDao.Properties.TaskId.eq(pBDTID))
                .where(PestIncidentDao.Properties.PointId.eq(pResID))
                .list();
        if (inList == null || inList.size() == 0) {
            return false;
        }
        return true;
    }

    public List<PestIncident> loadInspectionPlanIncidentList(String tbdId, String tpId) {
        return mPestIncidentDao.queryBuilder()
                .where(PestIncidentDao.Properties.TaskId.eq(tbdId))
                .where(PestIncidentDao.Properties.PointId.eq(tpId))
                .list();
    }

    /**
     * Writes only DidTime and DidUserCode on the matched point. The point must exist, because
     * unique() returns null otherwise.
     */
    public boolean updateInspectionPlanPointScan(String planId, String pointId, String didTime, String didUserCode, String scanCodeUpdateTime) {
        PestPoint securePoint = mPestPointDao.queryBuilder()
                .where(PestPointDao.Properties.TaskId.eq(planId))
                .where(PestPointDao.Properties.PointId.eq(pointId))
                .unique();
        securePoint.setDidTime(didTime);
        securePoint.setDidUserCode(didUserCode);
        return updateTaskPoint(securePoint);
    }

    public boolean addInspectionPlanFile(String remark, String planId, String pointId, String filePath, String photoTime) {
        try {
            PestFile pFile = new PestFile();
            pFile.setType(remark);
            pFile.setTaskId(planId);
            pFile.setPointId(pointId);
            pFile.setFilePath(filePath);
            pFile.setPhotoTime(photoTime);

            mPestFileDao.insert(pFile);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * All rows go in through a single insertInTx call, so the files are inserted together or not
     * at all. A null list or null point throws and is caught, returning false.
     */
    public boolean addInspectionPlanFile(String remark, PestPoint point, List<String> filePathList, String photoTime) {
        try {
            List<PestFile> pFileList = new ArrayList<>();
            for (String filePath : filePathList) {
                PestFile pFile = new PestFile();
                pFile.setType(remark);
                pFile.setTaskId(point.getTaskId());
                pFile.setPointId(point.getPointId());
                pFile.setFilePath(filePath);
                pFile.setPhotoTime(photoTime);
                pFileList.add(pFile);
            }
            mPestFileDao.insertInTx(pFileList);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Marks the point complete (state 1) and queues it for upload (IsUpdate 1). DidTime is only
     * filled when blank, so a time already written by updateInspectionPlanPointScan is kept. The
     * point must exist, because getTaskPoint returns null when nothing matches.
     */
    public void complete(String planId, String pointId) {
        String finishTime = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        PestPoint securePoint = getTaskPoint(planId,pointId);
        securePoint.setPointState(1);
        securePoint.setIsUpdate(1);
        if (CommonUtils.isBlank(securePoint.getDidTime())){
            securePoint.setDidTime(finishTime);
        }
        updateTaskPoint(securePoint);
    }

    public void saveInspectionPlanIncidentBean(PestIncident incidentBean) {
        mPestIncidentDao.insert(incidentBean);
    }

    public boolean delInspectionPlanFile(String planId, String pointId, String filePath) {
        PestFile pFile = loadPointFile(planId,pointId,filePath);
        return deletePointFile(pFile);
    }

    /**
     * Plans flagged by isUpdatePlanBean (IsUpdate 1) that are waiting to be uploaded.
     */
    public List<PestBean> updateInspectionPlanList() {
        List<PestBean> mlist = mPestBeanDao.queryBuilder()
                .where(PestBeanDao.Properties.IsUpdate.eq(1))
                .list();
        return mlist;
    }

    /**
     * Returns all points of the task still marked IsUpdate 1.
     */
    public List<PestPoint> UploadTaskPointList(String taskId){
      return mPestPointDao.queryBuilder()
                .where(PestPointDao.Properties.TaskId.eq(taskId))
                .where(PestPointDao.Properties.IsUpdate.eq(1))
                .list();
    }

    /**
     * Returns a window of the pending points (IsUpdate 1) for the plan. The whole result is loaded
     * first, then sliced. With 25 pending points, start 0 and end 10 give the first ten. An end
     * above 25, or a start greater than end, throws IndexOutOfBoundsException. The returned list
     * is a subList view of the loaded result.
     */
    public List<PestPoint> UploadTaskPointList(String planID,int start,int end){
        return mPestPointDao.queryBuilder()
                .where(PestPointDao.Properties.TaskId.eq(planID))
                .where(PestPointDao.Properties.IsUpdate.eq(1))
                .list().subList(start,end);
    }

    /**
     * Clears IsUpdate on each point so it no longer matches UploadTaskPointList or
     * updateInspectionPlanPointList. The result of each update is ignored, so a failed row keeps
     * IsUpdate 1.
     */
    public void updatePointList(List<Object> surpointlist) {
        surpointlist = CommonUtils.isListEmpty(surpointlist) ? new ArrayList<>() : surpointlist;
        for (Object object : surpointlist) {
            if (object == null) {
                continue;
            }

            PestPoint bean = (PestPoint) object;
            bean.setIsUpdate(0);
            updateTaskPoint(bean);
        }
    }

    public JSONArray UploadTaskPoint(List<Object> surpointlist, boolean fileFlag) {
        JSONArray pointArray = new JSONArray();
        surpointlist = CommonUtils.isListEmpty(surpointlist) ? new ArrayList<>() : surpointlist;
        try {
            for (Object object : surpointlist) {
                if (object == null) {
                    continue;
                }
                PestPoint bean = (PestPoint) object;
                JSONObject pointObject = new JSONObject();
                pointObject.put("TpId", bean.getTpId());
                pointObject.put("PointId", bean.getPointId());
                pointObject.put("PointState", bean.getPointState());
                pointObject.put("DidTime", bean.getDidTime());
                // When fileFlag is true, Standards and Incidents are sent as empty arrays and only
                // Files carries data. The Files key is always filled.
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
            List<PestStandard> cStandardList = loadStandardList(planId, pId);
            cStandardList = CommonUtils.isListEmpty(cStandardList) ? new ArrayList<>() : cStandardList;
            for (PestStandard cStandard : cStandardList) {
                if (cStandard == null) {
                    continue;
                }
                JSONObject standardObject = new JSONObject();
                standardObject.put("TsId", cStandard.getTsId());
                // Only the exact text "合格" maps to 1. Blank, null, "不合格" or any other result all
                // map to 0.
                standardObject.put("StandardResult", "合格".equals(cStandard.getTaskResult()) ? 1 : 0);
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

        List<PestFile> cFileList = loadPointFileList(taskId, pointId);
        cFileList = CommonUtils.isListEmpty(cFileList) ? new ArrayList<>() : cFileList;
        try {
            for (PestFile cFile : cFileList) {
                // Only files whose path contains "http" are sent. Any other stored path is
                // skipped.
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
        List<PestIncident> cIncidentList = loadPointIncidentList(taskId, pointId);
        cIncidentList = CommonUtils.isListEmpty(cIncidentList) ? new ArrayList<>() : cIncidentList;
        try {
            for (PestIncident cIncident : cIncidentList) {
                if (cIncident == null) {
                    continue;
                }
                JSONObject incidentObject = new JSONObject();
                // Only the incident id is sent for each incident.
                incidentObject.put("IncidentId", cIncident.getIncidentID());
                incidentArray.put(incidentObject);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return incidentArray;
    }
}
