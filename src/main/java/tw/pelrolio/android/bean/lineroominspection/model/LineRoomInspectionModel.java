/*
 * Stores and queries the local data for line room inspection in a greenDAO database: tasks, the
 * rooms of each task, room drawings and picture rows, per-room object standards, and the shared
 * unit, problem type and cause lists. The save methods fill the tables from lists of beans, the
 * query methods read rooms back by task, building, unit, floor and one of four state literals, and
 * the upload methods turn rooms and their standards and pictures into JSON arrays. Standards and
 * pictures are tied to a room through TaskId and HouseId, and pictures are tied to a standard
 * through StandardId. Every query goes through the seven DAOs fetched in the constructor.
 */
package tw.pelrolio.android.bean.lineroominspection.model;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONArray;
import org.json.JSONObject;

import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.lineroominspection.InspectionRoomBean;
import tw.pelrolio.android.bean.lineroominspection.LineRoomInspectionBean;
import tw.pelrolio.android.bean.lineroominspection.RoomDrawingsBean;
import tw.pelrolio.android.bean.lineroominspection.RoomObjectStandardBean;
import tw.pelrolio.android.bean.lineroominspection.common.CommonUnitBean;
import tw.pelrolio.android.bean.lineroominspection.common.LineRoomCause;
import tw.pelrolio.android.bean.lineroominspection.common.ProblemTypeBean;
import tw.pelrolio.android.greendao.CommonUnitBeanDao;
import tw.pelrolio.android.greendao.GreenDaoManager;
import tw.pelrolio.android.greendao.InspectionRoomBeanDao;
import tw.pelrolio.android.greendao.LineRoomCauseDao;
import tw.pelrolio.android.greendao.LineRoomInspectionBeanDao;
import tw.pelrolio.android.greendao.ProblemTypeBeanDao;
import tw.pelrolio.android.greendao.RoomDrawingsBeanDao;
import tw.pelrolio.android.greendao.RoomObjectStandardBeanDao;
import tw.pelrolio.android.util.CommonUtils;

public class LineRoomInspectionModel {
    /**
     * All seven DAOs are fetched once in the constructor from the session of the GreenDaoManager
     * instance for the application, and they are never reassigned.
     */
    private final LineRoomInspectionBeanDao mLineRoomInspectionBeanDao;
    private final CommonUnitBeanDao mCommonUnitBeanDao;
    private final ProblemTypeBeanDao mProblemTypeBeanDao;
    private final LineRoomCauseDao mLineRoomCauseDao;
    private final InspectionRoomBeanDao mInspectionRoomBeanDao;
    private final RoomDrawingsBeanDao mRoomDrawingsBeanDao;
    private final RoomObjectStandardBeanDao mStandardBeanDao;

    /**
     * Each lookup asks GreenDaoManager for its instance again. Several models share these DAOs
     * whenever getInstance hands back the same manager and session.
     */
    public LineRoomInspectionModel() {
        mLineRoomInspectionBeanDao = GreenDaoManager.getInstance(App.getApplication()).getDaoSession().getLineRoomInspectionBeanDao();
        mCommonUnitBeanDao = GreenDaoManager.getInstance(App.getApplication()).getDaoSession().getCommonUnitBeanDao();
        mProblemTypeBeanDao = GreenDaoManager.getInstance(App.getApplication()).getDaoSession().getProblemTypeBeanDao();
        mLineRoomCauseDao = GreenDaoManager.getInstance(App.getApplication()).getDaoSession().getLineRoomCauseDao();
        mInspectionRoomBeanDao = GreenDaoManager.getInstance(App.getApplication()).getDaoSession().getInspectionRoomBeanDao();
        mRoomDrawingsBeanDao = GreenDaoManager.getInstance(App.getApplication()).getDaoSession().getRoomDrawingsBeanDao();
        mStandardBeanDao = GreenDaoManager.getInstance(App.getApplication()).getDaoSession().getRoomObjectStandardBeanDao();
    }

    /**
     * Empties all seven tables, including the shared unit, problem type and cause lists. After
     * this call every query returns nothing until the save methods run again.
     */
    public void deleteAll() {
        mLineRoomInspectionBeanDao.deleteAll();
        mCommonUnitBeanDao.deleteAll();
        mProblemTypeBeanDao.deleteAll();
        mLineRoomCauseDao.deleteAll();
        mInspectionRoomBeanDao.deleteAll();
        mRoomDrawingsBeanDao.deleteAll();
        mStandardBeanDao.deleteAll();
    }

    /**
     * Only the room, drawing and standard DAOs drop the entities they hold in memory, so later
     * queries on those three tables read fresh rows from the database. deleteFile removes picture
     * rows without detaching them, and this call clears those leftover instances.
     */
    public void detachAll() {
        mInspectionRoomBeanDao.detachAll();
        mRoomDrawingsBeanDao.detachAll();
        mStandardBeanDao.detachAll();
    }


    /**
     * 巡房任务
     *
     * @param roomInspectionBean 数据
     */
    public void saveRoomInspectionList(List<LineRoomInspectionBean> roomInspectionBean) {
        // Null entries are skipped. insertOrReplace overwrites a row with the same key, so saving
        // the same task list twice leaves one row per key instead of duplicates.
        for (LineRoomInspectionBean bean : roomInspectionBean) {
            if (bean == null) {
                continue;
            }
            mLineRoomInspectionBeanDao.insertOrReplace(bean);
        }
    }

    /**
     * 公共基础数据-单元列表
     *
     * @param commonUnitBeans 数据
     */
    public void saveCommonUnitList(List<CommonUnitBean> commonUnitBeans) {
        // Same pattern as the task list: null units are skipped and rows with an existing key are
        // replaced.
        for (CommonUnitBean bean : commonUnitBeans) {
            if (bean == null) {
                continue;
            }
            mCommonUnitBeanDao.insertOrReplace(bean);
        }
    }

    /**
     * 公共基准数据-问题类型
     *
     * @param problemTypeBeans 数据
     */
    public void saveProblemTypeList(List<ProblemTypeBean> problemTypeBeans) {
        for (ProblemTypeBean bean : problemTypeBeans) {
            if (bean == null) {
                continue;
            }
            mProblemTypeBeanDao.insertOrReplace(bean);
        }
    }

    /**
     * 公共基准数据-整改原因
     *
     * @param lineRoomCauseBeans 数据
     */
    public void saveLineRoomCause(List<LineRoomCause> lineRoomCauseBeans) {
        for (LineRoomCause bean : lineRoomCauseBeans) {
            if (bean == null) {
                continue;
            }
            mLineRoomCauseDao.insertOrReplace(bean);
        }
    }

    /**
     * 保存巡检房间列表
     *
     * @param inspectionRoomBeans 巡检房间列表信息
     */
    public void saveInspectionRoom(List<InspectionRoomBean> inspectionRoomBeans) {
        // Each room's drawings are saved right after the room, taken from the bean's
        // getRoomDrawings list. Saving rooms therefore also fills the drawings table.
        for (InspectionRoomBean bean : inspectionRoomBeans) {
            if (bean == null) {
                continue;
            }
            mInspectionRoomBeanDao.insertOrReplace(bean);
            List<RoomDrawingsBean> drawingsBeanList = bean.getRoomDrawings();
            saveRoomDrawings(drawingsBeanList);
        }
    }


