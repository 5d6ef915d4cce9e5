/*
 * Stores the offline data of a room rectification task in a local greenDAO database, reads it back
 * in the shapes the screens drill through, and turns flagged rows into JSON for upload. Seven DAOs
 * from one shared session back seven tables: task records, units, problem types, causes, rooms,
 * drawings or photos, and per-room inspection standards. Saving inserts or replaces rows, and
 * rooms and standards also save their nested drawings into the same drawings table. Reads filter
 * mainly by task id and house id, and many list methods return a fresh empty list instead of an
 * empty result. For upload, uploadTaskRooms calls uploadStandard and uploadDrawings, which send
 * only standards flagged IsUpload = 1 and only drawings whose path contains "http";
 * updateRoomsList then resets the room flag.
 */
package tw.pelrolio.android.bean.lineroominspection.model;

import android.database.Cursor;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONArray;
import org.json.JSONObject;

import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.lineroominspection.Rectify.LineRoomRectifyBean;
import tw.pelrolio.android.bean.lineroominspection.Rectify.RectifyDrawingsBean;
import tw.pelrolio.android.bean.lineroominspection.Rectify.RectifyRoomBean;
import tw.pelrolio.android.bean.lineroominspection.Rectify.RectifyRoomStandardBean;
import tw.pelrolio.android.bean.lineroominspection.common.CommonUnitBean;
import tw.pelrolio.android.bean.lineroominspection.common.LineRoomCause;
import tw.pelrolio.android.bean.lineroominspection.common.ProblemTypeBean;
import tw.pelrolio.android.greendao.CommonUnitBeanDao;
import tw.pelrolio.android.greendao.GreenDaoManager;
import tw.pelrolio.android.greendao.LineRoomCauseDao;
import tw.pelrolio.android.greendao.LineRoomRectifyBeanDao;
import tw.pelrolio.android.greendao.ProblemTypeBeanDao;
import tw.pelrolio.android.greendao.RectifyDrawingsBeanDao;
import tw.pelrolio.android.greendao.RectifyRoomBeanDao;
import tw.pelrolio.android.greendao.RectifyRoomStandardBeanDao;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 线上房间整改数据操作层
 */


public class LineRoomRectifyModel {

    /**
     * Every DAO is taken from the same GreenDaoManager session when the model is created; the
     * model keeps no other state.
     */
    private final LineRoomRectifyBeanDao mLineRoomRectifyBeanDao = GreenDaoManager.getInstance(App.getApplication()).getDaoSession().getLineRoomRectifyBeanDao();
    private final CommonUnitBeanDao mCommonUnitBeanDao = GreenDaoManager.getInstance(App.getApplication()).getDaoSession().getCommonUnitBeanDao();
    private final ProblemTypeBeanDao mProblemTypeBeanDao = GreenDaoManager.getInstance(App.getApplication()).getDaoSession().getProblemTypeBeanDao();
    private final LineRoomCauseDao mLineRoomCauseDao = GreenDaoManager.getInstance(App.getApplication()).getDaoSession().getLineRoomCauseDao();
    private final RectifyRoomBeanDao mRectifyRoomBeanDao = GreenDaoManager.getInstance(App.getApplication()).getDaoSession().getRectifyRoomBeanDao();
    private final RectifyDrawingsBeanDao mRectifyDrawingsBeanDao = GreenDaoManager.getInstance(App.getApplication()).getDaoSession().getRectifyDrawingsBeanDao();
    private final RectifyRoomStandardBeanDao mRectifyStandardBeanDao = GreenDaoManager.getInstance(App.getApplication()).getDaoSession().getRectifyRoomStandardBeanDao();

    /**
     * Empties all seven tables, including drawings, standards and rooms still flagged IsUpload =
     * 1, so nothing waiting for upload survives this call.
     */
    public void deleteAll() {
        mLineRoomRectifyBeanDao.deleteAll();
        mCommonUnitBeanDao.deleteAll();
        mProblemTypeBeanDao.deleteAll();
        mLineRoomCauseDao.deleteAll();
        mRectifyRoomBeanDao.deleteAll();
        mRectifyDrawingsBeanDao.deleteAll();
        mRectifyStandardBeanDao.deleteAll();
    }

    //记录
    public void saveLineRoomRectifyBean(List<LineRoomRectifyBean> lineRoomRectifyBeans) {

        // The list itself must not be null, because the for-each loop dereferences it; null
        // elements are skipped, and insertOrReplace overwrites an existing row with the same
        // primary key.
        for (LineRoomRectifyBean lineRoomRectifyBean : lineRoomRectifyBeans) {

            if (lineRoomRectifyBean != null)
                mLineRoomRectifyBeanDao.insertOrReplace(lineRoomRectifyBean);

        }

    }

    //单位
    public void saveCommonUnitList(List<CommonUnitBean> commonUnitBeans) {

        // Same insert-or-replace pattern as the task records: null entries are skipped and a null
        // list throws.
        for (CommonUnitBean commonUnitBean : commonUnitBeans) {

            if (commonUnitBean != null)
                mCommonUnitBeanDao.insertOrReplace(commonUnitBean);

        }

    }

    //问题类型
    public void saveProblemTypeList(List<ProblemTypeBean> problemTypeBeans) {

        // Same insert-or-replace pattern; a problem type already stored under the same key is
        // overwritten.
        for (ProblemTypeBean problemTypeBean : problemTypeBeans) {

            if (problemTypeBean != null)
                mProblemTypeBeanDao.insertOrReplace(problemTypeBean);

        }

    }

    //原因
    public void saveLineRoomCause(List<LineRoomCause> lineRoomCauses) {

        // Same insert-or-replace pattern for causes.
        for (LineRoomCause lineRoomCause : lineRoomCauses) {

            if (lineRoomCause != null)
                mLineRoomCauseDao.insertOrReplace(lineRoomCause);

        }

    }

