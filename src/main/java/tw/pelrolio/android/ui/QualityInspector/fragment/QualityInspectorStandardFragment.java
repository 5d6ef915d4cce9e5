/*
 * Shows the check standards for one task and scoring item, with three summary counts and discard
 * and save buttons. onCreateView inflates the layout and creates a CheckItemPresenter bound to
 * this fragment. onActivityCreated gives the presenter the tab's arguments, and each onResume
 * reloads data. The presenter calls back to build the list, wire the buttons, show items and
 * counts, and toggle the save button. Adapter actions either go back to the presenter or open the
 * guide screen or the add screen for one standard.
 */
package tw.pelrolio.android.ui.QualityInspector.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wiseapm.agent.android.harvest.crash.CrashTrail;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.inspector.QualityStandardAdapter;
import tw.pelrolio.android.bean.QualityInspector.CheckItemBean;
import tw.pelrolio.android.bean.QualityInspector.QualityInspStandard;
import tw.pelrolio.android.databinding.FragmentQualityStandardBinding;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.QualityInspector.QualityInspGuideActivity;
import tw.pelrolio.android.ui.QualityInspector.QualityInspectorAddActivity;
import tw.pelrolio.android.ui.QualityInspector.contract.StandardContract;
import tw.pelrolio.android.ui.QualityInspector.presenter.CheckItemPresenter;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.CustomAlertDialog;

public class QualityInspectorStandardFragment extends BaseNewFragment implements QualityStandardAdapter.StandardActionListener, StandardContract.StandardView {

    private FragmentQualityStandardBinding binding;
    private QualityStandardAdapter adapter;
    /**
     * Created in onCreateView, before onActivityCreated and onResume call it.
     */
    private StandardContract.StandardPresenter presenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_quality_standard, container, false);
        presenter = new CheckItemPresenter(this);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The bundle carries "Task_Id" and "Ping_Fen_Item_Id", set by the detail activity.
        presenter.loadArguments(getArguments());
    }

    @Override
    public void setupRecyclerView() {
        // Only the adapter is set here; showCheckItems dereferences it, so this must run before
        // any items are shown.
        adapter = new QualityStandardAdapter(getActivity(), this);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void setupListeners() {
        binding.discardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, QualityInspectorStandardFragment.class);
                // Discarding runs at once, with no confirmation step.
                presenter.onDiscard();
            }
        });

        binding.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, QualityInspectorStandardFragment.class);
                // Saving needs confirmation: the cancel button has a null listener, and only the
                // right-hand confirm button calls presenter.onCheck.
                new CustomAlertDialog(getContext())
                        .build()
                        .reset()
                        .setTitle("提示")
                        .setMessage("是否将当前标准设置为甩项")
                        .setSingleButton("取消", null)
                        .setRightButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CrashTrail.getInstance().onClickEventEnter(v, QualityInspectorStandardFragment.class);
                                presenter.onCheck();
                            }
                        })
                        .show();
            }
        });
    }

    @Override
    public void showCheckItems(List<CheckItemBean> items) {
        adapter.setCheckItems(items);
    }

    @Override
    public void showScores(long checkTotal, long typeCount, long itemCount) {
        binding.value1Text.setText(String.valueOf(checkTotal));
        binding.value2Text.setText(String.valueOf(typeCount));
        binding.value3Text.setText(String.valueOf(itemCount));
    }

    @Override
    public void setSaveVisible(int visible) {
        // Receives an Android visibility constant such as View.VISIBLE or View.GONE.
        binding.saveButton.setVisibility(visible);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so changes made on the guide or add screens show up when the
        // user returns.
        presenter.loadData();
    }

    @Override
    public void onClick(List<QualityInspStandard> items) {
        // The adapter hands over a list of standards, and this passes it to the presenter
        // unchanged.
        presenter.addStandards(items);
    }

    /**
     * Opens the guide screen for this standard. The whole bean goes in as the
     * "QualityInsStandradBean" extra, so it must be Serializable or Parcelable.
     */
    @Override
    public void onAddClick(QualityInspStandard item) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), QualityInspGuideActivity.class);
        intent.putExtra("QualityInsStandradBean", item);
        startActivity(intent);

    }

    @Override
    public void onDeleteClick(QualityInspStandard standard) {
        // A standard with a blank check date is refused first, so an unchecked standard that is
        // also discarded gets this message, not the discard one.
        if (CommonUtils.isBlank(standard.getCheckDate())) {
            showMsg("已查标准才可添加加扣分项，请先标为已查");
            return;
        }

        // An isDiscard value of exactly 1 marks the standard as discarded, and no entry can be
        // added to it.
        if (1 == standard.getIsDiscard()) {
            showMsg("已甩项，无法添加");
            return;
        }

        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), QualityInspectorAddActivity.class);
        // No "mQualityInspectorAddId" extra is sent, unlike the plus-point tab's launch, and the
        // check item id comes from getItemId.
        intent.putExtra("mTaskId", standard.getTaskId());
        intent.putExtra("mScoreItemID", standard.getScoreItemID());
        intent.putExtra("mCheckItemID", standard.getItemId());
        intent.putExtra("mTaskStandardId", standard.getTaskStandardId());
        startActivity(intent);
    }
}