    /**
     * 房间平面图数据
     *
     * @param roomDrawingsBeans 平面图数据
     */
    public void saveRoomDrawings(List<RoomDrawingsBean> roomDrawingsBeans) {
        for (RoomDrawingsBean bean : roomDrawingsBeans) {
            if (bean == null) {
                continue;
            }
            // Every save assigns a new random FileId, so saving the same drawing again gives it a
            // different FileId. uploadDrawings later sends this value as FileId.
            bean.setFileId(UUID.randomUUID().toString());
            mRoomDrawingsBeanDao.insertOrReplace(bean);
        }
    }
    /**
     * Removes the picture rows attached to one standard. HouseId and ObjectId come from the
     * standard, and StandardId is matched against the standard's own id. Only rows with both
     * FileDate and FilePath set are deleted, so drawing rows without a picture stay. The delete
     * runs straight in SQL without detaching entities, so instances of these rows already held by
     * the DAO stay in memory until detachAll runs.
     */
    public void deleteFile(RoomObjectStandardBean bean) {
        mRoomDrawingsBeanDao.queryBuilder()
                .where(RoomDrawingsBeanDao.Properties.HouseId.eq(bean.getHouseId()))
                .where(RoomDrawingsBeanDao.Properties.ObjectId.eq(bean.getObjectId()))
                .where(RoomDrawingsBeanDao.Properties.StandardId.eq(bean.getId()))
                .where(RoomDrawingsBeanDao.Properties.FileDate.isNotNull())
                .where(RoomDrawingsBeanDao.Properties.FilePath.isNotNull())
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();

    }
    /**
     * 房间标准数据
     *
     * @param roomObjectStandards 标准数据
     */
    public void saveStandardList(List<RoomObjectStandardBean> roomObjectStandards) {
        for (RoomObjectStandardBean bean : roomObjectStandards) {
            if (bean == null) {
                continue;
            }
            mStandardBeanDao.insertOrReplace(bean);
        }
    }

    /**
     * 获取巡检任务
     *
     * @return 巡检任务
     */
    public List<LineRoomInspectionBean> getLineRoomInspectionList() {
        // Tasks come back in ascending Sort order. An empty result is replaced with a new
        // ArrayList, so callers can iterate without a null check.
        List<LineRoomInspectionBean> list = mLineRoomInspectionBeanDao.queryBuilder().orderAsc(LineRoomInspectionBeanDao.Properties.Sort).list();
        return CommonUtils.isListEmpty(list) ? new ArrayList<>() : list;
    }

    public LineRoomInspectionBean getLineRoomInspectionBean(String taskId) {
        // greenDAO's unique() returns null when no task has this TaskId and throws when several
        // do.
        return mLineRoomInspectionBeanDao.queryBuilder().where(LineRoomInspectionBeanDao.Properties.TaskId.eq(taskId)).unique();
    }

    public boolean getIsPublic(String taskId) {
        LineRoomInspectionBean bean = getLineRoomInspectionBean(taskId);

        // True only when the task's Range is exactly "OUT". The task must exist and have a Range,
        // because both are dereferenced.
        return bean.getRange().equals("OUT") ? true : false;
    }

    /**
     * 任务中是否有未完成的房间
     *
     * @param taskId 任务ID
     * @return 是否有房间
     */
    public boolean getIsRoomList(String taskId) {
        // A room counts as unfinished here when its CompleteDate is null, not when IsComplete is
        // 0. A room reset by updateRoomsList that still carries a CompleteDate is therefore not
        // counted.
        List<InspectionRoomBean> list = mInspectionRoomBeanDao.queryBuilder()
                .where(InspectionRoomBeanDao.Properties.TaskId.eq(taskId))
                .where(InspectionRoomBeanDao.Properties.CompleteDate.isNull())
                .list();
        return (CommonUtils.isListEmpty(list) ? new ArrayList<InspectionRoomBean>() : list).size() > 0;
    }

    /**
     * 获取单元列表
     *
     * @param taskId 任务ID
     * @return 单元列表
     */
    public List<InspectionRoomBean> getRoomBeanList(String taskId, String build, String unit) {
        // Works as a three-level drill-down. With no build, the query lists the distinct BuildSNum
        // values of the task. With a build, it lists the distinct UnitSNum values in that
        // building. With a unit, it lists the distinct FloorsNum values in that building and unit.
        // The later checks overwrite sql and args, so the most specific non-blank filter wins. For
        // example, a task with buildings 1 and 2 and a blank build yields two rows, each turned
        // into one representative room.
        List<InspectionRoomBean> list = new ArrayList<>();
        String[] args = new String[]{String.valueOf(taskId)};
        String sql = "SELECT DISTINCT "
                + InspectionRoomBeanDao.Properties.BuildSNum.columnName
                + " FROM " + InspectionRoomBeanDao.TABLENAME
                + " WHERE "
                + InspectionRoomBeanDao.Properties.TaskId.columnName
                + "=?"
                + " ORDER BY " + InspectionRoomBeanDao.Properties.BuildSort.columnName;//按楼排序
        if (!CommonUtils.isBlank(build)) {
            sql = "SELECT DISTINCT "
                    + InspectionRoomBeanDao.Properties.UnitSNum.columnName
                    + " FROM " + InspectionRoomBeanDao.TABLENAME
                    + " WHERE "
                    + InspectionRoomBeanDao.Properties.TaskId.columnName
                    + "=?"
                    + " AND "
                    + InspectionRoomBeanDao.Properties.BuildSNum.columnName
                    + "=?"
                    + " ORDER BY " + InspectionRoomBeanDao.Properties.BuildSort.columnName;//按楼排序
            // The args array must match the placeholders: two here and three in the floor query
            // below. String.valueOf turns each value into text before binding.
            args = new String[]{String.valueOf(taskId), String.valueOf(build)};
        }

        if (!CommonUtils.isBlank(unit)) {
            sql = "SELECT DISTINCT "
                    + InspectionRoomBeanDao.Properties.FloorsNum.columnName
                    + " FROM " + InspectionRoomBeanDao.TABLENAME
                    + " WHERE "
                    + InspectionRoomBeanDao.Properties.TaskId.columnName
                    + "=?"
                    + " AND "
                    + InspectionRoomBeanDao.Properties.BuildSNum.columnName
                    + "=?"
                    + " AND "
                    + InspectionRoomBeanDao.Properties.UnitSNum.columnName
                    + "=?"
                    + " ORDER BY " + InspectionRoomBeanDao.Properties.BuildSort.columnName;//按楼排序
            args = new String[]{String.valueOf(taskId), String.valueOf(build), String.valueOf(unit)};

        }
        // Each distinct value becomes one room through getInspectionRoomBean, which returns the
        // first matching row. try-with-resources closes the cursor even when that lookup throws.
        try (Cursor c = mInspectionRoomBeanDao.getDatabase().rawQuery(sql, args)) {
            if (c.moveToFirst()) {
                do {
                    String e1 = c.getString(0);
                    // Without a build filter, the row value is the building itself. With a build
                    // filter, the given build is reused and the row value is passed as the
                    // narrower filter.
                    String buildValue = CommonUtils.isBlank(build) ? e1 : build;
                    // With a blank build, the unit filter passed on is blank, which
                    // getInspectionRoomBean turns into "UnitSNum is not null".
                    if (CommonUtils.isBlank(build)) {
                        e1 = unit;
                    }
                    InspectionRoomBean bean = getInspectionRoomBean(taskId, buildValue, e1);
                    list.add(bean);
                } while (c.moveToNext());
                c.close();
            }
        }
        return CommonUtils.isListEmpty(list) ? new ArrayList<InspectionRoomBean>() : list;
    }

