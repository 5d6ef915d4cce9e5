/*
 * Shows the inspection standards of a trash point in an expandable list. The user can select
 * standards and mark them qualified or unqualified, and the changes go to a presenter.
 * onCreateView creates the binding and a TrashStandardPresenterImpl, and onActivityCreated hands
 * it the fragment arguments. The presenter fills the list through showStandards and sets the
 * footer, tip and select-all icon through the other callbacks. The buttons and adapter clicks send
 * the adapter's list back to the presenter as filterStandards, saveStandards or updateStandards.
 */
package tw.pelrolio.android.ui.Trash.capture;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wiseapm.agent.android.harvest.crash.CrashTrail;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.trash.StandardAdapter;
import tw.pelrolio.android.bean.Trash.TrashStandard;
import tw.pelrolio.android.databinding.FragmentAmbientObjectBinding;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.Trash.contract.TrashStandardContract;
import tw.pelrolio.android.ui.Trash.presenter.TrashStandardPresenterImpl;
import tw.pelrolio.android.ui.inspectionPlan.InspectionObjectGuideActivity;
import tw.pelrolio.android.util.DensityUtil;

public class TrashStandardFragment extends BaseNewFragment implements StandardAdapter.StandardClickListener,
        TrashStandardContract.TrashStandardView {
    private FragmentAmbientObjectBinding binding;
    private TrashStandardContract.TrashStandardPresenter presenter;
    private StandardAdapter adapter;
    /**
     * Both are null until initSelectIcons runs; setAllSelected shows whichever one matches the
     * selection state.
     */
    private Drawable selectedIcon, unselectedIcon;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ambient_object, container, false);
        // Created before onActivityCreated calls restoreState on it; a null arguments bundle is
        // passed on unchanged.
        presenter = new TrashStandardPresenterImpl(this);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.restoreState(getArguments());
    }

    /**
     * Creates the adapter. initListener and showStandards both use it, so this must run first.
     */
    @Override
    public void initListView() {
        adapter = new StandardAdapter(getContext(), this);
        binding.listView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        binding.selectAllText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, TrashStandardFragment.class);
                // Flips the adapter's select-all state; the icon on this text only changes when
                // setAllSelected is called.
                adapter.setSelectAll(!adapter.isSelectAll());
            }
        });
        //合格
        binding.qualifiedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, TrashStandardFragment.class);
                // setResult runs before getList, so the list handed to the presenter is read after
                // the adapter has applied "合格" (qualified).
                adapter.setResult("合格");
                presenter.filterStandards(true, adapter.getList());
            }
        });

        //不合格
        binding.unqualifiedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, TrashStandardFragment.class);
                adapter.setResult("不合格");
                // Same order as the qualified button, but with "不合格" (unqualified) and false, so
                // the presenter can tell the two apart.
                presenter.filterStandards(false, adapter.getList());
            }
        });
    }

    @Override
    public void initSelectIcons() {
        selectedIcon = ContextCompat.getDrawable(getContext(), R.mipmap.all_select);
        // setCompoundDrawables draws a drawable at its bounds, so without these 25 dp bounds the
        // icon would not appear at the intended size.
        selectedIcon.setBounds(0, 0, DensityUtil.dp2px(getContext(), 25), DensityUtil.dp2px(getContext(), 25));
        unselectedIcon = ContextCompat.getDrawable(getContext(), R.mipmap.cancel_select);
        unselectedIcon.setBounds(0, 0, DensityUtil.dp2px(getContext(), 25), DensityUtil.dp2px(getContext(), 25));
    }

    @Override
    public void exit() {
        getActivity().finish();
    }

    /**
     * Both icons are null until initSelectIcons has run, and a null drawable leaves the text without an
     * icon.
     */
    @Override
    public void setAllSelected(boolean allSelected) {
        // The icon is placed on the left (start) side of the text; the top, right and bottom slots
        // are cleared.
        binding.selectAllText.setCompoundDrawables(allSelected ? selectedIcon : unselectedIcon, null, null, null);
    }

    @Override
    public void showStandards(List<TrashStandard> list, boolean scanned, boolean scored) {
        // The list is set before the scanned and scored flags, and each flag is pushed to the
        // adapter separately.
        adapter.setList(list);
        adapter.setPointScanned(scanned);
        adapter.setTaskScored(scored);
        // A null list skips expansion; groups only exist once the adapter holds a list.
        if (list != null) {
            // ExpandableListView starts with every group collapsed, so each group is opened to
            // show all its standards at once.
            for (int i = 0; i < adapter.getGroupCount(); i++) {
                binding.listView.expandGroup(i);
            }
        }
    }

    @Override
    public void setDeductionVisibility(int visibility) {
        // Shows or hides the bottom bar as the presenter decides, using the View visibility
        // constants.
        binding.bottomLayout.setVisibility(visibility);
    }

    @Override
    public void showTip(String text) {
        binding.contentText.setText(text);
    }

    @Override
    public void onClick(List<TrashStandard> list) {
        // Called by the adapter with its edited list, which the presenter then saves.
        presenter.saveStandards(list);
    }

    @Override
    public void openGuideActivity(String id) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getContext(), InspectionObjectGuideActivity.class);
        intent.putExtra("StandardId", id);
        // The guide screen always gets the type label "安全巡更", whatever the task.
        intent.putExtra("TypeState", "安全巡更");
        startActivity(intent);
    }

    @Override
    public void submitStandards(List<TrashStandard> list) {
        // Sends the list straight to the presenter's updateStandards without checking it.
        presenter.updateStandards(list);
    }

    @Override
    public void onResume() {
        super.onResume();
        // start runs on every resume, so returning from the guide screen reloads the standards.
        presenter.start();
    }
}
