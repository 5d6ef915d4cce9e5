/*
 * Runs the task download screen: a list of task groups that the user downloads, with the network
 * calls and presenter hand-offs behind it. A DownloadPresenter is built in onCreate and given the
 * launching intent. The activity carries out DownloadContract.View calls: it fetches base info or
 * one category's tasks from the API and passes the raw data JSON to presenter.showTasks, and it
 * fills the list via setDownloadWork. Records saved from the list come back through the
 * DownloadAdapter.DataSaver methods and go to the matching presenter method unchanged. The back
 * key and the up button both go to presenter.exitPage, and lifecycle steps are reported to
 * ActivityInfo.
 */
package tw.pelrolio.android.ui.download;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.chainstrong.httpmodel.base.BaseObserver;
import com.wiseapm.agent.android.harvest.ActivityInfo;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.wiseapm.agent.android.instrumentation.Instrumented;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.DividerItemDecoration;
import tw.pelrolio.android.adapter.download.DownloadAdapter;
import tw.pelrolio.android.bean.Ambient.AmbientPoint;
import tw.pelrolio.android.bean.Ambient.AmbientStandard;
import tw.pelrolio.android.bean.Download.DownloadBean;
import tw.pelrolio.android.bean.Green.GreenPoint;
import tw.pelrolio.android.bean.Green.GreenStandard;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskStandard;
import tw.pelrolio.android.bean.Main.model.BaseInfoBean;
import tw.pelrolio.android.bean.NewEquipment.EquipmentBean;
import tw.pelrolio.android.bean.NewEquipment.EquipmentLineBean;
import tw.pelrolio.android.bean.NewEquipment.SpaceLineBean;
import tw.pelrolio.android.bean.NewEquipment.TaskFinishUserBean;
import tw.pelrolio.android.bean.Pest.PestPoint;
import tw.pelrolio.android.bean.Pest.PestStandard;
import tw.pelrolio.android.bean.Publick.PublicStandard;
import tw.pelrolio.android.bean.QualityInspector.QualityInspStandard;
import tw.pelrolio.android.bean.QualityInspector.QualityInspectorAddBean;
import tw.pelrolio.android.bean.QualityInspector.QuestionTypeBean;
import tw.pelrolio.android.bean.Secure.SecurePoint;
import tw.pelrolio.android.bean.Secure.SecureStandard;
import tw.pelrolio.android.bean.Trash.TrashPoint;
import tw.pelrolio.android.bean.Trash.TrashStandard;
import tw.pelrolio.android.bean.lineroominspection.InspectionRoomBean;
import tw.pelrolio.android.bean.lineroominspection.Rectify.RectifyRoomBean;
import tw.pelrolio.android.bean.lineroominspection.common.CommonUnitBean;
import tw.pelrolio.android.bean.lineroominspection.common.LineRoomCause;
import tw.pelrolio.android.bean.lineroominspection.common.ProblemTypeBean;
import tw.pelrolio.android.databinding.ActivityDownloadBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.download.contract.DownloadContract;
import tw.pelrolio.android.ui.download.task.DownloadPresenter;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;
import tw.pelrolio.android.util.CustomAlertDialog;

