/*
 * Shows the incidents of one plan point in a list and forwards row taps and the confirm button to
 * a SecureIncidentPresenter built with this fragment as its view. The presenter receives the
 * fragment arguments once the activity exists and reloads incidents on every resume. It then
 * drives the screen back through showIncidents, setEmptyVisibility, the unqualified dialog and the
 * navigation callbacks. Opening a report uses request code 6, and the PointIncident that comes
 * back is handed to the presenter's selectPointIncident.
 */
package tw.pelrolio.android.ui.secure.fragment;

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
import tw.pelrolio.android.adapter.secure.PlanIncidentAdapter;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.Report.LinePublicBean;
import tw.pelrolio.android.bean.Secure.SecureIncident;
import tw.pelrolio.android.bean.Secure.SecurePoint;
import tw.pelrolio.android.databinding.FragmentIncidentBinding;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.Report.ReportPublicActivity;
import tw.pelrolio.android.ui.secure.contract.IncidentContract;
import tw.pelrolio.android.ui.secure.presenter.SecureIncidentPresenter;
import tw.pelrolio.android.util.CustomAlertDialog;

/**
 * Screen listing incidents for a plan point. The presenter drives it through the view callbacks.
 */
public class PlanIncidentFragment extends BaseNewFragment implements PlanIncidentAdapter.PlanIncidentListener, IncidentContract.IncidentView {

    private FragmentIncidentBinding binding;

    /**
     * Null until initView runs, and both showIncidents and the row listener depend on it.
     */
    private PlanIncidentAdapter adapter;

    /**
     * Created in onCreateView with this fragment as its view, so it already exists when
     * onActivityCreated hands it the arguments.
     */
    private IncidentContract.IncidentPresenter presenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_inspection_plan_incident, container, false);
        presenter = new SecureIncidentPresenter(this);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the presenter built there is ready to receive the fragment
        // arguments.
        presenter.restoreState(getArguments());
    }

    @Override
    public void initView() {
        binding.layoutEmpty.ivEmpty.setImageResource(R.mipmap.incident_content);
        binding.layoutEmpty.tvEmpty.setText("暂无报事信息");
        // The adapter exists only after this call, so the presenter must call initView before
        // showIncidents or onClick.
        adapter = new PlanIncidentAdapter(getContext(), this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, PlanIncidentFragment.class);
                presenter.submitReport();
            }
        });
    }

    @Override
    public void exit() {
        getActivity().finish();
    }

    @Override
    public void setEmptyVisibility(int visibility) {
        binding.layoutEmpty.emptyRoot.setVisibility(visibility);
    }

    @Override
    public void showIncidents(List<SecureIncident> incidents) {
        adapter.setStandards(incidents);
    }

    @Override
    public void showUnqualifiedDialog() {
        // Shown once more than five items are unqualified. Confirming hands control back to the
        // presenter's reportIncident.
        new CustomAlertDialog(getContext())
                .build().reset().setTitle("提示")
                .setMessage("已超过5项为不合格，请手动填写报事内容")
                .setRightButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance().onClickEventEnter(v, PlanIncidentFragment.class);
                        // Passes an empty string to reportIncident, in line with the dialog's
                        // message that the report content must be written by hand.
                        presenter.reportIncident("");
                    }
                }).show();
    }

    @Override
    public void onClick(SecureIncident incident) {
        // Row taps from the adapter go to the presenter unchanged.
        presenter.showIncidentReport(incident);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, including after the report activity closes. Android
        // delivers onActivityResult before onResume, so a selected incident reaches the presenter
        // before the list reloads.
        presenter.loadIncidents();
    }

    @Override
    public void openReport(SecurePoint point, String planFile, String planContent, String mTitle) {
        Intent intent = new Intent();
        // SINGLE_TOP reuses a ReportPublicActivity already at the top of the task instead of
        // stacking a second one.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // requireNonNull throws a NullPointerException here if the fragment is no longer attached,
        // rather than passing null on to setClass.
        intent.setClass(Objects.requireNonNull(getActivity()), ReportPublicActivity.class);
        // String.valueOf makes this extra a String whatever type the getter returns.
        intent.putExtra("RegionalID", String.valueOf(point.getRegionalID()));
        intent.putExtra("RegionalPlace", point.getRegionalPlace());
        intent.putExtra("isPlan", true);
        intent.putExtra("planFile", planFile);
        intent.putExtra("PlanContent", planContent);
        intent.putExtra("mTitle", mTitle);
        intent.putExtra("mTaskId", point.getTaskId());
        intent.putExtra("mTpId", point.getTpId());
        intent.putExtra("mPointId", point.getPointId());
        intent.putExtra("mSpaceID", point.getSpaceId());
        // Request code 6 ties this launch to the matching case in onActivityResult.
        startActivityForResult(intent, 6);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 6:
                // Cancelled results and results without data are ignored. If the extra is missing,
                // the cast yields null and that null is still forwarded to the presenter.
                if (resultCode == Activity.RESULT_OK && null != data) {
                    PointIncident incident = (PointIncident) data.getSerializableExtra("InspectionPlanIncidentBean");
                    presenter.selectPointIncident(incident);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showLinePublic(LinePublicBean linePublic) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), ReportPublicActivity.class);
        // Only the LinePublicBean is passed, and no result is expected, so plain startActivity is
        // used without a request code.
        intent.putExtra("mLinePublic", linePublic);
        startActivity(intent);
    }
}