    //巡检房间
    public void saveInspectionRoom(List<RectifyRoomBean> rectifyRoomBeans) {

        for (RectifyRoomBean rectifyRoomBean : rectifyRoomBeans) {

            // After the room row is written, its own drawing list is saved; that list must not be
            // null, since saveRoomDrawings iterates it directly.
            if (rectifyRoomBean != null) {
                mRectifyRoomBeanDao.insertOrReplace(rectifyRoomBean);
                saveRoomDrawings(rectifyRoomBean.getRoomDrawings());
            }

        }

    }

    //房间图纸
    public void saveRoomDrawings(List<RectifyDrawingsBean> rectifyDrawings) {

        for (RectifyDrawingsBean rectifyDrawingsBean : rectifyDrawings) {

            if (rectifyDrawingsBean != null) {
                // Each drawing gets a newly generated random FileId on every save, replacing any
                // id it arrived with; uploadDrawings later sends this FileId.
                rectifyDrawingsBean.setFileId(UUID.randomUUID().toString());
                mRectifyDrawingsBeanDao.insertOrReplace(rectifyDrawingsBean);
            }

        }

    }

    //巡检标准
    public void saveStandardList(List<RectifyRoomStandardBean> rectifyRoomStandardBeans) {

        for (RectifyRoomStandardBean rectifyRoomStandardBean : rectifyRoomStandardBeans) {

            if (rectifyRoomStandardBean != null) {
                mRectifyStandardBeanDao.insertOrReplace(rectifyRoomStandardBean);
                // A standard's attachments go into the same drawings table as room drawings; later
                // queries tell them apart by columns such as PkId, StandardId, FilePath and
                // CurrentDrawing.
                saveRoomDrawings(rectifyRoomStandardBean.getFiles());
            }

        }

    }

    //区域
    public List<LineRoomRectifyBean> geLineRoomRectifyBeanList() {

        List<LineRoomRectifyBean> lineRoomRectifyBeans = mLineRoomRectifyBeanDao.loadAll();

        // An empty result is replaced by a new ArrayList, so callers can iterate without a null
        // check.
        return CommonUtils.isEmpty(lineRoomRectifyBeans) ? new ArrayList<>() : lineRoomRectifyBeans;


    }

    public LineRoomRectifyBean getLineRoomRectifyBean(String buildSNum) {

        // The argument is compared with the TaskId column. greenDAO's unique() returns null when
        // no row matches and throws when more than one does, so one record per task id is
        // expected.
        QueryBuilder<LineRoomRectifyBean> builder = mLineRoomRectifyBeanDao.queryBuilder()
                .where(LineRoomRectifyBeanDao.Properties.TaskId.eq(buildSNum));
        return builder.unique();
    }

    //判断是不是公共部分，OUT 是 IN不是
    public boolean getIsPublic(String taskId) {
        LineRoomRectifyBean lineRoomRectifyBean = getLineRoomRectifyBean(taskId);
        // equals is case-sensitive, so only the exact stored Range "OUT" returns true.
        return lineRoomRectifyBean.getRange().equals("OUT");
    }


    //获取房间详情
    public long getInspectionRoomList(String taskId, String rectifyStatus, RectifyRoomBean roomBean) {
        // Returns a count, not a list: each where call adds to the same builder, so the conditions
        // below narrow the query before count() runs.
        QueryBuilder<RectifyRoomBean> builder = mRectifyRoomBeanDao.queryBuilder();
        builder.where(RectifyRoomBeanDao.Properties.TaskId.eq(taskId));
        List<RectifyRoomBean> roomBeans = builder.list();
        // "应整改" stands for every status, so no status condition is added; any other value must
        // match RectifyStatus exactly. rectifyStatus must be non-null because equals is called on
        // it.
        if (!rectifyStatus.equals("应整改")) {
            builder.where(RectifyRoomBeanDao.Properties.RectifyStatus.eq(rectifyStatus));
        }

        // Example: status "X" and a room in building 1, unit 2 give the number of rooms of the
        // task with status X in building 1, unit 2.
        if (roomBean != null) {
            builder.where(RectifyRoomBeanDao.Properties.BuildSNum.eq(roomBean.getBuildSNum()));
            builder.where(RectifyRoomBeanDao.Properties.UnitSNum.eq(roomBean.getUnitSNum()));
        }
        return builder.count();
    }

