/*
 * Lets the user pick rooms, customers and a date range, and shows the payment history for them.
 * The view is built in onCreateView, and the presenter starts once the activity exists. initViews
 * wires the pickers: each picker fetches its list through TabRequest and passes the reply to the
 * presenter, and the presenter's choices come back as label text. The query button sends the
 * chosen begin and end dates to the presenter.
 */
package tw.pelrolio.android.ui.LinePayment.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.taltarix.baseview.dialog.ListSelectDialog;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.payment.PaymentHistoryAdapter;
import tw.pelrolio.android.bean.Linepayment.PaymentHistoryBean;
import tw.pelrolio.android.bean.Linepayment.RoomBean;
import tw.pelrolio.android.bean.Linepayment.UserNameBean;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.LinePayment.contract.PaymentHistoryContract;
import tw.pelrolio.android.ui.LinePayment.presenter.PaymentHistoryPresenterImpl;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;
import tw.pelrolio.android.util.TimeSelector.TimeSelector;

/**
 * Line其他房屋Fragment：选择房屋和人员，查看缴费记录
 */
public class ElseHouseFragment extends BaseNewFragment implements PaymentHistoryContract.PaymentHistoryView {

    private PaymentHistoryContract.PaymentHistoryPresenter presenter;
    private TextView tvRoom;
    private TextView tvUser;
    private TextView tvStartDate;
    private TextView tvEmpty;
    private TextView tvBeginDate;
    private TextView tvEndDate;
    private RecyclerView rvHistory;
    private PaymentHistoryAdapter historyAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_line_else_house, container, false);
        tvRoom = root.findViewById(R.id.tv_room);
        tvUser = root.findViewById(R.id.tv_user);
        tvStartDate = root.findViewById(R.id.tv_start_date);
        tvEmpty = root.findViewById(R.id.tv_empty);
        tvBeginDate = root.findViewById(R.id.tv_begin_date);
        tvEndDate = root.findViewById(R.id.tv_end_date);
        // The dates are read from the labels at click time, so the query uses whatever the date
        // picker last wrote into them.
        root.findViewById(R.id.btn_query).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every click handler here reports the click to CrashTrail before doing its own
                // work.
                CrashTrail.getInstance().onClickEventEnter(v, ElseHouseFragment.class);
                presenter.onQueryPayments(tvBeginDate.getText().toString(), tvEndDate.getText().toString());
            }
        });
        rvHistory = root.findViewById(R.id.rv_history);
        // The listeners above read presenter only when clicked, so it only needs to exist before
        // the first click.
        presenter = new PaymentHistoryPresenterImpl(this);
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Started here rather than in onCreateView, so the fragment is attached to its activity
        // when the presenter begins.
        presenter.start();
    }

    @Override
    public void initViews() {
        // showHistoryList writes into this adapter, so initViews has to run before any history
        // arrives.
        historyAdapter = new PaymentHistoryAdapter(getContext());
        rvHistory.setLayoutManager(new LinearLayoutManager(getContext()));
        rvHistory.setAdapter(historyAdapter);
        tvRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ElseHouseFragment.class);
                presenter.loadRooms();
                // The anonymous TypeToken subclass keeps the full List<RoomBean> type for Gson,
                // which a plain List.class would lose. The fetched rooms go to
                // onRoomsLoadedWithId, separately from the loadRooms call just before.
                TabRequest.load(ElseHouseFragment.this, InspectionPlanApi.searchRoomSign(""), new TypeToken<List<RoomBean>>() {
                }, rooms -> presenter.onRoomsLoadedWithId(rooms, ""));
            }
        });
        tvUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ElseHouseFragment.class);
                presenter.loadUsers();
                // Same pattern for customers, with the reply handed straight to onUsersLoaded.
                TabRequest.load(ElseHouseFragment.this, InspectionPlanApi.searchCustName(""), new TypeToken<List<UserNameBean>>() {
                }, presenter::onUsersLoaded);
            }
        });
        View.OnClickListener pickDate = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ElseHouseFragment.class);
                // One listener serves both date labels. Casting v writes the picked year-month-day
                // into whichever label was tapped.
                activity.showSelectDate(getContext(), (TextView) v, "2030-12-31 00:00", TimeSelector.DateType.YMD);
            }
        };
        tvBeginDate.setOnClickListener(pickDate);
        tvEndDate.setOnClickListener(pickDate);
    }

    @Override
    public void showRoomList(List<RoomBean> beanList) {
        // Multi-select dialog labelled by each room's RoomSign field; the checked rooms go back to
        // onRoomsLoaded.
        ListSelectDialog.builder(getContext()).setData(beanList).setShowField("RoomSign").setMultiSelect(true)
                .setOnSelectListener((List<RoomBean> rooms) -> presenter.onRoomsLoaded(rooms)).build().show();
    }

    @Override
    public void setRoomText(String text) {
        tvRoom.setText(text);
    }

    @Override
    public void showUserList(List<UserNameBean> beanList) {
        // Same dialog for customers, labelled by CustName; the checked ones go to
        // onStaffListLoaded.
        ListSelectDialog.builder(getContext()).setData(beanList).setShowField("CustName").setMultiSelect(true)
                .setOnSelectListener((List<UserNameBean> users) -> presenter.onStaffListLoaded(users)).build().show();
    }

    @Override
    public void setUserText(String text) {
        tvUser.setText(text);
    }

    @Override
    public void setStartDateText(String text) {
        // tvStartDate is a separate label from the begin and end dates that the query reads.
        tvStartDate.setText(text);
    }

    @Override
    public void showHistoryList(List<PaymentHistoryBean> beanList) {
        historyAdapter.setPayments(beanList);
    }

    @Override
    public void loadHistory(String roomIds, String custIds, String startDate, String endDate) {
        // PaymentHistoryPresenterImpl hands on the checked rooms, customers and dates: ask for their payments.
        TabRequest.load(this, PropertyRequests.getPaymentHistory(roomIds, custIds, startDate, endDate),
                new TypeToken<List<PaymentHistoryBean>>() {
                }, presenter::onHistoryLoaded);
    }

    @Override
    public void showEmpty() {
        // Only the empty note is toggled; the list's rows are left as they are.
        tvEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmpty() {
        tvEmpty.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        setProgressVisible3(true);
    }

    @Override
    public void hideProgress() {
        setProgressVisible3(false);
    }
}
