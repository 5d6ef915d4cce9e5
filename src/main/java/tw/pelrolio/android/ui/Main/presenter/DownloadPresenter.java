/*
 * Prepares a full offline download. initData shows an empty list, clears local quality, equipment
 * and inspection-plan data on a background thread, then asks the view to fetch task counts on the
 * main thread. onWorkInfoLoaded turns those counts into groups of entries, one per page of ten
 * records, each carrying its ServiceApi request, and hands the list to the view. The save methods
 * each write one kind of downloaded list to a repository or to the inspection-plan manager. A back
 * press exits only once the view reports the download finished.
 */
package tw.pelrolio.android.ui.Main.presenter;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

import tw.pelrolio.android.bean.Download.DownloadBean;
import tw.pelrolio.android.bean.Download.DownloadInfoBean;
import tw.pelrolio.android.bean.Download.DownloadWorkInfoBean;
import tw.pelrolio.android.bean.Equipment.EquipmentMaintenance;
import tw.pelrolio.android.bean.Equipment.EquipmentPatrol;
import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanBean;
import tw.pelrolio.android.bean.InspectionPlan.model.InspectionPlanModel;
import tw.pelrolio.android.bean.Other.Person;
import tw.pelrolio.android.bean.Other.Problem;
import tw.pelrolio.android.bean.Quality.QualityCheck;
import tw.pelrolio.android.bean.Quality.QualityImprovement;
import tw.pelrolio.android.app.AppConfig;
import tw.pelrolio.android.core.EquipmentRepository;
import tw.pelrolio.android.core.QualityRepository;
import tw.pelrolio.android.core.UserRepository;
import tw.pelrolio.android.session.InspectionPlanManagerProvider;
import tw.pelrolio.android.session.SessionManager;
import tw.pelrolio.android.service.ServiceApi;
import tw.pelrolio.android.ui.Main.presenter2.DownloadView;

public class DownloadPresenter implements DownloadView {

    /**
     * The field uses the contract DownloadView type, while the class implements the presenter2
     * DownloadView; the names stand as they are.
     */
    private tw.pelrolio.android.ui.Main.contract.DownloadView view;
    private QualityRepository qualityRepository;
    private InspectionPlanModel inspectionPlanModel;
    private EquipmentRepository equipmentRepository;
    private UserRepository userRepository;

    public DownloadPresenter(tw.pelrolio.android.ui.Main.contract.DownloadView view) {

        this.view = view;
        // The three repositories are shared singletons; the plan model is created per presenter
        // and used only for clearing.
        qualityRepository = tw.pelrolio.android.core.session.QualityRepository.getInstance();//品质数据
        equipmentRepository = tw.pelrolio.android.core.EquipmentRepository.getInstance();//设备数据
        userRepository = SessionManager.getInstance();//用户数据
        inspectionPlanModel = new InspectionPlanModel();//巡查计划数据
    }

    @Override
    public void initData(Intent intentData) {

        intentData.getParcelableArrayListExtra("Download");
        view.initActionBar();
        view.initRecyclerView();

        // With all counts zero and both flags false, the first list has six group headers and no
        // entries, the "其他" group included.
        view.setDownloadWork(buildDownloadList(0, 0, 0, 0, 0, false,false));//先显示空的下载列表

        view.showMsg("正在清理数据");

        // x.task().run executes off the main thread; autoPost below brings the follow-up back to
        // the UI thread for the view call.
        x.task().run(new Runnable() {
            @Override
            public void run() {
                //在后台清理本地数据
                qualityRepository.clearChecks();
                equipmentRepository.clearCache();
                userRepository.isUserInfoSaved();

                inspectionPlanModel.deleteAll();//删除所有巡查计划数据

                // The count request starts only after cleanup finishes, so newly downloaded data
                // is never removed by the deletes above.
                x.task().autoPost(new Runnable() {
                    @Override
                    public void run() {
                        //数据清理完成后开始请求数据
                        view.initDownloadWork();
                    }
                });

            }
        });
    }

