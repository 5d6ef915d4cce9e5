package tw.pelrolio.android.bean.Ambient.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.Ambient.AmbientBean;
import tw.pelrolio.android.bean.Ambient.AmbientFile;
import tw.pelrolio.android.bean.Ambient.AmbientIncident;
import tw.pelrolio.android.bean.Ambient.AmbientPoint;
import tw.pelrolio.android.bean.Ambient.AmbientStandard;
import tw.pelrolio.android.greendao.AmbientBeanDao;
import tw.pelrolio.android.greendao.AmbientFileDao;
import tw.pelrolio.android.greendao.AmbientIncidentDao;
import tw.pelrolio.android.greendao.AmbientPointDao;
import tw.pelrolio.android.greendao.AmbientStandardDao;
import tw.pelrolio.android.greendao.GreenDaoManager;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * 环境数据模型类
 */
public class AmbientBeanModel {
    private AmbientBeanDao mAmbientBeanDao;
    private AmbientPointDao mAmbientPointDao;
    private AmbientStandardDao mAmbientStandardDao;
    private AmbientFileDao mAmbientFileDao;
    private AmbientIncidentDao mAmbientIncidentDao;

    /**
     * All five DAOs come from the same session of the GreenDaoManager instance.
     */
    public AmbientBeanModel() {
        mAmbientBeanDao = GreenDaoManager.getInstance(App.getApplication()).getDaoSession().getAmbientBeanDao();
        mAmbientPointDao = GreenDaoManager.getInstance(App.getApplication()).getDaoSession().getAmbientPointDao();
        mAmbientStandardDao = GreenDaoManager.getInstance(App.getApplication()).getDaoSession().getAmbientStandardDao();
        mAmbientFileDao = GreenDaoManager.getInstance(App.getApplication()).getDaoSession().getAmbientFileDao();
        mAmbientIncidentDao = GreenDaoManager.getInstance(App.getApplication()).getDaoSession().getAmbientIncidentDao();
    }

    /**
     * 清除环境所需所有表数据
     */
    public void deleteAll() {
        mAmbientBeanDao.deleteAll();
        mAmbientPointDao.deleteAll();
        mAmbientStandardDao.deleteAll();
        mAmbientFileDao.deleteAll();
        mAmbientIncidentDao.deleteAll();
    }

    /**
     * Uses plain insert, not insertOrReplace, so a row whose key already exists makes greenDAO
     * throw. A null list is ignored.
     */
    public void saveInspectionPlanList(List<AmbientBean> mAmbientBeanList) {
        if (mAmbientBeanList != null) {
            for (AmbientBean bean : mAmbientBeanList) {
                mAmbientBeanDao.insert(bean);
            }
        }
    }

    /**
     * A null list is ignored, and null elements are skipped.
     */
    public void savePointList(List<AmbientPoint> suripoint) {
        if (suripoint != null) {
            for (AmbientPoint point : suripoint) {
                if (point != null)
                    mAmbientPointDao.insert(point);
            }
        }
    }

    public void saveTaskStandard(List<AmbientStandard> surstandard) {
        if (surstandard != null) {
            for (AmbientStandard standard : surstandard) {
                if (standard != null)
                    mAmbientStandardDao.insert(standard);
            }
        }
    }

    /**
     * 读取环境计划列表
     *
     * @return 环境计划列表
     */
    public List<AmbientBean> loadInspectionPlanList() {
        return mAmbientBeanDao.loadAll();
    }

    /**
     * 获取计划项点中必检项点个数
     */
    public long getCompleteMustCheckPointCount(String planId) {
        // Counts the finished points (PointState 1) of the task with IsMustCheck 1.
        return mAmbientPointDao.queryBuilder().where(AmbientPointDao.Properties.TaskId.eq(planId)).where(AmbientPointDao.Properties.IsMustCheck.eq(1)).where(AmbientPointDao.Properties.PointState.eq(1)).count();
    }