    /**
     * 获取房间数量
     *
     * @param state  全部，未完成，已完成，整改
     */
    public long getInspectionRoomList(String taskId, String state, InspectionRoomBean bean) {
        // Counts the task's rooms in one state. "全部" counts every room. "已完" needs IsComplete 1
        // and IsQualified 1. "未完" needs IsComplete 0. "整改" needs IsComplete 1 and IsQualified 0. A
        // complete room with a null IsQualified falls under neither "已完" nor "整改". When a bean is
        // given, the count narrows to its BuildSNum and UnitSNum. Any other state string leaves
        // result at 0.
        long result = 0;
        QueryBuilder<InspectionRoomBean> builder;

        switch (state) {
            case "全部":
                builder = mInspectionRoomBeanDao.queryBuilder();
                builder.where(InspectionRoomBeanDao.Properties.TaskId.eq(taskId));
                if (bean != null) {
                    builder.where(InspectionRoomBeanDao.Properties.BuildSNum.eq(bean.getBuildSNum()));
                    builder.where(InspectionRoomBeanDao.Properties.UnitSNum.eq(bean.getUnitSNum()));
                }
                result = builder.count();
                break;
            case "已完":
                builder = mInspectionRoomBeanDao.queryBuilder();
                builder.where(InspectionRoomBeanDao.Properties.TaskId.eq(taskId));
                builder.where(InspectionRoomBeanDao.Properties.IsComplete.eq(1));
                builder.where(InspectionRoomBeanDao.Properties.IsQualified.eq(1));
                if (bean != null) {
                    builder.where(InspectionRoomBeanDao.Properties.BuildSNum.eq(bean.getBuildSNum()));
                    builder.where(InspectionRoomBeanDao.Properties.UnitSNum.eq(bean.getUnitSNum()));
                }
                result = builder.count();
                break;
            case "未完":
                builder = mInspectionRoomBeanDao.queryBuilder();
                builder.where(InspectionRoomBeanDao.Properties.TaskId.eq(taskId));
                builder.where(InspectionRoomBeanDao.Properties.IsComplete.eq(0));
                if (bean != null) {
                    builder.where(InspectionRoomBeanDao.Properties.BuildSNum.eq(bean.getBuildSNum()));
                    builder.where(InspectionRoomBeanDao.Properties.UnitSNum.eq(bean.getUnitSNum()));
                }
                result = builder.count();
                break;
            case "整改":
                builder = mInspectionRoomBeanDao.queryBuilder();
                builder.where(InspectionRoomBeanDao.Properties.TaskId.eq(taskId));
                builder.where(InspectionRoomBeanDao.Properties.IsComplete.eq(1));
                builder.where(InspectionRoomBeanDao.Properties.IsQualified.eq(0));
                if (bean != null) {
                    builder.where(InspectionRoomBeanDao.Properties.BuildSNum.eq(bean.getBuildSNum()));
                    builder.where(InspectionRoomBeanDao.Properties.UnitSNum.eq(bean.getUnitSNum()));
                }
                result = builder.count();

                break;
        }
        return result;
    }

    public List<InspectionRoomBean> getBuildUnitList(String taskId, String state, InspectionRoomBean roomBean) {
        List<InspectionRoomBean> list = new ArrayList<>();
        String sql = "";
        // The argument array is picked before the SQL. With roomBean it holds task, building and
        // unit, which matches the two extra placeholders that every query below appends when
        // roomBean is set.
        String[] args = roomBean != null
                ? new String[]{String.valueOf(taskId), String.valueOf(roomBean.getBuildSNum()), String.valueOf(roomBean.getUnitSNum())}
                : new String[]{String.valueOf(taskId)};
        // The state literal is mapped to a flag from 0 to 3. An unknown state keeps -1, so no SQL
        // case runs and sql stays empty.
        int flag = -1;
        switch (state) {
            case "全部":
                flag = 0;
                break;
            case "已完":
                flag = 1;
                break;
            case "未完":
                flag = 2;
                break;
            case "整改":
                flag = 3;
                break;
        }
        switch (flag) {
            case 0:
                // DISTINCT over task, building, unit and floor gives one row per floor. Rows are
                // ordered by BuildSort, then unit, then floor. For example, a building with units
                // 1 and 2 and three floors each gives six rows.
                sql = "SELECT DISTINCT "
                        + InspectionRoomBeanDao.Properties.TaskId.columnName
                        + " , "
                        + InspectionRoomBeanDao.Properties.BuildSNum.columnName
                        + " , "
                        + InspectionRoomBeanDao.Properties.UnitSNum.columnName
                        + " , "
                        + InspectionRoomBeanDao.Properties.FloorsNum.columnName
                        + " FROM "
                        + InspectionRoomBeanDao.TABLENAME
                        + " WHERE "
                        + InspectionRoomBeanDao.Properties.TaskId.columnName
                        + "=?"
                        + (roomBean != null ?
                        (" AND " + InspectionRoomBeanDao.Properties.BuildSNum.columnName + "=?"
                                + " AND " + InspectionRoomBeanDao.Properties.UnitSNum.columnName + "=?")
                        : ""
                )
                        + " ORDER BY "
                        + InspectionRoomBeanDao.Properties.BuildSort.columnName
                        + " , "
                        + InspectionRoomBeanDao.Properties.UnitSNum.columnName
                        + " , "
                        + InspectionRoomBeanDao.Properties.FloorsNum.columnName;
                break;
            // Uses the same state filters as getInspectionRoomList: complete and qualified here,
            // IsComplete 0 in case 2, and complete but unqualified in case 3. These are written as
            // literals rather than placeholders, so args has the same length in every case.
            case 1:
                sql = "SELECT DISTINCT "
                        + InspectionRoomBeanDao.Properties.TaskId.columnName
                        + " , "
                        + InspectionRoomBeanDao.Properties.BuildSNum.columnName
                        + " , "
                        + InspectionRoomBeanDao.Properties.UnitSNum.columnName
                        + " , "
                        + InspectionRoomBeanDao.Properties.FloorsNum.columnName
                        + " FROM "
                        + InspectionRoomBeanDao.TABLENAME
                        + " WHERE "
                        + InspectionRoomBeanDao.Properties.TaskId.columnName
                        + "=?"
                        + " AND "
                        + InspectionRoomBeanDao.Properties.IsComplete.columnName
                        + "=" + "'" + 1 + "'"
                        + " AND "
                        + InspectionRoomBeanDao.Properties.IsQualified.columnName
                        + "=" + "'" + 1 + "'"
                        + (roomBean != null ?
                        (" AND " + InspectionRoomBeanDao.Properties.BuildSNum.columnName + "=?"
                                + " AND " + InspectionRoomBeanDao.Properties.UnitSNum.columnName + "=?")
                        : ""
                )
                        + " ORDER BY "
                        + InspectionRoomBeanDao.Properties.BuildSort.columnName
                        + " , "
                        + InspectionRoomBeanDao.Properties.UnitSNum.columnName
                        + " , "
                        + InspectionRoomBeanDao.Properties.FloorsNum.columnName;
                break;
            case 2:
                sql = "SELECT DISTINCT "
                        + InspectionRoomBeanDao.Properties.TaskId.columnName
                        + " , "
                        + InspectionRoomBeanDao.Properties.BuildSNum.columnName
                        + " , "
                        + InspectionRoomBeanDao.Properties.UnitSNum.columnName
                        + " , "
                        + InspectionRoomBeanDao.Properties.FloorsNum.columnName
                        + " FROM "
                        + InspectionRoomBeanDao.TABLENAME
                        + " WHERE "
                        + InspectionRoomBeanDao.Properties.TaskId.columnName
                        + "=?"
                        + " AND "
                        + InspectionRoomBeanDao.Properties.IsComplete.columnName
                        + "=" + "'" + 0 + "'"
                        + (roomBean != null ?
                        (" AND " + InspectionRoomBeanDao.Properties.BuildSNum.columnName + "=?"
                                + " AND " + InspectionRoomBeanDao.Properties.UnitSNum.columnName + "=?")
                        : ""
                )
                        + " ORDER BY "
                        + InspectionRoomBeanDao.Properties.BuildSort.columnName
                        + " , "
                        + InspectionRoomBeanDao.Properties.UnitSNum.columnName
                        + " , "
                        + InspectionRoomBeanDao.Properties.FloorsNum.columnName;
                break;
            case 3:
                sql = "SELECT DISTINCT "
                        + InspectionRoomBeanDao.Properties.TaskId.columnName
                        + " , "
                        + InspectionRoomBeanDao.Properties.BuildSNum.columnName
                        + " , "
                        + InspectionRoomBeanDao.Properties.UnitSNum.columnName
                        + " , "
                        + InspectionRoomBeanDao.Properties.FloorsNum.columnName
                        + " FROM "
                        + InspectionRoomBeanDao.TABLENAME
                        + " WHERE "
                        + InspectionRoomBeanDao.Properties.TaskId.columnName
                        + "=?"
                        + " AND "
                        + InspectionRoomBeanDao.Properties.IsComplete.columnName
                        + "=" + "'1'"
                        + " AND "
                        + InspectionRoomBeanDao.Properties.IsQualified.columnName
                        + "=" + "'0'"
                        + (roomBean != null ?
                        (" AND " + InspectionRoomBeanDao.Properties.BuildSNum.columnName + "=?"
                                + " AND " + InspectionRoomBeanDao.Properties.UnitSNum.columnName + "=?")
                        : ""
                )
                        + " ORDER BY "
                        + InspectionRoomBeanDao.Properties.BuildSort.columnName
                        + " , "
                        + InspectionRoomBeanDao.Properties.UnitSNum.columnName
                        + " , "
                        + InspectionRoomBeanDao.Properties.FloorsNum.columnName;
                break;
        }

        try (Cursor c = mInspectionRoomBeanDao.getDatabase().rawQuery(sql, sql.isEmpty() ? null : args)) {
            if (c.moveToFirst()) {
                do {

                    // The four columns come back in SELECT order. They were read from this same
                    // table and are passed straight back as filters.
                    String e1 = c.getString(0);
                    String e2 = c.getString(1);
                    String e3 = c.getString(2);
                    String e4 = c.getString(3);

                    // The first room on that floor stands for the whole floor in the returned
                    // list.
                    InspectionRoomBean bean = getInspectionRoomBean(e1, e2, e3, e4);
                    list.add(bean);
                } while (c.moveToNext());
                c.close();
            }
        }

        return CommonUtils.isListEmpty(list) ? new ArrayList<InspectionRoomBean>() : list;
    }