    //获取拥有独立的检查表添加记录的房屋
    public List<RectifyRoomBean> getRoomBeanList(String taskId, String buildNo, String unitNo) {

        // Builds a drill-down list: with no building it reads the task's distinct buildings, with
        // a building the distinct units in it, and with a unit as well the distinct floors of that
        // building and unit. Each distinct value read becomes one room from getRectifyRoomBean.
        List<RectifyRoomBean> roomBeans = new ArrayList<>();
        // Only DAO column names are concatenated into the SQL; the task, building and unit values
        // are passed as selection arguments.
        String groupBySQL = "SELECT DISTINCT " + RectifyRoomBeanDao.Properties.BuildSNum.columnName + " FROM RECTIFY_ROOM_BEAN WHERE " +
                RectifyRoomBeanDao.Properties.TaskId.columnName + "=?";
        String[] selectionArgs = {String.valueOf(taskId)};

        if (!CommonUtils.isEmpty(buildNo)) {
            groupBySQL = "SELECT DISTINCT " + RectifyRoomBeanDao.Properties.UnitSNum.columnName +
                    " FROM RECTIFY_ROOM_BEAN WHERE " + RectifyRoomBeanDao.Properties.TaskId.columnName + "=? AND " +
                    RectifyRoomBeanDao.Properties.BuildSNum.columnName + "=?";
            selectionArgs = new String[]{String.valueOf(taskId), String.valueOf(buildNo)};
        }

        // This branch replaces any earlier SQL, so the most specific filter given wins; a unit
        // without a building still uses the three-argument query.
        if (!CommonUtils.isEmpty(unitNo)) {
            groupBySQL = "SELECT DISTINCT " + RectifyRoomBeanDao.Properties.FloorsNum.columnName +
                    " FROM RECTIFY_ROOM_BEAN WHERE " + RectifyRoomBeanDao.Properties.TaskId.columnName + "=? AND " +
                    RectifyRoomBeanDao.Properties.BuildSNum.columnName + "=? AND " +
                    RectifyRoomBeanDao.Properties.UnitSNum.columnName + "=?";
            selectionArgs = new String[]{String.valueOf(taskId), String.valueOf(buildNo), String.valueOf(unitNo)};
        }

        // try-with-resources closes the cursor even if a lookup below throws.
        try (Cursor cursor = mRectifyRoomBeanDao.getDatabase().rawQuery(groupBySQL, selectionArgs)) {

            if (cursor.moveToFirst()) {

                do {

                    String cell = cursor.getString(0);

                    // Example: buildNo "3" and unitNo empty; the query returns units "1" and "2",
                    // so rooms are fetched for (3, 1) and (3, 2). With buildNo empty, each cell is
                    // a building number.
                    String gBuildNo = CommonUtils.isEmpty(buildNo) ? cell : buildNo;
                    // With a building and no unit the value read from the cursor is the unit.
                    // With no building gUnitNo stays empty and the lookup below accepts any
                    // non-null unit; with a unit given, that unit is used.
                    String gUnitNo = !CommonUtils.isEmpty(unitNo) ? unitNo : (CommonUtils.isEmpty(buildNo) ? unitNo : cell);

                    RectifyRoomBean rectifyRoomBean = getRectifyRoomBean(taskId, gBuildNo, gUnitNo);

                    // One room is added per cursor row, in cursor order, so the list has as many
                    // entries as distinct values read.
                    roomBeans.add(rectifyRoomBean);

                } while (cursor.moveToNext());
                cursor.close();

            }

            // roomBeans is never null here, so an empty result is only swapped for a new empty
            // list.
            return CommonUtils.isEmpty(roomBeans) ? new ArrayList<>() : roomBeans;

        }

    }

    /**
     * 获取公共部门
     */
    public List<RectifyRoomBean> getPublicRoomList(String taskId, String isDwell) {
        List<RectifyRoomBean> roomBeans;

        // The constant comes first in equals, so a null isDwell does not throw and takes the
        // filtering branch. "应整改" lists every room of the task, and any other value filters on
        // RectifyStatus. Both branches sort by Sort ascending.
        if ("应整改".equals(isDwell)) {
            //全部
            roomBeans = mRectifyRoomBeanDao.queryBuilder()
                    .where(RectifyRoomBeanDao.Properties.TaskId.eq(taskId))
                    .orderAsc(RectifyRoomBeanDao.Properties.Sort)
                    .list();
        } else {
            //筛选整改状态
            roomBeans = mRectifyRoomBeanDao.queryBuilder()
                    .where(RectifyRoomBeanDao.Properties.TaskId.eq(taskId))
                    .where(RectifyRoomBeanDao.Properties.RectifyStatus.eq(isDwell))
                    .orderAsc(RectifyRoomBeanDao.Properties.Sort)
                    .list();
        }

        return CommonUtils.isEmpty(roomBeans) ? new ArrayList<>() : roomBeans;
    }

    public List<RectifyRoomBean> getBuildUnitList(String taskId, String isDwell, RectifyRoomBean roomBean) {
        List<RectifyRoomBean> roomBeans;
        // A null roomBean selects rooms whose building and unit are both set; otherwise only rooms
        // in roomBean's building and unit. distinct() applies SELECT DISTINCT to the whole
        // selected row, and calling it twice has the same effect as once.
        if ("应整改".equals(isDwell)) {
            //全部
            List<RectifyRoomBean> list = mRectifyRoomBeanDao.queryBuilder()
                    .where(RectifyRoomBeanDao.Properties.TaskId.eq(taskId))
                    .list();
            //过滤重复数据
            roomBeans = mRectifyRoomBeanDao.queryBuilder()
                    .where(RectifyRoomBeanDao.Properties.TaskId.eq(taskId))
                    .where(roomBean == null
                            ? RectifyRoomBeanDao.Properties.BuildSNum.isNotNull()
                            : RectifyRoomBeanDao.Properties.BuildSNum.eq(roomBean.getBuildSNum())
                    )
                    .distinct()
                    .where(roomBean == null
                            ? RectifyRoomBeanDao.Properties.UnitSNum.isNotNull()
                            : RectifyRoomBeanDao.Properties.UnitSNum.eq(roomBean.getUnitSNum())
                    )
                    .distinct()
                    .list();

        } else {
            //筛选整改状态
            roomBeans = mRectifyRoomBeanDao.queryBuilder()
                    .where(RectifyRoomBeanDao.Properties.TaskId.eq(taskId))
                    .where(roomBean == null
                            ? RectifyRoomBeanDao.Properties.BuildSNum.isNotNull()
                            : RectifyRoomBeanDao.Properties.BuildSNum.eq(roomBean.getBuildSNum())
                    )
                    .distinct()
                    .where(roomBean == null
                            ? RectifyRoomBeanDao.Properties.UnitSNum.isNotNull()
                            : RectifyRoomBeanDao.Properties.UnitSNum.eq(roomBean.getUnitSNum())
                    )
                    .distinct()
                    .where(RectifyRoomBeanDao.Properties.RectifyStatus.eq(isDwell))
                    .list();
        }
        // In both branches the builder's list() supplies the result; the empty check only swaps an
        // empty list for a new one.
        return CommonUtils.isEmpty(roomBeans) ? new ArrayList<>() : roomBeans;
    }

