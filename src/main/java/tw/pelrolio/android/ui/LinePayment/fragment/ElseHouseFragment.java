package tw.pelrolio.android.ui.LinePayment.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.wiseapm.agent.android.harvest.crash.CrashTrail;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.payment.PaymentHistoryAdapter;
import tw.pelrolio.android.adapter.payment.RoomSelectAdapter;
import tw.pelrolio.android.adapter.payment.UserNameSelectAdapter;
import tw.pelrolio.android.bean.Linepayment.PaymentHistoryBean;
import tw.pelrolio.android.bean.Linepayment.RoomBean;
import tw.pelrolio.android.bean.Linepayment.UserNameBean;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.LinePayment.contract.PaymentHistoryContract;
import tw.pelrolio.android.ui.LinePayment.presenter.PaymentHistoryPresenterImpl;

/**
 * Line其他房屋Fragment：选择房屋和人员，查看缴费记录
 */
public class ElseHouseFragment extends BaseNewFragment implements PaymentHistoryContract.PaymentHistoryView {

    private PaymentHistoryContract.PaymentHistoryPresenter presenter;
    private TextView tvRoom;
    private TextView tvUser;
    private TextView tvStartDate;
    private TextView tvEmpty;
    private ListView lvSelect;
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
        lvSelect = root.findViewById(R.id.lv_select);
        rvHistory = root.findViewById(R.id.rv_history);
        presenter = new PaymentHistoryPresenterImpl(this);
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.start();
    }

    @Override
    public void initViews() {
        historyAdapter = new PaymentHistoryAdapter(getContext());
        rvHistory.setLayoutManager(new LinearLayoutManager(getContext()));
        rvHistory.setAdapter(historyAdapter);
        tvRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ElseHouseFragment.class);
                presenter.loadRooms();
            }
        });
        tvUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ElseHouseFragment.class);
                presenter.loadUsers();
            }
        });
    }

    @Override
    public void showRoomList(List<RoomBean> beanList) {
        RoomSelectAdapter adapter = new RoomSelectAdapter(getContext());
        lvSelect.setAdapter(adapter);
        adapter.setRooms(beanList);
    }

    @Override
    public void setRoomText(String text) {
        tvRoom.setText(text);
    }

    @Override
    public void showUserList(List<UserNameBean> beanList) {
        UserNameSelectAdapter adapter = new UserNameSelectAdapter(getContext());
        lvSelect.setAdapter(adapter);
        adapter.setUsers(beanList);
    }

    @Override
    public void setUserText(String text) {
        tvUser.setText(text);
    }

    @Override
    public void setStartDateText(String text) {
        tvStartDate.setText(text);
    }

    @Override
    public void showHistoryList(List<PaymentHistoryBean> beanList) {
        historyAdapter.setPayments(beanList);
    }

    @Override
    public void showHistoryFilter(String houseID, String loginName, String startDate, String endDate) {
        tvRoom.setText(houseID);
        tvUser.setText(loginName);
        tvStartDate.setText(startDate + " ~ " + endDate);
    }

    @Override
    public void showEmpty() {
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