    public List<InspectionRoomBean> getInspectionUnitList(String taskId, String state, InspectionRoomBean bean) {
        // Lists the rooms on the floor described by bean (task, BuildSNum, UnitSNum and
        // FloorsNum), filtered by the same four state literals as the counts. bean is dereferenced
        // in every case, so it must not be null. An unknown state returns an empty list.
        List<InspectionRoomBean> list = new ArrayList<>();
        switch (state) {
            case "全部":
                list = mInspectionRoomBeanDao.queryBuilder().distinct()
                        .where(InspectionRoomBeanDao.Properties.TaskId.eq(taskId))
                        .where(InspectionRoomBeanDao.Properties.BuildSNum.eq(bean.getBuildSNum()))
                        .where(InspectionRoomBeanDao.Properties.UnitSNum.eq(bean.getUnitSNum()))
                        .where(InspectionRoomBeanDao.Properties.FloorsNum.eq(bean.getFloorsNum()))
                        .list();
                break;
            case "已完":
                list = mInspectionRoomBeanDao.queryBuilder().distinct()
                        .where(InspectionRoomBeanDao.Properties.TaskId.eq(taskId))
                        .where(InspectionRoomBeanDao.Properties.BuildSNum.eq(bean.getBuildSNum()))
                        .where(InspectionRoomBeanDao.Properties.UnitSNum.eq(bean.getUnitSNum()))
                        .where(InspectionRoomBeanDao.Properties.FloorsNum.eq(bean.getFloorsNum()))
                        .where(InspectionRoomBeanDao.Properties.IsComplete.eq(1))
                        .where(InspectionRoomBeanDao.Properties.IsQualified.eq(1))
                        .list();
                break;
            case "未完":
                list = mInspectionRoomBeanDao.queryBuilder().distinct()
                        .where(InspectionRoomBeanDao.Properties.TaskId.eq(taskId))
                        .where(InspectionRoomBeanDao.Properties.BuildSNum.eq(bean.getBuildSNum()))
                        .where(InspectionRoomBeanDao.Properties.UnitSNum.eq(bean.getUnitSNum()))
                        .where(InspectionRoomBeanDao.Properties.FloorsNum.eq(bean.getFloorsNum()))
                        .where(InspectionRoomBeanDao.Properties.IsComplete.eq(0))
                        .list();
                break;
            case "整改":
                list = mInspectionRoomBeanDao.queryBuilder().distinct()
                        .where(InspectionRoomBeanDao.Properties.TaskId.eq(taskId))
                        .where(InspectionRoomBeanDao.Properties.BuildSNum.eq(bean.getBuildSNum()))
                        .where(InspectionRoomBeanDao.Properties.UnitSNum.eq(bean.getUnitSNum()))
                        .where(InspectionRoomBeanDao.Properties.FloorsNum.eq(bean.getFloorsNum()))
                        .where(InspectionRoomBeanDao.Properties.IsComplete.eq(1))
                        .where(InspectionRoomBeanDao.Properties.IsQualified.eq(0))
                        .list();
                break;
        }

        return CommonUtils.isListEmpty(list) ? new ArrayList<InspectionRoomBean>() : list;
    }


    /**
     * 从巡检房间返回获得的
     */
    private InspectionRoomBean getInspectionRoomBean(String taskId, String build, String unit, String floor) {
        // Returns the first room that matches all four values. list().get(0) throws
        // IndexOutOfBoundsException when nothing matches.
        return mInspectionRoomBeanDao.queryBuilder()
                .where(InspectionRoomBeanDao.Properties.TaskId.eq(taskId))
                .where(InspectionRoomBeanDao.Properties.BuildSNum.eq(build))
                .where(InspectionRoomBeanDao.Properties.UnitSNum.eq(unit))
                .where(InspectionRoomBeanDao.Properties.FloorsNum.eq(floor))
                .list().get(0);
    }

    public List<InspectionRoomBean> getPublicRoomList(String taskId, String state) {
        // Lists every room of the task in RoomSort order, with no building or unit filter. Unlike
        // the counts and floor lists, "已完" here needs only IsComplete 1. It therefore also returns
        // complete rooms whose IsQualified is 0 or null, which overlaps "整改".
        List<InspectionRoomBean> list = new ArrayList<>();
        switch (state) {
            case "全部":
                list = mInspectionRoomBeanDao.queryBuilder()
                        .where(InspectionRoomBeanDao.Properties.TaskId.eq(taskId))
                        .orderAsc(InspectionRoomBeanDao.Properties.RoomSort)
                        .list();
                break;
            case "已完":
                list = mInspectionRoomBeanDao.queryBuilder()
                        .where(InspectionRoomBeanDao.Properties.TaskId.eq(taskId))
                        .where(InspectionRoomBeanDao.Properties.IsComplete.eq(1))
                        .orderAsc(InspectionRoomBeanDao.Properties.RoomSort)
                        .list();
                break;
            case "未完":
                list = mInspectionRoomBeanDao.queryBuilder()
                        .where(InspectionRoomBeanDao.Properties.TaskId.eq(taskId))
                        .where(InspectionRoomBeanDao.Properties.IsComplete.eq(0))
                        .orderAsc(InspectionRoomBeanDao.Properties.RoomSort)
                        .list();
                break;
            case "整改":
                list = mInspectionRoomBeanDao.queryBuilder()
                        .where(InspectionRoomBeanDao.Properties.TaskId.eq(taskId))
                        .where(InspectionRoomBeanDao.Properties.IsComplete.eq(1))
                        .where(InspectionRoomBeanDao.Properties.IsQualified.eq(0))
                        .orderAsc(InspectionRoomBeanDao.Properties.RoomSort)
                        .list();
                break;
        }

        return CommonUtils.isListEmpty(list) ? new ArrayList<InspectionRoomBean>() : list;
    }

