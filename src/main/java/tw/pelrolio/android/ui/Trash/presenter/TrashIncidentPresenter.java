/*
 * Lists and records incidents raised at one trash inspection point. restoreState reads the point
 * from the bundle and loads its plan, and start shows incidents from the report model followed by
 * the ones stored locally for the point. addIncident checks the QR scan rule and gathers the
 * point's photo paths and failed standards; openIncidentDetail hands these to the detail screen.
 * saveIncident stores the returned incident, starts the plan if needed and refreshes through
 * start. openIncident looks up the full report record for a listed item.
 */
package tw.pelrolio.android.ui.Trash.presenter;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.Report.LinePublicBean;
import tw.pelrolio.android.bean.Report.model.LineReportModel;
import tw.pelrolio.android.bean.Trash.TrashBean;
import tw.pelrolio.android.bean.Trash.TrashFile;
import tw.pelrolio.android.bean.Trash.TrashIncident;
import tw.pelrolio.android.bean.Trash.TrashPoint;
import tw.pelrolio.android.bean.Trash.TrashStandard;
import tw.pelrolio.android.bean.Trash.model.TrashBeanModel;
import tw.pelrolio.android.ui.Trash.TrashObjectActivity;
import tw.pelrolio.android.ui.Trash.contract.TrashIncidentContract;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

public class TrashIncidentPresenter implements TrashIncidentContract.TrashIncidentPresenter{

    private TrashIncidentContract.TrashIncidentView view;
    private TrashBeanModel model;
    /**
     * Separate model for report records; start and openIncident read from it, with start filtering
     * by the "垃圾清运" category.
     */
    private LineReportModel reportModel;

    private TrashBean inspectionPlan;//巡查计划
    private TrashPoint  trashPoint;//巡查计划点位

    private boolean scanPassed;//true表示已扫码或无需扫码
    /**
     * Comma-joined picture paths built by addIncident and read later by openIncidentDetail.
     */
    private String photoPaths;



    public TrashIncidentPresenter(TrashIncidentContract.TrashIncidentView view) {
        this.view = view;
        this.model = new TrashBeanModel();
        reportModel = new LineReportModel();
    }

