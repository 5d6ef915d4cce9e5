/*
 * Saves an incident recorded at an inspection point into the local store that belongs to its
 * inspection category, chosen by the form title passed to saveIndoorIncident. Most categories
 * convert the generic PointIncident into their own incident bean through one of the private mapper
 * methods. They then move the owning task from plan state 0 to 1 and stamp its start time. The
 * equipment-style categories instead record a result row tagged with a numeric type code. One
 * shared instance, obtained through getInstance, holds one model object per category for as long
 * as the process keeps it.
 */
package tw.pelrolio.android.bean.Report.model;

import tw.pelrolio.android.bean.Ambient.AmbientBean;
import tw.pelrolio.android.bean.Ambient.AmbientIncident;
import tw.pelrolio.android.bean.Ambient.model.AmbientBeanModel;
import tw.pelrolio.android.bean.Green.GreenBean;
import tw.pelrolio.android.bean.Green.GreenIncident;
import tw.pelrolio.android.bean.Green.model.GreenBeanModel;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskBean;
import tw.pelrolio.android.bean.InspectionPlan.model.InspectionPlanModel;
import tw.pelrolio.android.bean.NewEquipment.model.EquipmentTaskBeanModel;
import tw.pelrolio.android.bean.Pest.PestBean;
import tw.pelrolio.android.bean.Pest.PestIncident;
import tw.pelrolio.android.bean.Pest.model.PestBeanModel;
import tw.pelrolio.android.bean.Publick.PubLickBean;
import tw.pelrolio.android.bean.Publick.PublicIncident;
import tw.pelrolio.android.bean.Publick.model.PubLickBeanModel;
import tw.pelrolio.android.bean.Secure.SecureBean;
import tw.pelrolio.android.bean.Secure.SecureIncident;
import tw.pelrolio.android.bean.Secure.model.SecureBeanModel;
import tw.pelrolio.android.bean.Trash.TrashBean;
import tw.pelrolio.android.bean.Trash.TrashIncident;
import tw.pelrolio.android.bean.Trash.model.TrashBeanModel;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * 巡查事件保存工具
 */
public class LineReportUtils {


    /**
     * One model per category, each built once here; because the class is a singleton, every caller
     * shares these same model objects.
     */
    private InspectionPlanModel mInspectionPlanModel = new InspectionPlanModel();
    private PubLickBeanModel mPubLickBeanModel = new PubLickBeanModel();
    private EquipmentTaskBeanModel mEquipmentModel = new EquipmentTaskBeanModel();
    private SecureBeanModel mSecureBeanModel = new SecureBeanModel();
    private AmbientBeanModel mAmbientBeanModel = new AmbientBeanModel();
    private GreenBeanModel mGreenBeanModel = new GreenBeanModel();
    private PestBeanModel mPestBeanModel = new PestBeanModel();

    /**
     * Model used only by the branch that converts incidents with getTrashIncident.
     */
    private TrashBeanModel mTrashBeanModel = new TrashBeanModel();

    /**
     * Marked volatile so that a thread reading a non-null reference outside the lock also sees a
     * fully constructed object; the double-checked locking in getInstance depends on this.
     */
    private static volatile LineReportUtils instance;

    /**
     * Private monitor used only by getInstance, so code outside this class cannot hold it.
     */
    private static final Object lock = new Object();

    /**
     * Private so that getInstance is the only way to obtain an instance.
     */
    private LineReportUtils() {

    }


