/*
 * Shows the equipment list of one patrol task inside EquipmentPatrolDetailActivity and passes
 * search, scan, open, selection and delete actions to an EquipmentPresenter, which calls back into
 * this fragment's view methods to fill the adapter and show or hide the empty view, bottom bar and
 * menu. The presenter is created in onActivityCreated from the host activity's task id and the
 * fragment arguments, and onResume asks it to refresh the list once it exists. Scanning opens
 * CaptureActivity with request code 2, and the scanned string goes back to the presenter. Deleting
 * runs from the dialog's confirm button to presenter.requestDelete, then through the
 * deleteEquipment network call, and ends in presenter.deleteSelected only when the server reports
 * success.
 */
package tw.pelrolio.android.ui.Equipment.line;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wiseapm.agent.android.harvest.crash.CrashTrail;
import com.xys.libzxing.zxing.activity.CaptureActivity;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.equipment.EquipmentAdapter;
import tw.pelrolio.android.bean.NewEquipment.EquipmentBean;
import tw.pelrolio.android.databinding.FragmentEquipmentPatrolDetailEquipmentBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.Equipment.EquipmentLineActivity;
import tw.pelrolio.android.ui.Equipment.EquipmentPatrolDetailActivity;
import tw.pelrolio.android.ui.Equipment.contract.EquipmentView;
import tw.pelrolio.android.ui.Equipment.maintenance.EquipmentPresenter;
import tw.pelrolio.android.ui.Equipment.contract2.EquipmentListView;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;
import tw.pelrolio.android.util.CustomAlertDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * Serves both as the adapter's listener for row actions and as the presenter's view, so each
 * adapter callback is forwarded to the presenter and the presenter's decisions come back through
 * the view methods below.
 */
public class EquipmentPatrolEquipmentFragment extends BaseNewFragment implements EquipmentAdapter.EquipmentActionListener, EquipmentListView {

