/*
 * Handles incidents for one inspection point. It lists incidents from two sources, prepares the
 * data for reporting a new incident, saves what the detail screen returns, and opens an existing
 * report. initArguments reads the point and must run first: loadIncidents and addIncident check
 * point for null, but saveIncident uses point and plan directly. addIncident gathers the point's
 * photo paths into the photoPaths field and builds a description from failed standards, and
 * openIncidentDetail then passes both to the view with the fixed category string. GreenBeanModel
 * supplies the plan, files, standards and local incidents, while LineReportModel supplies the
 * report-side incidents and report beans.
 */
package tw.pelrolio.android.ui.Green.inspection;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Green.GreenBean;
import tw.pelrolio.android.bean.Green.GreenFile;
import tw.pelrolio.android.bean.Green.GreenIncident;
import tw.pelrolio.android.bean.Green.GreenPoint;
import tw.pelrolio.android.bean.Green.GreenStandard;
import tw.pelrolio.android.bean.Green.model.GreenBeanModel;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.Report.LinePublicBean;
import tw.pelrolio.android.bean.Report.model.LineReportModel;
import tw.pelrolio.android.ui.Green.GreenObjectActivity;
import tw.pelrolio.android.ui.Green.contract.GreenIncidentContract.GreenIncidentPresenter;
import tw.pelrolio.android.ui.Green.contract.GreenIncidentContract.GreenIncidentView;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

public class GreenPointIncidentPresenter implements GreenIncidentPresenter {

    private GreenIncidentView view;
    private GreenBeanModel model;
    private LineReportModel reportModel;

    private GreenBean plan;
    private GreenPoint point;
    private boolean canOperate;

    private String photoPaths;

    public GreenPointIncidentPresenter(GreenIncidentView view) {
        this.view = view;
        this.model = new GreenBeanModel();
        this.reportModel = new LineReportModel();
    }

    @Override
    public void initArguments(Bundle arguments) {
        view.initRecycleView();
        view.initListener();
        point = (GreenPoint) arguments.getSerializable(GreenObjectActivity.mGreenPointBean);

        // A missing point shows a message and closes the screen after one second. The early return
        // leaves plan null.
        if (point == null) {
            view.showMsg("数据异常");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000L);
            return;
        }