    /**获取业务数量,重新构建下载列表
     *
     * @param download
     */
    @Override
    public void onWorkInfoLoaded(DownloadWorkInfoBean download) {
        int taskQualityCount = download.getTaskQualityCount();//品质条数
        int rectificationCount = download.getRectificationCount();//整改条数
        int maintenanceTaskCount = download.getMaintenanceTaskCount();//维保条数
        int patrolTaskExec = download.getPatrolTaskExec();//巡检条数
        int CPCount = download.getCPCount();//巡查计划
        // Only a config state of exactly 1 turns the quality config on; any other value sets it
        // off.
        AppConfig.getInstance().setQualityConfig(download.getConfigState() == 1);//品质配置状态
        view.showMsg("准备开始下载品质核查任务" + taskQualityCount + "条,"
                + "品质整改" + rectificationCount + "条,"
                + "设备维保" + maintenanceTaskCount + "条,"
                + "设备巡检" + patrolTaskExec + "条,"
                + "巡查计划" + CPCount + "条");
        // Both flags are true here, so the rebuilt list also includes the problem-type and
        // personnel entries.
        view.setDownloadWork(buildDownloadList(taskQualityCount, rectificationCount,
                maintenanceTaskCount, patrolTaskExec, CPCount, true,true));//重新填充刷新recyclerView中适配器
    }

    /**构建下载列表,按各类任务的条数每10条分一页
     *
     * @param taskQualityCount
     * @param rectificationCount
     * @param maintenanceTaskCount
     * @param patrolTaskExec
     * @param CPCount
     */
    private List<DownloadBean> buildDownloadList(
            int taskQualityCount,//品质核查条数
            int rectificationCount,//品质整改条数
            int maintenanceTaskCount,//维保条数
            int patrolTaskExec,//巡检条数
            int CPCount,//巡查计划条数
            boolean isProblemSelected,
            boolean isQualityOrMaintenanceSelected) {
        List<DownloadBean> downloads = new ArrayList<>();

        // The "其他" group is always the first group, even when both flags are false and it ends up
        // empty.
        DownloadBean download = new DownloadBean("其他");

        //整改问题类型和人员信息
        if (isProblemSelected) {
            DownloadInfoBean catalog = new DownloadInfoBean("整改问题类型", ServiceApi.getInstance().getProblem());
            download.tagInfoList.add(catalog);
        }
        if (isQualityOrMaintenanceSelected) {
            DownloadInfoBean catalog = new DownloadInfoBean("物管人员信息", ServiceApi.getInstance().getUserByCommId());
            download.tagInfoList.add(catalog);
        }
        downloads.add(download);
        //品质核查
        int j;
        int m;
        // Page counts are count divided by ten, rounded up: 23 gives 3, 20 gives 2, 0 gives 0 and
        // then no entries.
        if (taskQualityCount % 10 == 0) {
            j = taskQualityCount / 10;
        } else {
            j = taskQualityCount / 10 + 1;
        }
        //品质整改
        int k;
        if (rectificationCount % 10 == 0) {
            k = rectificationCount / 10;
        } else {
            k = rectificationCount / 10 + 1;
        }
        //设备维保
        int l;
        if (maintenanceTaskCount % 10 == 0) {
            l = maintenanceTaskCount / 10;
        } else {
            l = maintenanceTaskCount / 10 + 1;
        }
        //设备巡检
        int n;
        if (patrolTaskExec % 10 == 0) {
            n = patrolTaskExec / 10;
        } else {
            n = patrolTaskExec / 10 + 1;
        }
        //巡查计划
        if (CPCount % 10 == 0) {
            m = CPCount / 10;
        } else {
            m = CPCount / 10 + 1;
        }

        //品质核查
        download = new DownloadBean("品质核查,共" + taskQualityCount + "条");
        // Each page label shows its record range, and the last page ends at i*10 plus the
        // remainder, or plus 10 for an exact multiple. With 23 records the labels read 1~10, 11~20
        // and 21~23. The request asks for page i+1.
        if (j > 0) {//品质核查
            for (int i = 0; i < j; i++) {
                DownloadInfoBean qualityInspectCatalog =
                        new DownloadInfoBean("品质核查(共" + taskQualityCount + "条)" + "("
                                + (i * 10 + 1) + "~"
                                + (((j - 1) == i ? (taskQualityCount % 10 == 0 ? 10 : taskQualityCount % 10) + (i * 10) : (i + 1) * 10)) + ")", ServiceApi.getInstance().getQualityInspectListNew(i + 1));
                download.tagInfoList.add(qualityInspectCatalog);
            }
        }

        downloads.add(download);

        download = new DownloadBean("品质整改,共" + rectificationCount + "条");
        // Same paging and labels as above, using the approved-rectification request.
        if (k > 0) {
            for (int i = 0; i < k; i++) {
                DownloadInfoBean taskAbarbeitungCatalog =
                        new DownloadInfoBean("品质整改(共" + rectificationCount + "条)" + "("
                                + (i * 10 + 1) + "~"
                                + (((k - 1) == i ? (rectificationCount % 10 == 0 ? 10 : rectificationCount % 10) + (i * 10) : (i + 1) * 10)) + ")", ServiceApi.getInstance().getTaskAbarbeitungListApprovedNew(i + 1));
                download.tagInfoList.add(taskAbarbeitungCatalog);
            }
        }
        downloads.add(download);

        download = new DownloadBean("设备维保,共" + maintenanceTaskCount + "条");
        // Same paging for maintenance tasks.
        if (l > 0) {
            for (int i = 0; i < l; i++) {
                DownloadInfoBean maintenanceTaskCatalog =
                        new DownloadInfoBean("设备维保(共" + maintenanceTaskCount + "条)" + "("
                                + (i * 10 + 1) + "~"
                                + (((l - 1) == i ? (maintenanceTaskCount % 10 == 0 ? 10 : maintenanceTaskCount % 10) + (i * 10) : (i + 1) * 10)) + ")", ServiceApi.getInstance().getMaintenanceTaskList(i + 1));
                download.tagInfoList.add(maintenanceTaskCatalog);
            }
        }
        downloads.add(download);

        download = new DownloadBean("设备巡检,共" + patrolTaskExec + "条");
        // Same paging for patrol tasks.
        if (n > 0) {
            for (int i = 0; i < n; i++) {
                DownloadInfoBean patrolTaskCatalog =
                        new DownloadInfoBean("设备巡检(共" + patrolTaskExec + "条)" + "("
                                + (i * 10 + 1) + "~"
                                + (((n - 1) == i ? (patrolTaskExec % 10 == 0 ? 10 : patrolTaskExec % 10) + (i * 10) : (i + 1) * 10)) + ")", ServiceApi.getInstance().getEquipmentTaskList(i + 1));
                download.tagInfoList.add(patrolTaskCatalog);
            }
        }
        downloads.add(download);


        //核查计划按条下载
        download = new DownloadBean("核查计划,共" + CPCount + "条");
        // Plans are not paged: the loop runs over CPCount itself, one entry per plan numbered i+1,
        // and m only decides whether any entry is added. With 3 plans the entries are (1), (2) and
        // (3).
        if (m > 0) {
            for (int i = 0; i < CPCount; i++) {
                download.tagInfoList.add(new DownloadInfoBean("核查计划(共" + CPCount + "条)(" + (i + 1) + ")",
                        ServiceApi.getInstance().downloadTaskWithPager(i + 1)));
            }
        }
        downloads.add(download);

        // Group order is fixed: 其他, quality checks, rectifications, maintenance, patrols, plans.
        // Every group is present even when it has no entries.
        return downloads;
    }

