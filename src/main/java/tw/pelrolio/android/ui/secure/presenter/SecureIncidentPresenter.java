/*
 * Drives the incident screen of one inspection point. restoreState must run first: it takes the
 * point from the bundle, loads its plan and works out whether the point may be operated, or closes
 * the screen after a second when no point was passed. loadIncidents merges reported incidents with
 * those saved locally for the point. submitReport collects the point's jpg paths into photoPaths
 * and lists the standards with an empty task result into a note; reportIncident then adjusts the
 * content for the build version and opens the report form. selectPointIncident saves a chosen
 * incident, starts the plan if needed and reloads the list.
 */
package tw.pelrolio.android.ui.secure.presenter;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.Report.LinePublicBean;
import tw.pelrolio.android.bean.Report.model.LineReportModel;
import tw.pelrolio.android.bean.Secure.SecureBean;
import tw.pelrolio.android.bean.Secure.SecureFile;
import tw.pelrolio.android.bean.Secure.SecureIncident;
import tw.pelrolio.android.bean.Secure.SecurePoint;
import tw.pelrolio.android.bean.Secure.SecureStandard;
import tw.pelrolio.android.bean.Secure.model.SecureBeanModel;
import tw.pelrolio.android.ui.secure.SecureObjectActivity;
import tw.pelrolio.android.ui.secure.contract.IncidentContract;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * 安防巡检-事件-Presenter
 */
public class SecureIncidentPresenter implements IncidentContract.IncidentPresenter {
    /**
     * 通过 view 与 UI 交互
     */
    private final IncidentContract.IncidentView view;
    /**
     * 通过 model 处理业务逻辑
     */
    private final SecureBeanModel model;
    /**
     * 通过 reportModel 处理业务逻辑
     */
    private final LineReportModel reportModel;
    /**
     * 点位资源
     */
    private SecurePoint securePoint;
    /**
     * 计划
     */
    private SecureBean inspectionPlan;
    /**
     * 点位是否可操作（已扫描或无需扫描）
     */
    private boolean isScan;
    /**
     * 照片地址
     */
    private String photoPaths;

