/*
 * Keeps a local greenDAO store of quality-inspection tasks and builds their upload payload.
 * Downloaded data enters through the save methods: task trees (task, scoring items, check items),
 * standards, deductions with their files, and question types. Screens then read and count rows by
 * the key chain TaskId, ScoreItemID, ItemId/CheckItemID, TaskStandardId, TaskDeductionItemId, and
 * mark changed tasks and standards with IsUpload = 1. UploadTaskStandard walks from standards to
 * deductions to files to build nested JSON. A task's standards must be stored before its
 * deductions, because saveQualityInspDeduction copies ids from the stored standard.
 */
package tw.pelrolio.android.bean.QualityInspector.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.QualityInspector.CheckItemBean;
import tw.pelrolio.android.bean.QualityInspector.PingFenItemBean;
import tw.pelrolio.android.bean.QualityInspector.QualityInspStandard;
import tw.pelrolio.android.bean.QualityInspector.QualityInspectorAddBean;
import tw.pelrolio.android.bean.QualityInspector.QualityInspectorBean;
import tw.pelrolio.android.bean.QualityInspector.QuestionFileBean;
import tw.pelrolio.android.bean.QualityInspector.QuestionTypeBean;
import tw.pelrolio.android.greendao.CheckItemBeanDao;
import tw.pelrolio.android.greendao.GreenDaoManager;
import tw.pelrolio.android.greendao.PingFenItemBeanDao;
import tw.pelrolio.android.greendao.QualityInspStandardDao;
import tw.pelrolio.android.greendao.QualityInspectorAddBeanDao;
import tw.pelrolio.android.greendao.QualityInspectorBeanDao;
import tw.pelrolio.android.greendao.QuestionFileBeanDao;
import tw.pelrolio.android.greendao.QuestionTypeBeanDao;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

public class QualityInspectorModel {
    /**
     * One DAO per table, all taken from the same session in the constructor; every method works
     * only through these seven fields and keeps no other state.
     */
    private QualityInspectorBeanDao mTaskBeanDao;
    private PingFenItemBeanDao mPingFenItemDao;
    private CheckItemBeanDao mCheckItemDao;
    private QualityInspStandardDao mStandardBeanDao;
    private QualityInspectorAddBeanDao mInspectorAddBeanDao;

    private QuestionTypeBeanDao mQuestionTypeDao;
    private QuestionFileBeanDao mFileBeanDao;


    /**
     * Asks GreenDaoManager for the session through the application object for each DAO, so no
     * context argument is needed; the model holds no open query or cursor between calls.
     */
    public QualityInspectorModel() {
        mTaskBeanDao = GreenDaoManager.getInstance(App.getApplication()).getDaoSession().getQualityInspectorBeanDao();
        mPingFenItemDao = GreenDaoManager.getInstance(App.getApplication()).getDaoSession().getPingFenItemBeanDao();
        mCheckItemDao = GreenDaoManager.getInstance(App.getApplication()).getDaoSession().getCheckItemBeanDao();
        mStandardBeanDao = GreenDaoManager.getInstance(App.getApplication()).getDaoSession().getQualityInspStandardDao();
        mInspectorAddBeanDao = GreenDaoManager.getInstance(App.getApplication()).getDaoSession().getQualityInspectorAddBeanDao();
        mQuestionTypeDao = GreenDaoManager.getInstance(App.getApplication()).getDaoSession().getQuestionTypeBeanDao();
        mFileBeanDao = GreenDaoManager.getInstance(App.getApplication()).getDaoSession().getQuestionFileBeanDao();
    }


    /**
     * 删除所有
     */
    public void deleteAll() {
        // Clears the seven tables one after another with no transaction around them; if one call
        // throws, the tables after it keep their rows. Deduction rows marked deleted are removed
        // too, so afterwards the upload queries find nothing.
        mTaskBeanDao.deleteAll();
        mPingFenItemDao.deleteAll();
        mCheckItemDao.deleteAll();
        mStandardBeanDao.deleteAll();
        mInspectorAddBeanDao.deleteAll();
        mQuestionTypeDao.deleteAll();
        mFileBeanDao.deleteAll();
    }

