/*
 * Shows a public-area inspection route as two horizontal lists of points, each with its own
 * empty-state panel. onCreateView builds the presenter, onActivityCreated initialises it with the
 * fragment arguments, and onResume calls loadPoints every time the fragment is shown. The
 * presenter then pushes data back through setFirstList and setSecondList, and toggles the two
 * empty panels through the matching visibility setters.
 */
package tw.pelrolio.android.ui.pubLick.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.publicarea.PointLineAdapter;
import tw.pelrolio.android.adapter.publicarea.PointLineAdapter2;
import tw.pelrolio.android.bean.Publick.PublicPointBean;
import tw.pelrolio.android.databinding.FragmentPublicTaskLineBinding;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.pubLick.contract.PublicPointListContract;
import tw.pelrolio.android.ui.pubLick.presenter.PubLickPlanPresenter2;

/**
 * 公区巡查——线路
 */

public class PublicLineFragment extends BaseNewFragment implements PublicPointListContract.View2 {

    private FragmentPublicTaskLineBinding binding;

    private PublicPointListContract.Presenter presenter;

    private PointLineAdapter firstAdapter;
    private PointLineAdapter2 secondAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_public_task_line, container, false);
        // The presenter is created before onActivityCreated and onResume, both of which call it.
        presenter = new PubLickPlanPresenter2(this);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The arguments Bundle is passed through unchanged and may be null.
        presenter.init(getArguments());
    }

    @Override
    public void initView() {
        binding.noContentFirst.ivNoContent.setImageResource(R.mipmap.incident_content);
        binding.noContentFirst.tvNoContent.setText("暂无线路信息");

        binding.noContentSecond.ivNoContent.setImageResource(R.mipmap.incident_content);
        binding.noContentSecond.tvNoContent.setText("暂无线路信息");

        firstAdapter = new PointLineAdapter(getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Horizontal orientation lays the points out side by side so the route reads left to
        // right; the second list repeats this setup with its own layout manager, because a layout
        // manager can serve only one RecyclerView.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvFirst.setLayoutManager(layoutManager);
        binding.rvFirst.setHasFixedSize(true);
        binding.rvFirst.setAdapter(firstAdapter);

        secondAdapter = new PointLineAdapter2(getContext());
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getContext());
        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvSecond.setLayoutManager(layoutManager2);
        binding.rvSecond.setHasFixedSize(true);
        binding.rvSecond.setAdapter(secondAdapter);
    }

    @Override
    public void exit() {
        getActivity().finish();
    }

    @Override
    public void setFirstNoContentVisible(int visibility) {
        binding.noContentFirst.llNoContent.setVisibility(visibility);
    }

    @Override
    public void setSecondNoContentVisible(int visibility) {
        binding.noContentSecond.llNoContent.setVisibility(visibility);
    }

    @Override
    public void setFirstList(List<PublicPointBean> points) {
        firstAdapter.setList(points);
    }

    @Override
    public void setSecondList(List<PublicPointBean> points, List<PublicPointBean> points2) {
        // The second adapter receives two lists in one call: the first goes to setAllList, the
        // second to setList, in that order.
        secondAdapter.setAllList(points);
        secondAdapter.setList(points2);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume keeps both lists current after returning from another screen.
        presenter.loadPoints();
    }
}