    @Override
    public void onBackPressed() {
        // Once the view reports the download finished, the screen closes directly; otherwise the
        // user must confirm in a dialog.
        if (view.isDownloaded()) {//是否已下载完成
            view.exit();
        } else {
            view.showExitDialog();
        }
    }

    @Override
    public void saveQualityChecks(List<QualityCheck> qualityChecks) {

        qualityRepository.saveChecks(qualityChecks);
    }

    @Override
    public void saveQualityImprovements(List<QualityImprovement> qualityImprovements) {

        qualityRepository.saveImprovements(qualityImprovements);
    }

    @Override
    public void savePersons(List<Person> persons) {

        // Personnel lists go to the user repository, not the quality repository.
        userRepository.savePersons(persons);
    }

    @Override
    public void saveProblems(List<Problem> problems) {

        // Problem types are stored alongside the quality data.
        qualityRepository.saveProblems(problems);
    }

    @Override
    public void savePatrols(List<EquipmentPatrol> patrol) {
        equipmentRepository.savePatrols(patrol);

    }

    @Override
    public void saveMaintenances(List<EquipmentMaintenance> maintenances) {

        equipmentRepository.saveMaintenances(maintenances);
    }

    @Override
    public void saveInspectionPlans(List<InspectionPlanBean> inspectionPlans) {

        // Plans are saved through the InspectionPlanManagerProvider singleton, not through the
        // inspectionPlanModel that initData cleared.
        InspectionPlanManagerProvider.getInstance().savePlans(inspectionPlans);
    }

}
