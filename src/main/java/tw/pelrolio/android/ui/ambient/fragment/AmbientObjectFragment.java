/*
 * Shows the inspection standards for a point as an expandable grouped list, where the user can
 * toggle select-all, bulk-mark results as qualified or unqualified, and open a guide for a
 * standard. onCreateView creates the presenter, onActivityCreated passes the arguments to
 * initData, and each onResume reloads the standards. The remaining overrides are the view
 * operations offered to the presenter side: adapter setup, listeners, icons, progress, count text
 * and the select-all icon. Selection changes reach the presenter through the adapter's onClick
 * callback and updateSelectAllState.
 */
package tw.pelrolio.android.ui.ambient.fragment;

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
import tw.pelrolio.android.adapter.ambient.AmbientStandardAdapter;
import tw.pelrolio.android.bean.Ambient.AmbientStandard;
import tw.pelrolio.android.databinding.FragmentAmbientObjectBinding;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.ambient.contract.StandardContract;
import tw.pelrolio.android.ui.ambient.presenter.AmbientStandardPresenter;
import tw.pelrolio.android.ui.inspectionPlan.InspectionObjectGuideActivity;
import tw.pelrolio.android.util.DensityUtil;

public class AmbientObjectFragment extends BaseNewFragment implements AmbientStandardAdapter.OnStandardClickListener,
        StandardContract.StandardView {
    private FragmentAmbientObjectBinding binding;
    private AmbientStandardAdapter adapter;
    private Drawable selectAllIcon;
    private Drawable cancelIcon;
    private StandardContract.StandardPresenter presenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ambient_object, container, false);
        presenter = new AmbientStandardPresenter(this);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.initData(getArguments());
    }

    @Override
    public void initAdapter() {
        // The click listeners and showStandards all use this adapter, so initAdapter must run
        // before any of them.
        adapter = new AmbientStandardAdapter(getContext(), this);
        binding.standardList.setAdapter(adapter);
    }

    @Override
    public void bindClickListeners() {
        // The adapter's current all-selected state is read and its opposite is applied, so a
        // second tap undoes the first.
        binding.selectAllText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, AmbientObjectFragment.class);
                adapter.setAllSelected(!adapter.isAllSelected());
            }
        });
        binding.qualifiedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, AmbientObjectFragment.class);
                // setAllResults runs before getData is read, so submitResults receives what the
                // adapter holds after the bulk change. The boolean tells the presenter which
                // button was pressed: true for 合格 (qualified), false for 不合格 (unqualified).
                adapter.setAllResults("合格");
                presenter.submitResults(true, adapter.getData());
            }
        });
        binding.unqualifiedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, AmbientObjectFragment.class);
                adapter.setAllResults("不合格");
                presenter.submitResults(false, adapter.getData());
            }
        });
    }

    @Override
    public void loadIcons() {
        // setCompoundDrawables draws with whatever bounds the drawable already has, so both icons
        // get a square of 25dp converted to pixels here; without setBounds they would have zero
        // size. loadIcons must run before setSelectAllIcon, or a null icon is passed and nothing
        // is shown.
        selectAllIcon = ContextCompat.getDrawable(getContext(), R.mipmap.all_select);
        selectAllIcon.setBounds(0, 0, DensityUtil.dpToPx(getContext(), 25.0F), DensityUtil.dpToPx(getContext(), 25.0F));
        cancelIcon = ContextCompat.getDrawable(getContext(), R.mipmap.cancel_select);
        cancelIcon.setBounds(0, 0, DensityUtil.dpToPx(getContext(), 25.0F), DensityUtil.dpToPx(getContext(), 25.0F));
    }

    @Override
    public void closePage() {
        getActivity().finish();
    }

    @Override
    public void setSelectAllIcon(boolean selectAll) {
        // true shows the all_select icon and false shows the cancel_select icon, to the left of
        // the text.
        binding.selectAllText.setCompoundDrawables(selectAll ? selectAllIcon : cancelIcon, null, null, null);
    }

    @Override
    public void showStandards(List<AmbientStandard> standards, boolean scanned, boolean scored) {
        // The adapter gets the rows and both flags first, so getGroupCount reflects the new data.
        // Each group is then expanded; for example, three groups lead to expandGroup(0), (1) and
        // (2). A null list skips expansion.
        adapter.setData(standards);
        adapter.setPointScanned(scanned);
        adapter.setTaskScored(scored);
        if (standards != null)
            for (int i = 0; i < adapter.getGroupCount(); i++) {
                binding.standardList.expandGroup(i);
            }
    }

    @Override
    public void setProgressVisibility(int visibility) {
        binding.progressView.setVisibility(visibility);
    }

    @Override
    public void setCountText(String text) {
        binding.countText.setText(text);
    }

    @Override
    public void onClick(List<AmbientStandard> list) {
        // The list reported by the adapter goes to the presenter, which works out the select-all
        // state from it.
        presenter.updateSelectAllState(list);
    }

    @Override
    public void openGuide(String standardId) {
        // TypeState is fixed to "安全巡更" (security patrol) for every standard. The guide is started
        // without a result, so nothing comes back to this page.
        Intent it = new Intent();
        it.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        it.setClass(getContext(), InspectionObjectGuideActivity.class);
        it.putExtra("StandardId", standardId);
        it.putExtra("TypeState", "安全巡更");
        startActivity(it);
    }

    @Override
    public void appendStandards(List<AmbientStandard> standards) {
        // No rows are added to the adapter here; the standards go straight to presenter.showScore.
        presenter.showScore(standards);
    }

    @Override
    public void onResume() {
        // Standards are reloaded on every resume, not only on first display.
        super.onResume();
        presenter.loadStandardList();
    }
}
