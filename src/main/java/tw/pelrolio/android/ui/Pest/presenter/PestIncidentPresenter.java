/*
 * Drives the incident list of one pest-control point. restoreState reads the point and its plan.
 * load merges incidents from the report source (object type 四害消杀) ahead of the point's own
 * records. addIncident gathers the point's jpg paths and its failed standards before opening the
 * incident editor. saveIncident converts the returned PointIncident to a PestIncident, stores it,
 * marks the plan started if it was in state 0, and reloads. photoPaths is shared between
 * addIncident, which fills it, and openIncidentDetail, which sends it to the view.
 */
package tw.pelrolio.android.ui.Pest.presenter;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.Pest.PestBean;
import tw.pelrolio.android.bean.Pest.PestFile;
import tw.pelrolio.android.bean.Pest.PestIncident;
import tw.pelrolio.android.bean.Pest.PestPoint;
import tw.pelrolio.android.bean.Pest.PestStandard;
import tw.pelrolio.android.bean.Pest.model.PestBeanModel;
import tw.pelrolio.android.bean.Report.LinePublicBean;
import tw.pelrolio.android.bean.Report.model.LineReportModel;
import tw.pelrolio.android.ui.Pest.PestObjectActivity;
import tw.pelrolio.android.ui.Pest.contract.IncidentContract;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * 事件页面展示相关逻辑
 */
public class PestIncidentPresenter implements IncidentContract.IncidentPresenter {
    private IncidentContract.IncidentView view;
    private PestBeanModel model;
    private PestPoint point;
    /**
     * Plan of the point's task; saveIncident reads its state to mark it as started.
     */
    private PestBean plan;
    /**
     * Comma-joined jpg paths built by addIncident and read by openIncidentDetail.
     */
    private String photoPaths;
    /**
     * Scan gate from restore time: true when the point was scanned or the task does not need
     * scanning.
     */
    private boolean canOperate;
    /**
     * Report-side source, queried by object type and ids for incidents and by dbId for their
     * details.
     */
    private LineReportModel reportModel;

    public PestIncidentPresenter(IncidentContract.IncidentView view) {
        this.view = view;
        model= new PestBeanModel();
        reportModel=new LineReportModel();
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        view.initRecycleView();
        view.initListener();
        point = (PestPoint) savedInstanceState.getSerializable(PestObjectActivity.mPestPointBean);
        // Plan and gate are only resolved when the point exists; on null the page exits after 1000
        // ms, and load and addIncident do nothing.
        if (point != null) {
            plan=model.getInspectionPlanBean(point.getTaskId());
            canOperate = point.isScan() || !model.isScan(point.getTaskId());
        }
        //数据异常
        if (point == null) {
            view.showMsg("数据异常");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
        }
    }

    @Override
    public void load() {
        if (point != null) {
            //1.报事来源
            String objType="四害消杀";
            // Report incidents are filtered by the fixed object type together with the task and
            // point ids.
            List<PestIncident> lineIncidents = reportModel.getPestIncident(objType,point.getTaskId(),point.getPointId());
            //2.自主上报来源
             List<PestIncident> pestIncidents = model.loadInspectionPlanIncidentList(point.getTaskId(), point.getPointId());
            // A null local list is replaced so the merge below always has a list to insert into.
            if (pestIncidents==null){
                pestIncidents=new ArrayList<>();
            }
            // Report incidents are inserted at index 0 in their own order, e.g. 2 report items and
            // 3 local items give 5 with the report ones first.
            pestIncidents.addAll(0,lineIncidents);
            // The no-content view is shown only for an empty merged list.
            view.setNoContentVisibility(pestIncidents.size() != 0 ? View.GONE : View.VISIBLE);
            view.showIncidents(pestIncidents);
        }
    }

