/*
 * Drives the incident screen for one inspection point. init reads the point from the bundle and
 * looks up its plan; if the point is missing it shows a message and closes the page a second
 * later. loadIncidentList merges incidents from the report model ahead of those stored against the
 * plan and hands them to the view. submitReport gathers the point's jpg paths and its failed
 * standards into prefilled report content and opens the report form through addIncident.
 * saveIncident stores a returned report, moves a plan in state 0 to state 1 and reloads the list,
 * so init has to run before any method that reads the point or plan.
 */
package tw.pelrolio.android.ui.ambient.presenter;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Ambient.AmbientBean;
import tw.pelrolio.android.bean.Ambient.AmbientFile;
import tw.pelrolio.android.bean.Ambient.AmbientIncident;
import tw.pelrolio.android.bean.Ambient.AmbientPoint;
import tw.pelrolio.android.bean.Ambient.AmbientStandard;
import tw.pelrolio.android.bean.Ambient.model.AmbientBeanModel;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.Report.LinePublicBean;
import tw.pelrolio.android.bean.Report.model.LineReportModel;
import tw.pelrolio.android.ui.ambient.AmbientObjectActivity;
import tw.pelrolio.android.ui.ambient.contract.IncidentContract;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

public class AmbientIncidentPresenterImpl implements IncidentContract.IncidentPresenter {

    /**
     * True when the point has been scanned or model.isScan reports false for the task; set once in
     * init.
     */
    private boolean canOperate;
    private IncidentContract.IncidentView view;
    private AmbientPoint point;
    private AmbientBeanModel model;
    private LineReportModel reportModel;

    /**
     * Comma-joined jpg paths built by submitReport and handed to the report form by addIncident;
     * it stays null until submitReport has run.
     */
    private String fileNames;
    private AmbientBean plan;

    public AmbientIncidentPresenterImpl(IncidentContract.IncidentView view) {
        this.view = view;
        this.model = new AmbientBeanModel();
        this.reportModel = new LineReportModel();
    }