@Instrumented
public class DownloadNewActivity extends BaseActivity implements DownloadAdapter.DataSaver,
        DownloadContract.View {

    public static final String mTypeName = "mTypeName";
    /**
     * Assigned in onCreate before the presenter exists. Every View method below that touches the
     * layout depends on it.
     */
    private ActivityDownloadBinding binding;
    /**
     * Null until initRecyclerView runs. setDownloadWork, isDownloaded and showExitDialog
     * dereference it, so initRecyclerView must come first.
     */
    private DownloadAdapter adapter;
    private DownloadContract.Presenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The start and end trace calls bracket the whole of onCreate. The measured span therefore
        // covers layout inflation and the presenter's handling of the intent.
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The binding is in place before the presenter is built and handed the intent. Any View
        // callback made during handleIntent then finds the views it needs.
        binding = DataBindingUtil.setContentView(this, R.layout.layout_download);
        presenter = new DownloadPresenter(this);
        // The activity passes its own intent unread. Choosing what to load from it is left wholly
        // to the presenter.
        presenter.handleIntent(getIntent());
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    /**
     * The title on the support action bar is blanked and written into the toolbar's own tvTitle
     * view instead, so the text shows only in that layout. getSupportActionBar returns non-null
     * here because setSupportActionBar has just been called.
     */
    @Override
    public void initActionBar() {
        setSupportActionBar(binding.toolbarLayout.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The up indicator is a drawable supplied by BaseActivity.LayoutToDrawable, not the
        // platform default arrow.
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.toolbarLayout.tvTitle.setText("任务下载");
    }

    /**
     * Sets the empty-state text, builds the adapter and wires the RecyclerView. Only afterwards
     * can setDownloadWork feed it groups.
     */
    @Override
    public void initRecyclerView() {
        binding.noContentLayout.tvNoContent.setText("暂无任务生成");
        // The activity is passed in both argument positions. It is a Context and also implements
        // DownloadAdapter.DataSaver, whose save methods below forward to the presenter.
        adapter = new DownloadAdapter(this, this);
        binding.rvDownload.setLayoutManager(new LinearLayoutManager(this));
        // Declares that adapter changes never resize the RecyclerView itself, which lets it skip
        // relayout of its own bounds when items change.
        binding.rvDownload.setHasFixedSize(true);
        binding.rvDownload.setItemAnimator(new DefaultItemAnimator());
        binding.rvDownload.addItemDecoration(new DividerItemDecoration(this, R.drawable.main_recyclerview_divider));
        binding.rvDownload.setAdapter(adapter);
    }

    /**
     * Loads base info with a two-stage Gson parse. The response is first read as a
     * BaseResponseBean envelope, and on success its data is turned back into a string and parsed
     * again as BaseInfoBean.
     */
    @Override
    public void getBaseInfo() {
        addRequest(PropertyRequests.getBaseInfo(), new RequestObserver<String>() {
            @Override
            protected void onSuccess(String request) {
                BaseResponseBean baseResponseBean = new Gson().fromJson(request, new TypeToken<BaseResponseBean>() {
                }.getType());
                // When isResult is false, the data field carries the server's message, so it is
                // shown as text instead of being parsed.
                if (baseResponseBean.isResult()) {
                    showMsg("数据初始化成功");
                    BaseInfoBean baseInfoBean = new Gson().fromJson(baseResponseBean.getData().toString(), new TypeToken<BaseInfoBean>() {
                    }.getType());
                    presenter.showBaseInfo(baseInfoBean);
                } else {
                    showMsg(baseResponseBean.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean errorird, String msg) {
                showMsg("数据初始化失败");
            }

            @Override
            protected void onStart() {
                showMsg("初始化数据任务中");
            }

            @Override
            protected void onFinish() {
            }
        });
    }

    /**
     * The task download methods share one pattern and differ only in the API call and its
     * argument. The progress indicator is shown in onStart and hidden in onFinish. On success the
     * data is turned back into a JSON string and passed whole to presenter.showTasks, which does
     * the parsing. A false result shows the data as a message instead.
     */
    @Override
    public void getDownloadTask(String roleId) {
        // The roleId is passed straight to the API call; this method does no checking of it.
        addRequest(InspectionPlanApi.getTasksByTypeV3(roleId), new RequestObserver<String>() {
            @Override
            protected void onSuccess(String request) {
                BaseResponseBean baseResponseBean = new Gson().fromJson(request, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (baseResponseBean.isResult()) {
                    presenter.showTasks(baseResponseBean.getData().toString());
                } else {
                    showMsg(baseResponseBean.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean errorird, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void getPublicDownloadTask(String roleId) {
        addRequest(InspectionPlanApi.downloadPatrolTasks(roleId), new RequestObserver<String>() {
            @Override
            protected void onSuccess(String request) {
                BaseResponseBean baseResponseBean = new Gson().fromJson(request, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (baseResponseBean.isResult()) {
                    presenter.showTasks(baseResponseBean.getData().toString());
                } else {
                    showMsg(baseResponseBean.getData().toString());
                }

            }

            @Override
            protected void onFailure(Throwable e, boolean errorird, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void getEquipmentPatrolTask(String roleId) {
        addRequest(InspectionPlanApi.downloadEquipmentTasksV2(roleId), new RequestObserver<String>() {
            @Override
            protected void onSuccess(String request) {
                BaseResponseBean baseResponseBean = new Gson().fromJson(request, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (baseResponseBean.isResult()) {
                    presenter.showTasks(baseResponseBean.getData().toString());
                } else {
                    showMsg(baseResponseBean.getData().toString());
                }

            }

            @Override
            protected void onFailure(Throwable e, boolean errorird, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void getSecureDownloadTask(String roleId) {
        addRequest(InspectionPlanApi.downloadSafeTasksV2(roleId), new RequestObserver<String>() {
            @Override
            protected void onSuccess(String request) {
                BaseResponseBean baseResponseBean = new Gson().fromJson(request, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (baseResponseBean.isResult()) {
                    presenter.showTasks(baseResponseBean.getData().toString());
                } else {
                    showMsg(baseResponseBean.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean errorird, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void getAmbientDownloadTask(String roleId) {
        addRequest(InspectionPlanApi.downloadEnvironmentTasksV2(roleId), new RequestObserver<String>() {
            @Override
            protected void onSuccess(String request) {
                BaseResponseBean baseResponseBean = new Gson().fromJson(request, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (baseResponseBean.isResult()) {
                    presenter.showTasks(baseResponseBean.getData().toString());
                } else {
                    showMsg(baseResponseBean.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean errorird, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void getQualityInspectorTask() {
        addRequest(InspectionPlanApi.downloadPmsSupervisionTasks(), new RequestObserver<String>() {
            @Override
            protected void onSuccess(String request) {
                BaseResponseBean baseResponseBean = new Gson().fromJson(request, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (baseResponseBean.isResult()) {
                    presenter.showTasks(baseResponseBean.getData().toString());
                } else {
                    showMsg(baseResponseBean.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean errorird, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void setNnoContentVisible(int visible) {
        binding.noContentLayout.layoutNoContent.setVisibility(visible);
    }

    @Override
    public void setDownloadWork(List<DownloadBean> groups, String menuUUid) {
        // Groups are set before the task type. The adapter already holds the new list when it
        // learns which menu UUID the groups belong to.
        adapter.setGroups(groups);
        adapter.setTaskType(menuUUid);
    }

    @Override
    public boolean isDownloaded() {
        // Download completion is decided entirely by the adapter's isAllFinished.
        return adapter.isAllFinished();
    }

    @Override
    public void showExitDialog() {
        // The dialog offers two ways out. Cancel has a null listener, so it only dismisses the
        // dialog. Confirm cancels the adapter's unfinished downloads and then finishes the
        // activity.
        new CustomAlertDialog(DownloadNewActivity.this)
                .build().reset()
                .setTitle("退出")
                .setMessage("还有任务没有下载完成,确定要退出下载吗?")
                .setSingleButton("取消", null)
                .setRightButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Records the click with the CrashTrail tracker before the click is
                        // handled.
                        CrashTrail.getInstance().onClickEventEnter(view, DownloadNewActivity.class);
                        // Unfinished downloads are cancelled before finish() runs, so the adapter
                        // stops its pending work while the activity still exists.
                        adapter.cancelUnfinished();
                        finish();
                    }
                }).show();
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void getLineRoomDownloadTask() {
        addRequest(InspectionPlanApi.downloadHouseInspectionTasks(), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String request) {
                BaseResponseBean baseResponseBean = new Gson().fromJson(request, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (baseResponseBean.isResult()) {
                    presenter.showTasks(baseResponseBean.getData().toString());
                } else {
                    showMsg(baseResponseBean.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean errorird, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void getDownloadRectifyTask() {
        addRequest(InspectionPlanApi.downloadHouseInspectionRectifyTasks(), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String request) {
                BaseResponseBean baseResponseBean = new Gson().fromJson(request, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (baseResponseBean.isResult()) {
                    presenter.showTasks(baseResponseBean.getData().toString());
                } else {
                    showMsg(baseResponseBean.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean errorird, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });
    }


    /**
     * The DataSaver methods start here. Each receives a list from the adapter and hands it
     * unchanged to the presenter method of the same kind. The activity keeps none of these lists
     * itself.
     */
    @Override
    public void saveTaskPoint(List<TaskPoint> taskPoints) {
        presenter.showTaskPoints(taskPoints);
    }

    @Override
    public void saveTaskStandard(List<TaskStandard> taskStandards) {
        presenter.showTaskStandards(taskStandards);
    }

    @Override
    public void savePublicStandard(List<PublicStandard> publicStandards) {
        presenter.showPublicStandards(publicStandards);
    }

    /**
     * Equipment lines, space lines, finish users and equipments each carry the id of the task they
     * belong to. The presenter gets that id together with the list.
     */
    @Override
    public void saveEquipmentLines(List<EquipmentLineBean> equipmentLineBeans, String taskId) {
        presenter.showEquipmentLines(equipmentLineBeans, taskId);
    }

    @Override
    public void saveSpaceLines(List<SpaceLineBean> spaceLineBeans, String taskId) {
        presenter.showSpaceLines(spaceLineBeans, taskId);
    }

    @Override
    public void saveTaskFinishUser(List<TaskFinishUserBean> taskFinishUserBeans, String taskId) {
        presenter.showTaskFinishUsers(taskFinishUserBeans, taskId);
    }

    @Override
    public void saveEquipments(List<EquipmentBean> equipmentBeans, String taskid) {
        presenter.showEquipments(equipmentBeans, taskid);
    }

    @Override
    public void saveSecurePoint(List<SecurePoint> securePoints) {
        presenter.showSecurePoints(securePoints);
    }

    @Override
    public void saveSecureStandard(List<SecureStandard> secureStandards) {
        presenter.showSecureStandards(secureStandards);
    }

    @Override
    public void saveQualityInspStandard(List<QualityInspStandard> standards) {
        presenter.showQualityInspStandards(standards);
    }

    @Override
    public void saveQualityInspQuestionType(List<QuestionTypeBean> questionType) {
        presenter.showQuestionTypes(questionType);
    }

    /**
     * Deduction entries are received as QualityInspectorAddBean items, so they go to
     * showQualityInspectorAdds.
     */
    @Override
    public void saveQualityInspDeduction(List<QualityInspectorAddBean> addList) {
        presenter.showQualityInspectorAdds(addList);
    }

    @Override
    public void saveAmbientPoint(List<AmbientPoint> ambientPointList) {
        presenter.showAmbientPoints(ambientPointList);
    }

    @Override
    public void saveAmbientStandard(List<AmbientStandard> ambientStandardList) {
        presenter.showAmbientStandards(ambientStandardList);
    }

    @Override
    public void saveGreenPoint(List<GreenPoint> greenPointList) {
        presenter.showGreenPoints(greenPointList);
    }

    @Override
    public void saveGreenStandard(List<GreenStandard> greenStandardList) {
        presenter.showGreenStandards(greenStandardList);
    }

    @Override
    public void savePestPoint(List<PestPoint> pestPointList) {
        presenter.showPestPoints(pestPointList);
    }

    /**
     * The list holds PestStandard items despite its parameter name, and it goes to
     * showPestStandards.
     */
    @Override
    public void savePestStandard(List<PestStandard> pestPointList) {
        presenter.showPestStandards(pestPointList);
    }

    @Override
    public void saveTrashPoint(List<TrashPoint> trashPointList) {
        presenter.showTrashPoints(trashPointList);
    }

    @Override
    public void saveTrashStandard(List<TrashStandard> trashStandardList) {
        presenter.showTrashStandards(trashStandardList);
    }

    /**
     * The next five methods forward the line-room data to their presenter counterparts: common
     * units, problem types, causes, inspection rooms and rectify rooms.
     */
    @Override
    public void saveCommonUnitList(List<CommonUnitBean> commonUnitBeanList) {
        presenter.showCommonUnits(commonUnitBeanList);
    }

    @Override
    public void saveProblemTypeList(List<ProblemTypeBean> problemTypeBeanList) {
        presenter.showProblemTypes(problemTypeBeanList);
    }

    @Override
    public void saveLineRoomCause(List<LineRoomCause> lineRoomCauseList) {
        presenter.showLineRoomCauses(lineRoomCauseList);
    }

    @Override
    public void saveInspectionRoom(List<InspectionRoomBean> inspectionRoomBeanList) {
        presenter.showInspectionRooms(inspectionRoomBeanList);
    }

    @Override
    public void saveRectifyRoomBean(List<RectifyRoomBean> rectifyRoomBeanList) {
        presenter.showRectifyRooms(rectifyRoomBeanList);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        CrashTrail.getInstance().onOptionsItemSelectedEnter(item, DownloadNewActivity.class);
        boolean result;
        int id = item.getItemId();
        // The home/up button does not finish directly. Like the back key, it goes to
        // presenter.exitPage, so both exits follow the same path and may end in
        // showExitDialog or exit. Returning true keeps the framework from handling the up
        // navigation itself.
        if (id == android.R.id.home) {
            result = true;
            presenter.exitPage();
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // Only the press of the back key is taken over, when the action is ACTION_DOWN and the key
        // is KEYCODE_BACK. Returning true marks the event as handled. Any other key, for example a
        // volume key, goes to super.onKeyDown unchanged.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            result = true;
            // The back key and the home/up button both go to presenter.exitPage. The presenter
            // decides what follows, and isDownloaded, showExitDialog and exit are the View calls
            // it can use.
            presenter.exitPage();
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    /**
     * Every path out, whether through the dialog or exit(), calls this method. Reporting after
     * super.finish means each exit is recorded once the finish request has been made.
     */
    @Override
    public void finish() {
        super.finish();
        ActivityInfo.finishActivity(getClass().getName());
    }

    @Override
    public void onPause() {
        // The pause is reported before super.onPause runs, so the tracker sees the pause begin.
        ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();
    }

    @Override
    public void onResume() {
        // The resume is bracketed: it is reported before super.onResume and the trace ends after
        // it. The measured span covers the base class's resume work.
        ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());
        super.onResume();
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    public void onStart() {
        // The start trace uses the simple class name, while the other ActivityInfo calls use the
        // fully qualified name.
        ActivityInfo.onStartTrace(getClass().getSimpleName());
        super.onStart();
        ActivityInfo.endStartTrace(getClass().getSimpleName());
    }

    @Override
    public void onStop() {
        super.onStop();
        // The stop is reported only after super.onStop has returned.
        ActivityInfo.stopActivity();
    }
}