    /**
     * 获取计划项点中其他项点个数
     */
    public long getCompleteOtherCheckPointCount(String planId) {
        // Same as the count above but for IsMustCheck 0.
        return mAmbientPointDao.queryBuilder().where(AmbientPointDao.Properties.TaskId.eq(planId)).where(AmbientPointDao.Properties.IsMustCheck.eq(0)).where(AmbientPointDao.Properties.PointState.eq(1)).count();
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
        AmbientBean mlist = mAmbientBeanDao.queryBuilder().where(AmbientBeanDao.Properties.TaskId.eq(taskId)).unique();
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
        AmbientBean scanflag = mAmbientBeanDao.queryBuilder().where(AmbientBeanDao.Properties.TaskId.eq(id)).unique();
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
        AmbientBean mlist = mAmbientBeanDao.queryBuilder().where(AmbientBeanDao.Properties.TaskId.eq(id)).unique();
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
        AmbientBean mlist = mAmbientBeanDao.queryBuilder().where(AmbientBeanDao.Properties.TaskId.eq(id)).unique();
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
        AmbientBean mlist = mAmbientBeanDao.queryBuilder().where(AmbientBeanDao.Properties.TaskId.eq(id)).unique();
        if (mlist != null && mlist.getProblemPointIsPhotograph() == 1)
            return true;
        else
            return false;
    }

    public AmbientBean getInspectionPlanBean(String taskId) {
        AmbientBean mAmbientBean = mAmbientBeanDao.queryBuilder().where(AmbientBeanDao.Properties.TaskId.eq(taskId)).unique();
        return mAmbientBean;
    }

    public AmbientPoint getTaskPoint(String taskId, String pointId) {
        AmbientPoint securePoint = mAmbientPointDao.queryBuilder().where(AmbientPointDao.Properties.TaskId.eq(taskId)).where(AmbientPointDao.Properties.PointId.eq(pointId)).unique();
        return securePoint;
    }

    /**
     * Returns only must-check points of the task, finished or not.
     */
    public List<AmbientPoint> loadTaskPointList(String taskId) {
        return mAmbientPointDao.queryBuilder().where(AmbientPointDao.Properties.TaskId.eq(taskId)).where(AmbientPointDao.Properties.IsMustCheck.eq(1)).list();
    }

    public List<AmbientPoint> loadPlanPointList(String planId) {
        return mAmbientPointDao.queryBuilder().where(AmbientPointDao.Properties.TaskId.eq(planId)).where(AmbientPointDao.Properties.PointState.eq(1)).list();
    }

    /**
     * Never returns null; an empty list is returned when nothing matches.
     */
    public List<AmbientStandard> loadUnStandardList(String taskId, String pointId, String result) {
        List<AmbientStandard> list = mAmbientStandardDao.queryBuilder().where(AmbientStandardDao.Properties.TaskId.eq(taskId)).where(AmbientStandardDao.Properties.PointId.eq(pointId)).where(AmbientStandardDao.Properties.TaskResult.eq(result)).list();
        return CommonUtils.isListEmpty(list) ? new ArrayList<>() : list;
    }

