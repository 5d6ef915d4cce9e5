/*
 * Keeps offline reports in two greenDAO tables, one for public-area reports and one for indoor
 * reports, and answers questions over the public-area table by inspection title, task, point or
 * equipment. The constructor takes both DAOs from the shared session once, and every method goes
 * straight to them with no caching. The filter built by pointReports feeds both the per-point
 * count and the incident builders, so both use the same match. The builders turn each matched row
 * into one incident of the caller's class through the LineIncident setters, sending the numeric
 * report type to a caller-given DrClass setter and its text label to setReportType.
 */
package tw.pelrolio.android.bean.Report.model;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.ObjIntConsumer;
import java.util.function.Supplier;

import org.greenrobot.greendao.query.QueryBuilder;

import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.Ambient.AmbientIncident;
import tw.pelrolio.android.bean.Green.GreenIncident;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.Pest.PestIncident;
import tw.pelrolio.android.bean.Publick.PublicIncident;
import tw.pelrolio.android.bean.Report.LineIncident;
import tw.pelrolio.android.bean.Report.LineIndoorBean;
import tw.pelrolio.android.bean.Report.LinePublicBean;
import tw.pelrolio.android.bean.Secure.SecureIncident;
import tw.pelrolio.android.bean.Trash.TrashIncident;
import tw.pelrolio.android.greendao.GreenDaoManager;
import tw.pelrolio.android.greendao.LineIndoorBeanDao;
import tw.pelrolio.android.greendao.LinePublicBeanDao;

/**
 * 离线报事数据模型类：公区报事（LinePublicBean）和户内报事（LineIndoorBean）的本地保存。
 * 巡查中离线保存的报事带着巡查类型（Title）、任务和点位，巡查页面按这些查数量、列为事件。
 */
public class LineReportModel {
    /**
     * Both DAOs are fixed at construction. Indoor reports are only saved, updated, deleted and
     * loaded; they are never counted or listed as incidents.
     */
    private final LinePublicBeanDao mLinePublicBeanDao;
    private final LineIndoorBeanDao mLineIndoorBeanDao;

    public LineReportModel() {
        // Takes the application object from App rather than from a caller, so building the model
        // needs no Context argument.
        mLinePublicBeanDao = GreenDaoManager.getInstance(App.getApplication()).getDaoSession().getLinePublicBeanDao();
        mLineIndoorBeanDao = GreenDaoManager.getInstance(App.getApplication()).getDaoSession().getLineIndoorBeanDao();
    }

    /**
     * 清除所有离线报事
     */
    public void deleteAll() {
        // Two separate deletes with no transaction around them here, so if the second one fails,
        // public-area reports are gone while indoor ones remain.
        mLinePublicBeanDao.deleteAll();
        mLineIndoorBeanDao.deleteAll();
    }

    public void saveLinePublicBean(LinePublicBean bean) {
        // insert adds a new row and does not replace one; an edited report goes through
        // updateLinePublicBean instead.
        mLinePublicBeanDao.insert(bean);
    }

    public void updateLinePublicBean(LinePublicBean bean) {
        // update finds the row by the bean's key, so the bean must carry the dbId the row was
        // stored under.
        mLinePublicBeanDao.update(bean);
    }

    public void deleteLinePublicBean(LinePublicBean bean) {
        mLinePublicBeanDao.delete(bean);
    }

    public List<LinePublicBean> loadLinePublicList() {
        return mLinePublicBeanDao.loadAll();
    }

    /**
     * 按数据库 id 取公区报事，没有时为 null
     */
    public LinePublicBean getLinePublicBean(Long dbId) {
        // A null id returns null without querying; load also returns null for an id that has no
        // row.
        return dbId == null ? null : mLinePublicBeanDao.load(dbId);
    }

    public void saveLineIndoorBean(LineIndoorBean bean) {
        mLineIndoorBeanDao.insert(bean);
    }

    public void updateLineIndoorBean(LineIndoorBean bean) {
        mLineIndoorBeanDao.update(bean);
    }

    public void deleteLineIndoorBean(LineIndoorBean bean) {
        mLineIndoorBeanDao.delete(bean);
    }

    public List<LineIndoorBean> loadLineIndoorList() {
        return mLineIndoorBeanDao.loadAll();
    }

    /**
     * 某巡查类型下离线保存的报事条数
     */
    public long getState(String title) {
        // Counts rows in the public-area table only; the indoor table is not queried.
        return mLinePublicBeanDao.queryBuilder()
                .where(LinePublicBeanDao.Properties.Title.eq(title))
                .count();
    }

    /**
     * 某巡查类型、任务、点位下离线保存的报事条数
     */
    public long getState(String title, String taskId, String pointId) {
        // Uses the same filter as the incident builders, so for the same arguments this count
        // equals the size of the list they return.
        return pointReports(title, taskId, pointId).count();
    }

