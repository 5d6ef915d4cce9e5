/*
 * Shows the incidents recorded for a trash point and lets the user add or open them, with a
 * presenter making the decisions and calling back into this fragment. onCreateView creates the
 * binding and the presenter, onActivityCreated gives the presenter the fragment arguments, and
 * onResume calls presenter.start every time the fragment comes back to the screen. The add button,
 * the row clicks and the over-limit dialog all go to the presenter. The presenter answers by
 * filling the list, toggling the empty placeholder or opening ReportPublicActivity. When a report
 * is started with request code 6, onActivityResult sends the returned PointIncident to
 * presenter.saveIncident.
 */
package tw.pelrolio.android.ui.Trash.capture;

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
import tw.pelrolio.android.adapter.trash.IncidentAdapter;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.Report.LinePublicBean;
import tw.pelrolio.android.bean.Trash.TrashIncident;
import tw.pelrolio.android.bean.Trash.TrashPoint;
import tw.pelrolio.android.databinding.FragmentIncidentBinding;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.Report.ReportPublicActivity;
import tw.pelrolio.android.ui.Trash.contract.TrashIncidentContract;
import tw.pelrolio.android.ui.Trash.presenter.TrashIncidentPresenter;
import tw.pelrolio.android.util.DialogHelper;

public class TrashIncidentFragment extends BaseNewFragment implements
        IncidentAdapter.IncidentClickListener, TrashIncidentContract.TrashIncidentView {
    /**
     * Set in onCreateView, and every view callback reads its widgets through it, so no callback
     * may run before onCreateView.
     */
    private FragmentIncidentBinding binding;
    /**
     * Created with this fragment as its view, so presenter results come back through the
     * TrashIncidentView methods below.
     */
    private TrashIncidentContract.TrashIncidentPresenter presenter;
    /**
     * Null until initRecycleView runs, so showIncidents depends on that setup having happened
     * first.
     */
    private IncidentAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_inspection_plan_incident, container, false);
        // The presenter is built here, before onActivityCreated calls restoreState on it; moving
        // this later would make that call hit a null field.
        presenter = new TrashIncidentPresenter(this);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getArguments returns null when no arguments were set, and that null is handed on to the
        // presenter as is.
        presenter.restoreState(getArguments());
    }

    @Override
    public void initRecycleView() {
        binding.emptyView.emptyImage.setImageResource(R.mipmap.incident_content);
        // Sets the placeholder text ("no incident reports yet"). It only appears when the
        // presenter makes emptyLayout visible through setEmptyVisibility.
        binding.emptyView.emptyText.setText("暂无报事信息");
        adapter = new IncidentAdapter(getContext(), this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Lets RecyclerView skip re-measuring itself when items change; this assumes adapter
        // changes never alter the list's own size.
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Only wires the add button, whose click calls presenter.addIncident().
     */
    @Override
    public void initListener() {
        binding.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records the click for the crash-trail agent before the presenter acts, so the
                // trail shows the click even if addIncident throws.
                CrashTrail.getInstance().onClickEventEnter(v, TrashIncidentFragment.class);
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
        // Expects one of View.VISIBLE, View.INVISIBLE or View.GONE; the presenter chooses which
        // one.
        binding.emptyView.emptyLayout.setVisibility(visibility);
    }

    @Override
    public void showIncidents(List<TrashIncident> list) {
        adapter.setList(list);
    }

    @Override
    public void toIncidentDetail(TrashPoint info, String planFile, String planContent, String title) {
        Intent intent = new Intent();
        // SINGLE_TOP reuses ReportPublicActivity if it is already on top of the stack instead of
        // stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(Objects.requireNonNull(getActivity()), ReportPublicActivity.class);
        // String.valueOf turns whatever getRegionalID returns into text, so the receiving screen
        // must read this extra as a String.
        intent.putExtra("RegionalID", String.valueOf(info.getRegionalID()));
        intent.putExtra("RegionalPlace", info.getRegionalPlace());
        intent.putExtra("isPlan", true);
        intent.putExtra("planFile", planFile);
        intent.putExtra("PlanContent", planContent);
        intent.putExtra("mTitle", title);
        intent.putExtra("mTaskId", info.getTaskId());
        intent.putExtra("mTpId", info.getTpId());
        intent.putExtra("mPointId", info.getPointId());
        intent.putExtra("mSpaceID", info.getSpaceId());
        // Request code 6 is the only case onActivityResult handles, so changing it here without
        // changing it there drops the returned incident.
        startActivityForResult(intent, 6);
    }

    @Override
    public void showLinePublic(LinePublicBean bean) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), ReportPublicActivity.class);
        // putExtra accepts the bean only because its type is Serializable or Parcelable.
        intent.putExtra("mLinePublic", bean);
        // Started without a request code, so no result comes back to this fragment.
        startActivity(intent);
    }

    /**
     * Confirming calls openIncidentDetail with an empty string. Cancelling does nothing.
     */
    @Override
    public void showOverLimitDialog() {
        DialogHelper.getInstance().showConfirmDialog(getContext(), new DialogHelper.DialogCallback() {
            @Override
            public void onConfirm() {
                // Passes an empty string to the presenter, so confirming opens the incident detail
                // with no content filled in beforehand.
                presenter.openIncidentDetail("");
            }

            @Override
            public void onCancel() {
            }
        }, "提示", "已超过5项为不合格，请手动填写报事内容", R.color.text_black, true, "", "");
    }

    @Override
    public void onClick(TrashIncident incident) {
        // Row clicks from IncidentAdapter arrive here because this fragment was passed as the
        // adapter's listener in initRecycleView.
        presenter.openIncident(incident);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the report screen, so the list reloads
        // after each report.
        presenter.start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 6:
                // A cancelled report or an empty result changes nothing.
                if (resultCode == Activity.RESULT_OK && null != data) {
                    // If the extra is missing, the cast gives null and that null goes to
                    // saveIncident.
                    PointIncident bean1 = (PointIncident) data.getSerializableExtra("InspectionPlanIncidentBean");
                    presenter.saveIncident(bean1);
                }
                break;
        }
    }
}