    /**
     * roomBean must be non-null: its building, unit and floor are all read to select the rooms on
     * one floor, and "应整改" again means no status filter.
     */
    public List<RectifyRoomBean> getInspectionUnitList(String taskId, String isDwell, RectifyRoomBean roomBean) {
        List<RectifyRoomBean> roomBeans;
        if ("应整改".equals(isDwell)) {
            //全部
            roomBeans = mRectifyRoomBeanDao.queryBuilder()
                    .where(RectifyRoomBeanDao.Properties.TaskId.eq(taskId))
                    .where(RectifyRoomBeanDao.Properties.BuildSNum.eq(roomBean.getBuildSNum()))
                    .where(RectifyRoomBeanDao.Properties.UnitSNum.eq(roomBean.getUnitSNum()))
                    .where(RectifyRoomBeanDao.Properties.FloorsNum.eq(roomBean.getFloorsNum()))
                    .list();
        } else {
            //筛选整改状态
            roomBeans = mRectifyRoomBeanDao.queryBuilder()
                    .where(RectifyRoomBeanDao.Properties.TaskId.eq(taskId))
                    .where(RectifyRoomBeanDao.Properties.BuildSNum.eq(roomBean.getBuildSNum()))
                    .where(RectifyRoomBeanDao.Properties.UnitSNum.eq(roomBean.getUnitSNum()))
                    .where(RectifyRoomBeanDao.Properties.FloorsNum.eq(roomBean.getFloorsNum()))
                    .where(RectifyRoomBeanDao.Properties.RectifyStatus.eq(isDwell))
                    .list();
        }
        return CommonUtils.isEmpty(roomBeans) ? new ArrayList<>() : roomBeans;
    }


    //获取房屋
    public RectifyRoomBean getRectifyRoomBean(String taskId, String roomId) {
        // Finds one room by task and HouseId; unique() gives null for no match and throws if the
        // task holds the same HouseId twice.
        return mRectifyRoomBeanDao.queryBuilder()
                .distinct()
                .where(RectifyRoomBeanDao.Properties.TaskId.eq(taskId))
                .where(RectifyRoomBeanDao.Properties.HouseId.eq(roomId))
                .unique();
    }

    //获取房屋
    public RectifyRoomBean getRectifyRoomBean(String taskId, String buildSNum, String unitSNum) {

        // An empty buildSNum or unitSNum turns that condition into IS NOT NULL, so
        // getRectifyRoomBean(t, "", "") returns the first room of task t that has both set.
        // list().get(0) throws IndexOutOfBoundsException when nothing matches, so callers need a
        // known match.
        return mRectifyRoomBeanDao.queryBuilder()
                .distinct()
                .where(RectifyRoomBeanDao.Properties.TaskId.eq(taskId))
                .where(CommonUtils.isEmpty(buildSNum) ? RectifyRoomBeanDao.Properties.BuildSNum.isNotNull() : RectifyRoomBeanDao.Properties.BuildSNum.eq(buildSNum))
                .where(CommonUtils.isEmpty(unitSNum) ? RectifyRoomBeanDao.Properties.UnitSNum.isNotNull() : RectifyRoomBeanDao.Properties.UnitSNum.eq(unitSNum))
                .list().get(0);

    }

    /**
     * True when the room has at least one standard row for its task and house; roomBean must be
     * non-null.
     */
    public boolean getIsStandard(RectifyRoomBean roomBean) {
        List<RectifyRoomStandardBean> standardBeans = mRectifyStandardBeanDao.queryBuilder()
                .where(RectifyRoomStandardBeanDao.Properties.TaskId.eq(roomBean.getTaskId()))
                .where(RectifyRoomStandardBeanDao.Properties.HouseId.eq(roomBean.getHouseId()))
                .list();

        return !CommonUtils.isEmpty(standardBeans);
    }

    //检查巡检是否有未检查巡检
    public boolean getCheckTime(String taskId, String roomId) {

        // True when at least one of the room's standards has no CheckDate yet; no matching
        // standards gives false.
        List<RectifyRoomStandardBean> checkTimeList = mRectifyStandardBeanDao.queryBuilder()
                .where(RectifyRoomStandardBeanDao.Properties.TaskId.eq(taskId))
                .where(RectifyRoomStandardBeanDao.Properties.HouseId.eq(roomId))
                .where(RectifyRoomStandardBeanDao.Properties.CheckDate.isNull())
                .list();

        return !CommonUtils.isEmpty(checkTimeList) && checkTimeList.size() > 0;
    }