    /**
     * 某设备任务下某设备离线保存的报事条数
     */
    public long getEqState(String title, String taskId, String equipmentId) {
        // Filters on equipment id instead of point id; greenDAO joins successive where calls with
        // AND.
        return mLinePublicBeanDao.queryBuilder()
                .where(LinePublicBeanDao.Properties.Title.eq(title))
                .where(LinePublicBeanDao.Properties.TaskId.eq(taskId))
                .where(LinePublicBeanDao.Properties.EquipmentId.eq(equipmentId))
                .count();
    }

    /**
     * Shared three-way AND filter behind both the per-point count and the incident lists.
     */
    private QueryBuilder<LinePublicBean> pointReports(String title, String taskId, String pointId) {
        return mLinePublicBeanDao.queryBuilder()
                .where(LinePublicBeanDao.Properties.Title.eq(title))
                .where(LinePublicBeanDao.Properties.TaskId.eq(taskId))
                .where(LinePublicBeanDao.Properties.PointId.eq(pointId));
    }

    /**
     * 报事方式的文字，与报事页面一致：1 书面报事，2 口头报事
     */
    private static String reportTypeText(int reportType) {
        // Turns 1 and 2 into their labels and every other code, including 0, into the empty
        // string.
        switch (reportType) {
            case 1:
                return "书面报事";
            case 2:
                return "口头报事";
            default:
                return "";
        }
    }

    /**
     * 点位上离线保存的报事，作为事件列出。事件的 dbId 是报事的 dbId，可用 getLinePublicBean 取回报事。
     */
    public List<PointIncident> getPointIncident(String title, String taskId, String pointId) {
        // Java picks the incidents overload from setDrClass's parameter type: a String setter
        // takes the text path, an int setter the numeric path.
        return incidents(title, taskId, pointId, PointIncident::new, PointIncident::setDrClass);
    }

    /**
     * Each of these getters differs only in its incident class and its DrClass setter; all the
     * copying happens in incidents.
     */
    public List<SecureIncident> getSecureIncident(String title, String taskId, String pointId) {
        return incidents(title, taskId, pointId, SecureIncident::new, SecureIncident::setDrClass);
    }

    public List<PublicIncident> getPublicIncident(String title, String taskId, String pointId) {
        return incidents(title, taskId, pointId, PublicIncident::new, PublicIncident::setDrClass);
    }

    public List<AmbientIncident> getAmbientIncident(String title, String taskId, String pointId) {
        return incidents(title, taskId, pointId, AmbientIncident::new, AmbientIncident::setDrClass);
    }

    public List<GreenIncident> getGreenIncident(String title, String taskId, String pointId) {
        return incidents(title, taskId, pointId, GreenIncident::new, GreenIncident::setDrClass);
    }

    public List<PestIncident> getPestIncident(String title, String taskId, String pointId) {
        return incidents(title, taskId, pointId, PestIncident::new, PestIncident::setDrClass);
    }

    public List<TrashIncident> getTrashIncident(String title, String taskId, String pointId) {
        return incidents(title, taskId, pointId, TrashIncident::new, TrashIncident::setDrClass);
    }

    /**
     * 点位上的事件（见下一个方法），给 DrClass 为文字的事件：报事方式的编号记成文字
     */
    private <T extends LineIncident> List<T> incidents(String title, String taskId, String pointId,
                                                       Supplier<T> create, BiConsumer<T, String> drClass) {
        // Wraps a String DrClass setter as the int form: report type 1 is stored as "1".
        return incidents(title, taskId, pointId, create, (T incident, int type) -> drClass.accept(incident, String.valueOf(type)));
    }

    /**
     * 点位上离线保存的报事，每条做成一个 create 给出的事件；drClass 把报事方式的编号记进事件（各事件的 DrClass 类型不同）
     */
    private <T extends LineIncident> List<T> incidents(String title, String taskId, String pointId,
                                                       Supplier<T> create, ObjIntConsumer<T> drClass) {
        // Always a new list, which is empty when no saved report matches.
        List<T> list = new ArrayList<>();
        for (LinePublicBean line : pointReports(title, taskId, pointId).list()) {
            T incident = create.get();
            // Only these fields are copied; everything else on the report stays in its row.
            incident.setDbId(line.getDbId());
            incident.setTaskId(line.getTaskId());
            incident.setPointId(line.getPointId());
            incident.setIncidentContent(line.getContent());
            incident.setTypeName(line.getTypeName());
            incident.setPhone(line.getUserPhone());
            incident.setRegionalName(line.getRegionalPlace());
            incident.setEmergencyDegree(line.getEmergencyDegree());
            // The report type is used twice. For type 2, DrClass receives 2, or "2" through the
            // text path, and ReportType receives "口头报事" (verbal report).
            drClass.accept(incident, line.getReportType());
            incident.setReportType(reportTypeText(line.getReportType()));
            list.add(incident);
        }
        return list;
    }
}
