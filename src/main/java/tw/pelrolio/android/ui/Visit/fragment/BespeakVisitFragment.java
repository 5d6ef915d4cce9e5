/*
 * Shows a task's booked visits in a pull-to-refresh list and forwards gestures to a
 * BespeakVisitPresenter that holds this fragment as its view. The presenter is created in
 * onCreateView and started in onActivityCreated with the fragment arguments. The fragment's setup
 * and list-filling methods are not called here and are for the presenter to call. Pull-down,
 * onResume and a successful cancel each re-enter the presenter, while row taps, edits and
 * confirmed cancels are handed to it.
 */
package tw.pelrolio.android.ui.Visit.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.visit.BespeakVisitAdapter;
import tw.pelrolio.android.bean.Visit.BespeakVisitBean;
import tw.pelrolio.android.databinding.FragmentBespeakVisitBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.Visit.VisitDetailActivity;
import tw.pelrolio.android.ui.Visit.VisitRegisterActivity;
import tw.pelrolio.android.ui.Visit.VisitUserRegisterActivity;
import tw.pelrolio.android.ui.Visit.contract.BespeakVisitContract;
import tw.pelrolio.android.ui.Visit.presenter.BespeakVisitPresenter;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;
import tw.pelrolio.android.util.CustomAlertDialog;

/**
 * Serves as both the adapter's item listener and the presenter's view, so the adapter and the
 * presenter are each given this same instance.
 */
public class BespeakVisitFragment extends BaseNewFragment implements BespeakVisitAdapter.BespeakItemListener, BespeakVisitContract.BespeakView {

