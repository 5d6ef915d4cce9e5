/*
 * Shows the incident reports of a public-area inspection in a list, with an empty-state panel and
 * a report button. onCreateView builds the presenter, and onActivityCreated hands it the fragment
 * arguments, so the presenter must exist before either lifecycle step uses it. The presenter
 * drives the screen through the View2 callbacks: list, empty state, the unqualified dialog and
 * navigation to ReportPublicActivity. Button and row clicks go back to the presenter. A plan
 * report opened with request code 6 returns a PointIncident that goes to presenter.saveIncident,
 * and onResume reloads the incidents every time the fragment becomes visible.
 */
package tw.pelrolio.android.ui.pubLick.fragment;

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
import tw.pelrolio.android.adapter.publicarea.IncidentAdapter;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.Publick.PublicIncident;
import tw.pelrolio.android.bean.Publick.PublicPointBean;
import tw.pelrolio.android.bean.Report.LinePublicBean;
import tw.pelrolio.android.databinding.FragmentIncidentBinding;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.Report.ReportPublicActivity;
import tw.pelrolio.android.ui.pubLick.contract.PublicIncidentContract;
import tw.pelrolio.android.ui.pubLick.presenter.PubLickIncidentPresenter;
import tw.pelrolio.android.util.DialogHelper;

/**
 * 公区巡查——报事
 */

public class PublicIncidentFragment extends BaseNewFragment implements IncidentAdapter.IncidentClickListener, PublicIncidentContract.View2 {

    private FragmentIncidentBinding binding;

    private PublicIncidentContract.Presenter presenter;
    private IncidentAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_inspection_plan_incident, container, false);
        // Created here rather than in onActivityCreated because initView and the other View2
        // callbacks may be reached through it as soon as init runs.
        presenter = new PubLickIncidentPresenter(this);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The arguments Bundle is passed as is; it is null if the fragment was added without
        // arguments.
        presenter.init(getArguments());
    }

    @Override
    public void initView() {
        binding.noContent.ivNoContent.setImageResource(R.mipmap.incident_content);
        binding.noContent.tvNoContent.setText("暂无报事信息");

        // The fragment is the adapter's click listener, so row taps arrive in
        // onClick(PublicIncident) below.
        adapter = new IncidentAdapter(getContext(), this);
        binding.rvIncident.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvIncident.setHasFixedSize(true);
        binding.rvIncident.setItemAnimator(new DefaultItemAnimator());
        binding.rvIncident.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        binding.btnReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, PublicIncidentFragment.class);
                // The button only asks the presenter; whether a dialog or the report screen
                // follows is decided there.
                presenter.showFailedItems();
            }
        });
    }

    @Override
    public void exit() {
        getActivity().finish();
    }

    @Override
    public void setNoContentVisible(int visibility) {
        binding.noContent.llNoContent.setVisibility(visibility);
    }

    @Override
    public void setList(List<PublicIncident> incidents) {
        adapter.setList(incidents);
    }

    @Override
    public void showUnqualifiedDialog() {
        DialogHelper.getInstance().showConfirmDialog(getContext(), new DialogHelper.DialogCallback() {
            @Override
            public void onConfirm() {
                // An empty content string goes with the confirm, in line with the dialog telling
                // the user to write the report text by hand.
                presenter.goToReport("");
            }

            @Override
            public void onCancel() {

            }
        }, "提示", "已超过5项为不合格，请手动填写报事内容", R.color.text_black, true, "", "");
    }

    @Override
    public void toPlanReport(PublicPointBean bean, String planFile, String content, String title) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // requireNonNull makes a detached fragment fail here with a NullPointerException instead
        // of later inside the intent.
        intent.setClass(Objects.requireNonNull(getActivity()), ReportPublicActivity.class);
        // The region id is always sent as a String extra, whatever type getRegionalID returns.
        intent.putExtra("RegionalID", String.valueOf(bean.getRegionalID()));
        intent.putExtra("RegionalPlace", bean.getRegionalPlace());
        intent.putExtra("isPlan", true);
        intent.putExtra("planFile", planFile);
        intent.putExtra("PlanContent", content);
        intent.putExtra("mTitle", title);
        intent.putExtra("mTaskId", bean.getTaskId());
        intent.putExtra("mTpId", bean.getTpId());
        intent.putExtra("mPointId", bean.getPointId());
        intent.putExtra("mSpaceID",bean.getSpaceId());
        // Request code 6 is the only code onActivityResult handles, which is how the saved report
        // comes back into saveIncident.
        startActivityForResult(intent, 6);
    }

    @Override
    public void toLineReport(LinePublicBean bean) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), ReportPublicActivity.class);
        intent.putExtra("mLinePublic", bean);
        // Started without a result, so line reports never reach saveIncident.
        startActivity(intent);
    }

    @Override
    public void onClick(PublicIncident incident) {
        presenter.showLinePublic(incident);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from ReportPublicActivity, so a just-saved
        // incident appears without a manual refresh.
        presenter.loadIncidents();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 6:
                // A cancelled report or a missing result Intent leaves the list untouched.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The extra is cast to PointIncident; if it is absent, null is passed on to
                    // saveIncident.
                    PointIncident planIncidentBean = (PointIncident) data.getSerializableExtra("InspectionPlanIncidentBean");
                    presenter.saveIncident(planIncidentBean);
                }
        }
    }
}