    /**
     * 根据查询类型，即查询状态，确定sql
     *
     * @param taskId          线上巡检任务id
     * @param roomId          房间Id
     * @param isRejectionId   不合格原因的id
     * @param problemContent  问题内容的id
     * @param standardBeansId 查询类型
     */
    public List<RectifyRoomStandardBean> getStandardList(String taskId, String roomId, String isRejectionId, String problemContent, int standardBeansId) {

        List<RectifyRoomStandardBean> rectifyRoomStandardBeans = new ArrayList<>();
        String groupBySQL = "";
        String[] selectionArgs = null;
        // standardBeansId selects the drill-down step: 1 lists the room's standards directly,
        // while 2 to 4 run raw DISTINCT queries and turn each row into one representative standard
        // through getRoomStandardBean.
        switch (standardBeansId) {
            //单独点击一个巡检标准，列出所有不合格原因列出
            case 1:
                // Returns at once, sorted by Sort; the cursor code below is not reached for this
                // step.
                return mRectifyStandardBeanDao.queryBuilder()
                        .where(RectifyRoomStandardBeanDao.Properties.TaskId.eq(taskId))
                        .where(RectifyRoomStandardBeanDao.Properties.HouseId.eq(roomId))
                        .orderAsc(RectifyRoomStandardBeanDao.Properties.Sort)
                        .list();
            //点击不合格原因，列出问题内容
            case 2:
                // Only standards that already have a RectifyDate contribute rejection reasons at
                // this step.
                groupBySQL = "SELECT DISTINCT " + RectifyRoomStandardBeanDao.Properties.IsRejection.columnName +
                        " FROM RECTIFY_ROOM_STANDARD_BEAN WHERE " +
                        RectifyRoomStandardBeanDao.Properties.TaskId.columnName + "=? AND " +
                        RectifyRoomStandardBeanDao.Properties.HouseId.columnName + "=? AND " +
                        RectifyRoomStandardBeanDao.Properties.RectifyDate.columnName + " IS NOT NULL";
                selectionArgs = new String[]{String.valueOf(taskId), String.valueOf(roomId)};
                break;
            //点击问题内容，列出详情
            case 3:
                // Example: isRejectionId "5" with rows (5, a), (5, a) and (5, b) yields the pairs
                // (5, a) and (5, b), so two standards come back.
                groupBySQL = "SELECT DISTINCT " + RectifyRoomStandardBeanDao.Properties.IsRejection.columnName + " , " +
                        RectifyRoomStandardBeanDao.Properties.ProblemContent.columnName +
                        " FROM RECTIFY_ROOM_STANDARD_BEAN WHERE " +
                        RectifyRoomStandardBeanDao.Properties.TaskId.columnName + "=? AND " +
                        RectifyRoomStandardBeanDao.Properties.HouseId.columnName + "=? AND " +
                        RectifyRoomStandardBeanDao.Properties.IsRejection.columnName + "=?";
                selectionArgs = new String[]{String.valueOf(taskId), String.valueOf(roomId), String.valueOf(isRejectionId)};
                break;

            case 4:
                // StandardId is part of the DISTINCT key, so one rejection and problem pair can
                // give several rows; the lookup below reads only the first two columns, so each
                // such row resolves to the first standard of that pair by Sort.
                groupBySQL = "SELECT DISTINCT " + RectifyRoomStandardBeanDao.Properties.IsRejection.columnName + " , " +
                        RectifyRoomStandardBeanDao.Properties.ProblemContent.columnName + " , " +
                        RectifyRoomStandardBeanDao.Properties.StandardId.columnName +
                        " FROM RECTIFY_ROOM_STANDARD_BEAN WHERE " +
                        RectifyRoomStandardBeanDao.Properties.TaskId.columnName + "=? AND " +
                        RectifyRoomStandardBeanDao.Properties.HouseId.columnName + "=? AND " +
                        RectifyRoomStandardBeanDao.Properties.IsRejection.columnName + "=? AND " +
                        RectifyRoomStandardBeanDao.Properties.ProblemContent.columnName + "=?";
                selectionArgs = new String[]{String.valueOf(taskId), String.valueOf(roomId),
                        String.valueOf(isRejectionId), String.valueOf(problemContent)};
                break;
        }

        try (Cursor cursor = mRectifyStandardBeanDao.getDatabase().rawQuery(groupBySQL, selectionArgs)) {
            if (cursor.moveToFirst()) {
                do {
                    final String[] columnNames = cursor.getColumnNames();
                    // Column 0 is IsRejection in every raw query above.
                    final String rejectionId = cursor.getString(0);
                    Log.e("查看Cursor ：：：", rejectionId + ":::" + Arrays.toString(columnNames));
                    // Step 2 selects a single column, so problemContentId becomes "", which
                    // getRoomStandardBean widens to any non-null ProblemContent.
                    final String problemContentId = columnNames.length > 1 ? cursor.getString(1) : "";
                    RectifyRoomStandardBean rectifyRoomStandardBean = getRoomStandardBean(taskId,
                            roomId,
                            rejectionId,
                            problemContentId);
                    rectifyRoomStandardBeans.add(rectifyRoomStandardBean);
                } while (cursor.moveToNext());
                cursor.close();
            }
        }
        // The list is never null here; an empty one is swapped for a new empty list.
        return CommonUtils.isEmpty(rectifyRoomStandardBeans) ? new ArrayList<>() : rectifyRoomStandardBeans;
    }

    //确定巡检记录
    private RectifyRoomStandardBean getRoomStandardBean(String taskId, String roomId, String isRejectionId, String problemContent) {
        // An empty isRejectionId or problemContent becomes an IS NOT NULL condition, so rows whose
        // column is null are never chosen; the earliest row by Sort wins. get(0) throws when
        // nothing matches, and getStandardList does not catch it.
        List<RectifyRoomStandardBean> standardBeans = mRectifyStandardBeanDao.queryBuilder()
                .where(RectifyRoomStandardBeanDao.Properties.TaskId.eq(taskId))
                .where(RectifyRoomStandardBeanDao.Properties.HouseId.eq(roomId))
                .where(CommonUtils.isEmpty(isRejectionId) ? RectifyRoomStandardBeanDao.Properties.IsRejection.isNotNull() :
                        RectifyRoomStandardBeanDao.Properties.IsRejection.eq(isRejectionId))
                .where(CommonUtils.isEmpty(problemContent) ? RectifyRoomStandardBeanDao.Properties.ProblemContent.isNotNull() :
                        RectifyRoomStandardBeanDao.Properties.ProblemContent.eq(problemContent))
                .orderAsc(RectifyRoomStandardBeanDao.Properties.Sort)
                .list();
        return standardBeans.get(0);
    }

    //获取巡检标准列表
    public List<RectifyRoomStandardBean> getStandardList(String taskId, String roomId) {
        // Only standards flagged IsUpload = 1 are returned, ordered by Sort; uploadStandard uses
        // this list, so only flagged standards are sent.
        return mRectifyStandardBeanDao.queryBuilder()
                .distinct()
                .where(RectifyRoomStandardBeanDao.Properties.TaskId.eq(taskId))
                .where(RectifyRoomStandardBeanDao.Properties.HouseId.eq(roomId))
                .where(RectifyRoomStandardBeanDao.Properties.IsUpload.eq(1))
                .orderAsc(RectifyRoomStandardBeanDao.Properties.Sort)
                .list();
    }