    private FragmentBespeakVisitBinding binding;
    /**
     * Created in onCreateView, so it exists before onActivityCreated, onResume or any listener
     * uses it.
     */
    private BespeakVisitContract.BespeakPresenter presenter;
    /**
     * Null until initAdapter runs; setList and addList use it unchecked, so initAdapter must run
     * first.
     */
    private BespeakVisitAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bespeak_visit, container, false);
        presenter = new BespeakVisitPresenter(this);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getArguments() is null when the fragment was created without arguments; the presenter
        // receives that value as is.
        presenter.init(getArguments());

    }

    /**
     * 初始化刷新
     */
    @Override
    public void initRefresh() {
        binding.refreshLayout.setSunStyle(true);
        binding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Pull-down uses the same presenter entry that a successful cancel uses to reload.
                presenter.onPresenterStart();
            }

            /**
             * 上拉加载更多
             */
            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                // Pull-up asks the presenter for more; loadBespeakList's onFinish stops this
                // indicator.
                presenter.loadMore();
            }
        });
    }

    /**
     * 初始化adapter
     */
    @Override
    public void initAdapter() {
        // The fragment is the adapter's BespeakItemListener, so row actions arrive in onItemClick,
        // onItemEdit and showCancelDialog.
        adapter = new BespeakVisitAdapter(getContext(), this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);


    }

    /**
     * 获取分约回访的列表
     */
    @Override
    public void loadBespeakList(String taskId, int PageSize, int PageIndex) {
        addRequest(InspectionPlanApi.getAppointmentsList(taskId, PageSize, PageIndex), new RequestObserver() {
            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {
                // One callback serves both refresh and load-more, so both indicators are stopped
                // whichever gesture started the request.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishRefreshLoadMore();
            }

            @Override
            protected void onSuccess(Object response) {
                handleResponse((String) response);
            }

            protected void handleResponse(String response) {

                BaseResponseBean result = new Gson().fromJson(response, new TypeToken<BaseResponseBean>() {
                }.getType());

                // On a true result the envelope's data is turned back into text and parsed again
                // as a list of BespeakVisitBean; otherwise the data text is the message shown.
                if (result.isResult()) {
                    List<BespeakVisitBean> list = new Gson().fromJson(result.getData().toString(), new TypeToken<List<BespeakVisitBean>>() {
                    }.getType());


                    presenter.setBespeakVisitList(list);

                } else {
                    showMsg(result.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable throwable, boolean timeout, String message) {
                // A failure or timeout only shows the message and leaves the list unchanged.
                showMsg(message);
            }
        });


    }

    @Override
    public void setNoContentVisible(int visible) {
        binding.noContentLayout.noContentView.setVisibility(visible);
    }

    @Override
    public void setList(List<BespeakVisitBean> list) {
        adapter.setList(list);
    }

    @Override
    public void addList(List<BespeakVisitBean> list) {
        adapter.addList(list);
    }


    @Override
    public void onRefreshDone() {

    }

    @Override
    public void toUserRegisterActivity(String mTaskId, String RoomId, String mRoomName, String CustID, String mCustName, String mDetailID, String mLinkName, String mLinkPhone, String mDefaultUserName) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getContext(), VisitUserRegisterActivity.class);
        // These keys are what the register screen looks up, so a rename must be made on both
        // sides.
        intent.putExtra("mTaskId", mTaskId);
        intent.putExtra("mRoomID", RoomId);
        intent.putExtra("mRoomName", mRoomName);
        intent.putExtra("CustID", CustID);
        intent.putExtra("mCustName", mCustName);
        intent.putExtra("mDetailID", mDetailID);
        // The presenter passes the booking's mobile as mLinkName; the screen reads it as "mPhone".
        intent.putExtra("mPhone", mLinkName);
        startActivity(intent);
    }

    @Override
    public void toRegisterActivity(String mTaskId, BespeakVisitBean bean) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), VisitRegisterActivity.class);
        intent.putExtra("mAlter", true);
        intent.putExtra("mTaskId", mTaskId);
        // The whole bean goes as an extra, which putExtra accepts only for Serializable or
        // Parcelable types.
        intent.putExtra("mBespeakVisitBean", bean);
        startActivity(intent);
    }

    /**
     * 取消预约
     */
    @Override
    public void cancelBespeak(String appointmentId) {
        addRequest(InspectionPlanApi.cancelAppointment(appointmentId), new RequestObserver() {
            @Override
            protected void onStart() {
                setProgressVisible3(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible3(false);
            }

            @Override
            protected void onSuccess(Object response) {
                handleResponse((String) response);
            }

            protected void handleResponse(String response) {
                BaseResponseBean result = new Gson().fromJson(response, new TypeToken<BaseResponseBean>() {
                }.getType());
                // The server's data text is shown whether the cancel succeeded or not.
                showMsg(result.getData().toString());
                // Only success refreshes the host and reloads the list; the cast requires the host
                // to be VisitDetailActivity, or ClassCastException is thrown.
                if (result.isResult()) {
                    ((VisitDetailActivity) getActivity()).onRefresh();
                    presenter.onPresenterStart();
                }
            }

            @Override
            protected void onFailure(Throwable throwable, boolean timeout, String message) {
                showMsg(message);
            }

        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks the presenter to load on every return to the foreground, including coming back from
        // a register screen opened here.
        presenter.loadData();
    }

    /**
     * 列表监听
     */
    @Override
    public void onItemClick(BespeakVisitBean bean) {
        presenter.onVisitClick(bean);
    }

    @Override
    public void onItemEdit(BespeakVisitBean bean) {
        presenter.onDetailClick(bean);
    }

    /**
     * 取消预约弹窗
     *
     * @param listBean
     */
    @Override
    public void showCancelDialog(final BespeakVisitBean listBean) {
        // The message names the room; the 取消 button has no listener, so only 确定 reaches the
        // presenter.
        new CustomAlertDialog(getContext())
                .build()
                .reset()
                .setTitle("提示")
                .setMessage("是否确定取消【" + listBean.getRoomName() + "】的预约")
                .setSingleButton("取消", null)
                .setRightButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The tap is reported to the crash-trail tracker first; listBean is final
                        // so this listener can capture it.
                        CrashTrail.getInstance().onClickEventEnter(view, BespeakVisitFragment.class);
                        presenter.onCancelConfirmed(listBean);
                    }
                }).show();
    }

}
