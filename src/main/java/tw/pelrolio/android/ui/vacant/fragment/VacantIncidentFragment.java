/*
 * Shows the incidents already reported for one inspection point and lets the user add a new one
 * through the indoor report screen. The presenter drives the flow: it is built in onCreateView,
 * initialised from the fragment arguments in onActivityCreated, and asked to reload on every
 * onResume. The fragment only runs the network calls and draws views, and it passes each parsed
 * server result back to the presenter. The confirm button asks the presenter to decide between the
 * over-limit dialog and opening ReportIndoorActivity. The incident that activity returns under
 * request code 6 is handed to presenter.addIncident.
 */
package tw.pelrolio.android.ui.vacant.fragment;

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
import java.util.Objects;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.inspection.IncidentAdapter;
import tw.pelrolio.android.app.AppConfig;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.databinding.FragmentVacantIncidentBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.Report.ReportIndoorActivity;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;
import tw.pelrolio.android.ui.vacant.contract.IncidentContract;
import tw.pelrolio.android.ui.vacant.presenter.VacantIncidentPresenter;
import tw.pelrolio.android.util.DialogHelper;

public class VacantIncidentFragment extends BaseNewFragment implements IncidentAdapter.IncidentAdapterListener, IncidentContract.IncidentView {

    /**
     * Stays null until initRecyclerView runs, so setIncidentList depends on that having happened
     * first.
     */
    private IncidentAdapter incidentAdapter;
    private FragmentVacantIncidentBinding binding;
    private IncidentContract.IncidentPresenter presenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_vacant_incident, container, false);
        // The presenter must exist before onActivityCreated calls init on it, and onCreateView
        // runs before that in the fragment lifecycle.
        presenter = new VacantIncidentPresenter(this);

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.init(getArguments());
    }

    @Override
    public void initRecyclerView() {
        // Prepares the empty-state image and text; setNoContentVisible later decides whether that
        // layout is shown.
        binding.emptyLayout.emptyImage.setImageResource(R.mipmap.incident_content);
        binding.emptyLayout.emptyText.setText("暂无报事信息");

        incidentAdapter = new IncidentAdapter(getContext(), this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setAdapter(incidentAdapter);
    }

    @Override
    public void initActionBar() {
        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Records the click for the monitoring agent before the presenter handles it.
                CrashTrail.getInstance().onClickEventEnter(view, VacantIncidentFragment.class);
                presenter.onReportClick();
            }
        });
    }

    @Override
    public void exit() {
        getActivity().finish();
    }

    @Override
    public void getIncidentList(String id) {
        addRequest(InspectionPlanApi.getPatrolTaskPointIncidents(id), new RequestObserver<String>() {
            @Override
            protected void onSuccess(String data) {
                // The response is parsed first as a generic envelope, then its data field is
                // turned back into text and parsed a second time as a list of PointIncident.
                BaseResponseBean bean = new Gson().fromJson(data, new TypeToken<BaseResponseBean>() {
                }.getType());
                // When the result flag is false, nothing is shown and the current list stays as it
                // is.
                if (bean.isResult()) {
                    List<PointIncident> incidents = new Gson().fromJson(bean.getData().toString(), new TypeToken<List<PointIncident>>() {
                    }.getType());
                    presenter.setIncidentList(incidents);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isCancel, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                // The progress indicator is shown in onStart and hidden in onFinish, so it stays
                // up only while the request is in flight.
                setProgressVisible3(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible3(false);
            }
        });
    }

    @Override
    public void setNoContentVisible(int visibility) {
        binding.emptyLayout.emptyContainer.setVisibility(visibility);
    }

    @Override
    public void setIncidentList(List<PointIncident> incidents) {
        incidentAdapter.setList(incidents);
        // Each list set here is marked editable in the adapter.
        incidentAdapter.setEditable(true);
    }

    @Override
    public void showUnqualifiedDialog() {
        DialogHelper.getInstance().showConfirmDialog(getContext(), new DialogHelper.DialogCallback() {
            @Override
            public void onConfirm() {
                // Confirming asks the presenter to report with an empty content string; cancelling
                // only closes the dialog.
                presenter.report("");
            }

            @Override
            public void onCancel() {

            }
            //已超过5项为不合格，请手动填写报事内容
        }, "", "已超过5项为不合格，请手动填写报事内容", R.color.text_black, true, "", "");
    }

    @Override
    public void toReport(String regionalId, String regionalPlace, String planFile, String planContent, RoomSignBean room) {
        Intent intent = new Intent();
        // With SINGLE_TOP, an instance of the report activity already at the top of the stack is
        // reused instead of creating a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(Objects.requireNonNull(getActivity()), ReportIndoorActivity.class);
        intent.putExtra("RegionalID", regionalId);
        intent.putExtra("RegionalPlace", regionalPlace);
        intent.putExtra("isPlan", true);
        intent.putExtra("planFile", planFile);
        intent.putExtra("PlanContent", "");
        intent.putExtra("mRoomBean", room);

        // Request code 6 must match the case in onActivityResult, or the returned incident is
        // never picked up.
        startActivityForResult(intent, 6);
    }

    @Override
    public void saveIncident(String tpId, String incidentId) {
        // Links an existing incident to the inspection point given by tpId.
        addRequest(InspectionPlanApi.savePatrolTaskPointIncident(tpId, incidentId), new RequestObserver<String>() {
            @Override
            protected void onSuccess(String data) {
                BaseResponseBean bean = new Gson().fromJson(data, new TypeToken<BaseResponseBean>() {
                }.getType());
                // The server's data field is shown as the message whether or not the save
                // succeeded; the list reloads only on success.
                showMsg(bean.getData().toString());
                if (bean.isResult()) {
                    presenter.loadIncidents();
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isCancel, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                setProgressVisible3(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible3(false);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the fragment becomes visible again, including after returning from
        // the report screen. onActivityResult is delivered before onResume, so addIncident runs
        // before this reload.
        presenter.loadIncidents();
    }

    @Override
    public void onClick(PointIncident bean) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 6:
                // A cancelled report or a missing result intent is ignored.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    PointIncident bean = (PointIncident) data.getSerializableExtra("InspectionPlanIncidentBean");
                    presenter.addIncident(bean);
                    // Clears the text kept in AppConfig once a report has come back successfully.
                    AppConfig.getInstance().setUnQualifiedString("");
                }
                break;
        }
    }
}
