/*
 * Shows payable fees grouped in an expandable list and forwards the user's checked fees to
 * RoomPaymentPresenter, which sets the total text and later calls submitService. The service list
 * is fetched once in onActivityCreated through TabRequest and handed to the presenter. The
 * adapter's listener reports every change of the checked fees. The bottom button only calls the
 * presenter's loadServers. The final payment request goes through TabRequest.submit, whose reply
 * is shown as a message.
 */
package tw.pelrolio.android.ui.LinePayment.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.AnimatedExpandableListView;
import tw.pelrolio.android.adapter.payment.PaymentServerAdapter;
import tw.pelrolio.android.bean.Linepayment.PaymentServerBean;
import tw.pelrolio.android.bean.Linepayment.ServiceBean;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.ui.Base.BaseNewFragment;
import tw.pelrolio.android.ui.LinePayment.contract.ServiceContract;
import tw.pelrolio.android.ui.LinePayment.presenter.RoomPaymentPresenter;

/**
 * Line业务缴费Fragment：按房间分组的费项，勾选后合计金额并提交缴费
 */
public class ServeFragment extends BaseNewFragment implements ServiceContract.ServiceView {

    private ServiceContract.ServicePresenter presenter;
    private PaymentServerAdapter adapter;
    private AnimatedExpandableListView listView;
    private TextView tvAmount;
    private TextView tvEmpty;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_line_serve, container, false);
        listView = root.findViewById(R.id.lv_server);
        tvAmount = root.findViewById(R.id.tv_amount);
        tvEmpty = root.findViewById(R.id.tv_empty);
        // presenter is assigned after this listener is set, but the listener reads it only when
        // the button is clicked.
        root.findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, ServeFragment.class);
                presenter.loadServers();
            }
        });
        presenter = new RoomPaymentPresenter(this);
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter is told first, then the service list is requested; on a true Result it is
        // parsed as a ServiceBean list for onServicesLoaded.
        presenter.loadServices();
        TabRequest.load(this, PropertyRequests.getServices(), new TypeToken<List<ServiceBean>>() {
        }, presenter::onServicesLoaded);
    }

    @Override
    public void initViews() {
        // listView is found in onCreateView, so initViews must run after it. Every change of
        // checked fees passes the current list to the presenter.
        adapter = new PaymentServerAdapter(getContext(), new PaymentServerAdapter.ServerSelectListener() {
            @Override
            public void onServersChanged(List<PaymentServerBean> servers) {
                presenter.onServersLoaded(servers);
            }
        });
        listView.setAdapter(adapter);
    }

    @Override
    public void setAmountText(String text) {
        tvAmount.setText(text);
    }

    @Override
    public void showServerList(List<PaymentServerBean> beanList) {
        // A non-empty list hides the empty text again after showEmpty; a null list throws here.
        tvEmpty.setVisibility(beanList.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.setServers(beanList);
    }

    /**
     * RoomPaymentPresenter hands on the total, the joined fee names and ids, and the room and
     * customer of the last selected fee.
     */
    @Override
    public void submitService(String amount, String costNames, String feesIds, String roomId, String custId) {
        // amount is not part of the request; only the fee names, fee ids, room and customer go to
        // onPay.
        TabRequest.submit(this, PropertyRequests.onPay(costNames, feesIds, roomId, custId));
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
    public void showEmpty() {
        // Only shows the empty text; a later showServerList with items is what hides it.
        tvEmpty.setVisibility(View.VISIBLE);
    }
}
