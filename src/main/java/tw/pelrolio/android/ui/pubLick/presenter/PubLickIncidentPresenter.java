/*
 * Drives the incident screen for one inspection point of a public-area plan. init reads the point
 * from the bundle and loads its plan, and every other method relies on that state. loadIncidents
 * merges reported incidents with the incidents found during inspection. showFailedItems collects
 * the point's jpg attachments and numbers the standards that pass its result check. It then either
 * stops with a dialog or passes the text through goToReport to the report screen. saveIncident
 * converts and stores a new incident, marks the plan as started if needed and reloads the list.
 */
package tw.pelrolio.android.ui.pubLick.presenter;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.Publick.PubLickBean;
import tw.pelrolio.android.bean.Publick.PublicFile;
import tw.pelrolio.android.bean.Publick.PublicIncident;
import tw.pelrolio.android.bean.Publick.PublicPointBean;
import tw.pelrolio.android.bean.Publick.PublicStandard;
import tw.pelrolio.android.bean.Publick.model.PubLickBeanModel;
import tw.pelrolio.android.bean.Report.LinePublicBean;
import tw.pelrolio.android.bean.Report.model.LineReportModel;
import tw.pelrolio.android.ui.pubLick.PubLickObjectActivity;
import tw.pelrolio.android.ui.pubLick.contract.PublicIncidentContract;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

/**
 * Description:巡检点事件处理类
 */
public class PubLickIncidentPresenter implements PublicIncidentContract.Presenter {

    /**
     * Source of plan, point file, standard and inspection-incident records; reportModel below
     * supplies reported incidents and line report beans.
     */
    private PubLickBeanModel planModel;
    private LineReportModel reportModel;
    private PublicIncidentContract.View2 view;
    /**
     * 当前点位
     */
    private PublicPointBean publicPoint;
    /**
     * 当前计划对象
     */
    private PubLickBean planBean;
    /**
     * 扫描模式(true=从界面上进来的跳过扫描验证，false=从其他页面跳转进来的都需要验证扫描标签)
     */
    private boolean scanMode;
    /** 点位上传的图片 */
    private String pointFiles;


    /**
     * Both models are created here rather than passed in, so each presenter instance reads and
     * writes through its own model objects.
     */
    public PubLickIncidentPresenter(PublicIncidentContract.View2 view) {

        this.view = view;
        planModel = new PubLickBeanModel();
        reportModel = new LineReportModel();


    }

    @Override
    public void init(Bundle bundle) {

        // The view is set up before the bundle is read, so it exists even on the exit path below.
        this.view.initView();
        this.view.initListener();

        // 获取点位对象
        publicPoint = (PublicPointBean) bundle.getSerializable(PubLickObjectActivity.mPublicPointBean);
        // scanMode is true when the point itself was scanned; otherwise it is true only when the
        // plan is not in scan mode. For example, an unscanned point under a scan-mode plan gives
        // false.
        if (publicPoint != null) {
            // 查询对应计划
            planBean = planModel.getInspectionPlanBean(publicPoint.getTaskId());
            // 判断点位是否为扫描模式
            scanMode = publicPoint.isScan() ? true : !planModel.isScan(publicPoint.getTaskId());
        }
        // With no point there is nothing to show, so a message appears and the screen closes 1000
        // ms later through the view's postDelayed. loadIncidents and showFailedItems then do
        // nothing, because both check publicPoint first.
        if (publicPoint == null) {
            view.showMsg("");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
        }
    }

    @Override
    public void loadIncidents() {

        // Reported incidents are inserted at index 0, so they come before inspection incidents.
        // With 2 reported and 3 inspected, the list holds 5 entries and the 2 reported ones come
        // first. Only the inspection list is guarded against null.
        if (publicPoint != null) {
            // 查询报巡的事件
            List<PublicIncident> reportIncidents = reportModel.getPublicIncident("", publicPoint.getTaskId(), publicPoint.getPointId());
            // 查询巡查出的事件
            List<PublicIncident> incidents = planModel.loadInspectionPlanIncidentList(publicPoint.getTaskId(), publicPoint.getPointId());
            if (incidents == null) {
                incidents = new ArrayList<>();
            }
            incidents.addAll(0,reportIncidents);
            // The empty-state view is shown only when the merged list has no entries.
            view.setNoContentVisible(incidents.size()!=0? View.GONE:View.VISIBLE);
            view.setList(incidents);
        }
    }

