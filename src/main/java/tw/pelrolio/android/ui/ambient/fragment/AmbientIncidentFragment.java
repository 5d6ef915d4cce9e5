/*
 * Lists the incident reports (报事) recorded against an ambient point and lets the user raise new
 * ones through the shared ReportPublicActivity. onCreateView creates the presenter,
 * onActivityCreated passes it the fragment arguments, and each onResume reloads the list. A new
 * report is opened by openReport with request code 6. When that screen returns RESULT_OK with
 * data, onActivityResult hands the PointIncident it carries to presenter.saveIncident, so one
 * submission spans openReport and onActivityResult. Tapping a row asks the presenter to show that
 * incident's report, and the submit button asks it to submit.
 */
package tw.pelrolio.android.ui.ambient.fragment;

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

import com.wiseapm.agent.android.harvest.crash.CrashTrail;

import java.util.List;
import java.util.Objects;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.ambient.AmbientIncidentAdapter;
import tw.pelrolio.android.bean.Ambient.AmbientIncident;
import tw.pelrolio.android.bean.Ambient.AmbientPoint;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.Report.LinePublicBean;
import tw.pelrolio.android.databinding.FragmentIncidentBinding;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.Report.ReportPublicActivity;
import tw.pelrolio.android.ui.ambient.contract.IncidentContract;
import tw.pelrolio.android.ui.ambient.presenter.AmbientIncidentPresenterImpl;
import tw.pelrolio.android.util.DialogHelper;

public class AmbientIncidentFragment extends BaseNewFragment implements AmbientIncidentAdapter.OnIncidentClickListener,
        IncidentContract.IncidentView {

    private FragmentIncidentBinding binding;
    private IncidentContract.IncidentPresenter presenter;
    private AmbientIncidentAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_inspection_plan_incident, container, false);
        presenter = new AmbientIncidentPresenterImpl(this);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.init(getArguments());
    }


    @Override
    public void initView() {
        // The adapter is created only here, so showIncidents depends on initView having run first.
        binding.emptyView.emptyImage.setImageResource(R.mipmap.incident_content);
        binding.emptyView.emptyText.setText("暂无报事信息");
        adapter = new AmbientIncidentAdapter(getContext(), this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void bindClickListeners() {
        // Each tap is first passed to CrashTrail's click tracking and then to
        // presenter.submitReport, which decides what submitting means.
        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, AmbientIncidentFragment.class);
                presenter.submitReport();
            }
        });
    }

    @Override
    public void closePage() {
        getActivity().finish();
    }

    @Override
    public void setEmptyVisibility(int visibility) {
        binding.emptyView.emptyLayout.setVisibility(visibility);
    }

    @Override
    public void showIncidents(List<AmbientIncident> incidents) {
        adapter.setData(incidents);
    }

    @Override
    public void showFormatWarning() {
        // The confirm dialog reads "More than 5 items are unqualified; please fill in the report
        // content manually." Confirming calls presenter.addIncident with an empty string, and
        // cancelling does nothing.
        DialogHelper.getInstance().showConfirmDialog(getContext(), new DialogHelper.DialogCallback() {
            @Override
            public void onConfirm() {
                presenter.addIncident("");
            }

            @Override
            public void onCancel() {

            }
        }, "提示", "已超过5项为不合格，请手动填写报事内容", R.color.text_black, true, "", "");
    }

    @Override
    public void openReport(AmbientPoint point, String planId, String planContent, String planTitle) {
        // Copies the point's identifiers into extras for the report screen. RegionalID is turned
        // into a String with String.valueOf, so the receiver reads it as a string extra.
        // Objects.requireNonNull makes a detached fragment fail at once with a
        // NullPointerException instead of building the intent without a context. Request code 6
        // must stay the same as the case in onActivityResult, or the returned incident is never
        // saved.
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(Objects.requireNonNull(getActivity()), ReportPublicActivity.class);
        intent.putExtra("RegionalID", String.valueOf(point.getRegionalID()));
        intent.putExtra("RegionalPlace", point.getRegionalPlace());
        intent.putExtra("isPlan", true);
        intent.putExtra("planFile", planId);
        intent.putExtra("PlanContent", planContent);
        intent.putExtra("mTitle", planTitle); //公共title
        intent.putExtra("mTaskId", point.getTaskId());
        intent.putExtra("mTpId", point.getTpId());
        intent.putExtra("mPointId", point.getPointId());
        intent.putExtra("mSpaceID", point.getSpaceId());
        startActivityForResult(intent, 6); //发送公共报事
    }

    @Override
    public void openLineReport(LinePublicBean line) {
        // Unlike openReport, this passes the whole line bean and uses startActivity, so no result
        // comes back and nothing is saved here.
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), ReportPublicActivity.class);
        intent.putExtra("mLinePublic", line);
        startActivity(intent); //打开公共报事
    }

    @Override
    public void onClick(AmbientIncident incident) {
        // The adapter reports a tapped row, and the presenter decides which report to show for it.
        presenter.showIncidentReport(incident);
    }

    @Override
    public void onResume() {
        // When returning from the report screen, onActivityResult is delivered before onResume, so
        // this reload follows any saveIncident call.
        super.onResume();
        presenter.loadIncidentList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 6 is handled. A cancelled result or a missing Intent is ignored. If
        // the extra is absent, getSerializableExtra returns null and null reaches saveIncident. An
        // extra of another type fails the cast.
        switch (requestCode) {
            case 6: //公共报事
                if (resultCode == Activity.RESULT_OK && data != null) {
                    PointIncident incidentBean = (PointIncident) data.getSerializableExtra("InspectionPlanIncidentBean");
                    presenter.saveIncident(incidentBean);
                }
                break;
        }
    }
}
