/*
 * Handles incidents reported for an inspection point, in a local mode backed by
 * InspectionPlanModel and LineReportModel, or an other mode in which the view loads and saves by
 * the extra point's tp id; updateTaskPoint switches between them. In local mode, init prepares a
 * report: it joins the point's jpg paths into a comma-separated string and lists up to five
 * standards whose result is "不正常", then calls reportIncident to open the report screen.
 * loadIncidents merges line-report incidents with the plan's own incidents for display.
 * addIncident saves a new incident and marks the plan started while its state is still 0.
 */
package tw.pelrolio.android.ui.inspectionPlan.presenter;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.AppConfig;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointFile;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskBean;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskStandard;
import tw.pelrolio.android.bean.InspectionPlan.model.InspectionPlanModel;
import tw.pelrolio.android.bean.Report.LinePublicBean;
import tw.pelrolio.android.bean.Report.model.LineReportModel;
import tw.pelrolio.android.ui.inspectionPlan.view.PointIncidentView;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * 点位案例
 */

public class PointIncidentPresenter implements tw.pelrolio.android.ui.inspectionPlan.contract.PointIncidentPresenter {

    private PointIncidentView view;
    private InspectionPlanModel model;
    private LineReportModel lineReportModel;

    private TaskPoint task;
    /**
     * The other-mode point, set only by updateTaskPoint and used through its tp id.
     */
    private TaskPoint extraTask;
    /**
     * Comma-joined picture paths built by init and passed on by reportIncident in local mode;
     * stays null until init runs.
     */
    private String photoPaths;
    private boolean isOtherMode = false;
    private boolean isScanned = false;


    public PointIncidentPresenter(PointIncidentView view) {
        this.view = view;
        model = new InspectionPlanModel();
        lineReportModel = new LineReportModel();
    }

    @Override
    public void setTaskPoint(TaskPoint taskPoint) {
        view.initRecyclerView();
        view.initListener();
        // In other mode the argument is ignored, and extraTask must already have been set by
        // updateTaskPoint.
        if (!isOtherMode) {
            task = taskPoint;
            if (task == null) {
                view.showMsg("数据异常");
                view.delayExit(1000);
            }
        } else {
            if (extraTask == null) {
                view.showMsg("数据异常");
                view.delayExit(1000);
            }
        }
    }

    @Override
    public void init() {
        if (!isOtherMode) {
            // The same scan gate as the file screen: an unscanned point blocks reporting when the
            // model's isScan for the task returns true.
            if (task != null && !task.isScan() && model.isScan(task.getTaskId())) {
                view.showMsg("请先扫描二维码");
                return;
            }
            if (task != null) {
                photoPaths = "";
                List<PointFile> pictureList = model.loadPointFileList(task.getTaskId(), task.getPointId());
                if (pictureList != null) {
                    for (PointFile item : pictureList) {
                        String path = item.getFilePath();
                        if (!CommonUtils.isBlank(path) && path.contains("jpg")) {
                            // Example: "a.jpg" and "b.jpg" build "a.jpg,b.jpg,", and the trailing
                            // comma is removed below, giving "a.jpg,b.jpg".
                            photoPaths = photoPaths + path + ",";
                        }
                    }
                }
                if (!CommonUtils.isBlank(photoPaths)) {
                    photoPaths = photoPaths.substring(0, photoPaths.length() - 1);
                }
                // 获取观察到的不正常检查项并展示
                StringBuilder unQualifiedItems = new StringBuilder();
                StringBuilder sb = new StringBuilder();
                int count = 0;

                List<TaskStandard> standardList = model.loadStandardList(task.getTaskId(), task.getPointId());

                for (TaskStandard standard : standardList) {
                    if (!CommonUtils.isBlank(standard.getTaskResult()) &&
                            (standard.getTaskResult().equals("不正常"))) {
                        count++;
                        // A sixth failed item stops building. The view gets the over-limit notice,
                        // and reportIncident is not called.
                        if (count > 5) {
                            view.showManualReportDialog();
                            return;
                        }
                        // Each failed item becomes a line such as "1、object-standard -不合格",
                        // numbered from 1.
                        sb.append(count).append("、");
                        sb.append(standard.getObjName()).append("-").append(standard.getCheckStandard())
                                .append(" -不合格").append("\n");
                    }
                }

                // No failed items means the report opens with empty text.
                if (CommonUtils.isBlank(sb.toString())) {
                    reportIncident("");
                } else {
                    unQualifiedItems = new StringBuilder(sb.substring(0, sb.length()));
                    // When the VERSION_TYPE string resource starts with "zhuguang", the report
                    // text stays empty even though items failed.
                    if (App.getApplication().getString(R.string.VERSION_TYPE).startsWith("zhuguang")) {
                        reportIncident("");
                    } else {
                        reportIncident("品质核查不合格点位：" + task.getPointName() + "\n不合格项:\n" + unQualifiedItems);
                    }
                }
            }

        } else {
            if (!isScanned) {
                view.showMsg("请先扫描二维码");
            } else {
                // Other mode reads the failed-item text from AppConfig, and the exact value "超过5项"
                // triggers the same manual report dialog as the local count limit.
                String items = AppConfig.getInstance().getUnQualifiedString();
                if (!CommonUtils.isBlank(items) && items.equals("超过5项")) {
                    view.showManualReportDialog();
                } else {
                    if (App.getApplication().getString(R.string.VERSION_TYPE).startsWith("zhuguang")) {
                        reportIncident("");
                    } else {
                        reportIncident("品质巡查项:\n" + items + "\n巡查结果:不合格");
                    }
                }
            }

        }
    }