    @Override
    public void showFailedItems() {

        if (publicPoint != null) {
            // An unscanned point under a scan-mode plan only gets a message; no files or standards
            // are read.
            if (!publicPoint.isScan() && planModel.isScan(publicPoint.getTaskId())) {// 计划处于扫描模式
                view.showMsg("");
            } else if (publicPoint.isScan() || !planModel.isScan(publicPoint.getTaskId())) {

                // 查看点位上是否有拍照
                pointFiles = "";
                // pointFiles is cleared just above, so repeated calls do not pile up paths. Only
                // non-blank paths containing jpg are added, each followed by a comma.
                List<PublicFile> fileList = planModel.loadPointFileList(publicPoint.getTaskId(), publicPoint.getPointId());
                if (fileList != null) {
                    for (PublicFile bean : fileList) {
                        String file = bean.getFilePath();
                        if (!CommonUtils.isBlank(file)) {// 获取点位所包含的所有文件名
                            if (file.contains("jpg")) {// 如果是图片则记录下来
                                pointFiles += file + ",";
                            }
                        }
                    }
                }
                // Drops the trailing comma, so "a.jpg,b.jpg," becomes "a.jpg,b.jpg".
                if (!CommonUtils.isBlank(pointFiles)) {
                    pointFiles = pointFiles.substring(0, pointFiles.length() - 1);
                }
                // 拼接不合格项信息
                StringBuilder content = new StringBuilder();
                // index counts the standards that pass the result check. Each such line starts
                // with that number, then the object name and check standard joined by a hyphen.
                int index = 0;
                List<PublicStandard> standardBeen = planModel.loadStandardList(publicPoint.getTaskId(), publicPoint.getPointId());
                for (PublicStandard bean : standardBeen) {
                    if (bean != null && "".equals(bean.getTaskResult())) {
                        index++;
                        content.append(index).append("").append(bean.getObjName()).append("-")
                                .append(bean.getCheckStandard()).append("\n");
                        // The loop stops at the sixth matching standard. With six or more, only
                        // the unqualified dialog is shown and goToReport is never called; with
                        // five or fewer, the text goes on to the report. pointFiles has already
                        // been set either way.
                        if (index > 5) {// 不合格项大于5条
                            view.showUnqualifiedDialog();
                            return;
                        }
                    }
                }
                // 抽出来最后一行换行符
                String content2;
                // Cuts the newline added after the last item and puts a heading in front. When no
                // standard matched, the report receives an empty content instead.
                if (!CommonUtils.isBlank(content.toString())) {
                    StringBuilder temp = new StringBuilder(content.substring(0, content.length() - 1));
                    content2 = temp.toString();
                    goToReport("公区巡查不合格项:\n" + content2);
                } else {
                    goToReport("");
                }

            } else {
                view.showMsg("请先扫描点位后才能进行操作");
            }
        }
    }

    @Override
    public void goToReport(String incidentContent) {
        // Builds whose VERSION_TYPE string resource starts with the checked prefix send no failure
        // content. pointFiles is whatever showFailedItems last stored; if that has not run yet, it
        // is still null.
        String failContent = App.getApplication().getString(R.string.VERSION_TYPE).startsWith("longtai") ? "":incidentContent;// 该版本不带入不合格项内容
        view.toPlanReport(publicPoint, pointFiles, failContent, "");
    }

    @Override
    public void saveIncident(PointIncident incident) {

        // Task and point ids are stamped on the incident before conversion, so the stored copy
        // belongs to the current point. This uses publicPoint and planBean, so init must have
        // found both.
        if (incident != null) {
            incident.setTaskId(publicPoint.getTaskId());
            incident.setPointId(publicPoint.getPointId());
            planModel.saveInspectionPlanIncidentBean(this.toPublicIncident(incident));// 插入公共巡检事件对象
            // The first record on a plan in state 0 moves it to state 1 and stores the current
            // time as its start time; later saves leave both as they are. The list is then
            // reloaded so the new incident appears.
            if (planBean.getPlanState() == 0) {
                planModel.updateInspectionPlanState(planBean.getTaskId(), 1);// 更新计划状态
                planModel.updateInspectionPlanStartTime(planBean.getTaskId(), DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"));// 设置巡检开始时间
            }
            loadIncidents();
        }
    }

    @Override
    public void showLinePublic(PublicIncident incident) {

        // Looks up the line report bean by the incident's dbId and passes the result straight to
        // the view.
        LinePublicBean bean = reportModel.getLinePublicBean(incident.getDbId());
        view.toLineReport(bean);

    }

    /**
     * PointIncident 转化为 PublicIncident
     */
    private PublicIncident toPublicIncident(PointIncident incident) {

        // Copies field by field, with drClass turned into text through String.valueOf. A null
        // incident yields an empty PublicIncident rather than null.
        PublicIncident publicIncident = new PublicIncident();
        if (incident != null) {
            publicIncident.setTaskId(incident.getTaskId());
            publicIncident.setPointId(incident.getPointId());
            publicIncident.setIncidentID(incident.getIncidentID());
            publicIncident.setIncidentNum(incident.getIncidentNum());
            publicIncident.setIncidentContent(incident.getIncidentContent());
            publicIncident.setEmergencyDegree(incident.getEmergencyDegree());
            publicIncident.setRegionalName(incident.getRegionalName());
            publicIncident.setTypeName(incident.getTypeName());
            publicIncident.setPhone(incident.getPhone());
            publicIncident.setTiId(incident.getTiId());
            publicIncident.setReportType(incident.getReportType());
            publicIncident.setIncidentPlace(incident.getIncidentPlace());
            publicIncident.setDrClass(String.valueOf(incident.getDrClass()));
        }
        return publicIncident;
    }
}