    /**
     * 根据位置获取巡检表
     *
     * @param taskId       任务Id
     * @param houseId      房间Id
     * @param isStillCheck //是否是待检查
     */
    public List<RectifyRoomStandardBean> getRectifyCheckList(String taskId, String houseId, boolean isStillCheck) {

        QueryBuilder<RectifyRoomStandardBean> builder = mRectifyStandardBeanDao.queryBuilder().distinct();
        builder.where(RectifyRoomStandardBeanDao.Properties.TaskId.eq(taskId));
        builder.where(RectifyRoomStandardBeanDao.Properties.HouseId.eq(houseId));

        // true keeps rectified standards (RectifyDate set) that have no CheckDate and IsCheck 0,
        // earliest rectification first; false keeps checked standards with a CheckDate and IsCheck
        // 1, earliest check first.
        if (isStillCheck) {//筛选带检查
            builder.where(RectifyRoomStandardBeanDao.Properties.RectifyDate.isNotNull());
            builder.where(RectifyRoomStandardBeanDao.Properties.CheckDate.isNull());
            builder.where(RectifyRoomStandardBeanDao.Properties.IsCheck.eq(0));
            builder.orderAsc(RectifyRoomStandardBeanDao.Properties.RectifyDate);
        } else {//筛选已检查
            builder.where(RectifyRoomStandardBeanDao.Properties.CheckDate.isNotNull());
            builder.where(RectifyRoomStandardBeanDao.Properties.IsCheck.eq(1));
            builder.orderAsc(RectifyRoomStandardBeanDao.Properties.CheckDate);
        }

        return builder.list();
    }

    /**
     * 获取检查条数
     *
     * @param taskId  任务id
     * @param roomId  房间id
     * @param checked 为2时只统计未检查的检查标准
     * @return 检查条数
     */
    public long getRectifyCheckList(String taskId, String roomId, int checked) {
        QueryBuilder<RectifyRoomStandardBean> builder = mRectifyStandardBeanDao.queryBuilder()
                .distinct();
        builder.where(RectifyRoomStandardBeanDao.Properties.TaskId.eq(taskId));
        builder.where(RectifyRoomStandardBeanDao.Properties.HouseId.eq(roomId));
        // The IsCheck = 1 condition applies for every value of checked.
        builder.where(RectifyRoomStandardBeanDao.Properties.IsCheck.eq(1));

        // checked == 2 also requires no CheckDate and a RectifyCount above 0; any other value
        // counts every IsCheck = 1 standard of the room. Example: three IsCheck = 1 rows, one of
        // them with a CheckDate, give 3 for checked 1 and at most 2 for checked 2.
        if (checked == 2) {//未检查的检查标准
            builder.where(RectifyRoomStandardBeanDao.Properties.CheckDate.isNull());
            builder.where(RectifyRoomStandardBeanDao.Properties.RectifyCount.gt(0));
        }
        return builder.count();
    }

    //房间图纸获取
    public List<RectifyDrawingsBean> getDrawingsFileList(String houseId, boolean isRoomFile) {

        QueryBuilder<RectifyDrawingsBean> builder = mRectifyDrawingsBeanDao.queryBuilder().distinct();
        builder.where(RectifyDrawingsBeanDao.Properties.HouseId.eq(houseId));
        List<RectifyDrawingsBean> fileList;
        // Room files are rows with a CurrentDrawing; if none exist, getDrawingsList supplies rows
        // with a Drawing instead. Otherwise rows with a FilePath are returned, with no fallback.
        if (isRoomFile) {
            builder.where(RectifyDrawingsBeanDao.Properties.CurrentDrawing.isNotNull());
            fileList = builder.list();
            if (CommonUtils.isEmpty(fileList) || fileList.size() == 0) {
                fileList = getDrawingsList(houseId);
            }
        } else {
            builder.where(RectifyDrawingsBeanDao.Properties.FilePath.isNotNull());
            fileList = builder.list();
        }

        return fileList;
    }

    /**
     * Filters on the house and a non-null Drawing only, with no task condition.
     */
    public List<RectifyDrawingsBean> getDrawingsList(String houseId) {
        QueryBuilder<RectifyDrawingsBean> builder = mRectifyDrawingsBeanDao.queryBuilder().distinct();
        builder.where(RectifyDrawingsBeanDao.Properties.HouseId.eq(houseId));
        builder.where(RectifyDrawingsBeanDao.Properties.Drawing.isNotNull());
        return builder.list();
    }

    //巡检图纸
    public List<RectifyDrawingsBean> getStandardFileList(String taskId, String StandardId) {
        // Attachments of one standard, matched by task and StandardId and kept only when a
        // FilePath is set.
        List<RectifyDrawingsBean> fileList = mRectifyDrawingsBeanDao.queryBuilder()
                .distinct()
                .where(RectifyDrawingsBeanDao.Properties.TaskId.eq(taskId))
                .where(RectifyDrawingsBeanDao.Properties.StandardId.eq(StandardId))
                .where(RectifyDrawingsBeanDao.Properties.FilePath.isNotNull())
                .list();
        return fileList;
    }

    //获取单位
    public List<CommonUnitBean> getCommonUnitList(String companyNo) {

        // Returns every stored unit, without any filter.
        List<CommonUnitBean> commonUnitBeans = mCommonUnitBeanDao.queryBuilder()
                .list();

        return CommonUtils.isEmpty(commonUnitBeans) ? new ArrayList<>() : commonUnitBeans;
    }

    public CommonUnitBean getCommonUnit(String id) {
        CommonUnitBean result = null;
        try {
            // Any exception from unique(), such as two rows sharing one UnitId, is caught and
            // gives null, the same as no match, so callers cannot tell the two cases apart.
            result = mCommonUnitBeanDao.queryBuilder()
                    .distinct()
                    .where(CommonUnitBeanDao.Properties.UnitId.eq(id))
                    .unique();
        } catch (Exception e) {

        }

        return result;
    }

    //获取问题类型
    public List<ProblemTypeBean> getProblemTypeList(String objectTypeId) {
        // Filters problem types by ObjectTypeId; an unknown id yields an empty list.
        List<ProblemTypeBean> problemTypeBeans = mProblemTypeBeanDao.queryBuilder()
                .where(ProblemTypeBeanDao.Properties.ObjectTypeId.eq(objectTypeId))
                .list();

        return CommonUtils.isEmpty(problemTypeBeans) ? new ArrayList<>() : problemTypeBeans;
    }

