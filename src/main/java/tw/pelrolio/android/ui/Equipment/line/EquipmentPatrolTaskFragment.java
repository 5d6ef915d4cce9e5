/*
 * Shows the details of one patrol or maintenance task and lets the user choose which users
 * finished it. EquipmentTaskPresenter holds the logic and pushes each piece of text back through
 * the setTv setters. The presenter is built in initArguments from the host activity's task id and
 * the fragment arguments, and loadData runs on each resume once it exists. Tapping the time field
 * asks the presenter to choose users; showFinishUserDialog then opens a multi-select list, and the
 * picked users go back through onUsersSelected.
 */
package tw.pelrolio.android.ui.Equipment.line;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wiseapm.agent.android.harvest.crash.CrashTrail;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.databinding.FragmentEquipmentPatrolDetailTaskBinding;
import tw.pelrolio.android.bean.NewEquipment.TaskFinishUserBean;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.Equipment.EquipmentPatrolDetailActivity;
import tw.pelrolio.android.ui.Equipment.contract.TaskFinishUserView;
import tw.pelrolio.android.ui.Equipment.maintenance.EquipmentTaskPresenter;
import tw.pelrolio.android.ui.Equipment.contract2.EquipmentFinishUserView;
import com.taltarix.baseview.dialog.SelectDialog;

public class EquipmentPatrolTaskFragment extends BaseFragment implements EquipmentFinishUserView {
    private FragmentEquipmentPatrolDetailTaskBinding binding;
    /**
     * Stays null until initArguments runs, so onResume checks it before loading.
     */
    private TaskFinishUserView presenter;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_equipment_patrol_detail_task, container, false);
        return binding.getRoot();
    }

    @Override
    public void initArguments(Bundle arguments) {
        // The cast requires EquipmentPatrolDetailActivity as the host; any other host throws
        // ClassCastException.
        EquipmentPatrolDetailActivity activity = (EquipmentPatrolDetailActivity) getActivity();
        presenter = new EquipmentTaskPresenter(this);
        assert activity != null;
        presenter.initTask(activity.getEquipmentPatrolTaskId(), getArguments());
    }

    @Override
    public void initListener() {
        // Tapping the time field opens the choice of the users who finished the task.
        binding.tvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v,EquipmentPatrolTaskFragment.class);
                presenter.chooseFinishUsers();
            }
        });
    }

    @Override
    public void showFinishUserDialog(List<TaskFinishUserBean> finishUserBeans) {
        // Lists every given user by the "UserName" field and allows several to be ticked; the
        // listener receives the whole ticked list at once.
        SelectDialog.builder(getContext())
                .setItems(finishUserBeans)
                .setDisplayFields("UserName")
                .setMultiSelect(true)
                .setListener(new SelectDialog.OnSelectListener<TaskFinishUserBean>() {
                    @Override
                    public void onSelected(List<TaskFinishUserBean> selected) {
                        // The selected users are handed back to the presenter unchanged.
                        presenter.onUsersSelected(selected);

                    }
                }).build()
                .show();
    }

    @Override
    public void setTvTaskText(String text) {
        binding.tvTask.setText(text);
    }

    @Override
    public void setTvEquipmentText(String text) {
        binding.tvEquipment.setText(text);
    }

    @Override
    public void setTvNumText(String text) {
        binding.tvNum.setText(text);
    }

    @Override
    public void setTvDateText(String text) {
        binding.tvDate.setText(text);
    }

    @Override
    public void setTvAddressText(String text) {
        binding.tvAddress.setText(text);
    }

    @Override
    public void setTvStateText(String text) {
        binding.tvState.setText(text);
    }

    @Override
    public void setTvOwnerText(String text) {
        binding.tvOwner.setText(text);
    }

    @Override
    public void setTvTypeText(String text) {
        binding.tvType.setText(text);
    }

    @Override
    public void setTvCodeText(String text) {
        binding.tvCode.setText(text);
    }

    @Override
    public void setTvNameText(String text) {
        binding.tvName.setText(text);
    }

    @Override
    public void setTvRemarkText(String text) {
        binding.tvRemark.setText(text);
    }

    // 类型 "2" 时将巡检文案切换为维保文案
    @Override
    public void setTvUserText(String state, String taskType) {
        // equals is called on taskType, so it must not be null. For example, state "待巡检" with type
        // "2" shows "待维保", and any other state is shown as given.
        if (taskType.equals("2")) {
            binding.tvContentLabel.setText("维保内容：");
            binding.tvTimeLabel.setText("维保时间：");
            if (state.contains("待巡检")) {
                binding.tvUser.setText("待维保");
            } else {
                binding.tvUser.setText(state);
            }
        } else {
            // Only the time label is set for other types; tvContentLabel keeps its current text.
            binding.tvTimeLabel.setText("巡检时间：");
            binding.tvUser.setText(state);
        }
    }

    @Override
    public void setTvTimeText(String text) {
        binding.tvTime.setText(text);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            // Reloads the task details each time the fragment resumes, so the fields show the
            // latest data.
            presenter.loadData();
        }
    }
}
