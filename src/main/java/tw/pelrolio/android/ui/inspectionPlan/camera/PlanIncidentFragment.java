/*
 * Lists the incident reports filed against one inspection point and lets the user file new ones,
 * serving as the view for PointIncidentPresenter. The presenter gets the host activity's point in
 * onActivityCreated and the setArguments values in initListener. It then drives the screen back
 * through the view methods: it asks this fragment to fetch or save incidents, to show the list or
 * the empty state, and to open the report screen or a manual-report dialog. Every resume asks the
 * presenter to load incidents, and a report returned from the report screen goes straight to the
 * presenter.
 */
package tw.pelrolio.android.ui.inspectionPlan.camera;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.inspection.IncidentAdapter;
import tw.pelrolio.android.app.AppConfig;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;
import tw.pelrolio.android.bean.Report.LinePublicBean;
import tw.pelrolio.android.databinding.FragmentIncidentBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.Report.ReportPublicActivity;
import tw.pelrolio.android.ui.inspectionPlan.InspectionObjectActivity;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;
import tw.pelrolio.android.ui.inspectionPlan.presenter.PointIncidentPresenter;
import tw.pelrolio.android.ui.inspectionPlan.view.PointIncidentView;
import tw.pelrolio.android.util.DialogHelper;

/**
 * 描述 点位信息
 * 维保报事
 */

public class PlanIncidentFragment extends BaseNewFragment implements IncidentAdapter.IncidentAdapterListener, PointIncidentView {
    private FragmentIncidentBinding binding;
    /**
     * Host activity, set in onCreate. It supplies the point, receives delayExit and serves as the
     * Intent context, so it must be set before any of those run.
     */
    private InspectionObjectActivity activity;
    private PointIncidentPresenter presenter;
    private IncidentAdapter adapter;