    public ProblemTypeBean getProblemTypeBean(String problemId) {
        ProblemTypeBean result = null;
        try {
            // Same lookup pattern as getCommonUnit, keyed on ProblemId; an exception or no match
            // gives null.
            result = mProblemTypeBeanDao.queryBuilder()
                    .distinct()
                    .where(ProblemTypeBeanDao.Properties.ProblemId.eq(problemId))
                    .unique();
        } catch (Exception e) {

        }

        return result;
    }

    //获取原因列表
    public List<LineRoomCause> getLineRoomCauseList() {
        List<LineRoomCause> lineRoomCauses = mLineRoomCauseDao.queryBuilder().list();
        return CommonUtils.isEmpty(lineRoomCauses) ? new ArrayList<>() : lineRoomCauses;
    }

    public LineRoomCause getLineRoomCause(String id) {
        LineRoomCause result = null;
        try {
            // Same lookup pattern, keyed on CauseId.
            result = mLineRoomCauseDao.queryBuilder()
                    .distinct()
                    .where(LineRoomCauseDao.Properties.CauseId.eq(id))
                    .unique();
        } catch (Exception e) {

        }

        return result;
    }

    public void updateLineRoomRectifyBean(LineRoomRectifyBean lineRoomRectifyBean) {
        // update() rewrites an existing row by its key; the save methods are the ones that add new
        // rows.
        mLineRoomRectifyBeanDao.update(lineRoomRectifyBean);
    }

    public void updateRectifyRoomBean(RectifyRoomBean rectifyRoomBean) {
        mRectifyRoomBeanDao.update(rectifyRoomBean);
    }

    /**
     * 更新已上传的房间：IsUpload 回到 0，房间不再列入待上传
     */
    public void updateRoomsList(List<Object> rectifyRoomList) {
        for (Object item : rectifyRoomList) {
            // Each element must be a RectifyRoomBean, or the cast throws ClassCastException and
            // ends the loop with earlier rooms already updated.
            RectifyRoomBean rectifyRoomBean = (RectifyRoomBean) item;
            rectifyRoomBean.setIsUpload(0);
            updateRectifyRoomBean(rectifyRoomBean);
        }
    }

    public void updateRoomDrawings(RectifyDrawingsBean rectifyDrawingsBean) {
        mRectifyDrawingsBeanDao.update(rectifyDrawingsBean);
    }

    public void updateStandardBean(RectifyRoomStandardBean rectifyRoomStandardBean) {
        mRectifyStandardBeanDao.update(rectifyRoomStandardBean);
    }