    public SecureIncidentPresenter(IncidentContract.IncidentView view) {
        this.view = view;
        this.model = new SecureBeanModel();
        this.reportModel = new LineReportModel();
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        view.initView();

        view.initListener();

        // The point arrives serialized under SecureObjectActivity.mSecurePointBean, and every
        // later method reads it from this field.
        securePoint = (SecurePoint) savedInstanceState.getSerializable(SecureObjectActivity.mSecurePointBean);

        if (securePoint != null) {
            inspectionPlan = model.getInspectionPlanBean(securePoint.getTaskId());

            // True when the point is already scanned or when the task does not require scanning
            // (model.isScan returns false).
            isScan = securePoint.isScan() || !model.isScan(securePoint.getTaskId());
        }

        // The view was initialised above, so the message can appear before the delayed exit.
        if (securePoint == null) {
            view.showMsg("");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000L);
        }
    }

    @Override
    public void loadIncidents() {

        if (securePoint != null) {
            List<SecureIncident> records = reportModel.getSecureIncident("", securePoint.getTaskId(), securePoint.getPointId());


            List<SecureIncident> incidentBeans = model.loadInspectionPlanIncidentList(securePoint.getTaskId(), securePoint.getPointId());

            if (incidentBeans == null) {
                incidentBeans = new ArrayList<SecureIncident>();
            }

            // Reported incidents are inserted at index 0, so they come before the locally saved
            // ones and keep their own order.
            incidentBeans.addAll(0, records);

            view.setEmptyVisibility(incidentBeans.size() == 0 ? View.VISIBLE : View.GONE);
            view.showIncidents(incidentBeans);
        }
    }

    @Override
    public void submitReport() {
        if (securePoint != null) {
            // When a task requires scanning, an unscanned point gets only a message and no report
            // form.
            if (!securePoint.isScan() && model.isScan(securePoint.getTaskId())) {
                view.showMsg("");
                return;
            } else {
                if (!securePoint.isScan() && model.isScan(securePoint.getTaskId())) {
                    view.showMsg("请先扫描点位后才能进行操作");
                    return;
                }
            }

            // Rebuilt on every submit and kept in the field, because reportIncident reads it when
            // it opens the form.
            photoPaths = "";
            List<SecureFile> records = model.loadPointFileList(securePoint.getTaskId(), securePoint.getPointId());

            if (records != null) {
                for (SecureFile item : records) {
                    String path = item.getFilePath();

                    // Only non-blank paths containing "jpg" are joined. For example, a.jpg, b.mp4
                    // and c.jpg become "a.jpg,c.jpg," and the trailing comma is cut below.
                    if (!CommonUtils.isBlank(path) && path.contains("jpg")) {
                        photoPaths = photoPaths + (path + ",");
                    }
                }
            }

            // Skipped when nothing was collected, so substring never runs on a string with no
            // trailing comma.
            if (!CommonUtils.isBlank(photoPaths)) {
                photoPaths = photoPaths.substring(0, photoPaths.length() - 1);
            }

            StringBuilder sb = new StringBuilder();
            int size = 0;

            List<SecureStandard> standardRecords = model.loadStandardList(securePoint.getTaskId(), securePoint.getPointId());
            for (SecureStandard bean : standardRecords) {
                // Standards with an empty task result are numbered 1, 2, 3 and so on in the note.
                // When a sixth one is found, the unqualified dialog replaces the report and the
                // method returns.
                if (bean != null && "".equals(bean.getTaskResult()) ) {
                    size++;
                    if (size > 5) {
                        view.showUnqualifiedDialog();
                        return;
                    }
                    sb.append(size).append("").append(bean.getObjName()).append("-").append(bean.getCheckStandard()).append("\n");
                }
            }

            // Nothing was listed, so the report opens with blank content, which reportIncident
            // fills according to the version.
            if (CommonUtils.isBlank(sb.toString())) {
                reportIncident("");
                return;
            }

            // Removes the newline appended after the last listed standard.
            String note = "" + (new StringBuilder(sb.substring(0, sb.length() - 1)).toString());

            // VERSION_TYPE is a string resource; its prefix selects per-build behaviour here and
            // in reportIncident.
            String versionType = App.getApplication().getString(R.string.VERSION_TYPE);

            // One version prefix puts the point name and address before the note; another opens
            // the report without the note.
            if (versionType.startsWith("xinghe")) {
                note =  ""+securePoint.getPointName() + "" + securePoint.getAddr() + "" + note;
            }

            if (versionType.startsWith("zhuguang")) {
                reportIncident("");
            } else {
                reportIncident(note);
            }
        }
    }

    @Override
    public void reportIncident(String content) {

        // Blank content gets a default; for one version prefix this is a header built from the
        // point name and address.
        if (CommonUtils.isBlank(content)) {
            content = "";

            String versionType = App.getApplication().getString(R.string.VERSION_TYPE);

            if (versionType.startsWith("xinghe")) {
                content = ""+securePoint.getPointName() + "" + securePoint.getAddr() + "。\n不合格项：";
            }
        }

        String versionType = App.getApplication().getString(R.string.VERSION_TYPE);

        // For this prefix the content is cleared after the defaulting above, so the form always
        // opens with empty content.
        if (versionType.startsWith("longtai")) {

            content ="";
        }


        // photoPaths holds whatever the last submitReport built; if reportIncident runs before any
        // submit, it is still null.
        view.openReport(securePoint, photoPaths, content, "");
    }

    @Override
    public void selectPointIncident(PointIncident bean) {
        if (bean != null) {
            // Binds the chosen incident to the current point before it is converted and saved;
            // this needs restoreState to have set securePoint and inspectionPlan.
            bean.setTaskId(securePoint.getTaskId());
            bean.setPointId(securePoint.getPointId());
            model.saveInspectionPlanIncidentBean(toSecureIncident(bean));
            // A plan still in state 0 moves to state 1, with the current time as its start time,
            // so the first recorded incident starts the plan; later incidents leave the start time
            // alone.
            if (inspectionPlan.getPlanState() == 0) {
                model.updateInspectionPlanState(inspectionPlan.getTaskId(), 1);
                model.updateInspectionPlanStartTime(inspectionPlan.getTaskId(), DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"));
            }
            // Reloads the list so the saved incident appears among the local ones.
            loadIncidents();
        }
    }

    @Override
    public void showIncidentReport(SecureIncident incident) {
        // Report data is looked up by the incident's database id.
        LinePublicBean linePublicBean = reportModel.getLinePublicBean(incident.getDbId());
        view.showLinePublic(linePublicBean);
    }

    /**
     * Copies the fields one by one; drClass is stored in its String.valueOf form, and a null input
     * returns an empty SecureIncident.
     */
    private SecureIncident toSecureIncident(PointIncident incidentBean) {
        SecureIncident bean = new SecureIncident();
        if (incidentBean != null) {
            bean.setTaskId(incidentBean.getTaskId());
            bean.setPointId(incidentBean.getPointId());
            bean.setIncidentID(incidentBean.getIncidentID());
            bean.setIncidentNum(incidentBean.getIncidentNum());
            bean.setIncidentContent(incidentBean.getIncidentContent());
            bean.setEmergencyDegree(incidentBean.getEmergencyDegree());
            bean.setRegionalName(incidentBean.getRegionalName());
            bean.setTypeName(incidentBean.getTypeName());
            bean.setPhone(incidentBean.getPhone());
            bean.setTiId(incidentBean.getTiId());
            bean.setReportType(incidentBean.getReportType());
            bean.setIncidentPlace(incidentBean.getIncidentPlace());
            bean.setDrClass(String.valueOf(incidentBean.getDrClass()));
        }
        return bean;
    }
}
