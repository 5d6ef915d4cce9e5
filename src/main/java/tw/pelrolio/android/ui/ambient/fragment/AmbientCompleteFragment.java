/*
 * Shows the completed points of an ambient task as a list, or a placeholder when there are none.
 * onCreateView inflates the layout and builds the presenter around this fragment, and
 * onActivityCreated passes the fragment arguments to presenter.init. The other overrides are the
 * screen operations this view offers: building the list, toggling the empty view, filling rows and
 * closing the page. Every onResume asks the presenter to reload the list, so the rows are fetched
 * again each time the page comes back to the foreground.
 */
package tw.pelrolio.android.ui.ambient.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.ambient.AmbientCompleteAdapter;
import tw.pelrolio.android.bean.Ambient.AmbientPoint;
import tw.pelrolio.android.databinding.FragmentAmbientCompleteBinding;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.ambient.contract.PointListContract;
import tw.pelrolio.android.ui.ambient.presenter.AmbientPointListPresenterImpl;

public class AmbientCompleteFragment extends BaseNewFragment implements AmbientCompleteAdapter.OnViewClickListener,
        PointListContract.PointListView {

    private FragmentAmbientCompleteBinding binding;
    private PointListContract.PointListPresenter presenter;
    private AmbientCompleteAdapter adapter;

    /**
     * The presenter is built here so that it exists before onActivityCreated and onResume call it;
     * attachToRoot is false because the fragment manager attaches the returned root view itself.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ambient_complete, container, false);
        presenter = new AmbientPointListPresenterImpl(this);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.init(getArguments());
    }

    /**
     * 初始化页面信息
     */
    @Override
    public void initView() {
        // The adapter is created only here, so showPoints must not run before initView.
        // setHasFixedSize tells the RecyclerView that changes to its rows do not change its own
        // size.
        binding.emptyView.emptyImage.setImageResource(R.mipmap.incident_content);
        binding.emptyView.emptyText.setText("暂无已完成点位");
        adapter = new AmbientCompleteAdapter(getContext(), this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Row clicks reported by the adapter are accepted but trigger no action on this page.
     */
    @Override
    public void onViewClicked(View view) {

    }

    @Override
    public void closePage() {
        // Finishing the host activity also removes this fragment.
        getActivity().finish();
    }

    @Override
    public void setEmptyVisibility(int visibility) {
        binding.emptyView.emptyLayout.setVisibility(visibility);
    }

    @Override
    public void showPoints(List<AmbientPoint> points) {
        adapter.setData(points);
    }

    @Override
    public void onResume() {
        // The list is reloaded on each resume, not just once, so returning from another screen
        // shows fresh data.
        super.onResume();
        presenter.loadPointList();
    }
}
