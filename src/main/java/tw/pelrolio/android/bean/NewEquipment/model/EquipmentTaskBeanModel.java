/*
 * Keeps the device's local greenDAO copy of inspection tasks and their child records, and turns
 * finished work into JSON arrays for upload. The child records are equipment items, check lines,
 * files, incidents and finish users, plus the parallel space lines, files and incidents keyed by
 * TsId. Server lists enter through the save methods, which stamp each row with its task type (or
 * task id) so deleteAll can later clear one type in one pass. Scanning a code moves tasks whose
 * begin–end window contains the current time to status 1 and records a first execution time;
 * scanning an item stamps its ScanTime, recording a result fills Result, and finishing a task sets
 * status 2. The Upload methods select rows that have both a scan time and a result, then nest each
 * row's lines, http file paths and incidents into JSONObjects.
 */
package tw.pelrolio.android.bean.NewEquipment.model;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.Equipment.EquipmentMaintenance;
import tw.pelrolio.android.bean.NewEquipment.EquipmentBean;
import tw.pelrolio.android.bean.NewEquipment.EquipmentFileBean;
import tw.pelrolio.android.bean.NewEquipment.EquipmentIncidentBean;
import tw.pelrolio.android.bean.NewEquipment.EquipmentLineBean;
import tw.pelrolio.android.bean.NewEquipment.EquipmentTaskBean;
import tw.pelrolio.android.bean.NewEquipment.SpaceFileBean;
import tw.pelrolio.android.bean.NewEquipment.SpaceIncidentBean;
import tw.pelrolio.android.bean.NewEquipment.SpaceLineBean;
import tw.pelrolio.android.bean.NewEquipment.TaskFinishUserBean;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.session.SessionManager;
import tw.pelrolio.android.greendao.EquipmentBeanDao;
import tw.pelrolio.android.greendao.EquipmentFileBeanDao;
import tw.pelrolio.android.greendao.EquipmentIncidentBeanDao;
import tw.pelrolio.android.greendao.EquipmentLineBeanDao;
import tw.pelrolio.android.greendao.EquipmentTaskBeanDao;
import tw.pelrolio.android.greendao.SpaceFileBeanDao;
import tw.pelrolio.android.greendao.SpaceIncidentBeanDao;
import tw.pelrolio.android.greendao.SpaceLineBeanDao;
import tw.pelrolio.android.greendao.TaskFinishUserBeanDao;
import tw.pelrolio.android.greendao.GreenDaoManager;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * Holds no state beyond the DAO references and the user info read in the constructor. Every read
 * and write goes straight to the database through those DAOs, with no caching of its own.
 */
public class EquipmentTaskBeanModel {

    /**
     * Task rows. Besides task data they carry the space result fields, scan and upload flags, and
     * a status where values below 2 count as open and 2 as finished.
     */
    private final EquipmentTaskBeanDao taskBeanDao;
    /**
     * Equipment items of a task. A non-null ScanTime marks an item as inspected for the list,
     * count and upload queries below.
     */
    private final EquipmentBeanDao equipmentBeanDao;
    /**
     * Check lines of an equipment item, found by TaskId plus the EquipmentId column and singled
     * out by TelId.
     */
    private final EquipmentLineBeanDao lineBeanDao;
    /**
     * File records per equipment item. Only paths containing "http" are sent by UploadFile.
     */
    private final EquipmentFileBeanDao fileBeanDao;
    /**
     * Incident records per equipment item, written by saveIncidentResult and upateIncidentResult
     * and read back by getIncidents.
     */
    private final EquipmentIncidentBeanDao incidentBeanDao;
    /**
     * Space check lines, grouped by TaskId and TsId and singled out by TslId.
     */
    private final SpaceLineBeanDao spaceLineBeanDao;
    /**
     * Finish-user rows, linked to a task only through TaskId.
     */
    private final TaskFinishUserBeanDao finishUserBeanDao;
    private final SpaceIncidentBeanDao spaceIncidentBeanDao;
    private final SpaceFileBeanDao spaceFileBeanDao;
    /**
     * Session user whose code and name are stamped on every task saved by saveEquipmentTaskList.
     */
    private final UserInfo mUserInfo;

    /**
     * The user info reference is read once, here. Every DAO comes from the same GreenDaoManager
     * session, looked up with the application context.
     */
    public EquipmentTaskBeanModel() {
        mUserInfo = SessionManager.getInstance().getUserInfo();
        taskBeanDao = GreenDaoManager.getInstance(App.getApplication()).getDaoSession().getEquipmentTaskBeanDao();
        equipmentBeanDao = GreenDaoManager.getInstance(App.getApplication()).getDaoSession().getEquipmentBeanDao();
        lineBeanDao = GreenDaoManager.getInstance(App.getApplication()).getDaoSession().getEquipmentLineBeanDao();
        fileBeanDao = GreenDaoManager.getInstance(App.getApplication()).getDaoSession().getEquipmentFileBeanDao();
        incidentBeanDao = GreenDaoManager.getInstance(App.getApplication()).getDaoSession().getEquipmentIncidentBeanDao();
        spaceLineBeanDao = GreenDaoManager.getInstance(App.getApplication()).getDaoSession().getSpaceLineBeanDao();
        finishUserBeanDao = GreenDaoManager.getInstance(App.getApplication()).getDaoSession().getTaskFinishUserBeanDao();
        spaceIncidentBeanDao = GreenDaoManager.getInstance(App.getApplication()).getDaoSession().getSpaceIncidentBeanDao();
        spaceFileBeanDao = GreenDaoManager.getInstance(App.getApplication()).getDaoSession().getSpaceFileBeanDao();
    }

