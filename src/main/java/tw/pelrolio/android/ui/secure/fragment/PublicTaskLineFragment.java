/*
 * Shows a task's points and its route in two horizontal lists, each with its own empty view. A
 * TaskDetailPresenterImpl created in onCreateView receives the fragment arguments after the
 * activity exists and reloads points on every resume. It fills the lists through showPoints and
 * showPointGroups and toggles each empty view separately.
 */
package tw.pelrolio.android.ui.secure.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.secure.LinePublicAdapter;
import tw.pelrolio.android.adapter.secure.TaskPointAdapter;
import tw.pelrolio.android.bean.Secure.SecurePoint;
import tw.pelrolio.android.databinding.FragmentPublicTaskLineBinding;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.secure.contract.SecurePointListContract;
import tw.pelrolio.android.ui.secure.presenter.TaskDetailPresenterImpl;

public class PublicTaskLineFragment extends BaseNewFragment implements SecurePointListContract.PointListView {

    private FragmentPublicTaskLineBinding binding;

    private SecurePointListContract.PointListPresenter presenter;

    /**
     * Both adapters stay null until initView, so showPoints and showPointGroups depend on it
     * having run first.
     */
    private TaskPointAdapter pointAdapter;

    private LinePublicAdapter lineAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_public_task_line, container, false);
        presenter = new TaskDetailPresenterImpl(this);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.restoreState(getArguments());
    }

    @Override
    public void initView() {
        binding.pointEmpty.ivEmpty.setImageResource(R.mipmap.incident_content);
        binding.pointEmpty.tvEmpty.setText("暂无线路信息");
        // Both empty views get the same image and text, and only their visibility is controlled
        // separately.
        binding.lineEmpty.ivEmpty.setImageResource(R.mipmap.incident_content);
        binding.lineEmpty.tvEmpty.setText("暂无线路信息");
        pointAdapter = new TaskPointAdapter(getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvPoint.setLayoutManager(layoutManager);
        // setHasFixedSize lets RecyclerView skip re-measuring itself when its items change, so the
        // list's own size must not depend on its contents.
        binding.rvPoint.setHasFixedSize(true);
        binding.rvPoint.setAdapter(pointAdapter);
        lineAdapter = new LinePublicAdapter(getContext());
        // A second LayoutManager is needed because RecyclerView does not allow one LayoutManager
        // to be attached to two lists.
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getContext());
        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvLine.setLayoutManager(layoutManager1);
        binding.rvLine.setHasFixedSize(true);
        binding.rvLine.setAdapter(lineAdapter);
    }

    @Override
    public void exit() {
        getActivity().finish();
    }

    @Override
    public void setPointEmptyVisibility(int visibility) {
        binding.pointEmpty.emptyRoot.setVisibility(visibility);
    }

    @Override
    public void setLineEmptyVisibility(int visibility) {
        binding.lineEmpty.emptyRoot.setVisibility(visibility);
    }

    @Override
    public void showPoints(List<SecurePoint> points) {
        pointAdapter.setPoints(points);
    }

    @Override
    public void showPointGroups(List<SecurePoint> passedGroups, List<SecurePoint> waitingGroups) {
        // Passed and waiting points go into the same adapter, which keeps them as two separate
        // lists.
        lineAdapter.setPassedPoints(passedGroups);
        lineAdapter.setWaitingPoints(waitingGroups);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Points are reloaded on every resume, so both lists are refreshed each time the screen
        // comes back to the foreground.
        presenter.loadPoints();
    }
}