    @Override
    public void restoreState(Bundle savedInstanceStateBundle) {
        view.initRecycleView();
        view.initListener();
        // A missing point shows an error and closes the screen 1000 ms later; the methods below,
        // apart from start and addIncident, assume it was found.
        trashPoint = (TrashPoint)savedInstanceStateBundle.getSerializable(TrashObjectActivity.mTrashPointBean);
        if (trashPoint ==null){
            view.showMsg("数据异常");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            },1000);
            return;
        }
        inspectionPlan = model.getInspectionPlanBean(trashPoint.getTaskId());
        scanPassed = trashPoint.isScan() || !model.isScan(trashPoint.getTaskId());
    }

    @Override
    public void start() {
        if (trashPoint != null) {
            List<TrashIncident> incidents = reportModel.getTrashIncident("垃圾清运", trashPoint.getTaskId(), trashPoint.getPointId());
            List<TrashIncident> repits = model.loadInspectionPlanIncidentList(trashPoint.getTaskId(), trashPoint.getPointId());
            // A null local list is replaced by an empty one so the merge below still works.
            if (repits == null) {
                repits = new ArrayList<>();
            }
            // Report-model incidents are inserted at the front, so they are listed before the
            // locally stored ones.
            repits.addAll(0, incidents);

            // The empty placeholder shows only when both sources together give no incident.
            view.setEmptyVisibility(repits.size() == 0 ? View.VISIBLE : View.GONE);
            view.showIncidents(repits);
        }
    }

    @Override
    public void addIncident() {
        //判断二维码状态
        if (trashPoint!=null){
            // Same rule as scanPassed: the action is blocked only when the point is unscanned and
            // its task requires scanning.
            if (!trashPoint.isScan() && model.isScan(trashPoint.getTaskId())){
                view.showMsg("请先扫描二维码");
            }else if (trashPoint.isScan() || !model.isScan(trashPoint.getTaskId())){
                //获取拍照附件
                photoPaths = "";
                // Only paths containing "jpg" are collected, each followed by a comma; "a.jpg" and
                // "b.jpg" give "a.jpg,b.jpg," and the trailing comma is cut below to
                // "a.jpg,b.jpg". With no picture the value stays empty.
                List<TrashFile> trashFiles = model.loadPointFileList(trashPoint.getTaskId(), trashPoint.getPointId());
                if (trashFiles != null) {
                    for (TrashFile item : trashFiles) {
                        String fie = item.getFilePath();
                        if (!CommonUtils.isBlank(fie)) {
                            if(fie.contains("jpg"))
                                photoPaths += fie + ",";
                        }
                    }
                }
                if (!CommonUtils.isBlank(photoPaths)) {
                    photoPaths = photoPaths.substring(0, photoPaths.length() - 1);
                }
                //获取不合格项
                int size = 0;
                StringBuilder indb = new StringBuilder();
                List<TrashStandard> standardList = model.loadStandardList(trashPoint.getTaskId(),trashPoint.getPointId());
                // Each "不合格" standard becomes a numbered line "n、objName-checkStandard"; a sixth
                // one calls showOverLimitDialog and returns without opening the incident detail.
                for(TrashStandard trashStandard : standardList){
                    if(trashStandard!=null){
                        if("不合格".equals(trashStandard.getTaskResult())){
                            size ++;
                            if(size > 5){
                                view.showOverLimitDialog();
                                return;
                            }
                            indb.append(size).append("、")
                                    .append(trashStandard.getObjName())
                                    .append("-")
                                    .append(trashStandard.getCheckStandard())
                                    .append("\n");
                        }
                    }
                }
                // With no failed standard the content is empty; otherwise the last newline is
                // removed and a heading is put in front, so two failures give
                // "公区巡查不合格项:\n1、objA-stdA\n2、objB-stdB".
                if(CommonUtils.isBlank(indb.toString())){//空
                    openIncidentDetail("");
                }else{
                    //去掉末尾换行
                    indb = new StringBuilder(indb.substring(0,indb.length()-1));
                    openIncidentDetail("公区巡查不合格项:\n" + indb.toString());
                }
            }else {
                view.showMsg("请先扫描点位后才能进行操作");
            }
        }
    }

    @Override
    public void openIncidentDetail(String content) {
        // photoPaths holds the value built by the last addIncident call.
        view.toIncidentDetail(trashPoint,photoPaths,content,"垃圾清运");
    }

    @Override
    public void saveIncident(PointIncident pointIncident) {
        // A null incident is ignored; otherwise its task and point ids are overwritten with this
        // point's before it is converted and saved.
        if(pointIncident!=null){
            pointIncident.setTaskId(trashPoint.getTaskId());
            pointIncident.setPointId(trashPoint.getPointId());
            model.saveInspectionPlanIncidentBean(toTrashIncident(pointIncident));
            // The first saved incident of an unstarted plan moves it to in progress and records
            // the start time, as addFile does for attachments.
            if (inspectionPlan.getPlanState() == 0) {//状态:0未开始,1进行中,2已完成
                model.updateInspectionPlanState(inspectionPlan.getTaskId(), 1);
                model.updateInspectionPlanStartTime(inspectionPlan.getTaskId(), DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"));
            }
            // Reloads the list so the new incident appears.
            start();
        }
    }
    /**
     * Copies the fields of a PointIncident into a new TrashIncident, turning drClass into its
     * string form; a null argument yields a TrashIncident with no fields set.
     */
    private TrashIncident toTrashIncident(PointIncident pointIncident) {
        TrashIncident repit = new TrashIncident();
        if (pointIncident != null) {
            repit.setTaskId(pointIncident.getTaskId());
            repit.setPointId(pointIncident.getPointId());
            repit.setIncidentID(pointIncident.getIncidentID());
            repit.setIncidentNum(pointIncident.getIncidentNum());
            repit.setIncidentContent(pointIncident.getIncidentContent());
            repit.setEmergencyDegree(pointIncident.getEmergencyDegree());
            repit.setRegionalName(pointIncident.getRegionalName());
            repit.setTypeName(pointIncident.getTypeName());
            repit.setPhone(pointIncident.getPhone());
            repit.setTiId(pointIncident.getTiId());
            repit.setReportType(pointIncident.getReportType());
            repit.setIncidentPlace(pointIncident.getIncidentPlace());
            repit.setDrClass(String.valueOf(pointIncident.getDrClass()));
        }
        return repit;
    }

    @Override
    public void openIncident(TrashIncident repit) {
        // The listed item's database id links it to the full report record that the view shows.
        LinePublicBean busAndPublicEntity = reportModel.getLinePublicBean(repit.getDbId());
        view.showLinePublic(busAndPublicEntity);
    }
}