    /**
     * 清空任务相关信息
     */
    public void deleteAll(String taskType) {
        // Ids are gathered before any delete runs. The finish-user rows below are matched by these
        // ids, and the task rows they come from are removed by the very next statement.
        List<Object> taskIds = new ArrayList<>();
        for (EquipmentTaskBean task : getJiFangList(taskType)) {
            if (null != task)
                taskIds.add(task.getTaskId());
        }
        // Every table is cleared with a bulk delete on its TaskType column. With
        // executeDeleteWithoutDetachingEntities, entity objects loaded earlier stay in the DAO's
        // identity scope, so beans held from before the call still exist in memory after their
        // rows are gone.
        taskBeanDao
                .queryBuilder()
                .where(EquipmentTaskBeanDao.Properties.TaskType.eq(taskType))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
        // Equipment items carry the type stamped by saveEquipment, which is what lets this delete
        // find them.
        equipmentBeanDao
                .queryBuilder()
                .where(EquipmentBeanDao.Properties.TaskType.eq(taskType))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
        // Check lines carry the type stamped by saveEquipmentLine.
        lineBeanDao
                .queryBuilder()
                .where(EquipmentLineBeanDao.Properties.TaskType.eq(taskType))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
        fileBeanDao
                .queryBuilder()
                .where(EquipmentFileBeanDao.Properties.TaskType.eq(taskType))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
        // Incident rows are cleared only when their TaskType matches. This depends on the taskType
        // passed to upateIncidentResult or saveIncidentResult.
        incidentBeanDao
                .queryBuilder()
                .where(EquipmentIncidentBeanDao.Properties.TaskType.eq(taskType))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();

        /*拾遗添补*/
        spaceLineBeanDao
                .queryBuilder()
                .where(SpaceLineBeanDao.Properties.TaskType.eq(taskType))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
        // Finish-user rows carry no taskType, so they are removed by the ids of this type's tasks.
        if (!taskIds.isEmpty())
            finishUserBeanDao
                    .queryBuilder()
                    .where(TaskFinishUserBeanDao.Properties.TaskId.in(taskIds))
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities();
        // Space incidents carry the type set in updateSpaceResult.
        spaceIncidentBeanDao
                .queryBuilder()
                .where(SpaceIncidentBeanDao.Properties.TaskType.eq(taskType))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();

        // Space files carry the type passed to updateSpaceFile.
        spaceFileBeanDao
                .queryBuilder()
                .where(SpaceFileBeanDao.Properties.TaskType.eq(taskType))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    /**
     * Returns every task of the given type, whatever its status or time window. deleteAll uses it
     * to collect the task ids to clear.
     */
    public List<EquipmentTaskBean> getJiFangList(String taskType) {
        return taskBeanDao
                .queryBuilder()
                .where(EquipmentTaskBeanDao.Properties.TaskType.eq(taskType))
                .list();
    }

    public void saveEquipmentTaskList(List<EquipmentTaskBean> list) {
        // A null list is ignored and null entries are skipped.
        if (null != list) {
            for (EquipmentTaskBean bean : list) {
                if (null == bean)
                    continue;
                bean.setTaskFinishUser(mUserInfo.getUserCode());
                bean.setTaskFinishName(mUserInfo.getUserName());
                // insertOrReplace replaces the whole stored row with the same key by the incoming
                // bean's values. Anything recorded locally on that row (status, scan flag, execute
                // times) is kept only if the incoming bean carries it.
                taskBeanDao.insertOrReplace(bean);
            }
        }
    }

    public void saveEquipment(List<EquipmentBean> list, String taskType) {
        if (null != list) {
            for (EquipmentBean bean : list) {
                if (null == bean)
                    continue;
                // The type is stamped here because the server list is saved per type, and
                // deleteAll clears by this column.
                bean.setTaskType(taskType);
                equipmentBeanDao.insertOrReplace(bean);
            }
        }
    }

    public void saveEquipmentLine(List<EquipmentLineBean> list, String taskType) {
        if (null != list) {
            for (EquipmentLineBean bean : list) {
                if (null == bean)
                    continue;
                bean.setTaskType(taskType);
                // Any value the incoming line had is replaced by the default from getValue. That
                // default is worked out from the line's input type, numeric rule and check type
                // under this taskType. Later edits go through updateEquipmentLineValue.
                bean.setValue(getValue(bean.getInputType(), bean.getNumType(), bean.getCheckType(), taskType));
                lineBeanDao.insertOrReplace(bean);
            }
        }
    }

    public void saveSpaceLine(List<SpaceLineBean> list, String taskType) {
        if (null != list) {
            for (SpaceLineBean bean : list) {
                if (null == bean)
                    continue;
                bean.setTaskType(taskType);
                // String.valueOf sends the input type to the String overload of getValue. That
                // overload also accepts "1.0" and "2.0", which is the text String.valueOf gives
                // for a floating 1 or 2.
                bean.setValue(getValue(String.valueOf(bean.getInputType()), bean.getNumType(), bean.getCheckType(), taskType));
                spaceLineBeanDao.insertOrReplace(bean);
            }
        }
    }

    public void saveTaskFinishUser(List<TaskFinishUserBean> list, String taskId) {
        // Unlike the other save methods there is no null check, so the list and each entry must be
        // non-null. Each row is tied to taskId, the only column deleteAll uses to clear finish
        // users.
        for (TaskFinishUserBean bean : list) {
            bean.setTaskId(taskId);
            finishUserBeanDao.insertOrReplace(bean);
        }
    }

    public List<TaskFinishUserBean> getTaskFinishUser(String taskId) {
        List<TaskFinishUserBean> list = finishUserBeanDao
                .queryBuilder()
                .where(TaskFinishUserBeanDao.Properties.TaskId.eq(taskId))
                .list();
        // Whatever isListEmpty reports as empty is replaced with a fresh list, so callers can
        // iterate the result directly.
        if (CommonUtils.isListEmpty(list))
            list = new ArrayList<>();
        return list;
    }

    /**
     * type picks the filter: 1 and 2 give open tasks (status below 2) whose end time is at or
     * before a bound from DateUtils.getRangeByType, 3 gives every open task, and any other value
     * gives finished tasks (status 2). A non-blank scanCode also restricts the query to that code.
     * isOnScan then keeps only tasks whose window contains the current time.
     */
    public List<EquipmentTaskBean> getEquipmentTaskList(String taskType, int type, String scanCode, boolean isOnScan) {
        List<EquipmentTaskBean> result;
        // Without a scan code the window test is skipped, and isOnScan has no effect.
        if (CommonUtils.isBlank(scanCode))
            switch (type) {
                // Bound taken from getRangeByType(2); the same filter is used for the count in
                // getEquipmentTaskCount, so list size and count agree.
                case 1:
                    result = taskBeanDao
                            .queryBuilder()
                            .where(EquipmentTaskBeanDao.Properties.TaskType.eq(taskType))
                            .where(EquipmentTaskBeanDao.Properties.TaskEndTime.le(DateUtils.getRangeByType(2)))
                            .where(EquipmentTaskBeanDao.Properties.TaskStatue.lt(2))
                            .list();
                    break;
                // Same filter as type 1, with the bound from getRangeByType(4).
                case 2:
                    result = taskBeanDao
                            .queryBuilder()
                            .where(EquipmentTaskBeanDao.Properties.TaskType.eq(taskType))
                            .where(EquipmentTaskBeanDao.Properties.TaskEndTime.le(DateUtils.getRangeByType(4)))
                            .where(EquipmentTaskBeanDao.Properties.TaskStatue.lt(2))
                            .list();
                    break;
                case 3:
                    /*全部*/
                    result = taskBeanDao
                            .queryBuilder()
                            .where(EquipmentTaskBeanDao.Properties.TaskType.eq(taskType))
                            .where(EquipmentTaskBeanDao.Properties.TaskStatue.lt(2))
                            .list();
                    break;
                // Reached for any type other than 1 to 3, so 0 or a negative type also gives the
                // finished list.
                default:
                    /*已完成*/
                    result = taskBeanDao
                            .queryBuilder()
                            .where(EquipmentTaskBeanDao.Properties.TaskType.eq(taskType))
                            .where(EquipmentTaskBeanDao.Properties.TaskStatue.eq(2))
                            .list();
                    break;
            }
        else {
            // The clock is read once, so every task in this call is tested against the same
            // instant.
            long time = System.currentTimeMillis();
            switch (type) {
                case 1:
                    List<EquipmentTaskBean> wodeFragmentHuoDongBeanList1 = new ArrayList<>();
                    // Same filter as the unscanned type 1, plus an exact match on the scan code.
                    result = taskBeanDao
                            .queryBuilder()
                            .where(EquipmentTaskBeanDao.Properties.TaskType.eq(taskType))
                            .where(EquipmentTaskBeanDao.Properties.ScanCode.eq(scanCode))
                            .where(EquipmentTaskBeanDao.Properties.TaskEndTime.le(DateUtils.getRangeByType(2)))
                            .where(EquipmentTaskBeanDao.Properties.TaskStatue.lt(2))
                            .list();
                    // An empty query result is replaced with a fresh list, so the loop and the
                    // size call in the log below always have a list.
                    if (CommonUtils.isListEmpty(result))
                        result = new ArrayList<>();
                    for (EquipmentTaskBean bean : result) {
                        // Begin and end are parsed with the same pattern the times are written
                        // with elsewhere in this class. The test is strict at both ends: with a
                        // window of 08:00 to 10:00, a scan at 09:00 is kept, while a scan at
                        // exactly 10:00 or 08:00 is not.
                        long beginTime = DateUtils.parseTimeMillis(bean.getTaskBeginTime(), "yyyy-MM-dd HH:mm:ss");
                        long endTime = DateUtils.parseTimeMillis(bean.getTaskEndTime(), "yyyy-MM-dd HH:mm:ss");
                        if (time > beginTime && time < endTime) {
                            wodeFragmentHuoDongBeanList1.add(bean);
                        }
                    }
                    // Logs isOnScan, the size of the query result, the size of the in-window
                    // subset and the instant used. Only the type 1 branch logs.
                    Log.e("设备巡检进入了天数", isOnScan + ":" + result.size() + ":" + wodeFragmentHuoDongBeanList1.size() + ":" + time + ":");
                    // With isOnScan false, every matching task is returned, including those
                    // outside their window; the subset built above is then discarded.
                    if (isOnScan)
                        result = wodeFragmentHuoDongBeanList1;
                    break;
                // This branch adds a lower bound on begin time from getRangeByType(3). Neither the
                // unscanned type 2 query nor getEquipmentTaskCount has that bound.
                case 2:
                    List<EquipmentTaskBean> wodeFragmentHuoDongBeanList3 = new ArrayList<>();
                    result = taskBeanDao
                            .queryBuilder()
                            .where(EquipmentTaskBeanDao.Properties.TaskType.eq(taskType))
                            .where(EquipmentTaskBeanDao.Properties.ScanCode.eq(scanCode))
                            .where(EquipmentTaskBeanDao.Properties.TaskBeginTime.ge(DateUtils.getRangeByType(3)))
                            .where(EquipmentTaskBeanDao.Properties.TaskEndTime.le(DateUtils.getRangeByType(4)))
                            .where(EquipmentTaskBeanDao.Properties.TaskStatue.lt(2))
                            .list();
                    if (CommonUtils.isListEmpty(result))
                        result = new ArrayList<>();
                    for (EquipmentTaskBean bean : result) {
                        long beginTime = DateUtils.parseTimeMillis(bean.getTaskBeginTime(), "yyyy-MM-dd HH:mm:ss");
                        long endTime = DateUtils.parseTimeMillis(bean.getTaskEndTime(), "yyyy-MM-dd HH:mm:ss");
                        if (time > beginTime && time < endTime) {
                            wodeFragmentHuoDongBeanList3.add(bean);
                        }
                    }
                    if (isOnScan)
                        result = wodeFragmentHuoDongBeanList3;
                    break;
                case 3:
                    List<EquipmentTaskBean> wodeFragmentHuoDongBeanList2 = new ArrayList<>();
                    // Every open task for this code, before the window test.
                    result = taskBeanDao
                            .queryBuilder()
                            .where(EquipmentTaskBeanDao.Properties.TaskType.eq(taskType))
                            .where(EquipmentTaskBeanDao.Properties.ScanCode.eq(scanCode))
                            .where(EquipmentTaskBeanDao.Properties.TaskStatue.lt(2))
                            .list();
                    if (CommonUtils.isListEmpty(result))
                        result = new ArrayList<>();
                    for (EquipmentTaskBean bean : result) {
                        long beginTime = DateUtils.parseTimeMillis(bean.getTaskBeginTime(), "yyyy-MM-dd HH:mm:ss");
                        long endTime = DateUtils.parseTimeMillis(bean.getTaskEndTime(), "yyyy-MM-dd HH:mm:ss");
                        if (time > beginTime && time < endTime) {
                            wodeFragmentHuoDongBeanList2.add(bean);
                        }
                    }
                    if (isOnScan)
                        result = wodeFragmentHuoDongBeanList2;
                    break;
                default:
                    // Finished tasks for this code. With isOnScan, only those whose window still
                    // contains now are kept.
                    List<EquipmentTaskBean> wodeFragmentHuoDongBeanList4 = new ArrayList<>();
                    result = taskBeanDao
                            .queryBuilder()
                            .where(EquipmentTaskBeanDao.Properties.TaskType.eq(taskType))
                            .where(EquipmentTaskBeanDao.Properties.ScanCode.eq(scanCode))
                            .where(EquipmentTaskBeanDao.Properties.TaskStatue.eq(2))
                            .list();
                    if (CommonUtils.isListEmpty(result))
                        result = new ArrayList<>();
                    for (EquipmentTaskBean bean : result) {
                        long beginTime = DateUtils.parseTimeMillis(bean.getTaskBeginTime(), "yyyy-MM-dd HH:mm:ss");
                        long endTime = DateUtils.parseTimeMillis(bean.getTaskEndTime(), "yyyy-MM-dd HH:mm:ss");
                        if (time > beginTime && time < endTime) {
                            wodeFragmentHuoDongBeanList4.add(bean);
                        }
                    }
                    if (isOnScan)
                        result = wodeFragmentHuoDongBeanList4;
                    break;

            }
        }

        // In the unscanned branch, result is exactly what list() returned, with no empty-list
        // replacement.
        return result;
    }

    /**
     * Uses the same four filters as the unscanned branch of getEquipmentTaskList, so counts match
     * the list sizes for the same type. There is no scan-code or window filter here.
     */
    public long getEquipmentTaskCount(String taskType, int type) {
        long size;
        switch (type) {
            case 1:
                size = taskBeanDao
                        .queryBuilder()
                        .where(EquipmentTaskBeanDao.Properties.TaskType.eq(taskType))
                        .where(EquipmentTaskBeanDao.Properties.TaskEndTime.le(DateUtils.getRangeByType(2)))
                        .where(EquipmentTaskBeanDao.Properties.TaskStatue.lt(2))
                        .count();
                break;
            case 2:
                size = taskBeanDao
                        .queryBuilder()
                        .where(EquipmentTaskBeanDao.Properties.TaskType.eq(taskType))
                        .where(EquipmentTaskBeanDao.Properties.TaskEndTime.le(DateUtils.getRangeByType(4)))
                        .where(EquipmentTaskBeanDao.Properties.TaskStatue.lt(2))
                        .count();
                break;
            case 3:
                /*全部*/
                size = taskBeanDao
                        .queryBuilder()
                        .where(EquipmentTaskBeanDao.Properties.TaskType.eq(taskType))
                        .where(EquipmentTaskBeanDao.Properties.TaskStatue.lt(2))
                        .count();
                break;
            default:
                /*已完成*/
                size = taskBeanDao
                        .queryBuilder()
                        .where(EquipmentTaskBeanDao.Properties.TaskType.eq(taskType))
                        .where(EquipmentTaskBeanDao.Properties.TaskStatue.eq(2))
                        .count();
                break;
        }
        return size;
    }

    public long onKeyUpdatePoint(String taskType, String scanCode) {
        long pointNum = 0;
        // No status filter is applied. Every task of this type and code whose window contains now,
        // whatever its status, ends at status 1 with the scan flag set.
        List<EquipmentTaskBean> list = taskBeanDao
                .queryBuilder()
                .where(EquipmentTaskBeanDao.Properties.TaskType.eq(taskType))
                .where(EquipmentTaskBeanDao.Properties.ScanCode.eq(scanCode))
                .list();
        if (!CommonUtils.isListEmpty(list)) {
            long time = System.currentTimeMillis();
            // For example, with three tasks on the code and two of them inside their windows, two
            // rows are updated and 2 is returned.
            for (EquipmentTaskBean bean : list) {
                long beginTime = DateUtils.parseTimeMillis(bean.getTaskBeginTime(), "yyyy-MM-dd HH:mm:ss");
                long endTime = DateUtils.parseTimeMillis(bean.getTaskEndTime(), "yyyy-MM-dd HH:mm:ss");
                if (time > beginTime && time < endTime) {
                    ++pointNum;
                    // The first scan's time is kept; later scans leave an existing execution start
                    // untouched.
                    if (CommonUtils.isBlank(bean.getExecuteBeginTime()))
                        bean.setExecuteBeginTime(DateUtils.formatTimestamp("yyyy-MM-dd HH:mm:ss"));
                    bean.setIsScan(true); // 修改状态
                    bean.setTaskStatue(1);  // 修改任务状态
                    // 更新数据库
                    updateEquipmentTaskBean(bean);
                }
            }
        }
        // Counts only the tasks whose window matched. Each update goes through the
        // exception-swallowing helper, so a failed write is still counted.
        return pointNum;
    }

    private void updateEquipmentTaskBean(EquipmentTaskBean bean) {
        // Any exception from update is swallowed, so callers get no signal when the row is not
        // written.
        try {
            taskBeanDao.update(bean);
        } catch (Exception e) {
        }
    }

    public EquipmentTaskBean getEquipmentTask(String taskType, String taskId) {
        // greenDAO's unique() returns null when no row matches and throws when more than one does.
        // (taskType, taskId) is expected to name at most one task.
        return taskBeanDao
                .queryBuilder()
                .where(EquipmentTaskBeanDao.Properties.TaskType.eq(taskType))
                .where(EquipmentTaskBeanDao.Properties.TaskId.eq(taskId))
                .unique();
    }

    public void updateEquipmentTask(EquipmentTaskBean bean) {
        // Unlike updateEquipmentTaskBean, exceptions from this update reach the caller.
        taskBeanDao.update(bean);
    }

    /**
     * @param taskType type
     * @param taskId   任务id
     * @return 任务是否已开始执行
     */
    public boolean getEquipmentTaskSpaceState(String taskType, String taskId) {
        EquipmentTaskBean task = getEquipmentTask(taskType, taskId);
        // The execution start is set by onKeyUpdatePoint, updateEquipmentTaskScanState and
        // updateEquipmentScanTime, so this turns true after the first in-window scan or item scan.
        return task != null && !CommonUtils.isBlank(task.getExecuteBeginTime());
    }

    public boolean isShouldScan(String taskType, String taskId) {
        EquipmentTaskBean bean = getEquipmentTask(taskType, taskId);
        // A missing task gives false. Only the value 1 means scanning is required.
        return bean != null && bean.getSpaceIsScan() == 1;
    }

    public boolean isEquipmentShouldScan(String taskType, String taskId) {
        EquipmentTaskBean bean = getEquipmentTask(taskType, taskId);
        // Same rule as isShouldScan, read from the equipment-level flag.
        return bean != null && bean.getEquipmentIsScan() == 1;
    }

    /**
     * 是否要求拍照
     *
     * @param taskId 任务id
     * @return boolean
     */
    public boolean isShouldPhoto(String taskId) {
        // Matches on task id alone, across all task types.
        EquipmentTaskBean task = taskBeanDao
                .queryBuilder()
                .where(EquipmentTaskBeanDao.Properties.TaskId.eq(taskId))
                .unique();
        return task != null && task.getEquipmentIsPhotograph() == 1;
    }

    public boolean isErrorFile(String taskId) {
        EquipmentTaskBean task = taskBeanDao
                .queryBuilder()
                .where(EquipmentTaskBeanDao.Properties.TaskId.eq(taskId))
                .unique();
        // True only when the task exists and its flag for problem-equipment photos is 1.
        return task != null && task.getProblemEquipmentIsPhotograph() == 1;
    }

    /*扫码更新扫码状态*/

    /**
     * @param taskType 任务类型
     * @param taskId   任务id
     * @param scanCode 扫码得到的唯一id
     * @return 未找到对应任务时为true
     */
    public boolean updateEquipmentTaskScanState(String taskType, String taskId, String scanCode) {
        EquipmentTaskBean ret = taskBeanDao
                .queryBuilder()
                .where(EquipmentTaskBeanDao.Properties.TaskType.eq(taskType))
                .where(EquipmentTaskBeanDao.Properties.ScanCode.eq(scanCode))
                .where(EquipmentTaskBeanDao.Properties.TaskId.eq(taskId))
                .unique();

        // No task with this type, id and scan code gives true; a found task gives false.
        if (null == ret) {
            return true;
        }
        long time = System.currentTimeMillis();
        long beginTime = DateUtils.parseTimeMillis(ret.getTaskBeginTime(), "yyyy-MM-dd HH:mm:ss");
        long endTime = DateUtils.parseTimeMillis(ret.getTaskEndTime(), "yyyy-MM-dd HH:mm:ss");
        // A task that is found but outside its window falls through unchanged and still returns
        // false, so false does not mean the row was updated.
        if (time > beginTime && time < endTime) {
            if (CommonUtils.isBlank(ret.getExecuteBeginTime()))
                ret.setExecuteBeginTime(DateUtils.formatTimestamp("yyyy-MM-dd HH:mm:ss"));
            ret.setIsScan(true); // 修改状态
            ret.setTaskStatue(1);  // 修改任务状态
            // 更新数据库
            updateEquipmentTaskBean(ret);
        }
        return false;
    }

    public void updateLastPointScanTime(String taskType, String taskId, String scanTime) {
        // The task must exist: the result of getEquipmentTask is used without a null check. The
        // write goes through updateEquipmentTask, so its exceptions reach the caller.
        EquipmentTaskBean ret = getEquipmentTask(taskType, taskId);
        ret.setLastPointScanTime(scanTime);
        updateEquipmentTask(ret);
    }

    public List<EquipmentTaskBean> getTaskBeanList(String scanCode, String taskType) {
        // All tasks sharing this scan code and type, with no status or window filter.
        return taskBeanDao
                .queryBuilder()
                .where(EquipmentTaskBeanDao.Properties.ScanCode.eq(scanCode))
                .where(EquipmentTaskBeanDao.Properties.TaskType.eq(taskType))
                .list();
    }

    /*更新设备扫码时间，并记录任务开始执行时间*/
    public Boolean updateEquipmentScanTime(EquipmentBean equipmentBean) {
        if (null == equipmentBean)
            return false;
        // One timestamp serves both the item's scan time and, when the task has none yet, the
        // task's execution start.
        String time = DateUtils.formatTimestamp("yyyy-MM-dd HH:mm:ss");
        equipmentBean.setScanTime(time);
        // A non-null ScanTime moves the item from the pending set to the inspected set in
        // getEquipmentBeanList and getEquipmentCount, and makes it eligible for
        // UploadEquipmentBean once it also has a result.
        equipmentBeanDao.update(equipmentBean);
        // The task named by the item's TaskType and TaskId must exist; the result is used without
        // a null check.
        EquipmentTaskBean task = getEquipmentTask(equipmentBean.getTaskType(), equipmentBean.getTaskId());
        if (CommonUtils.isBlank(task.getExecuteBeginTime())) {
            task.setExecuteBeginTime(time);
            updateEquipmentTaskBean(task);
        }
        return true;
    }

    public Boolean updateEquipmentDoneUser(EquipmentBean equipmentBean, String userCode) {
        // A null item gives false; otherwise the completion date and user are written, and true is
        // returned.
        if (null == equipmentBean)
            return false;
        String time = DateUtils.formatTimestamp("yyyy-MM-dd HH:mm:ss");
        // These two fields become CompletedDate and CompletedUserCode in UploadTaskPoint, which
        // sends blank values as empty strings.
        equipmentBean.setCompletedDate(time);
        equipmentBean.setCompletedUserCode(userCode);
        equipmentBeanDao.update(equipmentBean);
        return true;
    }

    public List<EquipmentBean> getEquipmentBeanList(String taskId) {
        // Every item of the task, inspected or not.
        return equipmentBeanDao
                .queryBuilder()
                .where(EquipmentBeanDao.Properties.TaskId.eq(taskId))
                .list();
    }

    public EquipmentBean getEquipmentBean(String taskId, String equipmentId) {
        // Matches on the EquipmentId column. The result update and delete methods use TeId
        // instead.
        return equipmentBeanDao
                .queryBuilder()
                .where(EquipmentBeanDao.Properties.TaskId.eq(taskId))
                .where(EquipmentBeanDao.Properties.EquipmentId.eq(equipmentId))
                .unique();
    }

    public List<EquipmentBean> getEquipmentBeanList(String taskId, boolean isInspect) {
        // true gives items with a scan time, false gives items without one. Together the two sets
        // cover every item of the task.
        return (isInspect) ? equipmentBeanDao
                .queryBuilder()
                .where(EquipmentBeanDao.Properties.TaskId.eq(taskId))
                .where(EquipmentBeanDao.Properties.ScanTime.isNotNull())
                .list() : equipmentBeanDao
                .queryBuilder()
                .where(EquipmentBeanDao.Properties.TaskId.eq(taskId))
                .where(EquipmentBeanDao.Properties.ScanTime.isNull())
                .list();
    }

    public long getEquipmentCount(String taskId, boolean isInspect) {
        // Counts the same two sets as getEquipmentBeanList(taskId, isInspect), so list sizes and
        // counts agree.
        return (isInspect) ? equipmentBeanDao
                .queryBuilder()
                .where(EquipmentBeanDao.Properties.TaskId.eq(taskId))
                .where(EquipmentBeanDao.Properties.ScanTime.isNotNull())
                .count() : equipmentBeanDao
                .queryBuilder()
                .where(EquipmentBeanDao.Properties.TaskId.eq(taskId))
                .where(EquipmentBeanDao.Properties.ScanTime.isNull())
                .count();
    }

    /**
     * 设备维保任务是否已完成
     */
    public boolean isAcceptance(String taskType, String taskId, Class<?> clazz) {
        boolean result = false;
        // Only the EquipmentMaintenance class gets a status check; any other class yields false
        // without reading the database.
        if (clazz.equals(EquipmentMaintenance.class)) {
            EquipmentTaskBean taskBean = getEquipmentTask(taskType, taskId);
            if (null != taskBean && 2 == taskBean.getTaskStatue()) {
                result = true;
            }
        }
        return result;
    }

    /*以下是为获取巡检信息、更新巡检操作等*/
    public List<EquipmentLineBean> getLines(String taskId, String teId) {
        // Matches teId against the EquipmentId column. UploadTaskPoint passes each item's TeId
        // here, so an item's lines are found only when that column holds its TeId.
        return lineBeanDao
                .queryBuilder()
                .where(EquipmentLineBeanDao.Properties.TaskId.eq(taskId))
                .where(EquipmentLineBeanDao.Properties.EquipmentId.eq(teId))
                .list();
    }

    // 获取拾遗添补巡检信息
    public List<SpaceLineBean> getSpaceLines(String taskId, String tsId) {
        // Space lines of one task and TsId, also used by UploadSpaceLines.
        return spaceLineBeanDao
                .queryBuilder()
                .where(SpaceLineBeanDao.Properties.TaskId.eq(taskId))
                .where(SpaceLineBeanDao.Properties.TsId.eq(tsId))
                .list();
    }

    public void updateEquipmentLineValue(String taskId, String teId, String telId, String value) {
        // The line must exist, because unique() may return null and the value is set without a
        // check. unique() also throws if the three keys match more than one row.
        EquipmentLineBean temp = lineBeanDao
                .queryBuilder()
                .where(EquipmentLineBeanDao.Properties.TaskId.eq(taskId))
                .where(EquipmentLineBeanDao.Properties.EquipmentId.eq(teId))
                .where(EquipmentLineBeanDao.Properties.TelId.eq(telId))
                .unique();
        temp.setValue(value);
        lineBeanDao.update(temp);
    }

    public void updateSpaceLineValue(String taskId, String tsId, String tslId, String value) {
        // Same precondition as updateEquipmentLineValue: exactly one space line must match the
        // task, TsId and TslId.
        SpaceLineBean temp = spaceLineBeanDao
                .queryBuilder()
                .where(SpaceLineBeanDao.Properties.TaskId.eq(taskId))
                .where(SpaceLineBeanDao.Properties.TsId.eq(tsId))
                .where(SpaceLineBeanDao.Properties.TslId.eq(tslId))
                .unique();
        temp.setValue(value);
        spaceLineBeanDao.update(temp);
    }

    private boolean updateEquipmentResult(String taskId, String teId, String resultDescribe, String result) {
        // Matches on TeId. A missing item makes the setter below fail, so the method either
        // returns true or throws.
        EquipmentBean temp = equipmentBeanDao
                .queryBuilder()
                .where(EquipmentBeanDao.Properties.TaskId.eq(taskId))
                .where(EquipmentBeanDao.Properties.TeId.eq(teId))
                .unique();
        temp.setResult(result);
        temp.setResultDescribe(resultDescribe);
        updateEquipment(temp);
        return true;
    }

    private void updateEquipment(EquipmentBean bean) {
        equipmentBeanDao.update(bean);
    }

    /**
     * Both branches end with true, because the private overload can only return true or throw.
     */
    public boolean updateEquipmentResult(String taskType, String taskId, String teId, String resultDescribe, String result, String incidentId, String incidentContent) {
        boolean isUpdateResult;
        // A blank incident id updates only the item's result. Otherwise an incident record is
        // written as well.
        if (CommonUtils.isBlank(incidentId)) {
            isUpdateResult = updateEquipmentResult(taskId, teId, resultDescribe, result);
        } else {
            updateEquipmentResult(taskId, teId, resultDescribe, result);
            upateIncidentResult(taskType, taskId, teId, incidentId, incidentContent);
            isUpdateResult = true;
        }
        return isUpdateResult;
    }

    /*更新设备拾遗添补内容*/
    public boolean updateSpaceResult(String taskType, String taskId, String tsId, String spaceResultDescribe,
                                     String spaceResult, String incidentId, String incidentContent) {
        // The space result is stored on the task row itself, matched by task id and TsId. That is
        // why UploadSpaceBean reads space results from the task table.
        EquipmentTaskBean temp = taskBeanDao
                .queryBuilder()
                .where(EquipmentTaskBeanDao.Properties.TaskId.eq(taskId))
                .where(EquipmentTaskBeanDao.Properties.TsId.eq(tsId))
                .unique();
        temp.setSpaceResult(spaceResult);
        temp.setSpaceResultDescribe(spaceResultDescribe);
        taskBeanDao.update(temp);

        // A blank incident id skips the incident row; the task row above is updated either way.
        if (!CommonUtils.isBlank(incidentId)) {
            SpaceIncidentBean bean = new SpaceIncidentBean();
            bean.setTaskType(taskType);
            bean.setTaskId(taskId);
            bean.setTsId(tsId);
            bean.setIncidentId(incidentId);
            bean.setIncidentContent(incidentContent);
            spaceIncidentBeanDao.insertOrReplace(bean);
        }
        return true;
    }

    private void upateIncidentResult(String taskType, String taskId, String teId, String incidentId, String incidentContent) {
        // teId goes into the EquipmentId column, which is what getIncidents and UploadIncident
        // match against.
        EquipmentIncidentBean bean = new EquipmentIncidentBean();
        bean.setTaskType(taskType);
        bean.setTaskId(taskId);
        bean.setEquipmentId(teId);
        bean.setIncidentId(incidentId);
        bean.setIncidentContent(incidentContent);
        updateIncident(bean);
    }

    // 增加异常
    public void saveIncidentResult(String taskType, String taskId, String teId, String incidentId) {
        // Writes an incident without content. insertOrReplace either adds a row or overwrites one,
        // depending on the key of EquipmentIncidentBean.
        EquipmentIncidentBean bean = new EquipmentIncidentBean();
        bean.setTaskType(taskType);
        bean.setTaskId(taskId);
        bean.setEquipmentId(teId);
        bean.setIncidentId(incidentId);
        incidentBeanDao.insertOrReplace(bean);
    }

    public List<EquipmentIncidentBean> getAllIncidents() {
        // Every incident row in the table, across all tasks and types.
        return incidentBeanDao.loadAll();
    }

    /*设备项异常*/
    private void updateIncident(EquipmentIncidentBean bean) {
        // Same insertOrReplace write as saveIncidentResult, reached through upateIncidentResult.
        incidentBeanDao.insertOrReplace(bean);
    }

    public List<EquipmentIncidentBean> getIncidents(String taskId, String teId) {
        // Incidents of one item, matched on the EquipmentId column.
        return incidentBeanDao.queryBuilder()
                .where(EquipmentIncidentBeanDao.Properties.TaskId.eq(taskId))
                .where(EquipmentIncidentBeanDao.Properties.EquipmentId.eq(teId))
                .list();
    }

    /*拾遗添补获取设备故障集合*/
    private List<SpaceIncidentBean> getSpaceIncidents(String taskId, String tsId) {
        // Space incidents of one TsId, read only by UploadSpaceIncident.
        return spaceIncidentBeanDao.queryBuilder()
                .where(SpaceIncidentBeanDao.Properties.TaskId.eq(taskId))
                .where(SpaceIncidentBeanDao.Properties.TsId.eq(tsId))
                .list();
    }

    /*获取设备文件集合*/
    public List<EquipmentFileBean> getFiles(String taskId, String teId) {
        // Returns local and http paths alike; the http filter is applied only in UploadFile.
        return fileBeanDao.queryBuilder()
                .where(EquipmentFileBeanDao.Properties.TaskId.eq(taskId))
                .where(EquipmentFileBeanDao.Properties.EquipmentId.eq(teId))
                .list();
    }

    public boolean getIsFile(String taskId) {
        // True when the task has at least one file of either kind, equipment or space.
        long count1 = fileBeanDao.queryBuilder()
                .where(EquipmentFileBeanDao.Properties.TaskId.eq(taskId))
                .count();
        long count2 = spaceFileBeanDao.queryBuilder()
                .where(SpaceFileBeanDao.Properties.TaskId.eq(taskId))
                .count();
        return count1 > 0 || count2 > 0;
    }

    public List<SpaceFileBean> getSpaceFiles(String taskId, String tsId) {
        return spaceFileBeanDao.queryBuilder()
                .where(SpaceFileBeanDao.Properties.TaskId.eq(taskId))
                .where(SpaceFileBeanDao.Properties.TsId.eq(tsId))
                .list();
    }

    public void updateEquipmentBeanFile(String type, String taskId, String teId, String filePath, String shootTime, String taskType) {
        // teId is stored in the EquipmentId column so getFiles and UploadFile find the record.
        // filePath decides later whether UploadFile sends it.
        EquipmentFileBean bean = new EquipmentFileBean();
        bean.setTaskType(taskType);
        bean.setTaskId(taskId);
        bean.setEquipmentId(teId);
        bean.setFilePath(filePath);
        bean.setType(type);
        bean.setShootingTime(shootTime);
        fileBeanDao.insertOrReplace(bean);
    }

    public void updateSpaceFile(String type, String taskId, String tsId, String filePath, String shootTime, String taskType) {
        // Space counterpart of updateEquipmentBeanFile, keyed by TsId and read by getSpaceFiles
        // and UploadSpaceFile.
        SpaceFileBean bean = new SpaceFileBean();
        bean.setTaskType(taskType);
        bean.setTaskId(taskId);
        bean.setTsId(tsId);
        bean.setFilePath(filePath);
        bean.setType(type);
        bean.setShootingTime(shootTime);
        spaceFileBeanDao.insertOrReplace(bean);
    }

    /**
     * 删除设备项
     */
    public boolean delEquipment(String taskId, String equipmentId, String teId) {
        boolean isSuccess = false;
        // The lookup is outside the try, so a query that matches more than one row throws to the
        // caller. Only the equipment row is removed; its lines, files and incidents stay in their
        // tables.
        EquipmentBean equipmentTask = equipmentBeanDao
                .queryBuilder()
                .where(EquipmentBeanDao.Properties.TaskId.eq(taskId))
                .where(EquipmentBeanDao.Properties.EquipmentId.eq(equipmentId))
                .where(EquipmentBeanDao.Properties.TeId.eq(teId))
                .unique();
        // Returns true only when delete completes without throwing; any exception is swallowed and
        // gives false.
        try {
            equipmentBeanDao
                    .delete(equipmentTask);
            isSuccess = true;
        } catch (Exception e) {
        }
        return isSuccess;
    }

    public boolean delFile(String taskId, String teId, String filePath) {
        boolean isDelSuccess = false;

        // Same pattern as delEquipment: the lookup can throw, while a failed delete only turns
        // into false.
        EquipmentFileBean fileBean = fileBeanDao
                .queryBuilder()
                .where(EquipmentFileBeanDao.Properties.TaskId.eq(taskId))
                .where(EquipmentFileBeanDao.Properties.EquipmentId.eq(teId))
                .where(EquipmentFileBeanDao.Properties.FilePath.eq(filePath))
                .unique();
        try {
            fileBeanDao.delete(fileBean);
            isDelSuccess = true;
        } catch (Exception e) {
        }
        return isDelSuccess;
    }

    public boolean delSpaceFile(String taskId, String tsId, String filePath) {
        boolean isDelSuccess = false;
        // Space counterpart of delFile, matched by TsId and file path.
        SpaceFileBean fileBean = spaceFileBeanDao
                .queryBuilder()
                .where(SpaceFileBeanDao.Properties.TaskId.eq(taskId))
                .where(SpaceFileBeanDao.Properties.TsId.eq(tsId))
                .where(SpaceFileBeanDao.Properties.FilePath.eq(filePath))
                .unique();
        try {
            spaceFileBeanDao.delete(fileBean);
            isDelSuccess = true;
        } catch (Exception e) {
        }
        return isDelSuccess;
    }

    public void updateEquipmentFile(EquipmentFileBean bean) {
        // Exceptions are swallowed, so a failed update leaves the stored row unchanged with no
        // signal.
        try {
            fileBeanDao.update(bean);
        } catch (Exception e) {

        }
    }

    public void updateSpaceFile(SpaceFileBean bean) {
        // Same silent-failure rule as updateEquipmentFile.
        try {
            spaceFileBeanDao.update(bean);
        } catch (Exception e) {

        }
    }
    /*以下是为更新任务及设备完成状态*/

    /**
     * 完成任务，记录结束时间并将任务状态改为2
     *
     * @param taskType type
     * @param taskId   任务id
     * @return 始终为false
     */
    public boolean updateEquipmentTaskState(String taskType, String taskId) {
        // The task must exist; the result of unique() is modified without a null check.
        EquipmentTaskBean temp = taskBeanDao
                .queryBuilder()
                .where(EquipmentTaskBeanDao.Properties.TaskType.eq(taskType))
                .where(EquipmentTaskBeanDao.Properties.TaskId.eq(taskId))
                .unique();
        String time = DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss");
        temp.setExecuteEndTime(time);
        // Status 2 moves the task out of every status-below-2 list and into the finished branch of
        // getEquipmentTaskList and getEquipmentTaskCount.
        temp.setTaskStatue(2);  // 修改任务状态
        // 更新数据库
        updateEquipmentTaskBean(temp);
        return false;
    }

    public void isUpdateTaskBean(String taskId, String taskType) {
        // Marks the task for upload. updateEquipmentTaskBeanList returns every task of a type with
        // this mark. The task must exist.
        EquipmentTaskBean task = getEquipmentTask(taskType, taskId);
        task.setIsUpload(1);
        updateEquipmentTask(task);
    }

    public List<EquipmentTaskBean> updateEquipmentTaskBeanList(String taskType) {
        // Despite the name it only reads: it returns tasks of the type whose IsUpload is 1.
        return taskBeanDao
                .queryBuilder()
                .where(EquipmentTaskBeanDao.Properties.TaskType.eq(taskType))
                .where(EquipmentTaskBeanDao.Properties.IsUpload.eq(1))
                .list();
    }

    public List<EquipmentBean> UploadEquipmentBean(String taskId) {
        // Items ready to send: both ScanTime and Result must be non-null, so an item scanned but
        // never given a result is left out.
        return equipmentBeanDao
                .queryBuilder()
                .where(EquipmentBeanDao.Properties.TaskId.eq(taskId))
                .where(EquipmentBeanDao.Properties.ScanTime.isNotNull())
                .where(EquipmentBeanDao.Properties.Result.isNotNull())
                .list();
    }

    public List<EquipmentTaskBean> UploadSpaceBean(String taskId) {
        // Task rows whose space part is enabled (SpaceFlag not 0), has a result, and whose
        // execution has started.
        return taskBeanDao
                .queryBuilder()
                .where(EquipmentTaskBeanDao.Properties.TaskId.eq(taskId))
                .where(EquipmentTaskBeanDao.Properties.SpaceFlag.notEq(0))
                .where(EquipmentTaskBeanDao.Properties.SpaceResult.isNotNull())
                .where(EquipmentTaskBeanDao.Properties.ExecuteBeginTime.isNotNull())
                .list();
    }

    public List<EquipmentBean> UploadEquipmentBean(String taskId, int beginIndex, int endIndex) { // 分段获取设备项集合
        // Loads the full ready list and returns subList(beginIndex, endIndex), with the end index
        // exclusive. For 25 items in pages of 10 the calls are (0,10), (10,20) and (20,25); an
        // index past the list size throws IndexOutOfBoundsException. The returned list is a view
        // backed by the loaded list.
        return equipmentBeanDao
                .queryBuilder()
                .where(EquipmentBeanDao.Properties.TaskId.eq(taskId))
                .where(EquipmentBeanDao.Properties.ScanTime.isNotNull())
                .where(EquipmentBeanDao.Properties.Result.isNotNull())
                .list()
                .subList(beginIndex, endIndex);
    }

    /**
     * Each element is cast to EquipmentBean. The try wraps the whole loop, so the first exception
     * (a failed cast included) ends the loop, and the entries built before it are returned.
     */
    public JSONArray UploadTaskPoint(List<Object> mlist) {
        JSONArray taskRes = new JSONArray();
        // A list that isListEmpty reports as empty becomes a fresh list, giving an empty array.
        if (CommonUtils.isListEmpty(mlist))
            mlist = new ArrayList<>();

        try {
            for (Object item : mlist) {
                if (null == item) continue;
                EquipmentBean task = (EquipmentBean) item;

                JSONObject taskJSON = new JSONObject();
                taskJSON.put("TeId", task.getTeId());
                taskJSON.put("EquipmentId", task.getEquipmentId());
                taskJSON.put("ScanTime", task.getScanTime());
                taskJSON.put("Result", task.getResult());
                String des = CommonUtils.removeSymbols(task.getResultDescribe());
                // Symbols are stripped first. A blank description, after stripping, is sent as
                // "0": a description made only of symbols becomes "0".
                taskJSON.put("ResultDescribe", CommonUtils.isBlank(des) ? "0" : des);
                // A blank date or user code is sent as an empty string rather than omitted.
                taskJSON.put("CompletedDate", CommonUtils.isBlank(task.getCompletedDate()) ? "" : task.getCompletedDate());
                taskJSON.put("CompletedUserCode", CommonUtils.isBlank(task.getCompletedUserCode()) ? "" : task.getCompletedUserCode());
                // Child arrays are looked up by the item's TaskId and TeId, so lines, files and
                // incidents must be stored with the TeId in their EquipmentId column.
                taskJSON.put("Lines", UploadLines(task.getTaskId(), task.getTeId()));
                taskJSON.put("Files", UploadFile(task.getTaskId(), task.getTeId()));
                taskJSON.put("Incidents", UploadIncident(task.getTaskId(), task.getTeId()));
                taskRes.put(taskJSON);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return taskRes;
    }

    /**
     * Builds one JSON object per task row returned by UploadSpaceBean, each with its own space
     * lines, files and incidents.
     */
    public JSONArray UploadTaskSpace(String taskId) {
        JSONArray spaceRes = new JSONArray();
        List<EquipmentTaskBean> mlist = UploadSpaceBean(taskId);
        if (CommonUtils.isListEmpty(mlist))
            mlist = new ArrayList<>();

        try {
            for (EquipmentTaskBean task : mlist) {
                if (null == task) continue;

                JSONObject taskJSON = new JSONObject();
                taskJSON.put("TsId", task.getTsId());
                taskJSON.put("Result", task.getSpaceResult());
                // Same rule as equipment descriptions: strip symbols, then send "0" when the
                // remainder is blank.
                String ret = CommonUtils.removeSymbols(task.getSpaceResultDescribe());
                taskJSON.put("ResultDescribe", CommonUtils.isBlank(ret) ? "0" : ret);
                // Space children are looked up by the taskId argument and the row's TsId.
                taskJSON.put("Lines", UploadSpaceLines(taskId, task.getTsId()));
                taskJSON.put("Files", UploadSpaceFile(taskId, task.getTsId()));
                taskJSON.put("Incidents", UploadSpaceIncident(taskId, task.getTsId()));
                spaceRes.put(taskJSON);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return spaceRes;
    }

    private JSONArray UploadLines(String taskId, String teId) {
        // One object per check line with TelId and Value. An exception ends the loop and returns
        // what was built so far.
        JSONArray lineRes = new JSONArray();
        List<EquipmentLineBean> list = getLines(taskId, teId);
        if (CommonUtils.isListEmpty(list))
            list = new ArrayList<>();
        try {
            for (EquipmentLineBean task : list) {
                if (null == task) continue;

                JSONObject taskJSON = new JSONObject();
                taskJSON.put("TelId", task.getTelId());
                String value = CommonUtils.removeSymbols(task.getValue());
                // An empty or symbols-only value is sent as "0", so "" and "%" both end up as "0".
                taskJSON.put("Value", CommonUtils.isBlank(value) ? "0" : value);
                lineRes.put(taskJSON);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lineRes;
    }

    private JSONArray UploadSpaceLines(String taskId, String tsId) {
        // Space lines are sent with TslId in place of TelId, under the same "0" rule for blank
        // values.
        JSONArray lineRes = new JSONArray();
        List<SpaceLineBean> list = getSpaceLines(taskId, tsId);
        if (CommonUtils.isListEmpty(list))
            list = new ArrayList<>();

        try {
            for (SpaceLineBean task : list) {
                if (null == task) continue;
                JSONObject taskJSON = new JSONObject();
                taskJSON.put("TslId", task.getTslId());
                String value = CommonUtils.removeSymbols(task.getValue());
                taskJSON.put("Value", CommonUtils.isBlank(value) ? "0" : value);
                lineRes.put(taskJSON);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lineRes;
    }

    private JSONArray UploadFile(String taskId, String teId) {
        // Builds the Files array for one equipment item from getFiles.
        JSONArray fileRes = new JSONArray();
        List<EquipmentFileBean> list = getFiles(taskId, teId);
        if (CommonUtils.isListEmpty(list))
            list = new ArrayList<>();

        try {
            for (EquipmentFileBean task : list) {
                if (null == task || !task.getFilePath().contains("http")) continue; // 跳过非网络地址的文件
                // A path containing "http" anywhere is kept, and is sent with its type and
                // shooting time.
                JSONObject taskJSON = new JSONObject();
                taskJSON.put("Type", task.getType());
                taskJSON.put("FilePath", task.getFilePath());
                taskJSON.put("ShootingTime", task.getShootingTime());
                fileRes.put(taskJSON);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fileRes;
    }

    private JSONArray UploadSpaceFile(String taskId, String tsId) {
        // Space counterpart of UploadFile, with the same http filter.
        JSONArray fileRes = new JSONArray();
        List<SpaceFileBean> list = getSpaceFiles(taskId, tsId);
        if (CommonUtils.isListEmpty(list))
            list = new ArrayList<>();

        try {
            for (SpaceFileBean task : list) {
                if (null == task || !task.getFilePath().contains("http")) continue; // 跳过非网络地址的文件
                JSONObject taskJSON = new JSONObject();
                taskJSON.put("Type", task.getType());
                taskJSON.put("FilePath", task.getFilePath());
                taskJSON.put("ShootingTime", task.getShootingTime());
                fileRes.put(taskJSON);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fileRes;
    }

    private JSONArray UploadIncident(String taskId, String teId) {
        // Builds the Incidents array for one equipment item, sending only the incident id of each
        // row.
        JSONArray incidentRes = new JSONArray();
        List<EquipmentIncidentBean> list = getIncidents(taskId, teId);
        if (CommonUtils.isListEmpty(list))
            list = new ArrayList<>();

        try {
            for (EquipmentIncidentBean task : list) {
                // Rows with a blank incident id are dropped here. UploadSpaceIncident has no such
                // check.
                if (null == task || CommonUtils.isBlank(task.getIncidentId())) continue;
                JSONObject taskJSON = new JSONObject();
                taskJSON.put("IncidentId", task.getIncidentId());
                incidentRes.put(taskJSON);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return incidentRes;
    }

    private JSONArray UploadSpaceIncident(String taskId, String tsId) {
        // Sends every non-null space incident, whether or not its id is blank.
        JSONArray incidentRes = new JSONArray();
        List<SpaceIncidentBean> list = getSpaceIncidents(taskId, tsId);
        if (CommonUtils.isListEmpty(list))
            list = new ArrayList<>();

        try {
            for (SpaceIncidentBean task : list) {
                if (null == task) continue;
                JSONObject taskJSON = new JSONObject();
                taskJSON.put("IncidentId", task.getIncidentId());
                incidentRes.put(taskJSON);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return incidentRes;
    }

    /**
     * Despite the name it deletes: every check line matching type, task, EquipmentId and TelId is
     * removed, and any exception is swallowed.
     */
    private void getLineBean(String taskType, String taskId, String teId, String telId) {
        try {
            lineBeanDao
                    .queryBuilder()
                    .where(EquipmentLineBeanDao.Properties.TaskType.eq(taskType))
                    .where(EquipmentLineBeanDao.Properties.TaskId.eq(taskId))
                    .where(EquipmentLineBeanDao.Properties.EquipmentId.eq(teId))
                    .where(EquipmentLineBeanDao.Properties.TelId.eq(telId))
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities();
        } catch (Exception e) {
        }
    }

    /**
     * Deletes the space lines matching type, task and TslId, across all TsIds of that task, and
     * swallows any exception.
     */
    private void getSpaceLineBean(String taskType, String taskId, String tslId) {
        try {
            spaceLineBeanDao
                    .queryBuilder()
                    .where(SpaceLineBeanDao.Properties.TaskType.eq(taskType))
                    .where(SpaceLineBeanDao.Properties.TaskId.eq(taskId))
                    .where(SpaceLineBeanDao.Properties.TslId.eq(tslId))
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities();
        } catch (Exception e) {
        }
    }

    // 根据输入类型生成巡检项的默认值
    private String getValue(int inputType, String numType, String checkType, String taskType) {
        // Builds a line's starting value from its input type. Type 1 gets a check word, type 2 a
        // number taken from numType, and any other type an empty string.
        String value;
        switch (inputType) {
            case 1:
                // When the VERSION_TYPE string resource starts with the prefix tested here and
                // taskType is "2", the negative word is chosen: "不合格" or "不正常". Otherwise it is
                // "合格" or "正常". A checkType starting with "合格" selects the 合格 pair and any other
                // text the 正常 pair.
                value = App.getApplication().getString(R.string.VERSION_TYPE).startsWith("longtai") && taskType.equals("2")
                        ? checkType.startsWith("合格") ? "不合格" : "不正常"
                        : checkType.startsWith("合格") ? "合格" : "正常";
                break;
            case 2: {
                // d stays 0.0 unless a rule below sets it, and 0.0 ends up as an empty value.
                double d = 0.0;
                if (!CommonUtils.isBlank(numType)) {
                    // numType is expected as "rule,number". split drops trailing empty parts, so
                    // "3," has one part and yields an empty value.
                    String[] parts = numType.split(",");
                    if (parts.length >= 2) {
                        switch (parts[0]) {
                            // Rule 1 adds 0.1: "1,20" gives roughly 20.1, subject to double
                            // rounding. An unparsable number leaves d at 0.0, so the value is
                            // empty.
                            case "1":
                                try {
                                    d = Double.parseDouble(parts[1]) + 0.1;
                                } catch (NumberFormatException e) {
                                }
                                break;
                            // Rule 2 subtracts 0.1 from the number. An unparsable number leaves
                            // the 9999.99 preset, so "2,abc" gives "9999.99".
                            case "2":
                                d = 9999.99;
                                try {
                                    d = Double.parseDouble(parts[1]) - 0.1;
                                } catch (NumberFormatException e) {
                                }
                                break;
                            // Rule 3 uses the number as it is: "3,20" gives "20.0". An unparsable
                            // number leaves 0.0.
                            case "3":
                                try {
                                    d = Double.parseDouble(parts[1]);
                                } catch (NumberFormatException e) {
                                }
                                break;
                            // Rule 4 also uses the number as it is, but falls back to 9999.99 when
                            // it cannot be parsed.
                            case "4":
                                d = 9999.99;
                                try {
                                    d = Double.parseDouble(parts[1]);
                                } catch (NumberFormatException e) {
                                }
                                break;
                            // Rule 5 behaves like rule 3; "5,0" parses to 0.0 and so still gives
                            // an empty value.
                            case "5":
                                try {
                                    d = Double.parseDouble(parts[1]);
                                } catch (NumberFormatException e) {
                                }
                                break;
                            // Rule 6 adds 0.1 even when parsing fails, so "6,abc" gives 0.0 + 0.1,
                            // which is "0.1".
                            case "6": {
                                double base = 0.0;
                                try {
                                    base = Double.parseDouble(parts[1]);
                                } catch (NumberFormatException e) {
                                }
                                d = base + 0.1;
                                break;
                            }
                            // An unknown rule code leaves d at 0.0.
                            default:
                                break;
                        }
                    }
                }
                // Only an exact 0.0 becomes empty. Every other result is rendered by
                // String.valueOf, such as "20.0" or "9999.99".
                value = d == 0.0 ? "" : String.valueOf(d);
                break;
            }
            default:
                value = "";
                break;
        }
        return value;
    }

    // 根据输入类型生成巡检项的默认值
    private String getValue(String inputType, String numType, String checkType, String taskType) {
        // Same rules as the int overload, but input types arrive as text, so both "1" and "1.0",
        // and both "2" and "2.0", are accepted.
        String value;
        switch (inputType) {
            case "1":
            case "1.0":
                value = App.getApplication().getString(R.string.VERSION_TYPE).startsWith("longtai") && taskType.equals("2")
                        ? checkType.startsWith("合格") ? "不合格" : "不正常"
                        : checkType.startsWith("合格") ? "合格" : "正常";
                break;
            case "2":
            // The numeric rules below match the int overload case for case, with the same presets
            // and fallbacks.
            case "2.0": {
                double d = 0.0;
                if (!CommonUtils.isBlank(numType)) {
                    String[] parts = numType.split(",");
                    if (parts.length >= 2) {
                        switch (parts[0]) {
                            case "1":
                                try {
                                    d = Double.parseDouble(parts[1]) + 0.1;
                                } catch (NumberFormatException e) {
                                }
                                break;
                            case "2":
                                d = 9999.99;
                                try {
                                    d = Double.parseDouble(parts[1]) - 0.1;
                                } catch (NumberFormatException e) {
                                }
                                break;
                            case "3":
                                try {
                                    d = Double.parseDouble(parts[1]);
                                } catch (NumberFormatException e) {
                                }
                                break;
                            case "4":
                                d = 9999.99;
                                try {
                                    d = Double.parseDouble(parts[1]);
                                } catch (NumberFormatException e) {
                                }
                                break;
                            case "5":
                                try {
                                    d = Double.parseDouble(parts[1]);
                                } catch (NumberFormatException e) {
                                }
                                break;
                            case "6": {
                                double base = 0.0;
                                try {
                                    base = Double.parseDouble(parts[1]);
                                } catch (NumberFormatException e) {
                                }
                                d = base + 0.1;
                                break;
                            }
                            default:
                                break;
                        }
                    }
                }
                // Unlike the int overload, 0.0 is not mapped to an empty string here. Every
                // result, zero included, is rendered by CommonUtils.formatDouble.
                value = CommonUtils.formatDouble(d);
                break;
            }
            // Any other text, such as "3" or an empty string, gives an empty value.
            default:
                value = "";
                break;
        }
        return value;
    }
}
