/*
 * Shows PublicPointBean items in a vertical list, with an empty-state view holding a fixed image
 * and message. PubLickPointPresenter2 is created along with the view, initialized from the
 * fragment arguments once the activity exists, and asked to reload the points on every resume.
 * showPoints and setEmptyVisibility are the view methods through which the list and the empty
 * state are set.
 */
package tw.pelrolio.android.ui.pubLick.fragment;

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
import tw.pelrolio.android.adapter.publicarea.PublicPointAdapter;
import tw.pelrolio.android.bean.Publick.PublicPointBean;
import tw.pelrolio.android.databinding.SaveButtonListBinding;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.pubLick.contract.PublicPointContract;
import tw.pelrolio.android.ui.pubLick.presenter.PubLickPointPresenter2;

public class PublicCompleteFragment extends BaseNewFragment
        implements PublicPointAdapter.PublicPointAdapterListener, PublicPointContract.View2 {

    private SaveButtonListBinding binding;
    private PublicPointContract.Presenter presenter;
    private PublicPointAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_public_complete, container, false);
        // The presenter gets this fragment as its view; init is delayed to onActivityCreated.
        presenter = new PubLickPointPresenter2(this);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.init(getArguments());
    }

    @Override
    public void setupViews() {
        // Configures the empty-state view once; setEmptyVisibility later shows or hides it.
        binding.noContent.image.setImageResource(R.mipmap.incident_content);
        binding.noContent.message.setText("暂无已完成点位");
        adapter = new PublicPointAdapter(getContext(), this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void close() {
        getActivity().finish();
    }

    @Override
    public void setEmptyVisibility(int visibility) {
        // Expects a View visibility constant such as View.VISIBLE or View.GONE, applied to the
        // empty-state container.
        binding.noContent.container.setVisibility(visibility);
    }

    @Override
    public void showPoints(List<PublicPointBean> list) {
        // Hands the whole list to the adapter in a single call.
        adapter.setData(list);
    }

    @Override
    public void onViewClick(View view) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so changes made on other screens show up when the user returns.
        presenter.loadPointList();
    }
}
