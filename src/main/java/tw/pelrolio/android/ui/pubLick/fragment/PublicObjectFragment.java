/*
 * Shows standards in an expandable list and routes user choices to a PubLickObjectPresenter
 * created in onCreateView. The presenter receives the fragment arguments in onActivityCreated and
 * a start call on every onResume. When the presenter calls the View2 methods below, they build the
 * adapter, listeners and icons and show the list and score. The pass and fail buttons set a result
 * on the adapter, then hand its list to submitCheck.
 */
package tw.pelrolio.android.ui.pubLick.fragment;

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
import tw.pelrolio.android.adapter.pubLick.StandardExpandableAdapter;
import tw.pelrolio.android.bean.Publick.PublicStandard;
import tw.pelrolio.android.databinding.ExpandableListBinding;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.inspectionPlan.InspectionObjectGuideActivity;
import tw.pelrolio.android.ui.pubLick.contract.PublicStandardContract;
import tw.pelrolio.android.ui.pubLick.presenter.PubLickObjectPresenter;
import tw.pelrolio.android.util.DensityUtil;

public class PublicObjectFragment extends BaseNewFragment implements StandardExpandableAdapter.OnStandardClickListener,
        PublicStandardContract.View2 {

    /**
     * Set only in onCreateView, and the layout methods below dereference it, so none of them may
     * run before the layout is inflated.
     */
    private ExpandableListBinding binding;
    /**
     * Created by initAdapter; the click handlers and showStandardList use it, so initAdapter must
     * run before them.
     */
    private StandardExpandableAdapter adapter;
    private PublicStandardContract.Presenter presenter;

    /**
     * Both are null until initDrawables runs; calling setSelectAllIcon before that passes a null
     * drawable and shows no icon.
     */
    private Drawable selectIcon, cancelIcon;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_public_object, container, false);
        presenter = new PubLickObjectPresenter(this);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getArguments() is null when the fragment was created without arguments, and that null
        // goes straight to initData.
        presenter.initData(getArguments());
    }

    @Override
    public void initAdapter() {
        adapter = new StandardExpandableAdapter(getContext(), this);
        binding.expandableList.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.start();
    }

    @Override
    public void initListener() {
        //全选
        binding.selectAllText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v ,PublicObjectFragment.class);
                // Flips the adapter's current select-all state, so repeated taps alternate between
                // true and false.
                adapter.setSelectAll(!adapter.isSelectAll());
            }
        });
        //提交评分，选"合格"
        binding.selectTrueText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v ,PublicObjectFragment.class);
                // The result is set on the adapter before submitCheck reads getStandardList, so
                // any change setResult makes to that list is seen by the presenter.
                adapter.setResult("合格");
                presenter.submitCheck(true, adapter.getStandardList());
            }
        });
        //提交评分，选"不合格"
        binding.selectFalseText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v ,PublicObjectFragment.class);
                // Same order as the pass button, with false passed to submitCheck.
                adapter.setResult("不合格");
                presenter.submitCheck(false, adapter.getStandardList());
            }
        });
    }

    @Override
    public void initDrawables() {
        selectIcon = ContextCompat.getDrawable(getContext(), R.mipmap.all_select);
        // setCompoundDrawables draws with the bounds already set, so each icon is sized here to a
        // 25 dp square, converted to pixels by DensityUtil.dip2px.
        selectIcon.setBounds(0, 0,
                DensityUtil.dip2px(getContext(), 25.0F),
                DensityUtil.dip2px(getContext(), 25.0F));
        cancelIcon = ContextCompat.getDrawable(getContext(), R.mipmap.cancel_select);
        cancelIcon.setBounds(0, 0,
                DensityUtil.dip2px(getContext(), 25.0F),
                DensityUtil.dip2px(getContext(), 25.0F));
    }

    @Override
    public void finishActivity() {
        getActivity().finish();
    }

    @Override
    public void setSelectAllIcon(boolean select) {
        binding.selectAllText
                .setCompoundDrawables(select ? selectIcon: cancelIcon, null, null, null);
    }

    @Override
    public void showStandardList(List<PublicStandard> standards,
                                 boolean scanned, boolean scored) {
        // The list is set before the flags and before getGroupCount is read, so the loop below
        // counts groups once the new list is in place.
        adapter.setStandardList(standards);
        adapter.setPointScanned(scanned);
        adapter.setTaskScored(scored);

        // Every group the adapter reports is expanded; a null list skips this.
        if (standards != null) {
            for (int i = 0; i < adapter.getGroupCount(); i++) {
                binding.expandableList.expandGroup(i);
            }
        }
    }

    @Override
    public void setScoreVisibility(int visible) {
        // visible goes straight to View.setVisibility, so it takes View.VISIBLE, INVISIBLE or
        // GONE.
        binding.scoreLayout.setVisibility(visible);
    }

    @Override
    public void setScoreText(String scoreText) {
        binding.pointText.setText(scoreText);
    }

    @Override
    public void onClick(List<PublicStandard> standard) {
        presenter.handleStandardClick(standard);
    }

    @Override
    public void startInspectionGuide(String code) {
        Intent intent = new Intent();
        // FLAG_ACTIVITY_SINGLE_TOP reuses the guide activity if it is already on top of the stack,
        // delivering this intent to it instead of starting a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getContext(), InspectionObjectGuideActivity.class);
        // The guide receives the code as StandardId and the fixed label 公区巡查 as TypeState.
        intent.putExtra("StandardId", code);
        intent.putExtra("TypeState", "公区巡查");
        startActivity(intent);
    }

    @Override
    public void onStandardSelected(List<PublicStandard> list) {
        presenter.showScore(list);
    }
}