    /**
     * 存储  QualityInspectorBean
     *
     * @param qualityInspList
     */
    public void saveQualityInspList(List<QualityInspectorBean> qualityInspList) {
        // Stores each task, then its scoring items, then each item's check items, all with
        // insertOrReplace, so a row with an existing key is overwritten. Child rows already stored
        // but absent from the new lists are not removed; null tasks, null items and empty child
        // lists are skipped.
        if (qualityInspList != null) {
            for (QualityInspectorBean inspBean : qualityInspList) {
                if (inspBean != null) {
                    // The task row is written before its children, and no link field is set on the
                    // children here, so their TaskId and ScoreItemID must already be filled in for
                    // loadPingFenItemList and loadCheckItemList to find them.
                    mTaskBeanDao.insertOrReplace(inspBean);

                    if (!CommonUtils.isListEmpty(inspBean.getPingfenItems())) {
                        for (PingFenItemBean pItem : inspBean.getPingfenItems()) {
                            if (pItem != null) {
                                mPingFenItemDao.insertOrReplace(pItem);

                                if (!CommonUtils.isListEmpty(pItem.getCheckItems())) {
                                    for (CheckItemBean cItem : pItem.getCheckItems()) {
                                        if (cItem != null) {
                                            mCheckItemDao.insertOrReplace(cItem);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 存储 QuestionTypeBean
     *
     * @param TypeBean
     */
    public void saveQualityInspQuestionTypeList(List<QuestionTypeBean> TypeBean) {
        // Writes each non-null type as it is; a null list does nothing, and stored types missing
        // from the list stay in the table.
        if (TypeBean != null) {
            for (QuestionTypeBean typeBean : TypeBean) {
                if (typeBean != null) {
                    mQuestionTypeDao.insertOrReplace(typeBean);
                }
            }
        }
    }

    /**
     * 存储  QualityInspectorAddBean
     *
     * @param deductionList
     */
    public void saveQualityInspDeduction(List<QualityInspectorAddBean> deductionList) {
        // For each deduction, the stored standard found by TaskId and TaskStandardId supplies
        // ScoreItemID, CheckItemID (taken from the standard's ItemId) and TaskStandardContent,
        // which overwrite whatever the bean carried. That standard must already exist, so
        // saveTaskStandard has to run first for the task.
        if (deductionList != null) {
            for (QualityInspectorAddBean bean : deductionList) {
                if (bean != null) {
                    // greenDAO's unique() returns null when no standard matches and throws if more
                    // than one row shares this TaskId and TaskStandardId.
                    QualityInspStandard standard = loadQualityInspStandard(bean.getTaskId(), bean.getTaskStandardId());
                    bean.setScoreItemID(standard.getScoreItemID());
                    bean.setCheckItemID(standard.getItemId());
                    bean.setTaskStandardContent(standard.getContent());
                    // The row is written only after the ids are copied, so the count and list
                    // queries keyed on ScoreItemID and CheckItemID find it.
                    mInspectorAddBeanDao.insertOrReplace(bean);
                    if (!CommonUtils.isListEmpty(bean.getFiles())) {
                        // Each file gets the same three ids as its deduction so the file queries
                        // keyed on TaskStandardId, ScoreItemID and CheckItemID match it; TaskId
                        // and TaskDeductionItemId are not set here and are written as the bean
                        // holds them.
                        for (QuestionFileBean fileBean : bean.getFiles()) {
                            if (fileBean != null) {
                                fileBean.setTaskStandardId(bean.getTaskStandardId());
                                fileBean.setScoreItemID(standard.getScoreItemID());
                                fileBean.setCheckItemID(standard.getItemId());
                                mFileBeanDao.insertOrReplace(fileBean);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 存储  TaskStandard 点数据
     *
     * @param standardList
     */
    public void saveTaskStandard(List<QualityInspStandard> standardList) {
        // Writes standards as received, with no derived fields. A standard already stored under
        // the same key is overwritten wholesale by the incoming bean, including its CheckDate and
        // IsUpload values.
        if (standardList != null) {
            for (QualityInspStandard standard : standardList) {
                if (standard != null) {
                    mStandardBeanDao.insertOrReplace(standard);
                }
            }
        }
    }

    /**
     * 下载的数据
     */
    public List<QualityInspectorBean> loadTaskList() {
        // Returns every stored task, with no filter on IsUpload, TaskState or IsDiscard.
        List<QualityInspectorBean> taskList;
        taskList = mTaskBeanDao.loadAll();
        return taskList;
    }

    /***
     * 根据TaskId查询taskBean
     * @param taskBeanHId
     * @return
     */
    public QualityInspectorBean loadTaskBean(String taskBeanHId) {
        // unique() returns null when no task has this TaskId and throws if more than one does; the
        // methods below test for the null case.
        QualityInspectorBean taskBean = mTaskBeanDao.queryBuilder().where(QualityInspectorBeanDao.Properties.TaskId.eq(taskBeanHId)).unique();
        return taskBean;
    }

    /**
     * A missing task counts as not discarded; only IsDiscard equal to 1 returns true, so 0 or any
     * other value returns false.
     */
    public boolean isTaskDiscard(String taskId) {
        QualityInspectorBean taskBean = loadTaskBean(taskId);
        return taskBean != null && taskBean.getIsDiscard() == 1;
    }

    /**
     * 根据TaskID分表查询加载
     *
     * @param TaskId
     * @return
     */
    public List<PingFenItemBean> loadPingFenItemList(String TaskId) {
        List<PingFenItemBean> PingFenItemList;
        // A blank TaskId short-circuits to an empty list without touching the table; the result is
        // never null, so callers can iterate over it directly.
        if (CommonUtils.isBlank(TaskId)) {
            PingFenItemList = new ArrayList<>();
        } else {
            PingFenItemList = mPingFenItemDao.queryBuilder().where(PingFenItemBeanDao.Properties.TaskId.eq(TaskId)).list();
            if (CommonUtils.isListEmpty(PingFenItemList)) {
                PingFenItemList = new ArrayList<>();
            }
        }
        return PingFenItemList;
    }

    /**
     * 根据TaskID和得分项分表查询加载
     *
     * @param TaskId
     * @param scoreItemID
     * @return
     */
    public List<CheckItemBean> loadCheckItemList(String TaskId, String scoreItemID) {
        List<CheckItemBean> CheckItemList;
        // Both keys must be non-blank; if either is blank, for example a valid TaskId with an
        // empty scoreItemID, an empty list comes back without a query. Check items are matched on
        // TaskId and ScoreItemID only.
        if (CommonUtils.isBlank(TaskId) || CommonUtils.isBlank(scoreItemID)) {
            CheckItemList = new ArrayList<>();
        } else {
            CheckItemList = mCheckItemDao.queryBuilder().where(CheckItemBeanDao.Properties.TaskId.eq(TaskId)).where(CheckItemBeanDao.Properties.ScoreItemID.eq(scoreItemID)).list();
            if (CommonUtils.isListEmpty(CheckItemList)) {
                CheckItemList = new ArrayList<>();
            }
        }
        return CheckItemList;
    }

    /**
     * 根据scoreItemID分表查询
     *
     * @param TaskId
     * @param scoreItemID
     * @return
     */
    public List<QualityInspStandard> loadQualityInspStandardListByScoreItemId(String TaskId, String scoreItemID) {
        // Unlike loadPingFenItemList there is no blank check here: the ids go straight into eq,
        // and an empty result is replaced by a new empty list, never null.
        List<QualityInspStandard> qualityInspStandard = mStandardBeanDao.queryBuilder()
                .where(QualityInspStandardDao.Properties.TaskId.eq(TaskId))
                .where(QualityInspStandardDao.Properties.ScoreItemID.eq(scoreItemID))
                .list();
        if (CommonUtils.isListEmpty(qualityInspStandard)) {
            qualityInspStandard = new ArrayList<>();
        }
        return qualityInspStandard;
    }

    /**
     * 根据itemID分表查询
     *
     * @param TaskId
     * @param scoreItemID
     * @param itemID
     * @return
     */
    public List<QualityInspStandard> loadQualityInspStandardListByItemId(String TaskId, String scoreItemID, String itemID) {
        // All three keys must match; a standard with the right ItemId under a different
        // ScoreItemID is not returned.
        List<QualityInspStandard> qualityInspStandard = mStandardBeanDao.queryBuilder()
                .where(QualityInspStandardDao.Properties.TaskId.eq(TaskId))
                .where(QualityInspStandardDao.Properties.ScoreItemID.eq(scoreItemID))
                .where(QualityInspStandardDao.Properties.ItemId.eq(itemID))
                .list();
        if (CommonUtils.isListEmpty(qualityInspStandard)) {
            qualityInspStandard = new ArrayList<>();
        }
        return qualityInspStandard;
    }

    /**
     * 查询任务总点数
     *
     * @param TaskId
     * @param isNull true 统计 CheckDate 不为空的点, false 统计 CheckDate 为空的点
     * @return
     */
    public long loadQualityInspStandardCountByTaskId(String TaskId, boolean isNull) {
        // The two branches split the task's standards by whether CheckDate is set, so the true and
        // false counts add up to the total. For example, a task with 10 standards might give 7
        // checked plus 3 unchecked.
        long count;
        if (isNull) {
            count = mStandardBeanDao.queryBuilder()
                    .where(QualityInspStandardDao.Properties.TaskId.eq(TaskId))
                    .where(QualityInspStandardDao.Properties.CheckDate.isNotNull())
                    .count();
        } else {
            count = mStandardBeanDao.queryBuilder()
                    .where(QualityInspStandardDao.Properties.TaskId.eq(TaskId))
                    .where(QualityInspStandardDao.Properties.CheckDate.isNull())
                    .count();
        }
        return count;
    }

    /**
     * 根据scoreItemID分表查询总点数
     *
     * @param TaskId
     * @param scoreItemID
     * @param isNull      true 统计 CheckDate 不为空的点, false 统计 CheckDate 为空的点
     * @return
     */
    public long loadQualityInspStandardCountByScoreItemId(String TaskId, String scoreItemID, boolean isNull) {
        // Same split as the per-task count, narrowed to one scoring item; the true and false
        // results add up to that item's total number of standards.
        long count;
        if (isNull) {
            count = mStandardBeanDao.queryBuilder()
                    .where(QualityInspStandardDao.Properties.TaskId.eq(TaskId))
                    .where(QualityInspStandardDao.Properties.ScoreItemID.eq(scoreItemID))
                    .where(QualityInspStandardDao.Properties.CheckDate.isNotNull())
                    .count();
        } else {
            count = mStandardBeanDao.queryBuilder()
                    .where(QualityInspStandardDao.Properties.TaskId.eq(TaskId))
                    .where(QualityInspStandardDao.Properties.ScoreItemID.eq(scoreItemID))
                    .where(QualityInspStandardDao.Properties.CheckDate.isNull())
                    .count();
        }
        return count;
    }

    /**
     * 根据itemID分表查询
     *
     * @param TaskId
     * @param itemID
     * @param isNull true 统计 CheckDate 不为空的点, false 统计 CheckDate 为空的点
     * @return
     */
    public long loadQualityInspStandardCountByItemId(String TaskId, String itemID, boolean isNull) {
        // Filters on ItemId without ScoreItemID, so standards that share this ItemId under
        // different scoring items of the same task are counted together.
        long count;
        if (isNull) {
            count = mStandardBeanDao.queryBuilder()
                    .where(QualityInspStandardDao.Properties.TaskId.eq(TaskId))
                    .where(QualityInspStandardDao.Properties.ItemId.eq(itemID))
                    .where(QualityInspStandardDao.Properties.CheckDate.isNotNull())
                    .count();
        } else {
            count = mStandardBeanDao.queryBuilder()
                    .where(QualityInspStandardDao.Properties.TaskId.eq(TaskId))
                    .where(QualityInspStandardDao.Properties.ItemId.eq(itemID))
                    .where(QualityInspStandardDao.Properties.CheckDate.isNull())
                    .count();
        }
        return count;
    }

    /**
     * 根据scoreItemID查询总问题点
     *
     * @param TaskId
     * @return
     */
    public long loadQualityInspAddCountByScoreItemId(String TaskId, String scoreItemID) {
        // Counts deductions not marked deleted (EditState 2). Any exception from the query leaves
        // the result at 0, so 0 means either no rows or a failed query.
        long count = 0;
        try {
            count = mInspectorAddBeanDao.queryBuilder()
                    .where(QualityInspectorAddBeanDao.Properties.TaskId.eq(TaskId))
                    .where(QualityInspectorAddBeanDao.Properties.ScoreItemID.eq(scoreItemID))
                    .where(QualityInspectorAddBeanDao.Properties.EditState.notEq(2)) //过滤被删除的
                    .count();
        } catch (Exception e) {
        }
        return count;
    }

    /**
     * 根据itemID查询总问题点
     *
     * @param TaskId
     * @param itemID
     * @return
     */
    public long loadQualityInspAddCountByItemId(String TaskId, String scoreItemId, String itemID) {
        // Narrows the scoring-item count to one check item, matched on CheckItemID, which
        // saveQualityInspDeduction copies from the standard's ItemId.
        long count = 0;
        try {
            count = mInspectorAddBeanDao.queryBuilder()
                    .where(QualityInspectorAddBeanDao.Properties.TaskId.eq(TaskId))
                    .where(QualityInspectorAddBeanDao.Properties.ScoreItemID.eq(scoreItemId))
                    .where(QualityInspectorAddBeanDao.Properties.CheckItemID.eq(itemID))
                    .where(QualityInspectorAddBeanDao.Properties.EditState.notEq(2)) //过滤被删除的
                    .count();
        } catch (Exception e) {
        }
        return count;
    }

    /**
     * 根据taskStandardId查询总问题点
     *
     * @param TaskId
     * @param itemID
     * @return
     */
    public long loadQualityInspAddCountByStandardId(String TaskId, String scoreItemId, String itemID, String taskStandardID) {
        // Adds a TaskStandardId filter to the per-check-item count, so for the same ids its result
        // is never larger than that count.
        long count = 0;
        try {
            count = mInspectorAddBeanDao.queryBuilder()
                    .where(QualityInspectorAddBeanDao.Properties.TaskId.eq(TaskId))
                    .where(QualityInspectorAddBeanDao.Properties.ScoreItemID.eq(scoreItemId))
                    .where(QualityInspectorAddBeanDao.Properties.CheckItemID.eq(itemID))
                    .where(QualityInspectorAddBeanDao.Properties.TaskStandardId.eq(taskStandardID))
                    .where(QualityInspectorAddBeanDao.Properties.EditState.notEq(2)) //过滤被删除的
                    .count();
        } catch (Exception e) {
        }
        return count;
    }

    /**
     * 根据类型查询所有项
     *
     * @param TaskId
     * @param isNull true 查询 CheckDate 不为空的点, false 查询 CheckDate 为空的点
     * @return
     */
    public List<QualityInspStandard> loadQualityInspStandardList(String TaskId, boolean isNull) {
        // The empty list built here is replaced by the query in either branch; the check at the
        // end still ensures a non-null result.
        List<QualityInspStandard> qualityInspStandard = new ArrayList<>();
        if (isNull) {
            qualityInspStandard = mStandardBeanDao.queryBuilder()
                    .where(QualityInspStandardDao.Properties.TaskId.eq(TaskId))
                    .where(QualityInspStandardDao.Properties.CheckDate.isNotNull())
                    .list();
        } else {
            qualityInspStandard = mStandardBeanDao.queryBuilder()
                    .where(QualityInspStandardDao.Properties.TaskId.eq(TaskId))
                    .where(QualityInspStandardDao.Properties.CheckDate.isNull())
                    .list();
        }
        if (CommonUtils.isListEmpty(qualityInspStandard)) {
            qualityInspStandard = new ArrayList<>();
        }
        return qualityInspStandard;
    }


    /**
     * 根据类型和scoreItemId查询所有项
     *
     * @param TaskId
     * @param scoreItemId
     * @param isNull true 查询 CheckDate 不为空的点, false 查询 CheckDate 为空的点
     * @return
     */
    public List<QualityInspStandard> loadQualityInspStandardListByScoreItemId(String TaskId, String scoreItemId, boolean isNull) {
        // Same split by CheckDate as loadQualityInspStandardList, limited to one scoring item; it
        // overloads the two-argument lookup, which ignores CheckDate.
        List<QualityInspStandard> qualityInspStandard = new ArrayList<>();
        if (isNull) {
            qualityInspStandard = mStandardBeanDao.queryBuilder()
                    .where(QualityInspStandardDao.Properties.TaskId.eq(TaskId))
                    .where(QualityInspStandardDao.Properties.ScoreItemID.eq(scoreItemId))
                    .where(QualityInspStandardDao.Properties.CheckDate.isNotNull())
                    .list();
        } else {
            qualityInspStandard = mStandardBeanDao.queryBuilder()
                    .where(QualityInspStandardDao.Properties.TaskId.eq(TaskId))
                    .where(QualityInspStandardDao.Properties.ScoreItemID.eq(scoreItemId))
                    .where(QualityInspStandardDao.Properties.CheckDate.isNull())
                    .list();
        }
        if (CommonUtils.isListEmpty(qualityInspStandard)) {
            qualityInspStandard = new ArrayList<>();
        }
        return qualityInspStandard;
    }


    /**
     * 根据taskID,得分项,检查项获取检点项
     *
     * @param TaskId
     * @param scoreItemID
     * @param checkItemID
     * @param Id
     * @return
     */
    public QualityInspStandard loadQualityInspStandard(String TaskId, String scoreItemID, String checkItemID, String Id) {
        // Used by updateTaskUploadStateInAdd; returns null when no standard matches all four keys.
        QualityInspStandard checkItem;
        checkItem = mStandardBeanDao.queryBuilder()
                .where(QualityInspStandardDao.Properties.TaskId.eq(TaskId))
                .where(QualityInspStandardDao.Properties.ScoreItemID.eq(scoreItemID))
                .where(QualityInspStandardDao.Properties.ItemId.eq(checkItemID))
                .where(QualityInspStandardDao.Properties.TaskStandardId.eq(Id))
                .unique();
        return checkItem;
    }

    /**
     * 根据taskStandardId获取检点项
     *
     * @param TaskId
     * @param taskStandardId
     * @return
     */
    public QualityInspStandard loadQualityInspStandard(String TaskId, String taskStandardId) {
        // Looks up by TaskId and TaskStandardId alone, without scoring-item or check-item ids, so
        // saveQualityInspDeduction can use it to fill those ids in.
        QualityInspStandard checkItem;
        checkItem = mStandardBeanDao.queryBuilder()
                .where(QualityInspStandardDao.Properties.TaskId.eq(TaskId))
                .where(QualityInspStandardDao.Properties.TaskStandardId.eq(taskStandardId))
                .unique();
        return checkItem;
    }


    /**
     * 更新TaskStandrd
     *
     * @param standardItem
     * @return
     */
    public boolean updateTaskStandard(QualityInspStandard standardItem) {
        // Any exception from update is caught and reported as false. The row to change is found by
        // the entity's primary key.
        boolean isSuccess = false;
        try {
            mStandardBeanDao.update(standardItem);
            isSuccess = true;
        } catch (Exception e) {
        }
        return isSuccess;
    }

    /**
     * 更新Task上传状态
     *
     * @param taskId
     */
    public void updateTaskUploadState(String taskId) {
        // Does nothing when the task is missing. Otherwise it sets IsUpload and TaskState to 1 so
        // uploadTaskBeanList returns the task. DidBeginTime gets the current time only if it is
        // blank, so an earlier start time is kept across repeated calls.
        QualityInspectorBean qualityInspectorBean = loadTaskBean(taskId);
        if (qualityInspectorBean == null) {
            return;
        }
        qualityInspectorBean.setIsUpload(1);
        qualityInspectorBean.setTaskState(1);
        if (CommonUtils.isBlank(qualityInspectorBean.getDidBeginTime())) {
            qualityInspectorBean.setDidBeginTime(DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"));
        }
        mTaskBeanDao.update(qualityInspectorBean);
    }

    /**
     * Marks both the task and the one standard for upload. Each is updated on its own, so a
     * missing task still lets the standard be marked, and the reverse. TaskState and DidBeginTime
     * are left unchanged here.
     */
    public void updateTaskUploadStateInAdd(String TaskId, String scoreItemID, String checkItemID, String Id) {
        QualityInspectorBean qualityInspectorBean = loadTaskBean(TaskId);
        if (qualityInspectorBean != null) {
            qualityInspectorBean.setIsUpload(1);
            mTaskBeanDao.update(qualityInspectorBean);
        }
        QualityInspStandard checkItem = loadQualityInspStandard(TaskId, scoreItemID, checkItemID, Id);
        if (checkItem != null) {
            checkItem.setIsUpload(1);
            mStandardBeanDao.update(checkItem);
        }

    }

    /**
     * 存储
     *
     * @param QualityInspectorAddBean
     */
    public void saveQualityInspectorAddBean(QualityInspectorAddBean QualityInspectorAddBean) {
        // Stores the deduction as given. Unlike saveQualityInspDeduction, nothing is copied from
        // the standard, so the caller must have set ScoreItemID, CheckItemID and TaskStandardId
        // for the keyed queries to find the row.
        mInspectorAddBeanDao.insertOrReplace(QualityInspectorAddBean);
    }

    /**
     * 更新Task状态
     *
     * @param taskId    任务id或编号
     * @param taskState 任务状态
     */

    public void updateTaskState(String taskId, int taskState, String didEndTime, String didEndUserCode, String didEndUserName) {
        // The task must exist, because the loaded bean is used without a null check. The four
        // fields are written as given, including null end values.
        QualityInspectorBean taskBean = loadTaskBean(taskId);
        taskBean.setTaskState(taskState);
        taskBean.setDidEndTime(didEndTime);
        taskBean.setDidEndUserCode(didEndUserCode);
        taskBean.setDidEndUserName(didEndUserName);
        mTaskBeanDao.update(taskBean);
    }

    /**
     * 更新QuestionFile状态
     */
    public void updateQuestionFile(QuestionFileBean fileBean) {
        // Update failures are swallowed, so the caller gets no sign of whether the file row
        // changed.
        try {
            mFileBeanDao.update(fileBean);
        } catch (Exception e) {
        }
    }


    /**
     * Each non-null element must be a QualityInspStandard, since it is cast. Setting IsUpload to 0
     * removes the standard from uploadStandardBean results, and a null or empty list does nothing.
     * Each standard is updated separately through updateTaskStandard, so one failed update does
     * not stop the rest.
     */
    public void updatePointList(List<Object> standardList) {
        List<Object> pointStandardList = CommonUtils.isListEmpty(standardList) ? new ArrayList<Object>() : standardList;
        for (Object o : pointStandardList) {
            if (o != null) {
                QualityInspStandard standard = (QualityInspStandard) o;
                standard.setIsUpload(0);
                updateTaskStandard(standard);
            }
        }
    }

    /**
     * 获取所有IsUpload为1的Task
     *
     * @return
     */
    public List<QualityInspectorBean> uploadTaskBeanList() {
        // Returns tasks marked by updateTaskUploadState or updateTaskUploadStateInAdd, as the list
        // greenDAO builds, with no replacement when it is empty.
        return mTaskBeanDao.queryBuilder().where(QualityInspectorBeanDao.Properties.IsUpload.eq(1)).list();
    }

    /**
     * 根据TaskId获取所有IsUpload为1的TaskStandard
     *
     * @return
     */
    public List<QualityInspStandard> uploadStandardBean(String TaskId) {
        // Pairs with updatePointList: a standard appears here while IsUpload is 1 and drops out
        // once it is reset to 0.
        return mStandardBeanDao.queryBuilder().where(QualityInspStandardDao.Properties.TaskId.eq(TaskId)).where(QualityInspStandardDao.Properties.IsUpload.eq(1)).list();
    }

    /**
     * 上传TaskStandard列表
     *
     * @param notUploadStandardlList
     * @return
     */
    public JSONArray UploadTaskStandard(List<Object> notUploadStandardlList, boolean isTemp) {
        // Builds one JSON object per non-null standard, with its Deductions array nested inside.
        // The try wraps the whole loop, so an element that is not a QualityInspStandard stops the
        // loop, and the array then holds only the standards before it.
        JSONArray diductionslistArr = new JSONArray();
        List<Object> standardList = CommonUtils.isListEmpty(notUploadStandardlList) ? new ArrayList<Object>() : notUploadStandardlList;
        try {
            for (Object o : standardList) {
                if (o != null) {
                    QualityInspStandard standard = (QualityInspStandard) o;
                    JSONObject diductionsObject = new JSONObject();
                    diductionsObject.put("TaskStandardId", standard.getTaskStandardId());//1. 点ID
                    diductionsObject.put("DeductionScore", standard.getDeductionScore());//2. 扣分
                    diductionsObject.put("CheckDate", standard.getCheckDate());//3 检点时间
                    diductionsObject.put("IsDiscard", standard.getIsDiscard()); //点是否删除
                    // When isTemp is true, the Deductions key gets an empty array and no deduction
                    // query runs; otherwise the standard's own four ids select its deductions.
                    diductionsObject.put("Deductions", isTemp ? new JSONArray() : UploadDeductions(standard.getTaskId(), standard.getScoreItemID(), standard.getItemId(), standard.getTaskStandardId()));
                    diductionslistArr.put(diductionsObject);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return diductionslistArr;
    }

    /**
     * 上传Deductions
     *
     * @param TaskId
     * @return
     */
    private JSONArray UploadDeductions(String TaskId, String scoreItemID, String itemID, String taskStandardId) {
        // Includes deductions marked deleted, because loadQualityInspectorAddBeanListForUpLoad has
        // no EditState filter. EditState is sent with each one, so both live and deleted
        // deductions reach the payload.
        JSONArray DeductionsLastlistArr = new JSONArray();
        try {
            List<QualityInspectorAddBean> inspectorAddBeanList = loadQualityInspectorAddBeanListForUpLoad(TaskId, scoreItemID, itemID, taskStandardId);
            inspectorAddBeanList = CommonUtils.isListEmpty(inspectorAddBeanList) ? new ArrayList<QualityInspectorAddBean>() : inspectorAddBeanList;
            for (QualityInspectorAddBean item : inspectorAddBeanList) {
                if (item != null) {
                    JSONObject deductionLastlistObject = new JSONObject();
                    deductionLastlistObject.put("TaskDeductionItemId", item.getTaskDeductionItemId());//1
                    // Blank text fields are sent as an empty string rather than null; ProblemId,
                    // ProblemName, AddDate and the other values are put as they are.
                    deductionLastlistObject.put("CheckPlace", CommonUtils.isBlank(item.getCheckPlace()) ? "" : item.getCheckPlace());
                    deductionLastlistObject.put("Content", CommonUtils.isBlank(item.getContent()) ? "" : item.getContent());//3
                    deductionLastlistObject.put("DeductionScore", item.getDeductionScore());//4
                    deductionLastlistObject.put("ProblemId", item.getProblemId()); //5 问题ID
                    deductionLastlistObject.put("ProblemName", item.getProblemName()); //6 问题名称
                    deductionLastlistObject.put("IsNeedRectification", item.getIsNeedRectification()); //7 是否需要整改


                    deductionLastlistObject.put("RectificationExplain", CommonUtils.isBlank(item.getRectificationExplain()) ? "" : item.getRectificationExplain());//8 整改项、
                    deductionLastlistObject.put("RectificationTimeLimit", CommonUtils.isBlank(item.getRectificationTimeLimit()) ? "" : item.getRectificationTimeLimit()); //9 整改期限、
                    deductionLastlistObject.put("AddDate", item.getAddDate());
                    deductionLastlistObject.put("EditState", item.getEditState());

                    // Files are matched on the standard's four ids plus this deduction's
                    // TaskDeductionItemId, so each deduction carries only its own files.
                    deductionLastlistObject.put("Files", UploadFile(TaskId, scoreItemID, itemID, taskStandardId, item.getTaskDeductionItemId()));
                    DeductionsLastlistArr.put(deductionLastlistObject);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return DeductionsLastlistArr;
    }


    /**
     * 上传Deductions的类型的图片
     *
     * @param TaskId
     * @param scoreItemID
     * @param itemID
     * @param taskStandardId
     * @param taskDeductionItemId
     * @return 路径中含 http 的图片
     */
    private JSONArray UploadFile(String TaskId, String scoreItemID, String itemID, String taskStandardId, String taskDeductionItemId) {
        JSONArray fileArray = new JSONArray();
        // The list comes from the upload query, which keeps files in every EditState.
        List<QuestionFileBean> fileList = loadPointFileListWithTaskDeductionItemId(TaskId, scoreItemID, itemID, taskStandardId, taskDeductionItemId);
        fileList = CommonUtils.isListEmpty(fileList) ? new ArrayList<QuestionFileBean>() : fileList;
        // An exception inside the loop ends it, and the array returned holds the files added
        // before that point.
        try {
            for (QuestionFileBean fileBean : fileList) {
                if (fileBean != null) {
                    //只取路径含 http 的图片
                    if (fileBean.getFilePath().contains("http")) {
                        JSONObject fileObject = new JSONObject();
                        fileObject.put("FileId", fileBean.getFileId());//1
                        fileObject.put("EditState", fileBean.getEditState());
                        fileObject.put("FilePath", fileBean.getFilePath());//2
                        fileObject.put("AddDate", fileBean.getAddDate());
                        fileArray.put(fileObject);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fileArray;
    }

    /***
     * 根据taskStandardId获取点对应所拍的照片
     * @param TaskId
     * @param ScoreItemId
     * @param qualityItem
     * @param taskStandardId
     * @return
     */
    public List<QuestionFileBean> loadPointFileList(String TaskId, String ScoreItemId, String qualityItem, String taskStandardId) {
        // Returns every file of one standard, across all its deductions and EditStates. Any query
        // error yields an empty list, so an empty result can also mean a failure.
        List<QuestionFileBean> fileList;
        try {
            fileList = mFileBeanDao.queryBuilder()
                    .where(QuestionFileBeanDao.Properties.TaskId.eq(TaskId))
                    .where(QuestionFileBeanDao.Properties.ScoreItemID.eq(ScoreItemId))
                    .where(QuestionFileBeanDao.Properties.CheckItemID.eq(qualityItem))
                    .where(QuestionFileBeanDao.Properties.TaskStandardId.eq(taskStandardId)).list();
            if (CommonUtils.isListEmpty(fileList)) {
                fileList = new ArrayList<>();
            }
        } catch (Exception e) {
            fileList = new ArrayList<>();
        }
        return fileList;
    }

    /**
     * Same as loadPointFileList with the deduction id added; UploadFile relies on it keeping files
     * marked deleted.
     */
    public List<QuestionFileBean> loadPointFileListWithTaskDeductionItemId(String TaskId, String ScoreItemId, String qualityItem, String taskStandardId, String taskDeductionItemId) {
        List<QuestionFileBean> fileList;
        try {
            fileList = mFileBeanDao.queryBuilder()
                    .where(QuestionFileBeanDao.Properties.TaskId.eq(TaskId))
                    .where(QuestionFileBeanDao.Properties.ScoreItemID.eq(ScoreItemId))
                    .where(QuestionFileBeanDao.Properties.CheckItemID.eq(qualityItem))
                    .where(QuestionFileBeanDao.Properties.TaskStandardId.eq(taskStandardId))
                    .where(QuestionFileBeanDao.Properties.TaskDeductionItemId.eq(taskDeductionItemId))
                    .list();
            if (CommonUtils.isListEmpty(fileList)) {
                fileList = new ArrayList<>();
            }
        } catch (Exception e) {
            fileList = new ArrayList<>();
        }
        return fileList;
    }

    /**
     * 获取QualityInspectorAddBean
     *
     * @param TaskId
     * @return
     */
    public List<QualityInspectorAddBean> loadQualityInspectorAddBeanList(String TaskId) {
        // Returns all live deductions of a task across every standard; an error and an empty
        // result both give an empty list.
        List<QualityInspectorAddBean> QualityInspectorAddBeanlist;
        try {
            QualityInspectorAddBeanlist = mInspectorAddBeanDao.queryBuilder()
                    .where(QualityInspectorAddBeanDao.Properties.TaskId.eq(TaskId))
                    .where(QualityInspectorAddBeanDao.Properties.EditState.notEq(2)) //过滤被删除的
                    .list();
            if (CommonUtils.isListEmpty(QualityInspectorAddBeanlist)) {
                QualityInspectorAddBeanlist = new ArrayList<>();
            }
        } catch (Exception e) {
            QualityInspectorAddBeanlist = new ArrayList<>();
        }
        return QualityInspectorAddBeanlist;
    }

    /**
     * 获取上传的QualityInspectorAddBean，包括被删除的
     *
     * @param TaskId
     * @param scoreItemID
     * @param itemID
     * @param taskStandardId
     * @return
     */
    public List<QualityInspectorAddBean> loadQualityInspectorAddBeanListForUpLoad(String TaskId, String scoreItemID, String itemID, String taskStandardId) {
        // Differs from the four-argument loadQualityInspectorAddBeanList only by lacking the
        // EditState filter, so rows marked 2 are returned; UploadDeductions relies on that.
        List<QualityInspectorAddBean> QualityInspectorAddBeanlist;
        try {
            QualityInspectorAddBeanlist = mInspectorAddBeanDao.queryBuilder()
                    .where(QualityInspectorAddBeanDao.Properties.TaskId.eq(TaskId))
                    .where(QualityInspectorAddBeanDao.Properties.ScoreItemID.eq(scoreItemID))
                    .where(QualityInspectorAddBeanDao.Properties.CheckItemID.eq(itemID))
                    .where(QualityInspectorAddBeanDao.Properties.TaskStandardId.eq(taskStandardId))
                    .list();
            if (CommonUtils.isListEmpty(QualityInspectorAddBeanlist)) {
                QualityInspectorAddBeanlist = new ArrayList<>();
            }
        } catch (Exception e) {
            QualityInspectorAddBeanlist = new ArrayList<>();
        }
        return QualityInspectorAddBeanlist;
    }

    /**
     * 获取QualityInspectorAddBean
     *
     * @param TaskId
     * @param scoreItemID
     * @param itemID
     * @param taskStandardId
     * @return
     */
    public List<QualityInspectorAddBean> loadQualityInspectorAddBeanList(String TaskId, String scoreItemID, String itemID, String taskStandardId) {
        List<QualityInspectorAddBean> QualityInspectorAddBeanlist;
        try {
            QualityInspectorAddBeanlist = mInspectorAddBeanDao.queryBuilder()
                    .where(QualityInspectorAddBeanDao.Properties.TaskId.eq(TaskId))
                    .where(QualityInspectorAddBeanDao.Properties.ScoreItemID.eq(scoreItemID))
                    .where(QualityInspectorAddBeanDao.Properties.CheckItemID.eq(itemID))
                    .where(QualityInspectorAddBeanDao.Properties.TaskStandardId.eq(taskStandardId))
                    .where(QualityInspectorAddBeanDao.Properties.EditState.notEq(2)) //过滤被删除的
                    .list();
            if (CommonUtils.isListEmpty(QualityInspectorAddBeanlist)) {
                QualityInspectorAddBeanlist = new ArrayList<>();
            }
        } catch (Exception e) {
            QualityInspectorAddBeanlist = new ArrayList<>();
        }
        return QualityInspectorAddBeanlist;
    }

    /**
     * Returns the live deductions of one scoring item. It is the list form of
     * loadQualityInspAddCountByScoreItemId, so for the same ids its size equals that count when
     * neither query fails.
     */
    public List<QualityInspectorAddBean> loadScoreItemAddList(String TaskId, String scoreItemID) {
        List<QualityInspectorAddBean> QualityInspectorAddBeanlist;
        try {
            QualityInspectorAddBeanlist = mInspectorAddBeanDao.queryBuilder()
                    .where(QualityInspectorAddBeanDao.Properties.TaskId.eq(TaskId))
                    .where(QualityInspectorAddBeanDao.Properties.ScoreItemID.eq(scoreItemID))
                    .where(QualityInspectorAddBeanDao.Properties.EditState.notEq(2)) //过滤被删除的
                    .list();
            if (CommonUtils.isListEmpty(QualityInspectorAddBeanlist)) {
                QualityInspectorAddBeanlist = new ArrayList<>();
            }
        } catch (Exception e) {
            QualityInspectorAddBeanlist = new ArrayList<>();
        }
        return QualityInspectorAddBeanlist;
    }

    /**
     * Finds a deduction by TaskDeductionItemId alone, across all tasks. A deduction marked deleted
     * yields null, and greenDAO's unique() throws if two live rows share the id.
     */
    public QualityInspectorAddBean loadQualityInspectorAddBean(String Id) {
        QualityInspectorAddBean qualityInspectorItems = mInspectorAddBeanDao.queryBuilder()
                .where(QualityInspectorAddBeanDao.Properties.TaskDeductionItemId.eq(Id))
                .where(QualityInspectorAddBeanDao.Properties.EditState.notEq(2))
                .unique();
        return qualityInspectorItems;
    }

    /**
     * Removes the row outright rather than marking EditState 2, so the deduction no longer appears
     * in the upload query. Its files are left in place; deleteQuestionFileBean removes those.
     */
    public void deleteQualityInspectorAddBean(QualityInspectorAddBean qualityInspectorItems) {
        mInspectorAddBeanDao.delete(qualityInspectorItems);
    }

    public void updateQualityInspectorAddBean(QualityInspectorAddBean qualityInspectorItems) {
        // Writes by primary key; unlike updateTaskStandard, exceptions propagate to the caller.
        mInspectorAddBeanDao.update(qualityInspectorItems);
    }

    /**
     * Returns every stored question type, never null.
     */
    public List<QuestionTypeBean> loadQuestionTypeList() {
        List<QuestionTypeBean> typeBeanList = mQuestionTypeDao.queryBuilder().list();
        if (CommonUtils.isListEmpty(typeBeanList)) {
            typeBeanList = new ArrayList<>();
        }
        return typeBeanList;
    }

    public List<QuestionFileBean> loadQuestionFileList(String taskId, String scoreItemID, String itemId, String taskStandardId, String taskDeductionItemId) {
        // Like loadPointFileListWithTaskDeductionItemId, but skips files marked deleted and has no
        // try block, so query errors reach the caller.
        List<QuestionFileBean> fileBeanList = mFileBeanDao.queryBuilder()
                .where(QuestionFileBeanDao.Properties.TaskId.eq(taskId))
                .where(QuestionFileBeanDao.Properties.ScoreItemID.eq(scoreItemID))
                .where(QuestionFileBeanDao.Properties.CheckItemID.eq(itemId))
                .where(QuestionFileBeanDao.Properties.TaskStandardId.eq(taskStandardId))
                .where(QuestionFileBeanDao.Properties.TaskDeductionItemId.eq(taskDeductionItemId))
                .where(QuestionFileBeanDao.Properties.EditState.notEq(2)) //过滤被删除的
                .list();
        if (CommonUtils.isListEmpty(fileBeanList)) {
            fileBeanList = new ArrayList<>();
        }
        return fileBeanList;
    }

    public void saveQuestionFileBean(QuestionFileBean fileBean) {
        // Inserts or overwrites by key; no ids are filled in here.
        mFileBeanDao.insertOrReplace(fileBean);
    }

    public void deleteQuestionFileBean(String TaskDeductionItemId) {
        // Deletes, in one statement, every file whose TaskDeductionItemId matches, in any task.
        // Entities already loaded in the session are not detached from greenDAO's identity scope.
        mFileBeanDao.queryBuilder()
                .where(QuestionFileBeanDao.Properties.TaskDeductionItemId.eq(TaskDeductionItemId))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    public List<QuestionFileBean> loadAllFile(){
        // Returns all files in every EditState, including paths without http.
        return mFileBeanDao.loadAll();
    }
}
