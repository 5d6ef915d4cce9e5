/*
 * Lists the inspection standards of a green point in an expandable list, with select-all and bulk
 * qualified or unqualified actions. A presenter fills and saves the list through
 * GreenStandardContract. The presenter is created with the binding, receives the arguments in
 * onActivityCreated and reloads the standards on each resume. Edits made in the adapter come back
 * through onClick and refreshStandards and go to the presenter's save and update calls. The bulk
 * buttons first rewrite every result in the adapter and then ask the presenter to filter that
 * data.
 */
package tw.pelrolio.android.ui.Green.fragment;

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
import tw.pelrolio.android.adapter.green.StandardAdapter;
import tw.pelrolio.android.databinding.FragmentAmbientObjectBinding;
import tw.pelrolio.android.bean.Green.GreenStandard;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.Green.contract.GreenStandardContract;
import tw.pelrolio.android.ui.Green.inspection.GreenStandardPresenter;
import tw.pelrolio.android.ui.inspectionPlan.InspectionObjectGuideActivity;
import tw.pelrolio.android.util.DensityUtil;

/**
 * <pre>
 * desc     : 绿化安全巡更 - 标准项fragment
 * </pre>
 */
public class StandardFragment extends BaseNewFragment implements StandardAdapter.OnStandardClickListener,
        GreenStandardContract.GreenStandardView {

    private FragmentAmbientObjectBinding binding;
    private GreenStandardContract.GreenStandardPresenter presenter;

    /**
     * Created by initListView. The click listeners and setStandardList all read it, so
     * initListView must run before any of them.
     */
    private StandardAdapter adapter;

    /**
     * Both icons are null until initSelectIcons loads them. Until then setAllSelected shows no icon.
     */
    private Drawable selectedIcon, unselectedIcon;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ambient_object, container, false);
        presenter = new GreenStandardPresenter(this);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.initArguments(getArguments());
    }

    @Override
    public void initListView() {
        adapter = new StandardAdapter(getContext(), this);
        binding.listView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        binding.selectAllText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, StandardFragment.class);

                // The new state is the opposite of the adapter's current one: if every item is
                // selected the click clears them all, otherwise it selects all.
                boolean selected = !adapter.isAllSelected();
                adapter.setAllSelected(selected);
            }
        });
        binding.qualifiedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, StandardFragment.class);

                // The adapter's results are rewritten first, so the presenter filters data that
                // already carries the new result. The flag true marks the qualified case.
                adapter.setAllResult("合格");

                presenter.filterStandards(true, adapter.getData());
            }
        });
        binding.unqualifiedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, StandardFragment.class);

                // Same order as the qualified button, using the unqualified result and the flag
                // false.
                adapter.setAllResult("不合格");

                presenter.filterStandards(false, adapter.getData());
            }
        });
    }

    @Override
    public void initSelectIcons() {
        selectedIcon = ContextCompat.getDrawable(getContext(), R.mipmap.all_select);
        // setCompoundDrawables draws nothing unless bounds are set, so each icon gets an explicit
        // 25dp square converted by DensityUtil.
        selectedIcon.setBounds(0, 0, DensityUtil.dp2px(getContext(), 25), DensityUtil.dp2px(getContext(), 25));
        unselectedIcon = ContextCompat.getDrawable(getContext(), R.mipmap.cancel_select);
        unselectedIcon.setBounds(0, 0, DensityUtil.dp2px(getContext(), 25), DensityUtil.dp2px(getContext(), 25));
    }

    @Override
    public void exit() {
        getActivity().finish();
    }

    @Override
    public void setAllSelected(boolean allSelected) {
        // Needs initSelectIcons to have run first, or a null icon is set and the text shows no
        // drawable.
        binding.selectAllText.setCompoundDrawables(allSelected ? selectedIcon : unselectedIcon, null, null, null);
    }

    @Override
    public void setStandardList(List<GreenStandard> data, boolean scanned, boolean scored) {
        // The data and both flags reach the adapter before any group is expanded, so getGroupCount
        // already counts the new groups.
        adapter.setData(data);
        adapter.setPointScanned(scanned);
        adapter.setTaskScored(scored);

        // With null data no group is expanded. Otherwise every group is opened, so all standards
        // are visible without tapping the headers.
        if (data != null) {
            for (int i = 0; i < adapter.getGroupCount(); i++) {
                binding.listView.expandGroup(i);
            }
        }
    }

    @Override
    public void setDeductionVisibility(int visibility) {
        // The value is passed through unchanged, so callers use View.VISIBLE, View.INVISIBLE or
        // View.GONE.
        binding.bottomLayout.setVisibility(visibility);
    }

    @Override
    public void showTip(String tip) {
        binding.tipText.setText(tip);
    }

    @Override
    public void onClick(List<GreenStandard> data) {
        // The adapter hands over the list it edited, and that list goes to the presenter to be
        // saved as it is.
        presenter.saveStandards(data);
    }

    @Override
    public void navigateToGuide(String id) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getContext(), InspectionObjectGuideActivity.class);
        intent.putExtra("StandardId", id);
        // The guide screen receives the standard id and a fixed inspection-type label.
        intent.putExtra("TypeState", "安全巡更");
        startActivity(intent);
    }

    @Override
    public void refreshStandards(List<GreenStandard> data) {
        // The adapter reports changed data here, and the fragment forwards it to the presenter's
        // update call.
        presenter.updateStandards(data);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Standards are reloaded on every resume, including after the guide screen closes.
        presenter.loadStandards();
    }

}