    private TaskPoint taskPoint;
    /**
     * canEdit and isFromPlan stay false unless setArguments runs before initListener forwards
     * them.
     */
    private boolean canEdit = false;
    private boolean isFromPlan = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fails fast with IllegalArgumentException for any other host, because this fragment reads
        // its point from InspectionObjectActivity and delegates delayExit to it.
        if (getActivity() instanceof InspectionObjectActivity) {
            activity = (InspectionObjectActivity) getActivity();
        } else
            throw new IllegalArgumentException("only InspectionObjectActivity can init PlanIncidentFragment");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_inspection_plan_incident, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Built once the host activity is created, so the presenter starts from the host's point.
        // onResume, which comes later in the lifecycle, relies on it being non-null.
        presenter = new PointIncidentPresenter(this);
        presenter.setTaskPoint(activity.getInspectionPlanPointBean());
    }

    /**
     * This is a plain setter, not the Bundle overload. The values stay in fields and reach the
     * presenter only in initListener, so call this before that.
     */
    public void setArguments(TaskPoint taskPoint, boolean canEdit, boolean isFromPlan) {
        this.taskPoint = taskPoint;
        this.canEdit = canEdit;
        this.isFromPlan = isFromPlan;
    }

    @Override
    public void initRecyclerView() {
        // 初始化空数据状态
        binding.includeEmpty.emptyImage.setImageResource(R.mipmap.incident_content);
        binding.includeEmpty.emptyText.setText("暂无报事信息");
        // 初始化RecyclerView
        adapter = new IncidentAdapter(getContext(), this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        // Replaces the presenter's point with the one given to setArguments, together with both
        // flags. If setArguments was never called, this passes null, false and false.
        presenter.updateTaskPoint(taskPoint, canEdit, isFromPlan);
        binding.btnIncident.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, PlanIncidentFragment.class);
                // The incident button does nothing before initListener has run.
                presenter.init();
            }
        });
    }

    @Override
    public void delayExit(int delay) {
        activity.delayExit(delay);
    }

    @Override
    public void showIncidentList(List<PointIncident> incidents, boolean isNormal) {
        adapter.setList(incidents);
        adapter.setNormal(isNormal);
    }

    @Override
    public void toReportPublicActivity(TaskPoint taskPoint, String planFile, String planContent, String mTitle) {
        Intent intent = new Intent();
        // SINGLE_TOP reuses a ReportPublicActivity already on top of the stack instead of pushing
        // a second one.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(activity, ReportPublicActivity.class);
        // RegionalID is converted with String.valueOf, so the receiver must read it as a String
        // extra. The other IDs keep the types their getters return.
        intent.putExtra("RegionalID", String.valueOf(taskPoint.getRegionalID()));
        intent.putExtra("RegionalPlace", taskPoint.getRegionalPlace());
        intent.putExtra("isPlan", true);
        intent.putExtra("planFile", planFile);
        intent.putExtra("PlanContent", planContent);
        intent.putExtra("mTitle", mTitle);
        intent.putExtra("mTaskId", taskPoint.getTaskId());
        intent.putExtra("mTpId", taskPoint.getTpId());
        intent.putExtra("mPointId", taskPoint.getPointId());
        intent.putExtra("mSpaceID", taskPoint.getSpaceId());
        // Request code 6 is the one that onActivityResult matches in order to add the returned
        // incident.
        startActivityForResult(intent, 6);
    }

    @Override
    public void showManualReportDialog() {
        // The title reads "Notice" and the message says that more than 5 items are unqualified and
        // asks for the report content to be filled in manually.
        DialogHelper.getInstance().showConfirmDialog(getContext(), new DialogHelper.DialogCallback() {
            @Override
            public void onConfirm() {
                // Only confirm opens the report with an empty remark; cancel does nothing.
                presenter.reportIncident("");
            }

            @Override
            public void onCancel() {

            }
        }, "提示", "已超过5项为不合格，请手动填写报事内容",R.color.text_black, true, "", "");
    }

    @Override
    public void setEmptyVisibility(int visibility) {
        binding.includeEmpty.emptyLayout.setVisibility(visibility);
    }

    @Override
    public void saveIncident(String pointId, String result) {
        // The progress indicator is switched on in onStart and off again in onFinish.
        addRequest(InspectionPlanApi.saveTaskPointIncident(pointId, result), new RequestObserver() {
            @Override
            protected void onStart() {
                setProgressVisible3(true);
            }

            @Override
            protected void onSuccess(Object result) {
                // The save result arrives as a raw JSON string and is parsed into BaseResponseBean
                // here. The server's data text is shown whether or not the save worked, and the
                // list is reloaded only when the result flag is true.
                BaseResponseBean responseBean = new Gson().fromJson((String) result, new TypeToken<BaseResponseBean>() {
                }.getType());
                showMsg(responseBean.getData().toString());
                if (responseBean.isResult()) {
                    presenter.loadIncidents();
                }
            }

            @Override
            protected void onFailure(Throwable error, boolean isNetWorkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onFinish() {
                setProgressVisible3(false);
            }
        });
    }

    @Override
    public void loadIncidents(String pointId) {
        addRequest(InspectionPlanApi.getTaskPointIncidents(pointId), new RequestObserver() {
            @Override
            protected void onStart() {
                // Hides the empty view while the request runs. Within this fragment, only
                // setEmptyVisibility shows it again.
                binding.includeEmpty.emptyLayout.setVisibility(View.GONE);
            }

            @Override
            protected void onSuccess(Object result) {
                // Unlike the save call, this request's result arrives already typed, so it is cast
                // rather than parsed. A failure only shows the message and leaves the current list
                // in place.
                BaseResponse<List<PointIncident>> response = (BaseResponse<List<PointIncident>>) result;
                presenter.setIncidents(response.getData());
            }

            @Override
            protected void onFailure(Throwable error, boolean isNetWorkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onFinish() {

            }
        });
    }

    @Override
    public void showLineInfo(LinePublicBean linePublicBean) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(activity, ReportPublicActivity.class);
        intent.putExtra("mLinePublic", linePublicBean);
        startActivity(intent);
    }

    @Override
    public void onClick(PointIncident incident) {
        presenter.openIncident(incident);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the report screen.
        presenter.loadIncidents();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only code 6 from toReportPublicActivity is handled. A cancelled report, or one that
        // returns no data, leaves the list untouched.
        switch (requestCode) {
            case 6:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    PointIncident incident = (PointIncident) data.getSerializableExtra("InspectionPlanIncidentBean");
                    // The returned incident is passed straight to the presenter before the shared
                    // selection text is reset.
                    presenter.addIncident(incident);
                    // 清空选中项
                    AppConfig.getInstance().setUnQualifiedString("");
                }
                break;

            default:

        }
    }
}