    @Override
    public void init(Bundle bundle) {
        view.initView();
        view.bindClickListeners();

        //获取点位
        point = (AmbientPoint) bundle.getSerializable(AmbientObjectActivity.mAmbientPointBean);

        if (point == null) {
            view.showMsg("数据异常");
            // The delayed close leaves the message on screen for about a second; the return leaves
            // plan unset.
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.closePage();
                }
            }, 1000);
            return;
        }

        // Kept for saveIncident, which reads its state to decide whether to start the plan.
        plan = model.getInspectionPlanBean(point.getTaskId());

        //判断是否能操作
        canOperate = point.isScan() || !model.isScan(point.getTaskId());
    }

    @Override
    public void loadIncidentList() {
        if(point!=null) {
            List<AmbientIncident> simpleInfoList = reportModel.getAmbientIncident("环境保洁",point.getTaskId(), point.getPointId());
            List<AmbientIncident> incidentList = model.loadInspectionPlanIncidentList(point.getTaskId(), point.getPointId());
            if (incidentList == null) incidentList = new ArrayList<>();
            // Inserting at index 0 puts the report-model entries before the stored ones, so 2
            // report entries and 3 stored ones give a list of five with the two report entries
            // first.
            incidentList.addAll(0,simpleInfoList);
            //显示提示视图
            view.setEmptyVisibility(incidentList.size() == 0 ? View.VISIBLE : View.GONE);
            view.showIncidents(incidentList);
        }
    }

    @Override
    public void submitReport() {
        if(point == null){
            return;
        }

        // When the task requires scanning and this point has not been scanned, nothing is built or
        // opened.
        if(!point.isScan() && model.isScan(point.getTaskId())){
            view.showMsg("请先扫描二维码");
            return;
        }
        if (!point.isScan() && model.isScan(point.getTaskId())) {
            view.showMsg("请先扫描点位后才能进行操作");
            return;
        }

        //获取图片列表
        fileNames = "";
        List<AmbientFile> fileList = model.loadPointFileList(point.getTaskId(),point.getPointId());
        if(fileList!=null){
            for(AmbientFile file :fileList){
                String filePath = file.getFilePath();
                if(CommonUtils.isBlank(filePath)) continue;
                // The match is a substring test anywhere in the path, not only the extension; mp4
                // and other files are left out of the report.
                if(filePath.contains("jpg")){
                    fileNames += filePath+",";
                }
            }
        }
        if(!CommonUtils.isBlank(fileNames)){
            // Drops the trailing comma, so "a.jpg,b.jpg," becomes "a.jpg,b.jpg"; with no jpg files
            // the value stays empty.
            fileNames = fileNames.substring(0,fileNames.length()-1);
        }

        //获取不合格项
        StringBuilder sb = new StringBuilder();
        List<AmbientStandard> standardList = model.loadStandardList(point.getTaskId(), point.getPointId());
        // Counts failed standards only; passing and null entries do not advance it.
        int index = 0;
        for (AmbientStandard standard : standardList){
            if(standard==null)continue;
            if(!"不合格".equals(standard.getTaskResult())) continue;
            // The sixth failed standard aborts the whole submission with a warning, so the report
            // form is not opened at all.
            if(++index > 5){
                view.showFormatWarning();
                return; //不合格项超过5项弹出提示框
            }
            // Each line is numbered from 1, e.g. "1、object-standard" followed by a newline.
            sb.append(index).append("、").append(standard.getObjName()).append("-").append(standard.getCheckStandard()).append("\n");
        }
        if(!CommonUtils.isBlank(sb.toString())){
            // Removes the final newline so the content does not end with an empty line.
            sb = new StringBuilder(sb.substring(0,sb.length()-1));
        }

        //不超过5条不合格项自动填写上报内容
        if(CommonUtils.isBlank(sb.toString())) addIncident("");
        else addIncident("公区巡查不合格项:\n" + sb.toString());
    }

    @Override
    public void addIncident(String content) {

      // The category literal is the same one loadIncidentList uses when querying the report model.
      view.openReport(point,fileNames,content,"环境保洁");
    }

    @Override
    public void saveIncident(PointIncident incident) {
        if(incident != null){
            // The incoming report's task and point ids are overwritten with this point's before
            // conversion.
            incident.setTaskId(point.getTaskId());
            incident.setPointId(point.getPointId());
            model.saveInspectionPlanIncidentBean(convertToIncident(incident));
            //设置计划是执行状态&开始时间
            if (plan.getPlanState() == 0) {
                model.updateInspectionPlanState(plan.getTaskId(), 1);
                model.updateInspectionPlanStartTime(plan.getTaskId(), DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"));
            }

            loadIncidentList();
        }
    }

    @Override
    public void showIncidentReport(AmbientIncident incident) {
        // Looks up the full report by the incident's database id and opens it in the line report
        // view.
        LinePublicBean bean = reportModel.getLinePublicBean(incident.getDbId());
        view.openLineReport(bean);
    }

    /**
     * 将上报类型转换成事件类型
     *
     * @param pointIncident 上报
     * @return 保存到数据库的bean
     */
    private AmbientIncident convertToIncident(PointIncident pointIncident) {
        // A null input still returns a new, unfilled AmbientIncident; drClass is stored as its
        // String.valueOf text.
        AmbientIncident incidentBeanBD = new AmbientIncident();
        if(pointIncident != null){
            incidentBeanBD.setTaskId(pointIncident.getTaskId());
            incidentBeanBD.setPointId(pointIncident.getPointId());
            incidentBeanBD.setIncidentID(pointIncident.getIncidentID());
            incidentBeanBD.setIncidentNum(pointIncident.getIncidentNum());
            incidentBeanBD.setIncidentContent(pointIncident.getIncidentContent());
            incidentBeanBD.setEmergencyDegree(pointIncident.getEmergencyDegree());
            incidentBeanBD.setRegionalName(pointIncident.getRegionalName());
            incidentBeanBD.setTypeName(pointIncident.getTypeName());
            incidentBeanBD.setPhone(pointIncident.getPhone());
            incidentBeanBD.setTiId(pointIncident.getTiId());
            incidentBeanBD.setReportType(pointIncident.getReportType());
            incidentBeanBD.setIncidentPlace(pointIncident.getIncidentPlace());
            incidentBeanBD.setDrClass(String.valueOf(pointIncident.getDrClass()));
        }
        return incidentBeanBD;
    }
}