        plan = model.getInspectionPlanBean(point.getTaskId());
        canOperate = point.isScan() || !model.isScan(point.getTaskId());
    }

    @Override
    public void loadIncidents() {
        if (point != null) {
            // Report-side incidents are fetched under the fixed category string for this task and
            // point.
            List<GreenIncident> unresolvedList = reportModel.getGreenIncident("绿化养护", point.getTaskId(), point.getPointId());

            List<GreenIncident> list = model.loadInspectionPlanIncidentList(point.getTaskId(), point.getPointId());

            if (list == null) {
                list = new ArrayList<>();
            }

            // Report-side incidents are inserted at the front, so they come before the locally
            // saved ones.
            list.addAll(0, unresolvedList);

            // The empty view is shown only when both sources together give no incidents.
            view.setEmptyVisibility(list.size() != 0 ? View.GONE : View.VISIBLE);

            view.setIncidentList(list);
        }
    }

    @Override
    public void addIncident() {
        if (point != null) {
            // This refuses only when the task requires scanning and the point has not been
            // scanned.
            if (!point.isScan() && model.isScan(point.getTaskId())) {
                view.showMsg("请先扫描二维码");
            } else {
                if (point.isScan() || !model.isScan(point.getTaskId())) {
                    // photoPaths is reset on each call so that paths from an earlier call do not
                    // carry over. It is built as comma-joined jpg paths, such as "a.jpg,b.jpg,".
                    photoPaths = "";
                    List<GreenFile> list = model.loadPointFileList(point.getTaskId(), point.getPointId());
                    if (list != null) {
                        for (GreenFile file : list) {
                            String path = file.getFilePath();
                            if (CommonUtils.isBlank(path)) {
                                continue;
                            }
                            if (path.contains("jpg")) {
                                photoPaths += path + ",";
                            }
                        }
                    }

                    if (!CommonUtils.isBlank(photoPaths)) {
                        // This drops the trailing comma, turning "a.jpg,b.jpg," into
                        // "a.jpg,b.jpg". An empty result stays empty.
                        photoPaths = photoPaths.substring(0, photoPaths.length() - 1);
                    }

                    //去获取数据集
                    List<GreenStandard> mStandards = model.loadStandardList(point.getTaskId(), point.getPointId());

                    // Only standards whose result equals the failed value are numbered. When a
                    // sixth one appears, showOverLimitDialog runs and the method returns without
                    // opening the detail screen.
                    int totalLines = 0;
                    StringBuilder builder = new StringBuilder();
                    for (GreenStandard standard : mStandards) {
                        if (standard != null) {
                            String taskResult = standard.getTaskResult();
                            if(!"不合格".equals(taskResult)){
                                continue;
                            }
                            totalLines++;
                            if(totalLines > 5){
                                view.showOverLimitDialog();
                                return;
                            }
                            builder.append(totalLines)
                                    .append("、").append(standard.getObjName())
                                    .append("-").append(standard.getCheckStandard())
                                    .append("\n");
                        }
                    }
                    // When no standard failed, the detail screen opens with an empty description.
                    if (CommonUtils.isBlank(builder.toString())) {
                        openIncidentDetail("");
                    } else {
                        // This drops the last newline. Two failed standards give the header line
                        // followed by "1、obj-std" and "2、obj-std" on their own lines.
                        String mCustomDesc = "公区巡查不合格项:\n" + builder.substring(0, builder.length() - 1);
                        openIncidentDetail(mCustomDesc.toString());
                    }
                } else {
                    view.showMsg("请先扫描点位后才能进行操作");
                }
            }
        }
    }

    @Override
    public void openIncidentDetail(String desc) {
        // The photo paths passed here are the ones built by the most recent addIncident.
        view.toIncidentDetail(point, photoPaths, desc, "绿化养护");
    }

    @Override
    public void saveIncident(PointIncident incident) {
        if (incident != null) {
            // The incoming incident's task and point ids are overwritten with this presenter's
            // point before it is saved.
            incident.setTaskId(point.getTaskId());
            incident.setPointId(point.getPointId());

            model.saveInspectionPlanIncidentBean(convertIncident(incident));

            // A plan in state 0 moves to state 1 with a start time. The cached plan is not re-read
            // here.
            if (plan.getPlanState() == 0) {
                model.updateInspectionPlanState(plan.getTaskId(), 1);
                model.updateInspectionPlanStartTime(plan.getTaskId(), DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"));
            }

            loadIncidents();
        }
    }

    @Override
    public void openIncident(GreenIncident incident) {
        // The report bean is looked up by the incident's dbId and passed straight to the view.
        LinePublicBean linePublicBean = reportModel.getLinePublicBean(incident.getDbId());
        view.showLineReport(linePublicBean);
    }

    /**
     * Copies the listed fields from the detail screen's PointIncident into a GreenIncident for
     * storage, with drClass stored as its string form. A null input gives an empty GreenIncident.
     */
    private GreenIncident convertIncident(PointIncident incident) {
        GreenIncident greenIncident = new GreenIncident();
        if (incident != null) {
            greenIncident.setTaskId(incident.getTaskId());
            greenIncident.setPointId(incident.getPointId());
            greenIncident.setIncidentID(incident.getIncidentID());
            greenIncident.setIncidentNum(incident.getIncidentNum());
            greenIncident.setIncidentContent(incident.getIncidentContent());
            greenIncident.setEmergencyDegree(incident.getEmergencyDegree());
            greenIncident.setRegionalName(incident.getRegionalName());
            greenIncident.setTypeName(incident.getTypeName());
            greenIncident.setPhone(incident.getPhone());
            greenIncident.setTiId(incident.getTiId());
            greenIncident.setReportType(incident.getReportType());
            greenIncident.setIncidentPlace(incident.getIncidentPlace());
            greenIncident.setDrClass(String.valueOf(incident.getDrClass()));
        }
        return greenIncident;
    }

}