    @Override
    public void loadIncidents() {
        if (!isOtherMode) {
            if (task != null) {
                // Line-report incidents of type "品质核查" are inserted ahead of the plan's own
                // incidents.
                List<PointIncident> list1 = lineReportModel.getPointIncident("品质核查", task.getTaskId(), task.getPointId());
                List<PointIncident> incidentList = model.loadInspectionPlanIncidentList(task.getTaskId(), task.getPointId());
                if (incidentList == null) {
                    incidentList = new ArrayList<>();
                }
                incidentList.addAll(0, list1);
                // The empty placeholder is shown only when the merged list is empty.
                view.setEmptyVisibility(incidentList.size() != 0 ? View.GONE : View.VISIBLE);
                view.showIncidentList(incidentList, isOtherMode);
            }
        } else {
            view.loadIncidents(extraTask.getTpId());
        }
    }

    @Override
    public void addIncident(PointIncident incident) {
        if (incident != null) {
            if (!isOtherMode) {
                // Local mode stamps the task and point ids onto the incident before saving it.
                incident.setTaskId(task.getTaskId());
                incident.setPointId(task.getPointId());
                model.saveInspectionPlanIncidentBean(incident);
                TaskBean taskBean = model.getInspectionPlanBean(task.getTaskId());
                // Only a plan still in state 0 moves to state 1, taking the current time as its
                // start time, so later incidents leave the start time unchanged.
                if (taskBean.getPlanState() == 0) {
                    model.updateInspectionPlanState(taskBean.getTaskId(), 1);
                    model.updateInspectionPlanStartTime(taskBean.getTaskId(), DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"));
                }
            } else {
                // Other mode asks the view to link the incident id to the extra point's tp id.
                view.saveIncident(extraTask.getTpId(), incident.getIncidentID());
            }
        }
    }

    @Override
    public void reportIncident(String keyword) {
        if (!isOtherMode) {
            // Local mode passes the photo paths from init and the type "品质核查"; other mode passes
            // empty paths and an empty type.
            view.toReportPublicActivity(task, photoPaths, keyword, "品质核查");
        } else {
            view.toReportPublicActivity(extraTask, "", keyword, "");
        }
    }

    @Override
    public void updateTaskPoint(TaskPoint taskPoint, boolean isMode, boolean isScan) {
        // This only stores the values; nothing is reloaded until setTaskPoint or init runs.
        extraTask = taskPoint;
        isOtherMode = isMode;
        isScanned = isScan;
    }

    @Override
    public void setIncidents(List<PointIncident> list) {
        // A null list is treated as empty, so the empty placeholder is shown.
        if (list == null) {
            list = new ArrayList<>();
        }
        view.setEmptyVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
        view.showIncidentList(list, isOtherMode);
    }

    @Override
    public void openIncident(PointIncident incident) {
        // Looks up the line report record by the incident's database id and shows it in the view.
        LinePublicBean bean = lineReportModel.getLinePublicBean(incident.getDbId());
        view.showLineInfo(bean);
    }
}