    public void deleteFileDrawings(RectifyRoomStandardBean standardBean) {
        // Deletes the standard's attached photos: rows of its house and object whose PkId equals
        // the standard id and which have both a FilePath and an AddDate. The delete bypasses
        // greenDAO's identity scope, so drawing objects already loaded in the session stay
        // attached and can still come from its cache.
        mRectifyDrawingsBeanDao.queryBuilder()
                .where(
                        RectifyDrawingsBeanDao.Properties.HouseId.eq(standardBean.getHouseId()),
                        RectifyDrawingsBeanDao.Properties.ObjectId.eq(standardBean.getObjectId()),
                        RectifyDrawingsBeanDao.Properties.PkId.eq(standardBean.getId()),
                        RectifyDrawingsBeanDao.Properties.FilePath.isNotNull(),
                        RectifyDrawingsBeanDao.Properties.AddDate.isNotNull()
                )
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    /**
     * 获取需要上传的区域
     */
    public List<LineRoomRectifyBean> getUpLoadLineRoomInspectionList() {
        // Task records flagged IsUpload = 1.
        List<LineRoomRectifyBean> result = mLineRoomRectifyBeanDao.queryBuilder()
                .where(LineRoomRectifyBeanDao.Properties.IsUpload.eq(1))
                .list();

        return CommonUtils.isEmpty(result) ? new ArrayList<>() : result;
    }

    /**
     * 获取需要上传的房间
     */
    public List<RectifyRoomBean> getUpLoadRectifyRoomList(String taskId) {
        // Rooms of one task flagged IsUpload = 1.
        List<RectifyRoomBean> result = mRectifyRoomBeanDao.queryBuilder()
                .where(RectifyRoomBeanDao.Properties.TaskId.eq(taskId))
                .where(RectifyRoomBeanDao.Properties.IsUpload.eq(1))
                .list();

        return CommonUtils.isEmpty(result) ? new ArrayList<>() : result;
    }

    public List<RectifyRoomBean> getUpLoadRectifyRoomList(String taskId, int startIndex, int endIndex) {
        // subList is a view from startIndex inclusive to endIndex exclusive; with 25 flagged
        // rooms, (0, 10) gives the first ten and (20, 30) throws IndexOutOfBoundsException. No
        // ORDER BY is set, so paging across calls depends on the database returning rows in the
        // same order each time.
        List<RectifyRoomBean> result = mRectifyRoomBeanDao.queryBuilder()
                .where(RectifyRoomBeanDao.Properties.TaskId.eq(taskId))
                .where(RectifyRoomBeanDao.Properties.IsUpload.eq(1))
                .list().subList(startIndex, endIndex);

        return CommonUtils.isEmpty(result) ? new ArrayList<>() : result;
    }

    /**
     * 获取需上传的房间文件
     */
    public List<RectifyDrawingsBean> getUploadRoomFileList(RectifyRoomBean rectifyRoom) {
        // Drawings of the room's house that carry an AddDate, whether or not FilePath or
        // CurrentDrawing is set.
        List<RectifyDrawingsBean> result = mRectifyDrawingsBeanDao.queryBuilder()
                .where(RectifyDrawingsBeanDao.Properties.HouseId.eq(rectifyRoom.getHouseId()))
                .where(RectifyDrawingsBeanDao.Properties.AddDate.isNotNull())
                .list();
        return CommonUtils.isEmpty(result) ? new ArrayList<>() : result;
    }

    /**
     * 生成需上传的房间数据
     *
     * @param data 列表数据
     */
    public JSONArray uploadTaskRooms(List<Object> data, boolean isPreRectifyData) {

        JSONArray result = new JSONArray();

        final List<Object> objects = CommonUtils.isEmpty(data) ? new ArrayList<>() : data;

        // One try wraps the whole loop, so an exception on one room stops processing and the array
        // holds only rooms built before it; the error is printed, not rethrown.
        try {

            for (Object obj : objects) {

                if (obj == null) continue;

                // Null entries are skipped above; every other element must be a RectifyRoomBean.
                RectifyRoomBean rectifyRoom = (RectifyRoomBean) obj;

                JSONObject jsonData = new JSONObject();

                // Each room becomes an object with Id, InspectionDrawing and Standards: its
                // current drawings come from getDrawingsFileList(houseId, true) and its flagged
                // standards from uploadStandard.
                jsonData.put("Id", rectifyRoom.getId());
                // 当前图纸
                jsonData.put("InspectionDrawing", uploadDrawings(rectifyRoom, getDrawingsFileList(rectifyRoom.getHouseId(), true), true));
                //巡检标准
                jsonData.put("Standards", uploadStandard(rectifyRoom));

                result.put(jsonData);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 巡检标准 图片上传
     */
    private JSONArray uploadStandard(RectifyRoomBean rectifyRoom) {

        JSONArray result = new JSONArray();

        try {
            // Standards come from getStandardList(taskId, houseId), so only IsUpload = 1 rows are
            // sent, in Sort order.
            List<RectifyRoomStandardBean> rectifyStandbys = getStandardList(rectifyRoom.getTaskId(), rectifyRoom.getHouseId());
            final List<RectifyRoomStandardBean> standardBeans = CommonUtils.isEmpty(rectifyStandbys) ? new ArrayList<>() : rectifyStandbys;

            for (RectifyRoomStandardBean standardBean : standardBeans) {

                if (standardBean == null) continue;
                JSONObject jsonData = new JSONObject();

                // Empty text fields are sent as "" and an empty IsRejection as "0"; IsQualified is
                // sent as stored. Files holds the drawings of the same house whose PkId equals
                // this standard's id and that have a FilePath, built with isPreRectifyDrawings
                // false.
                jsonData.put("Id", standardBean.getId());
                //是否合格

                jsonData.put("IsQualified", standardBean.getIsQualified());
                //不合格原因
                jsonData.put("IsRejection", CommonUtils.isEmpty(standardBean.getIsRejection()) ? "0" : standardBean.getIsRejection());
                //问题内容
                jsonData.put("ProblemContent", CommonUtils.isEmpty(standardBean.getProblemContent()) ? "" : standardBean.getProblemContent());
                //补充问题内容
                jsonData.put("AddProblemContent", CommonUtils.isEmpty(standardBean.getAddProblemContent()) ? "" : standardBean.getAddProblemContent());
                //检查时间
                jsonData.put("CheckDate", CommonUtils.isEmpty(standardBean.getCheckDate()) ? "" : standardBean.getCheckDate());
                //检查人
                jsonData.put("CheckPid", CommonUtils.isEmpty(standardBean.getCheckPid()) ? "" : standardBean.getCheckPid());
                //图片
                jsonData.put("Files", uploadDrawings(rectifyRoom, mRectifyDrawingsBeanDao.queryBuilder()
                        .where(RectifyDrawingsBeanDao.Properties.HouseId.eq(standardBean.getHouseId()),
                                RectifyDrawingsBeanDao.Properties.PkId.eq(standardBean.getId()),
                                RectifyDrawingsBeanDao.Properties.FilePath.isNotNull())
                        .list(), false));

                result.put(jsonData);

            }
        } catch (Exception e) {
            // As in uploadTaskRooms, one failure ends the loop and the array keeps only standards
            // built before it.
            e.printStackTrace();
        }


        return result;
    }

    private JSONArray uploadDrawings(RectifyRoomBean rectifyRoom, List<RectifyDrawingsBean> drawingsFileList, boolean isPreRectifyDrawings) {
        JSONArray result = new JSONArray();
        // A null or empty list yields an empty JSON array.
        final List<RectifyDrawingsBean> drawingsBeans = CommonUtils.isEmpty(drawingsFileList) ? new ArrayList<>() : drawingsFileList;
        try {
            for (RectifyDrawingsBean drawingFile : drawingsBeans) {

                if (drawingFile == null) continue;

                // Only drawings whose path contains "http" are sent. Entries that hold only a
                // local path are skipped. The pre-rectify branch checks CurrentDrawing and the
                // other branch checks FilePath, matching the column that the list was
                // filtered on.
                if (isPreRectifyDrawings && !drawingFile.getCurrentDrawing().contains("http"))
                    continue;
                if (!isPreRectifyDrawings && !drawingFile.getFilePath().contains("http"))
                    continue;

                JSONObject jsonData = new JSONObject();

                // FileId is the random id saveRoomDrawings assigned when the drawing was saved.
                jsonData.put("FileId", drawingFile.getFileId());
                // Current drawings take the room's Id as PkId and CurrentDrawing as path; standard
                // photos keep their own PkId, which uploadStandard matched to the standard id, and
                // their FilePath.
                if (isPreRectifyDrawings) {
                    jsonData.put("PkId", rectifyRoom.getId());
                    jsonData.put("FilePath", drawingFile.getCurrentDrawing());
                } else {
                    jsonData.put("PkId", drawingFile.getPkId());
                    jsonData.put("FilePath", drawingFile.getFilePath());
                }
                jsonData.put("AddDate", drawingFile.getAddDate());
                // AddPid is filled from the drawing's UserCode.
                jsonData.put("AddPid", drawingFile.getUserCode());

                result.put(jsonData);

            }
        } catch (Exception e) {
            // An exception ends the loop; drawings added before it stay in the returned array.
            e.printStackTrace();
        }
        return result;
    }
}
