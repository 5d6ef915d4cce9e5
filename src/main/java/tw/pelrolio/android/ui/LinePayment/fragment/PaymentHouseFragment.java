package tw.pelrolio.android.ui.LinePayment.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.wiseapm.agent.android.harvest.crash.CrashTrail;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.payment.RoomSelectAdapter;
import tw.pelrolio.android.adapter.payment.UserNameSelectAdapter;
import tw.pelrolio.android.bean.Linepayment.RoomBean;
import tw.pelrolio.android.bean.Linepayment.UserNameBean;
import tw.pelrolio.android.bean.Report.ReportFeeStandardSettingBean;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.LinePayment.contract.FeeSettingContract;
import tw.pelrolio.android.ui.LinePayment.presenter.AddFeePresenterImpl;
import tw.pelrolio.android.util.TimeSelector.TimeSelector;

/**
 * Line铺租缴费Fragment：选择房屋、人员、费用项目和计费标准，填写后提交费用设置
 */
public class PaymentHouseFragment extends BaseNewFragment implements FeeSettingContract.FeeSettingView {

    private FeeSettingContract.FeeSettingPresenter presenter;
    private View root;
    private ListView lvSelect;
    private View btnSubmit;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_line_payment_house, container, false);
        lvSelect = root.findViewById(R.id.lv_select);
        btnSubmit = root.findViewById(R.id.btn_submit);
        presenter = new AddFeePresenterImpl(this);
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.start();
    }

    private TextView text(int id) {
        return root.findViewById(id);
    }

    private String value(int id) {
        return text(id).getText().toString().trim();
    }

    private void onClick(int id, final Runnable action) {
        root.findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, PaymentHouseFragment.class);
                action.run();
            }
        });
    }

    @Override
    public void initViews() {
        onClick(R.id.tv_room, () -> presenter.loadRooms());
        onClick(R.id.tv_user, () -> presenter.loadUsers(""));
        onClick(R.id.tv_project, () -> presenter.loadServiceProjects());
        onClick(R.id.tv_fee, () -> presenter.loadFeeStandards());
        onClick(R.id.tv_date, () -> presenter.loadProjects());
        onClick(R.id.btn_submit, () -> presenter.onFeeSettingSaved(value(R.id.tv_status), value(R.id.tv_start_date),
                value(R.id.tv_end_date), value(R.id.tv_count), value(R.id.tv_unit_price), value(R.id.tv_deposit)));
    }

    @Override
    public void showRoomList(List<RoomBean> beanList) {
        RoomSelectAdapter adapter = new RoomSelectAdapter(getContext());
        lvSelect.setAdapter(adapter);
        adapter.setRooms(beanList);
    }

    @Override
    public void setRoomText(String text) {
        text(R.id.tv_room).setText(text);
    }

    @Override
    public void showUserList(List<UserNameBean> beanList) {
        UserNameSelectAdapter adapter = new UserNameSelectAdapter(getContext());
        lvSelect.setAdapter(adapter);
        adapter.setUsers(beanList);
    }

    @Override
    public void setUserText(String type, String text) {
        text(R.id.tv_user).setText(text);
    }

    @Override
    public void showFeeStandardList(List<ReportFeeStandardSettingBean> beanList) {
        List<String> names = new ArrayList<>();
        if (beanList != null) {
            for (ReportFeeStandardSettingBean bean : beanList) {
                names.add(bean.getStanName());
            }
        }
        lvSelect.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
    }

    @Override
    public void setFeeText(String costNo, String costName, String costContent) {
        text(R.id.tv_fee).setText(costNo);
    }

    @Override
    public void setSubmitEnabled(boolean enabled) {
        btnSubmit.setEnabled(enabled);
    }

    @Override
    public void submitSettings(String projectID, String houseId, String ownerID, String kefuID, String wuyeID, String jiaofeiType,
                               String jiaofeiDayType, String leasePeriod, String deposit, String remark) {
        setSubmitEnabled(false);
    }

    @Override
    public void showDatePicker() {
        activity.showSelectDate(getContext(), text(R.id.tv_date), value(R.id.tv_date), TimeSelector.DateType.YMD);
    }

    @Override
    public void setDateText(String text) {
        text(R.id.tv_date).setText(text);
    }

    @Override
    public void showLoading() {
        setProgressVisible3(true);
    }

    @Override
    public void hideLoading() {
        setProgressVisible3(false);
    }

    @Override
    public void setTitleText(String text) {
        text(R.id.tv_title).setText(text);
    }

    @Override
    public void setPeriodText(String text) {
        text(R.id.tv_period).setText(text);
    }

    @Override
    public void setOwnerText(String text) {
        text(R.id.tv_owner).setText(text);
    }

    @Override
    public void setAddressText(String text) {
        text(R.id.tv_address).setText(text);
    }

    @Override
    public void setAreaText(String text) {
        text(R.id.tv_area).setText(text);
    }

    @Override
    public void setDepositText(String text) {
        text(R.id.tv_deposit).setText(text);
    }

    @Override
    public void setUnitPriceText(String text) {
        text(R.id.tv_unit_price).setText(text);
    }

    @Override
    public void setRemarkText(String text) {
        text(R.id.tv_remark).setText(text);
    }

    @Override
    public void setPayTypeText(String text) {
        text(R.id.tv_pay_type).setText(text);
    }

    @Override
    public void setStartDateText(String text) {
        text(R.id.tv_start_date).setText(text);
    }

    @Override
    public void setEndDateText(String text) {
        text(R.id.tv_end_date).setText(text);
    }

    @Override
    public void setStatusText(String text) {
        text(R.id.tv_status).setText(text);
    }

    @Override
    public void setCountText(String text) {
        text(R.id.tv_count).setText(text);
    }

    @Override
    public void setProjectText(String text) {
        text(R.id.tv_project).setText(text);
    }
}
