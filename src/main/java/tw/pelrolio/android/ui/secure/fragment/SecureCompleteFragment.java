/*
 * Lists a task's completed patrol points, with SecureDetailPresenter as the presenter. The
 * presenter is created in onCreateView, given the arguments in onActivityCreated, and asked for
 * points on every onResume. It then shows the list through showPoints and toggles the empty view
 * through setEmptyVisibility.
 */
package tw.pelrolio.android.ui.secure.fragment;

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
import tw.pelrolio.android.adapter.secure.SecurePointAdapter;
import tw.pelrolio.android.bean.Secure.SecurePoint;
import tw.pelrolio.android.databinding.FragmentSecureCompleteBinding;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.secure.contract.SecurePointContract;
import tw.pelrolio.android.ui.secure.presenter.SecureDetailPresenter;

public class SecureCompleteFragment extends BaseNewFragment implements SecurePointAdapter.SecurePointListener, SecurePointContract.PointView {
    private FragmentSecureCompleteBinding binding;
    private SecurePointContract.PointPresenter presenter;

    private SecurePointAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_secure_complete, container, false);
        // The presenter must exist before onActivityCreated passes it the arguments.
        presenter = new SecureDetailPresenter(this);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.restoreState(getArguments());
    }

    @Override
    public void initView() {
        binding.emptyView.emptyImage.setImageResource(R.mipmap.incident_content);
        // Image and text for the empty state. Its visibility is left to setEmptyVisibility.
        binding.emptyView.emptyText.setText("暂无已完成点位");
        adapter = new SecurePointAdapter(getContext(), this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void exit() {
        getActivity().finish();
    }

    @Override
    public void setEmptyVisibility(int visibility) {
        binding.emptyView.emptyLayout.setVisibility(visibility);
    }

    @Override
    public void showPoints(List<SecurePoint> points) {
        // Replaces the whole list with the latest points.
        adapter.setData(points);
    }

    @Override
    public void setEmptyView(View view) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests points on every resume, so changes made on other screens appear when the user
        // comes back.
        presenter.requestPoints();
    }
}
