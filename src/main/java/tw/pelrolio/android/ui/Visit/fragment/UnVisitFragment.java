/*
 * Shows the rooms of a visit task that are still to be visited, in a two-column grid. The fragment
 * is the view half of an UnVisitContract pair: it creates UnVisitPresenter with itself as the view
 * and hands it the fragment arguments. The presenter reloads on every resume. When the rooms
 * request succeeds, the parsed list goes to the presenter through setUnVisitList, not straight to
 * the adapter. The presenter then decides what reaches showRooms and setEmptyVisibility. The
 * binding and presenter must exist before the presenter is used, which is why both are built in
 * onCreateView.
 */
package tw.pelrolio.android.ui.Visit.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.GridSpanSizeLookup;
import tw.pelrolio.android.adapter.visit.UnVisitAdapter;
import tw.pelrolio.android.bean.Visit.UnVisitBean;
import tw.pelrolio.android.databinding.FragmentUnVisitBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.Visit.contract.UnVisitContract;
import tw.pelrolio.android.ui.Visit.presenter.UnVisitPresenter;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;

public class UnVisitFragment extends BaseNewFragment
        implements UnVisitAdapter.RoomClickListener, UnVisitContract.UnVisitView {

    /**
     * Built in onCreateView. The lifecycle runs onActivityCreated and onResume after that, so it
     * is set by the time they use it.
     */
    private UnVisitContract.UnVisitPresenter presenter;
    private UnVisitAdapter adapter;
    private FragmentUnVisitBinding binding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The last argument is false because the fragment manager attaches the returned root to
        // the container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_un_visit, container, false);
        presenter = new UnVisitPresenter(this);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Passes the fragment's argument bundle to the presenter. The bundle is null if the
        // fragment was created without setArguments.
        presenter.init(getArguments());
    }

    @Override
    public void initRecyclerView() {
        binding.headerLayout.setVisibility(View.GONE);
        binding.includeEmpty.emptyText.setText("暂无房屋信息");

        adapter = new UnVisitAdapter(getContext(), this);

        // The lookup is given both the adapter and the manager, so the span an item takes can
        // depend on the adapter's contents and the manager's two columns.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        manager.setSpanSizeLookup(new GridSpanSizeLookup(adapter, manager));
        binding.rvRooms.setLayoutManager(manager);
        // Tells the RecyclerView that changes to the adapter's items do not change the
        // RecyclerView's own size, so it can skip re-measuring itself.
        binding.rvRooms.setHasFixedSize(true);
        binding.rvRooms.setAdapter(adapter);
        adapter.setState(1);
        binding.rvRooms.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void loadRooms(String taskUuid) {
        // The progress indicator is shown in onStart and hidden in onFinish. On failure, the
        // message passed to onFailure is shown.
        addRequest(InspectionPlanApi.getTaskRooms(taskUuid, 1, ""),
                new RequestObserver() {
            @Override
            protected void onSuccess(Object o) {
                handleResult((String) o);
            }

            protected void handleResult(String result) {
                // The response is parsed in two steps. The envelope's result flag decides the
                // branch. On success, the data field is turned into a string and parsed again as a
                // list of UnVisitBean. On a false result, the same data text is shown as the
                // message.
                BaseResponseBean responseBean = new Gson().fromJson(result, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (responseBean.isResult()) {
                    List<UnVisitBean> data = new Gson().fromJson(responseBean.getData().toString(),
                            new TypeToken<List<UnVisitBean>>() {
                            }.getType());
                    presenter.setUnVisitList(data);
                } else {
                    showMsg(responseBean.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean netWorkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                setProgressVisible3(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible3(false);
            }
        });
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE for the empty
     * placeholder.
     */
    @Override
    public void setEmptyVisibility(int visibility) {
        binding.includeEmpty.emptyContainer.setVisibility(visibility);
    }

    @Override
    public void showRooms(List<UnVisitBean> data) {
        // Replaces the adapter's data with the given list.
        adapter.setData(data);
    }

    @Override
    public void onRoomSelected(UnVisitBean.RoomsBean roomBean) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list when the user comes back from another
        // screen.
        presenter.loadData();
    }
}