    private FragmentEquipmentPatrolDetailEquipmentBinding binding;
    private EquipmentAdapter adapter;
    /**
     * Stays null until onActivityCreated runs, which is why onResume checks it before use.
     */
    private EquipmentView presenter;
    /**
     * Filled by a cast of the host activity, so this fragment can only be hosted by
     * EquipmentPatrolDetailActivity; any other host throws ClassCastException in
     * onActivityCreated.
     */
    private EquipmentPatrolDetailActivity activity;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root view to
        // the container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_equipment_patrol_detail_equipment, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = (EquipmentPatrolDetailActivity) getActivity();
        presenter = new EquipmentPresenter(this);
        // The task id comes from the host activity and the per-fragment settings come from the
        // arguments bundle, so both must be present before the presenter starts.
        presenter.initTask(activity.getEquipmentPatrolTaskId(), getArguments());
    }

    @Override
    public void initRecyclerView() {
        binding.includeBottom.ivIcon.setImageResource(R.mipmap.incident_content);

        // The adapter is only created here, so setEquipmentList and the search watcher both need
        // this method to run first.
        adapter = new EquipmentAdapter(getContext(), this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void initListener() {
        // 搜索过滤
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed before filtering, so typing " pump " filters the same as
                // "pump", and clearing the box passes an empty string.
                adapter.filterByName(s.toString().trim());
            }
        });

        binding.ivScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v,EquipmentPatrolEquipmentFragment.class);
                presenter.scanTask();
            }
        });

        // 仅在可见时响应点击
        binding.tvMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v,EquipmentPatrolEquipmentFragment.class);
                if (binding.tvMenu.getVisibility() == View.VISIBLE) {
                    presenter.confirmDelete();
                }
            }
        });
    }

    @Override
    public void setEquipmentList(List<EquipmentBean> equipmentBeanList, boolean readOnly, String StatusFlag) {
        // The list is set first and the read-only mode and role flag after it, so the adapter
        // receives all three values from the same presenter call.
        adapter.setEquipment(equipmentBeanList);
        adapter.setViewMode(readOnly);
        adapter.setRoleType(StatusFlag);
    }

    @Override
    public void toEquipmentLineActivity(EquipmentBean equipmentBean, boolean readOnly, String tskType) {
        Intent intent = new Intent();
        // SINGLE_TOP reuses an EquipmentLineActivity that is already on top of the stack and hands
        // it this intent rather than opening a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(activity, EquipmentLineActivity.class);
        // The bean is passed as an extra, so it must be Parcelable or Serializable for this
        // putExtra overload.
        intent.putExtra("EquipmentBean", equipmentBean);
        intent.putExtra("Type", 2);
        intent.putExtra("tskType", tskType);
        // The read-only flag is sent under the key "isDone".
        intent.putExtra("isDone", readOnly);
        startActivity(intent);
    }

    @Override
    public void setEmptyViewVisible(int visible) {
        // Expects one of View.VISIBLE, View.INVISIBLE or View.GONE, as chosen by the presenter.
        binding.emptyView.setVisibility(visible);
    }

    @Override
    public void setBottomVisible(int BottomVisible) {
        binding.includeBottom.llBottom.setVisibility(BottomVisible);
    }

    @Override
    public void setMenuVisible(int visible) {
        binding.tvMenu.setVisibility(visible);
    }

    /**
     * Shows a confirmation dialog with the given text. Only the confirm button triggers
     * requestDelete.
     */
    @Override
    public void showDeleteDialog(String text) {
        new CustomAlertDialog(activity).build()
                .reset()
                .setTitle("提示")
                .setMessage(text)
                .setSingleButton("取消", null)
                .setRightButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CrashTrail.getInstance().onClickEventEnter(v,EquipmentPatrolEquipmentFragment.class);
                        // Only this confirm button starts the delete; the cancel button has no
                        // listener of its own.
                        presenter.requestDelete();
                    }
                }).show();
    }

    @Override
    public void deleteEquipment(String taskId, String teIds, String taskType) {
        // addRequest runs the call; onStart and onFinish show and hide the progress indicator,
        // whether the call succeeds or fails.
        addRequest(InspectionPlanApi.deleteEquipment(taskId, teIds, taskType),new RequestObserver(){
            @Override
            protected void onSuccess(Object object) {
                // The successful payload is raw JSON text, so it is cast to String and parsed
                // below.
                handleResponse((String)object);
            }

            protected void handleResponse(final String json) {
                BaseResponseBean response = new Gson().fromJson(json, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (response.isResult()) {
                    // The local selection is removed only after the server confirms, so the list
                    // does not drop items the server kept.
                    presenter.deleteSelected();
                } else {
                    // On a rejected delete, the server's data field is shown as the message text.
                    showMsg(response.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable error, boolean isIOE, String strErr) {
                showMsg(strErr);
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
    public void onRegisterOrView(EquipmentBean equipmentBean, boolean readonly) {
        // Opening a row is forwarded together with its read-only flag, so the presenter decides
        // whether to navigate.
        presenter.openEquipment(equipmentBean, readonly);
    }

    @Override
    public void onScan(EquipmentBean equipmentBean) {
        presenter.requestScan(equipmentBean);
    }

    @Override
    public void onSelectionChanged(List<EquipmentBean> selection) {
        // Each change in the adapter's checked rows is passed on so the presenter always holds the
        // current selection.
        presenter.updateSelection(selection);
    }

    @Override
    public void toScanView() {
        Intent intent = new Intent(activity, CaptureActivity.class);
        // Request code 2 is the value onActivityResult checks to pick out scan results.
        startActivityForResult(intent, 2);
    }
    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            // Refreshes the list each time the fragment resumes, including after returning from
            // EquipmentLineActivity or the scanner.
            presenter.refreshList();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //扫描结果回调
        if (requestCode == 2 && resultCode == Activity.RESULT_OK && data != null) {
            Bundle bundle = data.getExtras();
            assert bundle != null;
            // getString returns null when the "result" key is absent, and that null is passed on
            // to the presenter.
            String scanResult = bundle.getString("result");
            presenter.onScanResult(scanResult);
        }
    }
}
