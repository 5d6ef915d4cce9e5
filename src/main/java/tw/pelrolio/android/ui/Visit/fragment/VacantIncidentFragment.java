/*
 * Lists the incidents recorded for one room during a visit and lets the user add more. The
 * fragment is the view half of IncidentContract: VisitIncidentPresenter receives the arguments and
 * reloads on every resume, and loadIncidents hands the parsed list back through setIncidentList.
 * The action button goes to presenter.onAddClick. The presenter can then show a confirm dialog or
 * open ReportIndoorActivity under request code 6. A PointIncident returned from that screen goes
 * to presenter.onIncidentClick, and the shared unqualified text in AppConfig is then cleared.
 * After a successful submitIncident, the list is reloaded through the presenter.
 */
package tw.pelrolio.android.ui.Visit.fragment;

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
import tw.pelrolio.android.adapter.visit.IncidentAdapter;
import tw.pelrolio.android.app.AppConfig;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.databinding.FragmentVacantIncidentBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.Report.ReportIndoorActivity;
import tw.pelrolio.android.ui.Visit.contract.IncidentContract;
import tw.pelrolio.android.ui.Visit.presenter.VisitIncidentPresenter;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;
import tw.pelrolio.android.util.DialogHelper;

public class VacantIncidentFragment extends BaseNewFragment implements IncidentContract.IncidentView {

    /**
     * Created in onCreateView with this fragment as its view. It is used from lifecycle callbacks
     * that run later.
     */
    private IncidentContract.IncidentPresenter presenter;
    private FragmentVacantIncidentBinding binding;
    private IncidentAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_vacant_incident, container, false);
        presenter = new VisitIncidentPresenter(this);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.init(getArguments());
    }

    @Override
    public void initRecyclerView() {
        // Sets the image and text of the placeholder that setEmptyVisibility shows or hides.
        binding.emptyLayout.emptyImage.setImageResource(R.mipmap.incident_content);
        binding.emptyLayout.emptyText.setText("暂无报事信息");

        adapter = new IncidentAdapter(getContext());

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // CrashTrail records the click before the presenter handles it.
                CrashTrail.getInstance().onClickEventEnter(view, VacantIncidentFragment.class);
                presenter.onAddClick();
            }
        });
    }

    @Override
    public void finishActivity() {
        getActivity().finish();
    }

    /**
     * The response is parsed in two steps: first the envelope, then its data text as a list of
     * PointIncident. On a false result nothing is shown and the presenter is not updated. Only
     * transport failures reach onFailure and show a message.
     */
    @Override
    public void loadIncidents(String taskId, String roomId) {
        addRequest(InspectionPlanApi.getVisitIncidentList(taskId, roomId), new RequestObserver() {
            @Override
            protected void onSuccess(Object o) {
                handleResult((String) o);
            }

            protected void handleResult(String result) {
                BaseResponseBean responseBean = new Gson().fromJson(result, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (responseBean.isResult()) {
                    List<PointIncident> data = new Gson().fromJson(responseBean.getData().toString(),
                            new TypeToken<List<PointIncident>>() {
                            }.getType());
                    // The list goes through the presenter, which decides what reaches
                    // showIncidents and setEmptyVisibility.
                    presenter.setIncidentList(data);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean netWorkError, String msg) {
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
    public void setEmptyVisibility(int visibility) {
        binding.emptyLayout.emptyContainer.setVisibility(visibility);
    }

    @Override
    public void showIncidents(List<PointIncident> incidents) {
        adapter.setData(incidents);
        // Editing is turned on every time a list is shown, after the data has been set.
        adapter.setEditable(true);
    }

    @Override
    public void showOverLimitDialog() {
        // Cancel does nothing. Confirm calls presenter.toReport with an empty string. The count in
        // the message is the literal 5 joined into the text, not a value read from the presenter.
        DialogHelper.getInstance().showConfirmDialog(getContext(), new DialogHelper.DialogCallback() {
            @Override
            public void onConfirm() {
                presenter.toReport("");
            }

            @Override
            public void onCancel() {

            }
        }, "提示", "已超过" + 5 + "项为不合格，请手动填写报事内容", R.color.text_black, true, "", "");
    }

    @Override
    public void openRoomReport(String regionalId, String regionalPlace, String planFile, String mRoomUuid, RoomSignBean roomBean) {
        // SINGLE_TOP reuses an existing top instance instead of stacking another. The extra keys
        // are how ReportIndoorActivity receives these values, so renaming one here changes what
        // that screen reads. PlanContent is always sent empty.
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(Objects.requireNonNull(getActivity()), ReportIndoorActivity.class);
        intent.putExtra("RegionalID", regionalId);
        intent.putExtra("RegionalPlace", regionalPlace);
        intent.putExtra("isPlan", true);
        intent.putExtra("IsIndoor", true);
        intent.putExtra("planFile", planFile);
        intent.putExtra("PlanContent", "");
        intent.putExtra("mRoomBean", roomBean);
        // Request code 6 must match the check in onActivityResult, or the returned incident is
        // ignored.
        startActivityForResult(intent, 6);
    }

    @Override
    public void submitIncident(String r_uuid, String roomId, String value, String content) {
        // The response's data text is shown whether the result is true or false. Only on success
        // is the list reloaded, so the new entry appears.
        addRequest(InspectionPlanApi.addVisitIncident(r_uuid, roomId, value, content), new RequestObserver() {
            @Override
            protected void onSuccess(Object o) {
                handleResult((String) o);
            }

            protected void handleResult(String result) {
                BaseResponseBean responseBean = new Gson().fromJson(result, new TypeToken<BaseResponseBean>() {
                }.getType());
                showMsg(responseBean.getData().toString());
                if (responseBean.isResult()) {
                    presenter.loadIncidents();
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean netWorkError, String msg) {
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
        // Android delivers onActivityResult before onResume when returning from
        // ReportIndoorActivity. So a returned incident reaches the presenter before this reload
        // runs.
        presenter.loadIncidents();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled report, another request code or a null result intent leaves the presenter
        // untouched.
        if (requestCode == 6 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                PointIncident incidentBean = (PointIncident) data.getSerializableExtra("InspectionPlanIncidentBean");
                presenter.onIncidentClick(incidentBean);
                // Cleared only after the returned incident has been handed to the presenter, so
                // later reads of the shared value start empty.
                AppConfig.getInstance().setUnQualifiedString("");
            }
        }
    }
}
