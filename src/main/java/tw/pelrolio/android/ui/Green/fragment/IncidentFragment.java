/*
 * Shows the incident reports of one green inspection point in a list and lets the user add and
 * open them, with a presenter driving this view through GreenIncidentContract. onCreateView builds
 * the binding and the presenter, onActivityCreated hands the fragment arguments to the presenter,
 * and every onResume asks the presenter to reload the list. New reports are written in
 * ReportPublicActivity, which is started with request code 6. The PointIncident it returns is
 * handed back to the presenter to save.
 */
package tw.pelrolio.android.ui.Green.fragment;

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
import tw.pelrolio.android.adapter.green.IncidentAdapter;
import tw.pelrolio.android.databinding.FragmentIncidentBinding;
import tw.pelrolio.android.bean.Green.GreenIncident;
import tw.pelrolio.android.bean.Green.GreenPoint;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.Report.LinePublicBean;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.Green.contract.GreenIncidentContract;
import tw.pelrolio.android.ui.Green.inspection.GreenPointIncidentPresenter;
import tw.pelrolio.android.ui.Report.ReportPublicActivity;
import tw.pelrolio.android.util.DialogHelper;

/**
 * <pre>
 * desc     : 绿化安全巡更 - 报事fragment
 * </pre>
 */
public class IncidentFragment extends BaseNewFragment implements IncidentAdapter.OnIncidentClickListener,
        GreenIncidentContract.GreenIncidentView {

    /**
     * Set in onCreateView. Every view method here dereferences it, so none of them may run before
     * the layout is inflated.
     */
    private FragmentIncidentBinding binding;
    /**
     * Created together with the binding in onCreateView, so it exists before onActivityCreated
     * passes the arguments to it.
     */
    private GreenIncidentContract.GreenIncidentPresenter presenter;

    /**
     * Stays null until initRecycleView runs, so setIncidentList must not be called before it.
     */
    private IncidentAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_inspection_plan_incident, container, false);
        presenter = new GreenPointIncidentPresenter(this);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getArguments returns null when the fragment was created without a Bundle, and that null
        // goes to the presenter unchecked.
        presenter.initArguments(getArguments());
    }

    @Override
    public void initRecycleView() {
        // The empty view uses the incident image and a fixed no-incidents message.
        // setEmptyVisibility decides when the empty view appears.
        binding.emptyView.emptyImage.setImageResource(R.mipmap.incident_content);
        binding.emptyView.emptyText.setText("暂无报事信息");

        adapter = new IncidentAdapter(getContext(), this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Tells RecyclerView that adapter changes do not change the list's own size, so it can
        // skip relaying out its parent.
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        binding.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, IncidentFragment.class);

                // The click is only forwarded. The fragment keeps no incident state of its own.
                presenter.addIncident();
            }
        });
    }

    @Override
    public void exit() {
        getActivity().finish();
    }

    @Override
    public void setEmptyVisibility(int visibility) {
        binding.emptyView.emptyLayout.setVisibility(visibility);
    }

    @Override
    public void setIncidentList(List<GreenIncident> data) {
        adapter.setData(data);
    }

    @Override
    public void showOverLimitDialog() {
        // Confirming asks the presenter to open an incident detail with an empty content string,
        // and cancelling does nothing. The message says that more than five unqualified items must
        // be reported by hand.
        DialogHelper.getInstance().showConfirmDialog(getContext(), new DialogHelper.DialogCallback() {
            @Override
            public void onConfirm() {
                presenter.openIncidentDetail("");
            }

            @Override
            public void onCancel() {

            }
        }, "提示", "已超过5项为不合格，请手动填写报事内容", R.color.text_black, true,
                "", "");
    }

    @Override
    public void toIncidentDetail(GreenPoint point, String planFile, String planContent, String title) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // requireNonNull throws a NullPointerException here if the fragment is no longer attached
        // to an activity.
        intent.setClass(Objects.requireNonNull(getActivity()), ReportPublicActivity.class);
        // RegionalID is sent as a String built by String.valueOf, the same extra type that
        // UnPointFragment.toReportPublicActivity sends.
        intent.putExtra("RegionalID", String.valueOf(point.getRegionalID()));
        intent.putExtra("RegionalPlace", point.getRegionalPlace());
        intent.putExtra("isPlan", true);
        intent.putExtra("planFile", planFile);
        intent.putExtra("PlanContent", planContent);
        intent.putExtra("mTitle", title);
        intent.putExtra("mTaskId", point.getTaskId());
        intent.putExtra("mTpId", point.getTpId());
        intent.putExtra("mPointId", point.getPointId());
        intent.putExtra("mSpaceID", point.getSpaceId());
        // Request code 6 pairs with the case 6 branch of onActivityResult, which saves the
        // returned incident.
        startActivityForResult(intent, 6);
    }

    @Override
    public void showLineReport(LinePublicBean bean) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), ReportPublicActivity.class);
        intent.putExtra("mLinePublic", bean);
        startActivity(intent);
    }

    @Override
    public void onClick(GreenIncident bean) {
        presenter.openIncident(bean);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Android delivers onActivityResult before onResume, so after a report returns,
        // saveIncident is called before this reload.
        presenter.loadIncidents();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 6:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        // A missing extra gives null, which goes to saveIncident unchecked. A
                        // cancelled result, or a result without data, is ignored.
                        PointIncident bean = (PointIncident) data.getSerializableExtra("InspectionPlanIncidentBean");
                        presenter.saveIncident(bean);
                    }
                }
                break;

            default:

                break;
        }
    }
}
