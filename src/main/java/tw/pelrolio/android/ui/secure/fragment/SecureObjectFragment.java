/*
 * Shows the standards of one patrol object as an expandable checklist, where the user checks items
 * and marks the object qualified or unqualified. A StandardCheckPresenterImpl built in
 * onCreateView receives the fragment arguments and reloads standards on every resume. It pushes
 * back the list, the score text, the score visibility and the select-all state. Edits flow the
 * other way: the adapter reports check changes through onStandardsChanged for rescoring and
 * onClick for saving. The two result buttons have the adapter apply a result label, then send all
 * standards to the presenter.
 */
package tw.pelrolio.android.ui.secure.fragment;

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
import tw.pelrolio.android.adapter.secure.SecureStandardAdapter;
import tw.pelrolio.android.bean.Secure.SecureStandard;
import tw.pelrolio.android.databinding.FragmentSecureObjectBinding;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.inspectionPlan.InspectionObjectGuideActivity;
import tw.pelrolio.android.ui.secure.contract.SecureStandardContract;
import tw.pelrolio.android.ui.secure.presenter.StandardCheckPresenterImpl;
import tw.pelrolio.android.util.DensityUtil;

/**
 * Checklist of standards for a patrol object. initView creates the adapter, initIcons builds
 * the select-all icons, and initListener wires the buttons.
 */
public class SecureObjectFragment extends BaseNewFragment implements SecureStandardAdapter.SecureStandardListener, SecureStandardContract.StandardView {

    private FragmentSecureObjectBinding binding;

    private SecureStandardContract.StandardPresenter presenter;

    /**
     * Null until initView, and every button listener and showStandards depend on it.
     */
    private SecureStandardAdapter adapter;

    /**
     * Both icons stay null until initIcons; setCompoundDrawables given null shows no icon.
     */
    private Drawable selectedIcon;

    private Drawable unselectedIcon;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_secure_object, container, false);
        presenter = new StandardCheckPresenterImpl(this);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.restoreState(getArguments());
    }

    @Override
    public void initView() {
        adapter = new SecureStandardAdapter(getContext(), this);
        binding.expandableListView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        binding.tvSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, SecureObjectFragment.class);
                // Toggles the current group: if every item in it is already checked, all are
                // unchecked, and otherwise all are checked.
                adapter.setAllChecked(!adapter.isCurrentGroupAllChecked());
            }
        });
        binding.btnQualified.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, SecureObjectFragment.class);
                // The label is applied before getAllStandards is read on the next line, and true
                // tells the presenter that the qualified button was pressed.
                adapter.applyTaskResult("合格");
                presenter.applyResult(true, adapter.getAllStandards());
            }
        });
        binding.btnUnqualified.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, SecureObjectFragment.class);
                adapter.applyTaskResult("不合格");
                // Same order as the qualified button, with false for unqualified.
                presenter.applyResult(false, adapter.getAllStandards());
            }
        });
    }

    @Override
    public void initIcons() {
        // showAllChecked reads these icons, so initIcons must run before it. Bounds are set by hand
        // because setCompoundDrawables uses each drawable's own bounds, here a 25dp square.
        selectedIcon = ContextCompat.getDrawable(getContext(), R.mipmap.all_select);
        selectedIcon.setBounds(0, 0, DensityUtil.dp2px(getContext(), 25.0F), DensityUtil.dp2px(getContext(), 25.0F));
        unselectedIcon = ContextCompat.getDrawable(getContext(), R.mipmap.cancel_select);
        unselectedIcon.setBounds(0, 0, DensityUtil.dp2px(getContext(), 25.0F), DensityUtil.dp2px(getContext(), 25.0F));
    }

    @Override
    public void exit() {
        getActivity().finish();
    }

    @Override
    public void setScoreVisibility(int visibility) {
        binding.bottomLayout.setVisibility(visibility);
    }

    @Override
    public void showStandards(List<SecureStandard> standards, boolean showHeader, boolean showAction) {
        adapter.setStandards(standards);
        // showHeader and showAction map onto the adapter's scanned and editable flags.
        adapter.setScanned(showHeader);
        adapter.setEditable(showAction);
        // A null list skips expansion; otherwise the group count is read after setStandards, so
        // the loop covers the new groups.
        if (standards != null) {
            // Expand every group so all standards are shown
            for (int i = 0; i < adapter.getGroupCount(); i++) {
                binding.expandableListView.expandGroup(i);
            }
        }
    }

    @Override
    public void showScore(String score) {
        binding.tvMessage.setText(score);
    }

    @Override
    public void showAllChecked(boolean allChecked) {
        // The icon is drawn to the left of the select-all text, and the other three sides stay
        // empty.
        binding.tvSelectAll.setCompoundDrawables(allChecked ? selectedIcon : unselectedIcon, null, null, null);
    }


    @Override
    public void onClick(List<SecureStandard> standards) {
        presenter.saveStandards(standards);
    }

    @Override
    public void onTaskResult(String result) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getContext(), InspectionObjectGuideActivity.class);
        // The result string is sent as the guide's StandardId, along with a fixed TypeState label.
        intent.putExtra("StandardId", result);
        intent.putExtra("TypeState", "安全巡更");
        startActivity(intent);
    }

    @Override
    public void onStandardsChanged(List<SecureStandard> standards) {
        // Each check change reported by the adapter asks the presenter to recompute the score from
        // the full list.
        presenter.updateScore(standards);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the checklist is reloaded each time the screen returns to the
        // foreground.
        presenter.loadStandards();
    }
}