    /**
     * forItemCheck : 已完成(true)，未完成(false)
     */
    public List<AmbientPoint> loadInspectionPlanPointList(String planId, boolean forItemCheck) {
        // forItemCheck picks finished points (PointState 1) or open ones (PointState 0). Returns an
        // empty list, never null.
        List<AmbientPoint> pointBeans = mAmbientPointDao.queryBuilder()
                .where(AmbientPointDao.Properties.TaskId.eq(planId))
                .where(AmbientPointDao.Properties.PointState.eq(forItemCheck ? 1 : 0))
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
    public List<AmbientPoint> loadScanPointList(String bdTid, String pointId, boolean isPlan) {
        return mAmbientPointDao.queryBuilder()
                .where(AmbientPointDao.Properties.TaskId.eq(bdTid))
                .where(AmbientPointDao.Properties.PointId.eq(pointId))
                .where(AmbientPointDao.Properties.PointState.eq(isPlan ? 1 : 0))
                .list();
    }

    /**
     * The plan must exist. getInspectionPlanBean returns null when nothing matches, and
     * setPlanState would then throw. The other update methods below have the same precondition.
     */
    public boolean updateInspectionPlanState(String planId, int planState) {
        AmbientBean securePlan = getInspectionPlanBean(planId);
        securePlan.setPlanState(planState);
        return updateTaskBean(securePlan);
    }

    public int getPlanState(String planId) {
        AmbientBean securePlan = getInspectionPlanBean(planId);
        return securePlan.getPlanState();
    }

    public boolean updateInspectionPlanStartTime(String planId, String startTime) {
        AmbientBean securePlan = getInspectionPlanBean(planId);
        securePlan.setDidBeginTime(startTime);
        return updateTaskBean(securePlan);
    }


    public boolean updateInspectionPlanState(String planId, int planState, String finishTime) {
        AmbientBean securePlan = getInspectionPlanBean(planId);
        securePlan.setPlanState(planState);
        securePlan.setFinishTime(finishTime);
        return updateTaskBean(securePlan);
    }

    public void isUpdatePlanBean(String planId) {
        AmbientBean securePlan = getInspectionPlanBean(planId);
        securePlan.setIsUpdate(1);
        updateTaskBean(securePlan);
    }

    /**
     * Exceptions from the DAO are swallowed and reported only as false.
     */
    private boolean updateTaskBean(AmbientBean bean) {
        try {
            mAmbientBeanDao.update(bean);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public boolean updateTaskPoint(AmbientPoint point) {
        try {
            mAmbientPointDao.update(point);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public boolean updateTaskStandard(AmbientStandard standard) {
        try {
            mAmbientStandardDao.update(standard);
            return true;
        } catch (Exception e) {
            return false;
        }
    }


    private List<AmbientPoint> updateInspectionPlanPointList(String planId) {
        List<AmbientPoint> mlist = mAmbientPointDao.queryBuilder()
                .where(AmbientPointDao.Properties.TaskId.eq(planId))
                .where(AmbientPointDao.Properties.IsUpdate.eq(1))
                .list();
        return mlist;
    }

    /**
     * Keeps pending points that are scan points and whose state is still 0. complete() sets the
     * state to 1, so completed points are excluded.
     */
    public List<AmbientPoint> updateInspectionPlanPointScanList(String planId) {
        List<AmbientPoint> mList = new ArrayList<>();

        for (AmbientPoint point : updateInspectionPlanPointList(planId)) {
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
        List<AmbientFile> cList = loadPointFileList(taskId, pointId);
        cList = cList == null ? new ArrayList<>() : cList;
        return cList.size() > 0;
    }

    /**
     * 该点是否已拍摄错误照片
     * @param taskId 计划项
     * @param pointId 点
     */
    public boolean hasErrorFile(String taskId, String pointId) {
        List<AmbientFile> hasErrorFileList = new ArrayList<>();
        List<AmbientFile> cList = loadPointFileList(taskId, pointId);
        cList = cList == null ? new ArrayList<>() : cList;

        for (AmbientFile cFile : cList) {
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
    public List<AmbientFile> loadPointFileList(String planId, String pointId) {
        List<AmbientFile> pFileList;
        try {
            pFileList = mAmbientFileDao.queryBuilder()
                    .where(AmbientFileDao.Properties.TaskId.eq(planId))
                    .where(AmbientFileDao.Properties.PointId.eq(pointId))
                    .list();
            pFileList = CommonUtils.isListEmpty(pFileList) ? new ArrayList<>() : pFileList;
        } catch (Exception e) {
            pFileList = new ArrayList<>();
        }
        return pFileList;
    }

    private List<AmbientIncident> loadPointIncidentList(String planId, String pointId) {
        List<AmbientIncident> pIncidentList = mAmbientIncidentDao.queryBuilder()
                .where(AmbientIncidentDao.Properties.TaskId.eq(planId))
                .where(AmbientIncidentDao.Properties.PointId.eq(pointId))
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
        List<AmbientStandard> tList = loadStandardList(planId,pId);
        if (tList == null || tList.size() == 0) {
            return false;
        }
        for (AmbientStandard tBean : tList) {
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
    public List<AmbientStandard> loadPointStandardList(String planId, String pId) {
        return mAmbientStandardDao.queryBuilder()
                .where(AmbientStandardDao.Properties.TaskId.eq(planId))
                .where(AmbientStandardDao.Properties.PointId.eq(pId))
                .list();
    }

    /**
     * 读取计划项下关联项点列表
     *
     * @param planId  计划项Id
     * @param isPlan  : 计划(true)，关联(false)
     * @return 项点列表
     */
    public List<AmbientStandard> loadTaskStandardList(String planId, boolean isPlan) {
        // Standards are appended point by point, in the order the point query returns them. Null
        // points are skipped.
        List<AmbientStandard> pStandardList = new ArrayList<>();
        List<AmbientPoint> pList = loadInspectionPlanPointList(planId, isPlan);
        pList = CommonUtils.isListEmpty(pList) ? new ArrayList<>() : pList;

        for (AmbientPoint pBean : pList) {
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
    public List<AmbientStandard> loadStandardList(String planId, String taskId) {
        return mAmbientStandardDao.queryBuilder()
                .where(AmbientStandardDao.Properties.TaskId.eq(planId))
                .where(AmbientStandardDao.Properties.PointId.eq(taskId))
                .list();
    }

    /**
     * All four keys must match. unique() returns null when none match and throws when several
     * match.
     */
    public AmbientStandard loadStandard(String planId, String pId, String sId, String rLevel) {
        return mAmbientStandardDao.queryBuilder()
                .where(AmbientStandardDao.Properties.TaskId.eq(planId))
                .where(AmbientStandardDao.Properties.PointId.eq(pId))
                .where(AmbientStandardDao.Properties.StandardId.eq(sId))
                .where(AmbientStandardDao.Properties.RiskLevel.eq(rLevel))
                .unique();
    }


    private AmbientFile loadPointFile(String taskId, String pointId, String filePath) {
        return mAmbientFileDao.queryBuilder()
                .where(AmbientFileDao.Properties.TaskId.eq(taskId))
                .where(AmbientFileDao.Properties.PointId.eq(pointId))
                .where(AmbientFileDao.Properties.FilePath.eq(filePath))
                .unique();
    }


    private boolean deletePointFile(AmbientFile file) {
        try {
            mAmbientFileDao.delete(file);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    //更新单个附件
    public boolean updatePointFile(AmbientFile file) {
        try {
            mAmbientFileDao.update(file);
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
        List<AmbientStandard> taskStandardList = loadPointStandardList(planId, pId);
        if (taskStandardList == null) {
            return false;
        }
        for (AmbientStandard cStandard : taskStandardList) {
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
        List<AmbientIncident> inList = mAmbientIncidentDao.queryBuilder()
                .where(AmbientIncidentDao.Properties.TaskId.eq(pBDTID))
                .where(AmbientIncidentDao.Properties.PointId.eq(pResID))
                .list();
        if (inList == null || inList.size() == 0) {
            return false;
        }
        return true;
    }

    public List<AmbientIncident> loadInspectionPlanIncidentList(String tbdId, String tpId) {
        return mAmbientIncidentDao.queryBuilder()
                .where(AmbientIncidentDao.Properties.TaskId.eq(tbdId))
                .where(AmbientIncidentDao.Properties.PointId.eq(tpId))
                .list();
    }

    /**
     * Writes only DidTime and DidUserCode on the matched point. The point must exist, because
     * unique() returns null otherwise.
     */
    public boolean updateInspectionPlanPointScan(String planId, String pointId, String didTime, String didUserCode, String scanCodeUpdateTime) {
        AmbientPoint securePoint = mAmbientPointDao.queryBuilder()
                .where(AmbientPointDao.Properties.TaskId.eq(planId))
                .where(AmbientPointDao.Properties.PointId.eq(pointId))
                .unique();
        securePoint.setDidTime(didTime);
        securePoint.setDidUserCode(didUserCode);
        return updateTaskPoint(securePoint);
    }

    public boolean addInspectionPlanFile(String remark, String planId, String pointId, String filePath, String photoTime) {
        try {
            AmbientFile pFile = new AmbientFile();
            pFile.setType(remark);
            pFile.setTaskId(planId);
            pFile.setPointId(pointId);
            pFile.setFilePath(filePath);
            pFile.setPhotoTime(photoTime);

            mAmbientFileDao.insert(pFile);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * All rows go in through a single insertInTx call, so the files are inserted together or not
     * at all. A null list or null point throws and is caught, returning false.
     */
    public boolean addInspectionPlanFile(String remark, AmbientPoint point, List<String> filePathList, String photoTime) {
        try {
            List<AmbientFile> pFileList = new ArrayList<>();
            for (String filePath : filePathList) {
                AmbientFile pFile = new AmbientFile();
                pFile.setType(remark);
                pFile.setTaskId(point.getTaskId());
                pFile.setPointId(point.getPointId());
                pFile.setFilePath(filePath);
                pFile.setPhotoTime(photoTime);
                pFileList.add(pFile);
            }
            mAmbientFileDao.insertInTx(pFileList);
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
        AmbientPoint securePoint = getTaskPoint(planId,pointId);
        securePoint.setPointState(1);
        securePoint.setIsUpdate(1);
        if (CommonUtils.isBlank(securePoint.getDidTime())){
            securePoint.setDidTime(finishTime);
        }
        updateTaskPoint(securePoint);
    }

    public void saveInspectionPlanIncidentBean(AmbientIncident incidentBean) {
        mAmbientIncidentDao.insert(incidentBean);
    }

    public boolean delInspectionPlanFile(String planId, String pointId, String filePath) {
        AmbientFile pFile = loadPointFile(planId,pointId,filePath);
        return deletePointFile(pFile);
    }

    /**
     * Plans flagged by isUpdatePlanBean (IsUpdate 1) that are waiting to be uploaded.
     */
    public List<AmbientBean> updateInspectionPlanList() {
        List<AmbientBean> mlist = mAmbientBeanDao.queryBuilder()
                .where(AmbientBeanDao.Properties.IsUpdate.eq(1))
                .list();
        return mlist;
    }

    /**
     * Returns all points of the task still marked IsUpdate 1.
     */
    public List<AmbientPoint> UploadTaskPointList(String taskId){
      return mAmbientPointDao.queryBuilder()
                .where(AmbientPointDao.Properties.TaskId.eq(taskId))
                .where(AmbientPointDao.Properties.IsUpdate.eq(1))
                .list();
    }

    /**
     * Returns a window of the pending points (IsUpdate 1) for the plan. The whole result is loaded
     * first, then sliced. With 25 pending points, start 0 and end 10 give the first ten. An end
     * above 25, or a start greater than end, throws IndexOutOfBoundsException. The returned list
     * is a subList view of the loaded result.
     */
    public List<AmbientPoint> UploadTaskPointList(String planID,int start,int end){
        return mAmbientPointDao.queryBuilder()
                .where(AmbientPointDao.Properties.TaskId.eq(planID))
                .where(AmbientPointDao.Properties.IsUpdate.eq(1))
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

            AmbientPoint bean = (AmbientPoint) object;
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
                AmbientPoint bean = (AmbientPoint) object;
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
            List<AmbientStandard> cStandardList = loadStandardList(planId, pId);
            cStandardList = CommonUtils.isListEmpty(cStandardList) ? new ArrayList<>() : cStandardList;
            for (AmbientStandard cStandard : cStandardList) {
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

        List<AmbientFile> cFileList = loadPointFileList(taskId, pointId);
        cFileList = CommonUtils.isListEmpty(cFileList) ? new ArrayList<>() : cFileList;
        try {
            for (AmbientFile cFile : cFileList) {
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
        List<AmbientIncident> cIncidentList = loadPointIncidentList(taskId, pointId);
        cIncidentList = CommonUtils.isListEmpty(cIncidentList) ? new ArrayList<>() : cIncidentList;
        try {
            for (AmbientIncident cIncident : cIncidentList) {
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