    public InspectionRoomBean getInspectionRoomBean(String taskId, String houseId) {
        // unique() returns null when the task has no room with this HouseId and throws when
        // several match.
        return mInspectionRoomBeanDao.queryBuilder().distinct()
                .where(InspectionRoomBeanDao.Properties.TaskId.eq(taskId))
                .where(InspectionRoomBeanDao.Properties.HouseId.eq(houseId))
                .unique();
    }

    public InspectionRoomBean getInspectionRoomBean(String taskId, String build, String unit) {
        // A blank build or unit becomes an isNotNull condition, so it matches any room that has
        // that column set. list().get(0) returns the first such room and throws when none exists.
        // For example, build "3" with a blank unit returns the first room of building 3 whose
        // UnitSNum is not null.
        return mInspectionRoomBeanDao.queryBuilder().distinct()
                .where(InspectionRoomBeanDao.Properties.TaskId.eq(taskId))
                .where(CommonUtils.isBlank(build) ?
                        InspectionRoomBeanDao.Properties.BuildSNum.isNotNull() : InspectionRoomBeanDao.Properties.BuildSNum.eq(build))
                .where(CommonUtils.isBlank(unit) ?
                        InspectionRoomBeanDao.Properties.UnitSNum.isNotNull() : InspectionRoomBeanDao.Properties.UnitSNum.eq(unit))
                .list().get(0);
    }

    /**
     * 根据房间id获得平面图列表
     */
    public List<RoomDrawingsBean> getRoomDrawingsList(String taskId, String houseId) {

        return mRoomDrawingsBeanDao.queryBuilder().distinct()
                .where(RoomDrawingsBeanDao.Properties.HouseId.eq(houseId))
                .list();

    }

    /**
     * 判断是否有标准数据
     *
     * @param bean 房间数据
     * @return 是否有标准库
     */
    public boolean getIsStandard(InspectionRoomBean bean) {
        // True when the room has at least one standard row with its TaskId and HouseId.
        List<RoomObjectStandardBean> list = mStandardBeanDao.queryBuilder()
                .where(RoomObjectStandardBeanDao.Properties.TaskId.eq(bean.getTaskId()))
                .where(RoomObjectStandardBeanDao.Properties.HouseId.eq(bean.getHouseId()))
                .list();
        return !CommonUtils.isListEmpty(list);
    }

    public List<RoomObjectStandardBean> getStandardList(String taskId, String houseId, String objectId, int flag) {
        // flag chooses the shape of the result. 1 returns every standard of the room. 2 returns
        // one standard per distinct ObjectId. 3 returns one per distinct ObjectId and StandardType
        // pair within objectId. 4 returns one per distinct StandardType across the room. For 2 to
        // 4, the distinct values are read with raw SQL and each one is turned into a
        // representative row.
        List<RoomObjectStandardBean> list = new ArrayList<>();
        String sql = "";
        String[] args = null;
        switch (flag) {
            case 1:
                // The CAST to decimal sorts CheckRoomSort by number, so a value of 9 comes before
                // 10 even when the column holds text.
                return mStandardBeanDao.queryBuilder()
                        .where(RoomObjectStandardBeanDao.Properties.TaskId.eq(taskId))
                        .where(RoomObjectStandardBeanDao.Properties.HouseId.eq(houseId))
                        .orderRaw("cast(CheckRoomSort as decimal)")
                        .list();
            case 2:
                sql = "SELECT DISTINCT "
                        + RoomObjectStandardBeanDao.Properties.ObjectId.columnName
                        + " FROM " + RoomObjectStandardBeanDao.TABLENAME
                        + " WHERE "
                        + RoomObjectStandardBeanDao.Properties.TaskId.columnName
                        + "=?"
                        + " AND "
                        + RoomObjectStandardBeanDao.Properties.HouseId.columnName
                        + "=?"
                        + " ORDER BY CAST(" + RoomObjectStandardBeanDao.Properties.CheckRoomSort.columnName + " AS decimal)";
                args = new String[]{String.valueOf(taskId), String.valueOf(houseId)};
                break;
            case 3:
                sql = "SELECT DISTINCT "
                        + RoomObjectStandardBeanDao.Properties.ObjectId.columnName
                        + " , "
                        + RoomObjectStandardBeanDao.Properties.StandardType.columnName
                        + " FROM " + RoomObjectStandardBeanDao.TABLENAME
                        + " WHERE "
                        + RoomObjectStandardBeanDao.Properties.TaskId.columnName
                        + "=?"
                        + " AND "
                        + RoomObjectStandardBeanDao.Properties.HouseId.columnName
                        + "=?"
                        + " AND "
                        + RoomObjectStandardBeanDao.Properties.ObjectId.columnName
                        + "=?"
                        + " ORDER BY CAST(" + RoomObjectStandardBeanDao.Properties.CheckRoomSort.columnName + " AS decimal)";
                args = new String[]{String.valueOf(taskId), String.valueOf(houseId), String.valueOf(objectId)};
                break;
            case 4:
                sql = "SELECT DISTINCT "
                        + RoomObjectStandardBeanDao.Properties.StandardType.columnName
                        + " FROM " + RoomObjectStandardBeanDao.TABLENAME
                        + " WHERE "
                        + RoomObjectStandardBeanDao.Properties.TaskId.columnName
                        + "=?"
                        + " AND "
                        + RoomObjectStandardBeanDao.Properties.HouseId.columnName
                        + "=?"
                        + " ORDER BY CAST(" + RoomObjectStandardBeanDao.Properties.CheckRoomSort.columnName + " AS decimal)";
                args = new String[]{String.valueOf(taskId), String.valueOf(houseId)};
                break;
        }
        try (Cursor c = mStandardBeanDao.getDatabase().rawQuery(sql, args)) {
            if (c.moveToFirst()) {
                do {
                    String e1 = c.getString(0);
                    // An empty string drops that filter in getRoomObjectStandardBean. Case 2
                    // therefore matches on ObjectId alone, and case 4 matches on StandardType
                    // alone.
                    switch (flag) {
                        case 2:
                            RoomObjectStandardBean bean2 = getRoomObjectStandardBean(taskId, houseId, e1, "");
                            list.add(bean2);
                            break;
                        case 3:
                            String e2 = c.getString(1);
                            RoomObjectStandardBean bean3 = getRoomObjectStandardBean(taskId, houseId, e1, e2);
                            list.add(bean3);
                            break;
                        case 4:
                            RoomObjectStandardBean bean4 = getRoomObjectStandardBean(taskId, houseId, "", e1);
                            list.add(bean4);
                            break;
                    }
                } while (c.moveToNext());
                c.close();
            }
        }
        return CommonUtils.isListEmpty(list) ? new ArrayList<RoomObjectStandardBean>() : list;
    }

