/*
 * Lists the incidents reported for a pest inspection point and routes the user to the shared
 * report screen to add, view or complete one. onCreateView builds the binding and a
 * PestIncidentPresenter, onActivityCreated passes the fragment arguments to the presenter, and
 * each onResume reloads. The submit button asks the presenter to add an incident. The presenter
 * then answers through view methods such as showOverLimitDialog or toIncidentDetail. The report
 * screen is opened with request code 6, and the PointIncident it returns is handed back to the
 * presenter through saveIncident.
 */
package tw.pelrolio.android.ui.Pest.fragment;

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
import tw.pelrolio.android.adapter.pest.IncidentAdapter;
import tw.pelrolio.android.databinding.FragmentIncidentBinding;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.Pest.PestIncident;
import tw.pelrolio.android.bean.Pest.PestPoint;
import tw.pelrolio.android.bean.Report.LinePublicBean;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.Pest.contract.IncidentContract;
import tw.pelrolio.android.ui.Pest.presenter.PestIncidentPresenter;
import tw.pelrolio.android.ui.Report.ReportPublicActivity;
import tw.pelrolio.android.util.DialogHelper;

public class PestIncidentFragment extends BaseNewFragment implements IncidentAdapter.IncidentAdapterListener, IncidentContract.IncidentView {
    private FragmentIncidentBinding binding;
    private IncidentContract.IncidentPresenter presenter;

    /**
     * Created in initRecycleView; showIncidents relies on that having run first.
     */
    private IncidentAdapter adapter;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_inspection_plan_incident, container, false);
        presenter = new PestIncidentPresenter(this);
        return binding.getRoot();
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.restoreState(getArguments());
    }

    @Override
    public void initRecycleView() {
        binding.noContent.ivNoContent.setImageResource(R.mipmap.incident_content);
        // This empty-state view is shown or hidden only through setNoContentVisibility, as the
        // presenter decides.
        binding.noContent.tvNoContent.setText("暂无报事信息");
        adapter = new IncidentAdapter(getContext(), this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Fixed size lets the RecyclerView skip relayout of itself when only item contents change.
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, PestIncidentFragment.class);
                presenter.addIncident();
            }
        });
    }

    @Override
    public void exit() {
        getActivity().finish();
    }

    @Override
    public void setNoContentVisibility(int visibility) {
        binding.noContent.layoutNoContent.setVisibility(visibility);
    }

    @Override
    public void showIncidents(List<PestIncident> incidents) {
        adapter.setList(incidents);
    }

    @Override
    public void showOverLimitDialog() {
        DialogHelper.getInstance().showConfirmDialog(getContext(), new DialogHelper.DialogCallback() {
            public void onConfirm() {
                // Confirming opens the report screen through the presenter with an empty argument;
                // cancelling does nothing.
                presenter.openIncidentDetail("");
            }

            public void onCancel() {
            }
        }, "提示", "已超过5项为不合格，请手动填写报事内容", R.color.text_black, true, "", "");
    }

    @Override
    public void toIncidentDetail(PestPoint pestPoint, String planFile, String planContent, String title) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // requireNonNull throws at once if the fragment is detached, rather than building an
        // intent with no context.
        intent.setClass(Objects.requireNonNull(getActivity()), ReportPublicActivity.class);
        // String.valueOf turns the regional id into text whatever its type; a null object becomes
        // the text "null".
        intent.putExtra("RegionalID", String.valueOf((pestPoint.getRegionalID())));
        intent.putExtra("RegionalPlace", pestPoint.getRegionalPlace());
        intent.putExtra("isPlan", true);
        intent.putExtra("planFile", planFile);
        intent.putExtra("PlanContent", planContent);
        intent.putExtra("mTitle", title);
        intent.putExtra("mTaskId", pestPoint.getTaskId());
        intent.putExtra("mTpId", pestPoint.getTpId());
        intent.putExtra("mPointId", pestPoint.getPointId());
        intent.putExtra("mSpaceID", pestPoint.getSpaceId());
        // Request code 6 is the one case that onActivityResult handles, so the incident returned
        // by the report screen reaches the presenter.
        startActivityForResult(intent, 6);
    }

    @Override
    public void showLineInfo(LinePublicBean linePublicBean) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), ReportPublicActivity.class);
        // The whole bean is passed as one extra. This screen is started without a result, so
        // nothing comes back to this fragment.
        intent.putExtra("mLinePublic", linePublicBean);
        startActivity(intent);
    }

    @Override
    public void onClick(PestIncident incident) {
        presenter.openIncident(incident);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.load();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 6:
                // Cancelled results and results without data are ignored, so nothing is saved.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The cast assumes the extra holds a PointIncident. Another type would throw
                    // ClassCastException, and a missing extra yields null, which is passed on as
                    // is.
                    PointIncident incident = (PointIncident) data.getSerializableExtra("InspectionPlanIncidentBean");
                    presenter.saveIncident(incident);
                }
                break;
        }

    }
}