    @Override
    public void addIncident() {
        if (point != null) {
            // Blocks the add when the point is unscanned while the task requires scanning.
            if (!point.isScan() && model.isScan(point.getTaskId())) {
                view.showMsg("请先扫描二维码");
            } else if (point.isScan() || !model.isScan(point.getTaskId())) {
                //拼接图片路径
                photoPaths="";
                List<PestFile> filePaths = model.loadPointFileList(point.getTaskId(),point.getPointId());
                if (filePaths != null) {
                    for (PestFile filePath : filePaths) {
                        String path = filePath.getFilePath();
                        if (CommonUtils.isBlank(path)) {
                            continue;
                        }
                        // Only paths containing "jpg" go into the list; videos are left out.
                        if (path.contains("jpg")) {
                            photoPaths += path + ",";
                        }
                    }
                }
                // Drops the trailing comma, e.g. "a.jpg,b.jpg," becomes "a.jpg,b.jpg"; an empty
                // string stays empty.
                if (!CommonUtils.isBlank(photoPaths)) {
                    photoPaths = photoPaths.substring(0, photoPaths.length() - 1);
                }
                int i = 0;
                StringBuilder sb = new StringBuilder();
                List<PestStandard> standards = model.loadStandardList(point.getTaskId(), point.getPointId());
                // Each standard marked 不合格 adds a numbered line such as "1、name-standard". A sixth
                // one stops the submit with the over-limit dialog, and no incident detail is opened.
                for (PestStandard standard : standards) {
                    //循环遍历检查标准
                    if (standard == null) {
                        continue;
                    }
                    //标准任务结果不合格
                    if ("不合格".equals(standard.getTaskResult())) {
                        //超过5条不合格
                        if (++i > 5) {
                            view.showOverLimitDialog();
                            return;
                        }
                        //拼接不合格的序号
                        sb.append(i + "、").append(standard.getObjName()).append("-").append(standard.getCheckStandard())
                                .append("\n");
                    }

                }
                // With no failed standard the editor opens with empty text.
                if (CommonUtils.isBlank(sb.toString())) {
                    openIncidentDetail("");
                    return;
                }
                // Removes the final newline and adds a header line, e.g. two failures give the
                // header, then "1、…", then "2、…".
                openIncidentDetail("公区巡查不合格项:" + "\n" + new StringBuilder(sb.substring(0, sb.length() - 1)));
            } else {
                view.showMsg("请先扫描点位后才能进行操作");
            }
        }

    }

    @Override
    public void openIncidentDetail(String pointCode) {
        // Sends the point, the photo paths from the last addIncident, the given text and the fixed
        // object type to the editor.
        view.toIncidentDetail(point, photoPaths, pointCode, "四害消杀");
    }

    @Override
    public void saveIncident(PointIncident incident) {
        // A null incident is ignored; otherwise its task and point ids are overwritten with the
        // current point's before it is saved.
        if (incident!=null){
            incident.setTaskId(point.getTaskId());
            incident.setPointId(point.getPointId());
            model.saveInspectionPlanIncidentBean(convertIncident(incident));
            if (plan.getPlanState() == 0) {
                model.updateInspectionPlanState(plan.getTaskId(), 1);
                model.updateInspectionPlanStartTime(plan.getTaskId(), DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"));
            }
            load();
        }
    }

    @Override
    public void openIncident(PestIncident incident) {
        // Looks up the stored report detail by the incident's dbId and shows it.
        LinePublicBean publicBean = reportModel.getLinePublicBean(incident.getDbId());
        view.showLineInfo(publicBean);
    }

    /**
     * Copies field by field into a new PestIncident, with drClass turned into a string by
     * String.valueOf; a null input gives an empty PestIncident.
     */
    private PestIncident convertIncident(PointIncident pointIncident) {
        PestIncident inspectionPlanIncident = new PestIncident();
        if (pointIncident != null) {
            inspectionPlanIncident.setTaskId(pointIncident.getTaskId());
            inspectionPlanIncident.setPointId(pointIncident.getPointId());
            inspectionPlanIncident.setIncidentID(pointIncident.getIncidentID());
            inspectionPlanIncident.setIncidentNum(pointIncident.getIncidentNum());
            inspectionPlanIncident.setIncidentContent(pointIncident.getIncidentContent());
            inspectionPlanIncident.setEmergencyDegree(pointIncident.getEmergencyDegree());
            inspectionPlanIncident.setRegionalName(pointIncident.getRegionalName());
            inspectionPlanIncident.setTypeName(pointIncident.getTypeName());
            inspectionPlanIncident.setPhone(pointIncident.getPhone());
            inspectionPlanIncident.setTiId(pointIncident.getTiId());
            inspectionPlanIncident.setReportType(pointIncident.getReportType());
            inspectionPlanIncident.setIncidentPlace(pointIncident.getIncidentPlace());
            inspectionPlanIncident.setDrClass(String.valueOf(pointIncident.getDrClass()));
        }
        return inspectionPlanIncident;
    }
}