    private RoomObjectStandardBean getRoomObjectStandardBean(String taskId, String houseId, String objectId, String checkroomSort) {
        // The checkroomSort argument is matched against StandardType. A blank objectId or
        // checkroomSort drops that condition. Rows are ordered by CheckRoomSort as stored, not
        // cast to decimal like the raw queries, and the first row is returned. get(0) throws when
        // nothing matches.
        QueryBuilder<RoomObjectStandardBean> builder = mStandardBeanDao.queryBuilder()
                .distinct();
        builder.where(RoomObjectStandardBeanDao.Properties.TaskId.eq(taskId));
        builder.where(RoomObjectStandardBeanDao.Properties.HouseId.eq(houseId));
        if (!CommonUtils.isBlank(objectId)) {
            builder.where(RoomObjectStandardBeanDao.Properties.ObjectId.eq(objectId));
        }

        if (!CommonUtils.isBlank(checkroomSort)) {
            builder.where(RoomObjectStandardBeanDao.Properties.StandardType.eq(checkroomSort));
        }
        builder.orderAsc(RoomObjectStandardBeanDao.Properties.CheckRoomSort);
        return builder.list().get(0);
    }

    /**
     * 根据taskId和houseId获取相应的objectStandard列表
     */
    public List<RoomObjectStandardBean> getStandardList(String taskId, String houseId) {
        // Returns every standard of the room in CheckRoomSort order. uploadStandard builds one
        // JSON object from each row.
        return mStandardBeanDao.queryBuilder().distinct()
                .where(RoomObjectStandardBeanDao.Properties.TaskId.eq(taskId))
                .where(RoomObjectStandardBeanDao.Properties.HouseId.eq(houseId))
                .orderAsc(RoomObjectStandardBeanDao.Properties.CheckRoomSort)
                .list();
    }

    /**
     * 该房间是否有不合格的标准
     */
    public boolean getRoomIsQualified(String taskId, String houseId) {
        // Returns true when at least one standard of the room has IsQualified 0, meaning the room
        // holds an unqualified standard. Rows with a null IsQualified do not count.
        List<RoomObjectStandardBean> list = mStandardBeanDao.queryBuilder()
                .distinct()
                .where(RoomObjectStandardBeanDao.Properties.TaskId.eq(taskId))
                .where(RoomObjectStandardBeanDao.Properties.HouseId.eq(houseId))
                .where(RoomObjectStandardBeanDao.Properties.IsQualified.eq(0))
                .list();
        return !CommonUtils.isListEmpty(list) && list.size() > 0;
    }

    public List<RoomObjectStandardBean> getObjectStandardList(String taskId, String houseId, String objectId, String checkroomSort) {
        // StandardType is filtered even when checkroomSort is blank, unlike
        // getRoomObjectStandardBean, which drops a blank filter.
        QueryBuilder<RoomObjectStandardBean> builder = mStandardBeanDao.queryBuilder()
                .distinct();
        builder.where(RoomObjectStandardBeanDao.Properties.TaskId.eq(taskId));
        builder.where(RoomObjectStandardBeanDao.Properties.HouseId.eq(houseId));
        if (!CommonUtils.isBlank(objectId)) {
            builder.where(RoomObjectStandardBeanDao.Properties.ObjectId.eq(objectId));
        }
        builder.where(RoomObjectStandardBeanDao.Properties.StandardType.eq(checkroomSort));
        builder.orderAsc(RoomObjectStandardBeanDao.Properties.CheckRoomSort);
        return builder.list();
    }

    /**
     * 是否所有标准都已判定合格与否
     */
    public boolean getIsQualified(String taskId, String houseId, String objectId) {
        // Looks for standards whose IsQualified is still null, within the object when objectId is
        // set and across the whole room otherwise. Returns true when none exist, so a room with no
        // standards at all also gives true.
        QueryBuilder<RoomObjectStandardBean> builder = mStandardBeanDao.queryBuilder()
                .distinct();
        builder.where(RoomObjectStandardBeanDao.Properties.TaskId.eq(taskId));
        builder.where(RoomObjectStandardBeanDao.Properties.HouseId.eq(houseId));
        if (!CommonUtils.isBlank(objectId)) {
            builder.where(RoomObjectStandardBeanDao.Properties.ObjectId.eq(objectId));
        }
        builder.where(RoomObjectStandardBeanDao.Properties.IsQualified.isNull());
        List<RoomObjectStandardBean> list = builder.list();
        return CommonUtils.isListEmpty(list) || list.size() <= 0 ? true : false;
    }

    public List<RoomObjectStandardBean> getErrorStandardList(String taskId, String houseId, String objectId) {
        // Returns the unqualified standards of the room or object, matched on IsQualified equal to
        // the string "0", in CheckRoomSort order.
        QueryBuilder<RoomObjectStandardBean> builder = mStandardBeanDao.queryBuilder()
                .distinct();
        builder.where(RoomObjectStandardBeanDao.Properties.TaskId.eq(taskId));
        builder.where(RoomObjectStandardBeanDao.Properties.HouseId.eq(houseId));
        if (!CommonUtils.isBlank(objectId)) {
            builder.where(RoomObjectStandardBeanDao.Properties.ObjectId.eq(objectId));
        }
        builder.where(RoomObjectStandardBeanDao.Properties.IsQualified.eq("0"));
        builder.orderAsc(RoomObjectStandardBeanDao.Properties.CheckRoomSort);
        return builder.list();
    }

    /**
     * 按合格状态获取标准列表
     */
    public List<RoomObjectStandardBean> getRoomStandardState(String taskId, String houseId, String objectId, String state) {
        // state is compared to IsQualified exactly as given, so passing "0" returns the same rows
        // as getErrorStandardList.
        QueryBuilder<RoomObjectStandardBean> builder = mStandardBeanDao.queryBuilder()
                .distinct();
        builder.where(RoomObjectStandardBeanDao.Properties.TaskId.eq(taskId));
        builder.where(RoomObjectStandardBeanDao.Properties.HouseId.eq(houseId));
        if (!CommonUtils.isBlank(objectId)) {
            builder.where(RoomObjectStandardBeanDao.Properties.ObjectId.eq(objectId));
        }
        builder.where(RoomObjectStandardBeanDao.Properties.IsQualified.eq(state));
        builder.orderAsc(RoomObjectStandardBeanDao.Properties.CheckRoomSort);
        return builder.list();
    }

    /**
     * 某标准单元是否编辑
     */
    public boolean getIsErrorStandardUnit(String taskId, String houseId, String objectId) {
        QueryBuilder<RoomObjectStandardBean> builder = mStandardBeanDao.queryBuilder()
                .distinct();
        builder.where(RoomObjectStandardBeanDao.Properties.TaskId.eq(taskId));
        builder.where(RoomObjectStandardBeanDao.Properties.HouseId.eq(houseId));
        if (!CommonUtils.isBlank(objectId)) {
            builder.where(RoomObjectStandardBeanDao.Properties.ObjectId.eq(objectId));
        }
        builder.where(RoomObjectStandardBeanDao.Properties.IsQualified.eq("0"));
        builder.list();

        // Every condition is joined with AND. A row matches only when it is unqualified and
        // DutyUnitId, RectificationUnitId, ProblemType and ProblemContent are all null. The method
        // returns true when no such row exists. Filling any one of the four fields on every
        // unqualified standard is enough for true, while one unqualified standard with none of
        // them filled makes it false.
        builder.where(RoomObjectStandardBeanDao.Properties.DutyUnitId.isNull());
        builder.where(RoomObjectStandardBeanDao.Properties.RectificationUnitId.isNull());
        builder.where(RoomObjectStandardBeanDao.Properties.ProblemType.isNull());
        builder.where(RoomObjectStandardBeanDao.Properties.ProblemContent.isNull());
        List<RoomObjectStandardBean> list = builder.list();
        return CommonUtils.isListEmpty(list) || list.size() <= 0 ? true : false;
    }

