/*
 * Shows the standards of a pest inspection point in an expandable list, and lets the user select
 * all of them, mark the checked ones with a pass or fail result, and open a guide for one
 * standard. The fragment is a thin view over a StandardPresenter. onCreateView builds the binding
 * and the presenter, onActivityCreated hands the fragment arguments to the presenter, and each
 * onResume asks it to load again. The init and show methods are contract callbacks that this class
 * never calls itself. Whoever calls them must run initListView before showStandardList or any
 * click handler, because the adapter is null until then. Adapter callbacks are passed straight on
 * to the presenter.
 */
package tw.pelrolio.android.ui.Pest.fragment;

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
import tw.pelrolio.android.adapter.pest.PestStandardAdapter;
import tw.pelrolio.android.databinding.FragmentAmbientObjectBinding;
import tw.pelrolio.android.bean.Pest.PestStandard;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.Pest.contract.StandardContract;
import tw.pelrolio.android.ui.Pest.presenter.StandardPresenter;
import tw.pelrolio.android.ui.inspectionPlan.InspectionObjectGuideActivity;
import tw.pelrolio.android.util.DensityUtil;

public class PestAmbientObjectFragment extends BaseNewFragment implements PestStandardAdapter.PestStandardAdapterListener, StandardContract.StandardView {
    private FragmentAmbientObjectBinding binding;
    private StandardContract.StandardPresenter presenter;

    /**
     * Created in initListView and read by every click handler and by showStandardList, so it must
     * exist before either runs.
     */
    private PestStandardAdapter adapter;
    /**
     * Both icons are built once in initSelectIcons and swapped on the select-all label by
     * setAllSelected.
     */
    private Drawable selectedIcon;
    private Drawable unselectedIcon;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ambient_object, container, false);
        // A new presenter is made each time the view is created, with this fragment as its view.
        presenter = new StandardPresenter(this);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the host activity exists, so the presenter can read the arguments before the
        // first load in onResume.
        presenter.restoreState(getArguments());
    }

    @Override
    public void initListView() {
        adapter = new PestStandardAdapter(getContext(), this);
        binding.expandableListView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        // toggles the selection of all standards
        binding.tvSelectAll.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, PestAmbientObjectFragment.class);
                // Inverts the adapter's current state. If every standard is selected, all are
                // cleared; otherwise all become selected.
                adapter.setAllSelected(!adapter.isAllSelected());
            }
        });
        binding.btnQualified.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, PestAmbientObjectFragment.class);
                // The result is set on the adapter first, so the list handed to filterStandards
                // already carries it. The true flag marks this as the pass button, matching the
                // false flag on the fail button below.
                adapter.setCheckedResult("合格");
                presenter.filterStandards(true, adapter.getStandards());
            }
        });
        binding.btnUnqualified.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, PestAmbientObjectFragment.class);
                adapter.setCheckedResult("不合格");
                presenter.filterStandards(false, adapter.getStandards());
            }
        });
    }

    @Override
    public void initSelectIcons() {
        selectedIcon = ContextCompat.getDrawable(getContext(), R.mipmap.all_select);
        // setCompoundDrawables draws nothing unless bounds are set. The 25dp square is converted
        // to pixels for the screen, for example 50px at density 2.
        selectedIcon.setBounds(0, 0, DensityUtil.dpToPx(getContext(), 25.0F), DensityUtil.dpToPx(getContext(), 25.0F));
        unselectedIcon = ContextCompat.getDrawable(getContext(), R.mipmap.cancel_select);
        unselectedIcon.setBounds(0, 0, DensityUtil.dpToPx(getContext(), 25.0F), DensityUtil.dpToPx(getContext(), 25.0F));
    }

    @Override
    public void exit() {
        getActivity().finish();
    }

    @Override
    public void setAllSelected(boolean allSelected) {
        // Relies on initSelectIcons having created the icons. Before that both fields are null, and
        // a null left drawable simply removes the icon.
        binding.tvSelectAll.setCompoundDrawables(allSelected ? selectedIcon : unselectedIcon, null, null, null);
    }

    @Override
    public void showStandardList(List<PestStandard> standards, boolean scanned, boolean scored) {
        adapter.setList(standards);
        adapter.setPointScanned(scanned);
        adapter.setTaskScored(scored);
        // setList has already run, so getGroupCount reflects the new list. Every group is then
        // expanded so the standards show without a tap. With a null list nothing is expanded.
        if (null != standards) {
            for (int i = 0; i < adapter.getGroupCount(); i++) {
                binding.expandableListView.expandGroup(i);
            }
        }
    }

    @Override
    public void setDeductionVisibility(int visibility) {
        binding.layoutActions.setVisibility(visibility);
    }

    @Override
    public void showHint(String message) {
        binding.tvHint.setText(message);
    }

    @Override
    public void onClick(List<PestStandard> standards) {
        presenter.saveStandards(standards);
    }

    @Override
    public void openGuide(String standardId) {
        Intent intent = new Intent();
        // SINGLE_TOP reuses the guide activity if it is already on top instead of stacking another
        // copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getContext(), InspectionObjectGuideActivity.class);
        intent.putExtra("StandardId", standardId);
        intent.putExtra("TypeState", "安全巡更");
        startActivity(intent);
    }

    @Override
    public void submitStandards(List<PestStandard> standards) {
        presenter.updateStandards(standards);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading on every resume also refreshes the list after returning from the guide screen.
        presenter.load();
    }
}