    /**
     * Double-checked locking: the first null check skips the lock once the instance exists, and
     * the second, inside the lock, stops two threads that both saw null from each building their
     * own instance.
     */
    public static LineReportUtils getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new LineReportUtils();
                }
            }
        }
        return instance;
    }


    /**
     * 按巡查类型保存事件，并将未开始的任务标记为进行中
     */
    public void saveIndoorIncident(String formTitle, String UserID, String commID, PointIncident pointIncident) {


        // A null or blank title selects no category, so nothing is saved and no task state
        // changes.
        if (CommonUtils.isBlank(formTitle)) {
            return;
        }

        // Titles are matched exactly against the case constants; a title that matches none falls
        // through the switch and nothing is saved.
        switch (formTitle) {
            // Unlike the other saving branches, this one stores the PointIncident itself with no
            // conversion, because this model takes that type directly.
            case "\u54c1\u8d28\u6838\u67e5":// 品质核查

                //保存事件
                mInspectionPlanModel.saveInspectionPlanIncidentBean(pointIncident);
                //修改任务状态
                TaskBean item = mInspectionPlanModel.getInspectionPlanBean(pointIncident.getTaskId());
                // Only a task still at plan state 0 is moved to state 1 and given a start time. A
                // later incident on the same task finds state 1 and leaves the first start time
                // untouched, so the start time records the first incident. For example, a task at
                // state 0 receives one incident and becomes state 1 with a start time; a second
                // incident skips this block.
                if (item.getPlanState() == 0) {//修改时间和状态
                    mInspectionPlanModel.updateInspectionPlanState(item.getTaskId(), 1);
                    // Start time is stored as text in the pattern year-month-day
                    // hour:minute:second, set only alongside the state change above.
                    mInspectionPlanModel.updateInspectionPlanStartTime(item.getTaskId(),
                            DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"));
                }
                break;
            // Converts the incident with getTrashIncident before saving, then applies the same
            // state-0 rule as the first branch to this category's task table.
            case "\u5783\u573e\u6e05\u8fd0":// 垃圾清运
                //保存事件
                mTrashBeanModel.saveInspectionPlanIncidentBean(getTrashIncident(pointIncident));
                //修改任务状态
                TrashBean mTrashBean = mTrashBeanModel.getInspectionPlanBean(pointIncident.getTaskId());
                if (mTrashBean.getPlanState() == 0) {//修改时间和状态
                    mTrashBeanModel.updateInspectionPlanState(mTrashBean.getTaskId(), 1);
                    mTrashBeanModel.updateInspectionPlanStartTime(mTrashBean.getTaskId(),
                            DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"));
                }
                break;
            // The three equipment branches share mEquipmentModel and differ only in the leading
            // type code ("1", "2" or "3"). They save no incident bean and make no plan state or
            // start time update here. They pass the task id, the caller's UserID and the incident
            // id through unchanged.
            case "\u8bbe\u5907\u5de1\u68c0": // 设备巡检
                //保存任务详情
                mEquipmentModel.saveIncidentResult(
                        "1",
                        pointIncident.getTaskId(), UserID, pointIncident.getIncidentID());
                break;
            // Same call as the branch above with type code "2".
            case "\u8bbe\u5907\u7ef4\u4fdd": // 设备维保
                //保存任务详情
                mEquipmentModel.saveIncidentResult(
                        "2",
                        pointIncident.getTaskId(), UserID, pointIncident.getIncidentID());
                break;
            // Same call as the branches above with type code "3".
            case "\u6d88\u9632\u5de1\u68c0":// 消防巡检
                //保存任务详情
                mEquipmentModel.saveIncidentResult(
                        "3",
                        pointIncident.getTaskId(), UserID, pointIncident.getIncidentID());
                break;
            // Converts with getPubLicIncident, saves it, then starts the task only if it is still
            // at plan state 0.
            case "\u516c\u533a\u5de1\u67e5":// 公区巡查
                //保存事件
                mPubLickBeanModel.saveInspectionPlanIncidentBean(getPubLicIncident(pointIncident));
                //修改任务状态
                PubLickBean mPubLickBean = mPubLickBeanModel.getInspectionPlanBean(pointIncident.getTaskId());
                if (mPubLickBean.getPlanState() == 0) {//修改时间和状态
                    mPubLickBeanModel.updateInspectionPlanState(mPubLickBean.getTaskId(), 1);
                    mPubLickBeanModel.updateInspectionPlanStartTime(mPubLickBean.getTaskId(),
                            DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"));
                }
                break;
            // Converts with getSecureIncident, saves it, then starts the task only if it is still
            // at plan state 0.
            case "\u5b89\u5168\u5de1\u66f4":// 安全巡更
                //保存事件
                mSecureBeanModel.saveInspectionPlanIncidentBean(getSecureIncident(pointIncident));
                //修改任务状态
                SecureBean mSecureBean = mSecureBeanModel.getInspectionPlanBean(pointIncident.getTaskId());
                if (mSecureBean.getPlanState() == 0) {//修改时间和状态
                    mSecureBeanModel.updateInspectionPlanState(mSecureBean.getTaskId(), 1);
                    mSecureBeanModel.updateInspectionPlanStartTime(mSecureBean.getTaskId(),
                            DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"));
                }
                break;

            // Converts with getAmbientIncident, saves it, then starts the task only if it is still
            // at plan state 0.
            case "\u73af\u5883\u4fdd\u6d01":// 环境保洁
                //保存事件
                mAmbientBeanModel.saveInspectionPlanIncidentBean(getAmbientIncident(pointIncident));
                //修改任务状态
                AmbientBean mAmbientBean = mAmbientBeanModel.getInspectionPlanBean(pointIncident.getTaskId());
                if (mAmbientBean.getPlanState() == 0) {//修改时间和状态
                    mAmbientBeanModel.updateInspectionPlanState(mAmbientBean.getTaskId(), 1);
                    mAmbientBeanModel.updateInspectionPlanStartTime(mAmbientBean.getTaskId(),
                            DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"));
                }
                break;
            // Converts with getGreenIncident, saves it, then starts the task only if it is still
            // at plan state 0.
            case "\u7eff\u5316\u517b\u62a4":// 绿化养护
                //保存事件
                mGreenBeanModel.saveInspectionPlanIncidentBean(getGreenIncident(pointIncident));
                //修改任务状态
                GreenBean mGreenBean = mGreenBeanModel.getInspectionPlanBean(pointIncident.getTaskId());
                if (mGreenBean.getPlanState() == 0) {//修改时间和状态
                    mGreenBeanModel.updateInspectionPlanState(mGreenBean.getTaskId(), 1);
                    mGreenBeanModel.updateInspectionPlanStartTime(mGreenBean.getTaskId(),
                            DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"));
                }
                break;
            // Converts with getPestIncident, saves it, then starts the task only if it is still at
            // plan state 0.
            case "\u56db\u5bb3\u6d88\u6740":// 四害消杀
                //保存事件
                mPestBeanModel.saveInspectionPlanIncidentBean(getPestIncident(pointIncident));
                //修改任务状态
                PestBean mPestBean = mPestBeanModel.getInspectionPlanBean(pointIncident.getTaskId());
                if (mPestBean.getPlanState() == 0) {//修改时间和状态
                    mPestBeanModel.updateInspectionPlanState(mPestBean.getTaskId(), 1);
                    mPestBeanModel.updateInspectionPlanStartTime(mPestBean.getTaskId(),
                            DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"));
                }
                break;
        }
    }

    /**
     * Copies thirteen fields from the generic incident into a new category bean. A null input
     * returns a bean with none of them set rather than null. DrClass is the one field changed in
     * type: String.valueOf turns whatever getDrClass returns into its text form, so a value of 2
     * is stored as "2".
     */
    private PublicIncident getPubLicIncident(PointIncident mIncident) {
        PublicIncident publickPlanIncidentBean = new PublicIncident();
        if (mIncident != null) {
            publickPlanIncidentBean.setTaskId(mIncident.getTaskId());
            publickPlanIncidentBean.setPointId(mIncident.getPointId());
            publickPlanIncidentBean.setIncidentID(mIncident.getIncidentID());
            publickPlanIncidentBean.setIncidentNum(mIncident.getIncidentNum());
            publickPlanIncidentBean.setIncidentContent(mIncident.getIncidentContent());
            publickPlanIncidentBean.setEmergencyDegree(mIncident.getEmergencyDegree());
            publickPlanIncidentBean.setRegionalName(mIncident.getRegionalName());
            publickPlanIncidentBean.setTypeName(mIncident.getTypeName());
            publickPlanIncidentBean.setPhone(mIncident.getPhone());
            publickPlanIncidentBean.setTiId(mIncident.getTiId());
            publickPlanIncidentBean.setReportType(mIncident.getReportType());
            publickPlanIncidentBean.setIncidentPlace(mIncident.getIncidentPlace());
            publickPlanIncidentBean.setDrClass(String.valueOf(mIncident.getDrClass()));
        }
        return publickPlanIncidentBean;
    }
    /**
     * Same thirteen-field copy as getPubLicIncident, producing the bean type that mSecureBeanModel
     * saves; null input gives an unfilled bean.
     */
    private SecureIncident getSecureIncident(PointIncident mIncident) {
        SecureIncident SecureIncident = new SecureIncident();
        if (mIncident != null) {
            SecureIncident.setTaskId(mIncident.getTaskId());
            SecureIncident.setPointId(mIncident.getPointId());
            SecureIncident.setIncidentID(mIncident.getIncidentID());
            SecureIncident.setIncidentNum(mIncident.getIncidentNum());
            SecureIncident.setIncidentContent(mIncident.getIncidentContent());
            SecureIncident.setEmergencyDegree(mIncident.getEmergencyDegree());
            SecureIncident.setRegionalName(mIncident.getRegionalName());
            SecureIncident.setTypeName(mIncident.getTypeName());
            SecureIncident.setPhone(mIncident.getPhone());
            SecureIncident.setTiId(mIncident.getTiId());
            SecureIncident.setReportType(mIncident.getReportType());
            SecureIncident.setIncidentPlace(mIncident.getIncidentPlace());
            SecureIncident.setDrClass(String.valueOf(mIncident.getDrClass()));
        }
        return SecureIncident;
    }
    /**
     * Same thirteen-field copy, producing the bean type that mAmbientBeanModel saves; null input
     * gives an unfilled bean.
     */
    private AmbientIncident getAmbientIncident(PointIncident mIncident) {
        AmbientIncident AmbientIncident = new AmbientIncident();
        if (mIncident != null) {
            AmbientIncident.setTaskId(mIncident.getTaskId());
            AmbientIncident.setPointId(mIncident.getPointId());
            AmbientIncident.setIncidentID(mIncident.getIncidentID());
            AmbientIncident.setIncidentNum(mIncident.getIncidentNum());
            AmbientIncident.setIncidentContent(mIncident.getIncidentContent());
            AmbientIncident.setEmergencyDegree(mIncident.getEmergencyDegree());
            AmbientIncident.setRegionalName(mIncident.getRegionalName());
            AmbientIncident.setTypeName(mIncident.getTypeName());
            AmbientIncident.setPhone(mIncident.getPhone());
            AmbientIncident.setTiId(mIncident.getTiId());
            AmbientIncident.setReportType(mIncident.getReportType());
            AmbientIncident.setIncidentPlace(mIncident.getIncidentPlace());
            AmbientIncident.setDrClass(String.valueOf(mIncident.getDrClass()));
        }
        return AmbientIncident;
    }
    /**
     * Same thirteen-field copy, producing the bean type that mGreenBeanModel saves; null input
     * gives an unfilled bean.
     */
    private GreenIncident getGreenIncident(PointIncident mIncident) {
        GreenIncident GreenIncident = new GreenIncident();
        if (mIncident != null) {
            GreenIncident.setTaskId(mIncident.getTaskId());
            GreenIncident.setPointId(mIncident.getPointId());
            GreenIncident.setIncidentID(mIncident.getIncidentID());
            GreenIncident.setIncidentNum(mIncident.getIncidentNum());
            GreenIncident.setIncidentContent(mIncident.getIncidentContent());
            GreenIncident.setEmergencyDegree(mIncident.getEmergencyDegree());
            GreenIncident.setRegionalName(mIncident.getRegionalName());
            GreenIncident.setTypeName(mIncident.getTypeName());
            GreenIncident.setPhone(mIncident.getPhone());
            GreenIncident.setTiId(mIncident.getTiId());
            GreenIncident.setReportType(mIncident.getReportType());
            GreenIncident.setIncidentPlace(mIncident.getIncidentPlace());
            GreenIncident.setDrClass(String.valueOf(mIncident.getDrClass()));
        }
        return GreenIncident;
    }
    /**
     * Same thirteen-field copy, producing the bean type that mPestBeanModel saves; null input
     * gives an unfilled bean.
     */
    private PestIncident getPestIncident(PointIncident mIncident) {
        PestIncident pestIncident = new PestIncident();
        if (mIncident != null) {
            pestIncident.setTaskId(mIncident.getTaskId());
            pestIncident.setPointId(mIncident.getPointId());
            pestIncident.setIncidentID(mIncident.getIncidentID());
            pestIncident.setIncidentNum(mIncident.getIncidentNum());
            pestIncident.setIncidentContent(mIncident.getIncidentContent());
            pestIncident.setEmergencyDegree(mIncident.getEmergencyDegree());
            pestIncident.setRegionalName(mIncident.getRegionalName());
            pestIncident.setTypeName(mIncident.getTypeName());
            pestIncident.setPhone(mIncident.getPhone());
            pestIncident.setTiId(mIncident.getTiId());
            pestIncident.setReportType(mIncident.getReportType());
            pestIncident.setIncidentPlace(mIncident.getIncidentPlace());
            pestIncident.setDrClass(String.valueOf(mIncident.getDrClass()));
        }
        return pestIncident;
    }


    /**
     * Same thirteen-field copy, producing the bean type that mTrashBeanModel saves; null input
     * gives an unfilled bean.
     */
    private TrashIncident getTrashIncident(PointIncident mIncident) {
        TrashIncident mTrashIncident = new TrashIncident();
        if (mIncident != null) {
            mTrashIncident.setTaskId(mIncident.getTaskId());
            mTrashIncident.setPointId(mIncident.getPointId());
            mTrashIncident.setIncidentID(mIncident.getIncidentID());
            mTrashIncident.setIncidentNum(mIncident.getIncidentNum());
            mTrashIncident.setIncidentContent(mIncident.getIncidentContent());
            mTrashIncident.setEmergencyDegree(mIncident.getEmergencyDegree());
            mTrashIncident.setRegionalName(mIncident.getRegionalName());
            mTrashIncident.setTypeName(mIncident.getTypeName());
            mTrashIncident.setPhone(mIncident.getPhone());
            mTrashIncident.setTiId(mIncident.getTiId());
            mTrashIncident.setReportType(mIncident.getReportType());
            mTrashIncident.setIncidentPlace(mIncident.getIncidentPlace());
            mTrashIncident.setDrClass(String.valueOf(mIncident.getDrClass()));
        }
        return mTrashIncident;
    }
}