    public List<RoomDrawingsBean> getDrawingList(String houseId) {
        // Returns only the drawing rows of the house whose Drawing column is set.
        return mRoomDrawingsBeanDao.queryBuilder().distinct()
                .where(RoomDrawingsBeanDao.Properties.HouseId.eq(houseId))
                .where(RoomDrawingsBeanDao.Properties.Drawing.isNotNull())
                .list();
    }

    //flag : true 房间图片, false 标准库图片
    public List<RoomDrawingsBean> getDrawingsFileList(String houseId, boolean flag) {
        // Both picture kinds need FileDate set. Room pictures are picked by a non-null
        // CurrentDrawing and standard pictures by a non-null FilePath. uploadDrawings relies on
        // the chosen column being non-null for the flag it passes.
        QueryBuilder<RoomDrawingsBean> builder = mRoomDrawingsBeanDao.queryBuilder().distinct();
        builder.where(RoomDrawingsBeanDao.Properties.HouseId.eq(houseId));
        builder.list();
        builder.where(RoomDrawingsBeanDao.Properties.FileDate.isNotNull());
        if (flag) {
            builder.where(RoomDrawingsBeanDao.Properties.CurrentDrawing.isNotNull());
        } else {
            builder.where(RoomDrawingsBeanDao.Properties.FilePath.isNotNull());
        }

        return builder.list();
    }

    /**
     * 根据objectId得到图片列表
     */
    public List<RoomDrawingsBean> getStandardFileList(String houseId, String objectId, String standardId) {
        // Returns the picture rows of one standard, matched by house, object and the standard's id
        // in StandardId, and limited to rows with FilePath set. deleteFile removes those among
        // them that also have FileDate.
        return mRoomDrawingsBeanDao.queryBuilder().distinct()
                .where(RoomDrawingsBeanDao.Properties.HouseId.eq(houseId))
                .where(RoomDrawingsBeanDao.Properties.ObjectId.eq(objectId))
                .where(RoomDrawingsBeanDao.Properties.StandardId.eq(standardId))
                .where(RoomDrawingsBeanDao.Properties.FilePath.isNotNull())
                .list();
    }

    public List<CommonUnitBean> getCommonUnitList(String taskId, String type, String unitId) {
        QueryBuilder<CommonUnitBean> commonUnitBeanQueryBuilder = mCommonUnitBeanDao.queryBuilder();
        // A non-blank unitId replaces the TaskId filter, so the lookup then ignores the task. Type
        // is applied in both cases.
        if (!CommonUtils.isBlank(unitId)) {
            commonUnitBeanQueryBuilder.where(CommonUnitBeanDao.Properties.UnitId.eq(unitId));
        } else {
            commonUnitBeanQueryBuilder.where(CommonUnitBeanDao.Properties.TaskId.eq(taskId));
        }

        List<CommonUnitBean> list = commonUnitBeanQueryBuilder
                .where(CommonUnitBeanDao.Properties.Type.eq(type))
                .list();
        return CommonUtils.isListEmpty(list) ? new ArrayList<>() : list;
    }

    public CommonUnitBean getCommonUnit(String id) {
        CommonUnitBean bean = null;
        // unique() returns null when no row has this id and throws when several do. The catch
        // turns every exception into null, so callers only ever get a bean or null.
        try {
            bean = mCommonUnitBeanDao.queryBuilder()
                    .distinct()
                    .where(CommonUnitBeanDao.Properties.Id.eq(id))
                    .unique();
        } catch (Exception ex) {

        }
        return bean;
    }

    /**
     * 获得问题类型列表
     */
    public List<ProblemTypeBean> getProblemTypeList(String objectId) {
        // Problem types are scoped to one object, and an empty result becomes a new list.
        List<ProblemTypeBean> list = mProblemTypeBeanDao.queryBuilder()
                .where(ProblemTypeBeanDao.Properties.ObjectId.eq(objectId))
                .list();
        return CommonUtils.isListEmpty(list) ? new ArrayList<>() : list;
    }

    /**
     * 根据问题id获得问题类型
     */
    public ProblemTypeBean getProblemTypeBean(String id) {
        ProblemTypeBean bean = null;
        try {
            // Same null-on-failure lookup as getCommonUnit, keyed by the problem type id.
            bean = mProblemTypeBeanDao.queryBuilder()
                    .distinct()
                    .where(ProblemTypeBeanDao.Properties.Id.eq(id))
                    .unique();
        } catch (Exception ex) {

        }
        return bean;
    }

    /**
     * 获得用户不合格的原因
     */
    public List<LineRoomCause> getLineRoomCauseList() {
        // The cause list is global; it is not filtered by task or object.
        List<LineRoomCause> list = mLineRoomCauseDao.queryBuilder().list();
        return CommonUtils.isListEmpty(list) ? new ArrayList<>() : list;
    }

    /**
     * 根据配置项id获得配置项
     */
    public LineRoomCause getLineRoomCause(String dictId) {
        LineRoomCause bean = null;
        try {
            // Looks up a cause by DictId rather than by its own id, and turns any exception into
            // null like the other single lookups.
            bean = mLineRoomCauseDao.queryBuilder()
                    .distinct()
                    .where(LineRoomCauseDao.Properties.DictId.eq(dictId))
                    .unique();
        } catch (Exception ex) {

        }
        return bean;
    }

    /**
     * 修改巡检任务
     */
    public void updateLineRoomInspectionBean(LineRoomInspectionBean roomInspectionBean) {
        // update() matches on the entity key, so the bean must carry the key of a stored row.
        mLineRoomInspectionBeanDao.update(roomInspectionBean);
    }

    /**
     * 修改房间
     */
    public void updateInspectionRoomBean(InspectionRoomBean bean) {
        mInspectionRoomBeanDao.update(bean);
    }

    /**
     * 修改平面图
     */
    public void updateRoomDrawings(RoomDrawingsBean bean) {
        mRoomDrawingsBeanDao.update(bean);
    }

    /**
     * 修改房间标准
     */
    public void updateStandardBean(RoomObjectStandardBean bean) {
        mStandardBeanDao.update(bean);
    }

    /**
     * 更新房间信息
     */
    public void updateRoomsList(List<Object> inspectionRoomList) {
        // Each element is cast to InspectionRoomBean, so the list may hold only rooms or nulls.
        // Every room is set to IsComplete 0 and written back, while its CompleteDate and
        // IsQualified keep their values.
        inspectionRoomList = inspectionRoomList == null ? new ArrayList<Object>() : inspectionRoomList;
        for (Object item : inspectionRoomList) {
            if (item == null) {
                continue;
            }
            InspectionRoomBean bean = (InspectionRoomBean) item;
            bean.setIsComplete(0);
            updateInspectionRoomBean(bean);
        }
    }

    public List<LineRoomInspectionBean> getUpLoadLineRoomInspectionList() {
        // Returns the tasks flagged with IsUpload 1.
        List<LineRoomInspectionBean> list = mLineRoomInspectionBeanDao.queryBuilder().where(LineRoomInspectionBeanDao.Properties.IsUpload.eq(1))
                .list();

        return CommonUtils.isListEmpty(list) ? new ArrayList<LineRoomInspectionBean>() : list;
    }

    /**
     * 获取巡检任务中已经完成的房间表
     *
     * @param taskId 巡检任务id
     * @return 已经完成房间list
     */
    public List<InspectionRoomBean> getUpLoadInspectionRoomList(String taskId) {
        // Returns every completed room of the task, whatever its IsQualified value.
        List<InspectionRoomBean> list = mInspectionRoomBeanDao.queryBuilder().where(InspectionRoomBeanDao.Properties.TaskId.eq(taskId))
                .where(InspectionRoomBeanDao.Properties.IsComplete.eq(1)).list();
        return CommonUtils.isListEmpty(list) ? new ArrayList<InspectionRoomBean>() : list;
    }

