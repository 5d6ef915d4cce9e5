/*
 * These tests exercise the greenDAO session that GreenDaoManager opens, and through it the SQL the
 * models run. Setup clears the manager's singleton by reflection, so each test opens its database
 * again. One test covers a DAO's insert, conditional query, update and delete. Another reads
 * points and grouped rooms through SecureBeanModel and LineRoomRectifyModel. The last follows a
 * trash point from completion through upload JSON to being cleared from the upload queue.
 */
package tw.pelrolio.android.greendao;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Secure.SecurePoint;
import tw.pelrolio.android.bean.Secure.SecureStandard;
import tw.pelrolio.android.bean.Secure.model.SecureBeanModel;
import tw.pelrolio.android.bean.Trash.TrashPoint;
import tw.pelrolio.android.bean.Trash.TrashStandard;
import tw.pelrolio.android.bean.Trash.model.TrashBeanModel;
import tw.pelrolio.android.bean.lineroominspection.Rectify.RectifyRoomBean;
import tw.pelrolio.android.bean.lineroominspection.model.LineRoomRectifyModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/**
 * The local task database as GreenDaoManager opens it: every table the DAOs create, rows written,
 * found by condition, changed and removed through the DAOs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class GreenDaoRoundTripTest {

    /**
     * The DAO session for the current test's database, opened in setup.
     */
    private DaoSession session;

    @Before
    public void openDatabase() throws Exception {
        // Each test gets a fresh file system, so the manager must open its database anew.
        Field instance = GreenDaoManager.class.getDeclaredField("mInstance");
        // mInstance is static, so the target object passed to set() is null.
        instance.setAccessible(true);
        instance.set(null, null);
        session = GreenDaoManager.getInstance(RuntimeEnvironment.getApplication()).getDaoSession();
    }

    @Test
    public void standardInsertQueryUpdateDelete() {
        SecureStandardDao dao = session.getSecureStandardDao();
        SecureStandard first = standard("T1", "P1", "S1");
        SecureStandard other = standard("T1", "P2", "S2");
        dao.insert(first);
        dao.insert(other);
        // Insert writes the generated key back into the entity.
        assertNotNull(first.getDbId());

        // Chained where() conditions are combined with AND, so only T1/P1 matches: row S1, not S2.
        List<SecureStandard> found = dao.queryBuilder()
                .where(SecureStandardDao.Properties.TaskId.eq("T1"))
                .where(SecureStandardDao.Properties.PointId.eq("P1"))
                .list();
        assertEquals(1, found.size());
        assertEquals("S1", found.get(0).getStandardId());

        first.setTaskResult("不合格");
        first.setUnqualifiedDeduction(2.5f);
        dao.update(first);
        // Clearing the identity scope makes the next query read the row from the database instead
        // of returning the cached first object.
        dao.detachAll();
        SecureStandard stored = dao.queryBuilder()
                .where(SecureStandardDao.Properties.TaskResult.eq("不合格")).unique();
        assertEquals(first.getDbId(), stored.getDbId());
        assertEquals(2.5f, stored.getUnqualifiedDeduction(), 0f);
        // OccupiedScore 4, set by the helper, survived the update unchanged.
        assertEquals(4f, stored.getOccupiedScore(), 0f);

        dao.delete(stored);
        assertNull(dao.queryBuilder().where(SecureStandardDao.Properties.PointId.eq("P1")).unique());
        // Only S1 was deleted, so S2 remains.
        assertEquals(1, dao.count());
    }

    @Test
    public void planPointsAndModelSqlOnTheSchema() {
        SecurePointDao points = session.getSecurePointDao();
        SecurePoint plan = new SecurePoint();
        plan.setTaskId("T1");
        plan.setPointId("A");
        plan.setPointState(1);
        // 5,000,000,000 is larger than Integer.MAX_VALUE (2,147,483,647), so reading it back
        // intact shows the column keeps the full long value.
        plan.setRegionalID(5000000000L);
        SecurePoint related = new SecurePoint();
        related.setTaskId("T1");
        related.setPointId("B");
        points.insertInTx(plan, related);
        points.detachAll();
        // The security model tells finished points from open ones by PointState.
        List<SecurePoint> planPoints = new SecureBeanModel().loadInspectionPlanPointList("T1", true);
        // Only A, with PointState 1, is returned. B, left at its default state, is not.
        assertEquals(1, planPoints.size());
        assertEquals("A", planPoints.get(0).getPointId());
        assertEquals(5000000000L, planPoints.get(0).getRegionalID());

        // The line-room model groups rooms with its own SQL on RECTIFY_ROOM_BEAN.
        for (String build : new String[]{"3", "3", "4"}) {
            RectifyRoomBean room = new RectifyRoomBean();
            room.setTaskId("T9");
            room.setBuildSNum(build);
            room.setUnitSNum("1");
            session.getRectifyRoomBeanDao().insert(room);
        }
        // The three rooms in buildings 3, 3 and 4 come back as two groups, ordered 3 then 4.
        List<RectifyRoomBean> buildings = new LineRoomRectifyModel().getRoomBeanList("T9", null, null);
        assertEquals(2, buildings.size());
        assertEquals("3", buildings.get(0).getBuildSNum());
        assertEquals("4", buildings.get(1).getBuildSNum());
    }

    @Test
    public void completedPointIsQueuedForUploadWithItsResults() throws Exception {
        TrashPoint point = new TrashPoint();
        point.setTaskId("T2");
        point.setPointId("P1");
        session.getTrashPointDao().insert(point);
        TrashStandard standard = new TrashStandard();
        standard.setTaskId("T2");
        standard.setPointId("P1");
        standard.setTsId("TS1");
        standard.setTaskResult("合格");
        session.getTrashStandardDao().insert(standard);

        TrashBeanModel model = new TrashBeanModel();
        // Nothing is queued before completion, even though the point exists.
        assertEquals(0, model.UploadTaskPointList("T2").size());
        // Completion sets PointState to 1, which puts the point into the upload list.
        model.complete("T2", "P1");
        List<TrashPoint> pending = model.UploadTaskPointList("T2");
        assertEquals(1, pending.size());
        assertEquals(1, pending.get(0).getPointState());

        JSONArray upload = model.UploadTaskPoint(new ArrayList<Object>(pending), false);
        JSONObject sent = upload.getJSONObject(0).getJSONArray("Standards").getJSONObject(0);
        assertEquals("TS1", sent.getString("TsId"));
        // The standard's result "合格" is sent as StandardResult 1, together with its TsId.
        assertEquals(1, sent.getInt("StandardResult"));

        // Once the upload is recorded, the point no longer appears in the upload list.
        model.updatePointList(new ArrayList<Object>(pending));
        assertEquals(0, model.UploadTaskPointList("T2").size());
    }

    /**
     * Builds an unsaved standard with OccupiedScore 4, a value the update test checks again after
     * reloading.
     */
    private static SecureStandard standard(String taskId, String pointId, String standardId) {
        SecureStandard s = new SecureStandard();
        s.setTaskId(taskId);
        s.setPointId(pointId);
        s.setStandardId(standardId);
        s.setOccupiedScore(4f);
        return s;
    }
}