    /**
     * 上传已经完成的
     */
    public List<InspectionRoomBean> getUpLoadInspectionRoomList(String taskId, int finishTotalSum, int i) {
        // Returns one slice of the completed rooms. subList covers indexes from finishTotalSum
        // inclusive to i exclusive, so finishTotalSum 20 and i 30 give the 21st to 30th completed
        // room. Both indexes must lie within the list, with finishTotalSum not above i, or subList
        // throws. The query sets no order.
        List<InspectionRoomBean> list = mInspectionRoomBeanDao.queryBuilder()
                .where(InspectionRoomBeanDao.Properties.TaskId.eq(taskId))
                .where(InspectionRoomBeanDao.Properties.IsComplete.eq(1))
                .list().subList(finishTotalSum, i);
        return CommonUtils.isListEmpty(list) ? new ArrayList<InspectionRoomBean>() : list;
    }

    /**
     * 获得巡检房间中标准有图片的列表
     *
     * @param bean 巡检房间
     * @return 标准图片列表
     */
    public List<RoomDrawingsBean> getUploadRoomFileList(InspectionRoomBean bean) {
        // Returns all picture rows of the room's house that have FileDate set, both room pictures
        // and standard pictures.
        List<RoomDrawingsBean> list = mRoomDrawingsBeanDao.queryBuilder()
                .where(RoomDrawingsBeanDao.Properties.HouseId.eq(bean.getHouseId()))
                .where(RoomDrawingsBeanDao.Properties.FileDate.isNotNull())
                .list();
        return CommonUtils.isListEmpty(list) ? new ArrayList<RoomDrawingsBean>() : list;
    }


    public JSONArray uploadTaskRooms(List<Object> uploadRoomsList, boolean isFinish) {
        // Builds one JSON object per room holding its completion fields, its room pictures under
        // InspectionDrawing and its standards under Standards. The try wraps the whole loop, so an
        // exception from one room ends the loop and the array holds only the rooms added before
        // it.
        JSONArray array = new JSONArray();
        uploadRoomsList = uploadRoomsList == null ? new ArrayList<Object>() : uploadRoomsList;
        try {
            for (Object obj : uploadRoomsList) {
                if (obj == null) {
                    continue;
                }
                InspectionRoomBean inspectionRoomBean = (InspectionRoomBean) obj;
                JSONObject json = new JSONObject();
                // On Android, JSONObject.put with a null value removes the key, so null fields
                // such as an unset CompleteDate are left out of the object.
                json.put("Id", inspectionRoomBean.getId());
                json.put("IsComplete", inspectionRoomBean.getIsComplete());
                json.put("CompletePid", inspectionRoomBean.getCompletePid());
                json.put("CompleteDate", inspectionRoomBean.getCompleteDate());
                json.put("IsQualified", inspectionRoomBean.getIsQualified());
                // flag true takes the room pictures, whose PkId is the room id.
                json.put("InspectionDrawing", uploadDrawings(inspectionRoomBean, true));
                json.put("Standards", uploadStandard(inspectionRoomBean));

                array.put(json);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return array;
    }

    private JSONArray uploadStandard(InspectionRoomBean inspectionRoomBean) {
        JSONArray array = new JSONArray();
        try {
            // The standards come from getStandardList in CheckRoomSort order, so the Standards
            // array keeps that order.
            List<RoomObjectStandardBean> roomObjectStandardList = getStandardList(inspectionRoomBean.getTaskId(), inspectionRoomBean.getHouseId());
            roomObjectStandardList = roomObjectStandardList == null ? new ArrayList<RoomObjectStandardBean>() : roomObjectStandardList;
            for (RoomObjectStandardBean bean : roomObjectStandardList) {
                if (bean == null) {
                    continue;
                }
                JSONObject json = new JSONObject();
                json.put("Id", bean.getId());
                json.put("IsQualified", bean.getIsQualified());
                // Blank text fields are sent as empty strings rather than left out, and IsIncident
                // and IsRejection default to "0". IsQualified is sent as stored, so a null value
                // drops that key.
                json.put("ProblemType", CommonUtils.isBlank(bean.getProblemType()) ? "" : bean.getProblemType());
                json.put("ProblemContent", CommonUtils.isBlank(bean.getProblemContent()) ? "" : bean.getProblemContent());
                json.put("DutyUnitId", CommonUtils.isBlank(bean.getDutyUnitId()) ? "" : bean.getDutyUnitId());
                json.put("RectificationUnitId", CommonUtils.isBlank(bean.getRectificationUnitId()) ? "" : bean.getRectificationUnitId());
                json.put("IsIncident", CommonUtils.isBlank(bean.getIsIncident()) ? "0" : bean.getIsIncident());
                json.put("IncidentNo", CommonUtils.isBlank(bean.getIncidentNo()) ? "" : bean.getIncidentNo());
                json.put("IsRejection", CommonUtils.isBlank(bean.getIsRejection()) ? "0" : bean.getIsRejection());
                json.put("UnqualifiedType", CommonUtils.isBlank(bean.getUnqualifiedType()) ? "" : bean.getUnqualifiedType());
                // Files is built by fetching every standard picture of the house and keeping those
                // whose PkId equals this standard's id. That fetch runs once for each standard.
                json.put("Files", filterFilesByPkId(uploadDrawings(inspectionRoomBean, false), bean.getId()));

                array.put(json);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return array;
    }

    private JSONArray filterFilesByPkId(JSONArray files, Object pkId) {
        JSONArray result = new JSONArray();
        // Entries that are not JSON objects are skipped. Values are compared as strings, so a
        // numeric id and its text form match, for example a Long 42 and the string "42".
        for (int i = 0; i < files.length(); i++) {
            JSONObject file = files.optJSONObject(i);
            if (file != null && String.valueOf(pkId).equals(String.valueOf(file.opt("PkId")))) {
                result.put(file);
            }
        }
        return result;
    }

    /**
     * flag true sends room pictures taken from CurrentDrawing, with the room id as PkId. flag
     * false sends standard pictures taken from FilePath, with StandardId as PkId, which
     * filterFilesByPkId later matches. getDrawingsFileList already requires the chosen column to
     * be non-null.
     */
    private JSONArray uploadDrawings(InspectionRoomBean bean, boolean flag) {
        JSONArray array = new JSONArray();
        List<RoomDrawingsBean> drawingsBeanList = getDrawingsFileList(bean.getHouseId(), flag);
        drawingsBeanList = drawingsBeanList == null ? new ArrayList<RoomDrawingsBean>() : drawingsBeanList;
        try {
            for (RoomDrawingsBean drawingsBean : drawingsBeanList) {
                // A picture is sent only when the path for its kind contains "http", and any other
                // path is skipped. The path of the other kind is not checked.
                if (drawingsBean == null
                        || (flag ? !drawingsBean.getCurrentDrawing().contains("http") : false)
                        || (!flag ? !drawingsBean.getFilePath().contains("http") : false)) {

                    continue;
                }
                JSONObject json = new JSONObject();
                json.put("FileId", drawingsBean.getFileId());
                if (flag) {
                    json.put("PkId", bean.getId());
                    json.put("FilePath", drawingsBean.getCurrentDrawing());
                } else {
                    json.put("PkId", drawingsBean.getStandardId());
                    json.put("FilePath", drawingsBean.getFilePath());
                }

                // AddDate comes from FileDate, which the query requires to be set, and AddPid
                // comes from the row's UserCode.
                json.put("AddDate", drawingsBean.getFileDate());
                json.put("AddPid", drawingsBean.getUserCode());
                array.put(json);
            }
        } catch (Exception ex) {
            // An exception stops the loop, and the entries built so far are still returned.
            ex.printStackTrace();
        }
        return array;
    }
}
