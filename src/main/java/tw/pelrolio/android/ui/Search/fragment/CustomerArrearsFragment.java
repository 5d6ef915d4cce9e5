/*
 * Shows a customer's arrears summary and detail groups and lets the user call the customer.
 * createView inflates the layout and builds a CustomerArrearsPresenter around this fragment.
 * initArguments reads the "CustID" extra, runs presenter.init, loads once, and wires both phone
 * views to presenter.callCustomer. loadArrearsPage fetches one ArrearsDetailBean and passes it to
 * presenter.showArrearsDetail, and the setters fill totals, detail groups and the date field.
 * Calling goes through showPhoneDialog and callPhone: the number is dialled when permission is
 * granted and copied to the clipboard otherwise.
 */
package tw.pelrolio.android.ui.Search.fragment;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;

import java.util.List;

import io.reactivex.functions.Consumer;
import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.search.ArrearsDetailAdapter;
import tw.pelrolio.android.bean.ArrearsSearch.ArrearsDetailBean;
import tw.pelrolio.android.bean.Search.CustomerArrears;
import tw.pelrolio.android.databinding.CustomerArrearsBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.Search.presenter.impl.CustomerArrearsPresenter;
import tw.pelrolio.android.ui.Search.customer.CustomerArrearsView;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 客户信息(欠费信息)视图
 */

public class CustomerArrearsFragment extends BaseFragment implements CustomerArrearsView {
    private CustomerArrearsBinding binding;
    /**
     * Created in initAdapter. setArrearsDetails dereferences it, so initAdapter must run before
     * details arrive.
     */
    private ArrearsDetailAdapter adapter;
    private String custId;
    /**
     * Holds a CustomerArrearsPresenter given this fragment, so it can call the view methods here.
     */
    private tw.pelrolio.android.ui.Search.presenter2.CustomerArrearsView presenter;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_customer_arrears, container, false);
        // Built here so it exists for the calls made in initArguments.
        presenter = new CustomerArrearsPresenter(this);
        return binding.getRoot();
    }

    @Override
    public void initArguments(Bundle savedInstanceState) {
        custId = getActivity().getIntent().getStringExtra("CustID");

        presenter.init();
        presenter.loadPage(custId);

        // The phone value and its label start the same call flow. The CrashTrail call records each
        // click before it is handled.
        binding.phoneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, CustomerArrearsFragment.class);
                presenter.callCustomer();
            }
        });

        binding.phoneLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, CustomerArrearsFragment.class);
                presenter.callCustomer();
            }
        });

    }

    @Override
    public void loadArrearsPage(String custId, int currentPage) {
        // Only the customer id goes into this request. The result is a single detail object, not a
        // page of rows.
        addRequest(InspectionPlanApi.getArrearageDetailV2(custId), new RequestObserver() {
            @Override
            protected void onSuccess(Object o) {
                handleResponse((String) o);
            }

            // Parses the envelope, then its data string, into one ArrearsDetailBean. When isResult
            // is false the data string is shown as a message instead.
            protected void handleResponse(String json) {
                BaseResponseBean baseResponseBean = new Gson().fromJson(json, new TypeToken<BaseResponseBean>() {
                }.getType());

                if (baseResponseBean.isResult()) {
                    ArrearsDetailBean arrearsDetailBean = new Gson().fromJson(baseResponseBean.getData().toString(),
                            new TypeToken<ArrearsDetailBean>() {
                            }.getType());

                    presenter.showArrearsDetail(arrearsDetailBean);
                } else {
                    showMsg(baseResponseBean.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable t, boolean bFailInvoked, String message) {
                // A failure calls showArrearsList with null rather than showArrearsDetail.
                presenter.showArrearsList(null);
            }

            @Override
            protected void onStart() {
                // onStart and onFinish bracket the request with the progress indicator.
                setProgressVisible2(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible2(false);
            }
        });
    }

    @Override
    public void initAdapter() {
        adapter = new ArrearsDetailAdapter(getActivity());
        binding.lvArrearsDetail.setAdapter(adapter);
    }

    @Override
    public void setArrearsList(List<CustomerArrears> arrearsList) {
    }

    @Override
    public void setArrearsTotals(int count, double totalArrears, double totalGas) {
        // Each value is shown as a number followed by a unit: count 3 gives "3笔" and totalArrears
        // 120.5 gives "120.5元".
        binding.tvArrearsCount.setText(CommonUtils.createColoredSpan(count + "笔", R.color.text_yellow, 0, 1));
        binding.tvArrearsAmount.setText(CommonUtils.createColoredSpan(totalArrears + "元", R.color.text_yellow, 0, 1));
        binding.tvGasAmount.setText(CommonUtils.createColoredSpan(totalGas + "元", R.color.text_yellow, 0, 1));
        // The sum is numeric before the unit is added, because + runs left to right: 120.5 and
        // 30.0 give "150.5元". Whole doubles keep ".0", so 100 shows as "100.0元".
        binding.tvTotalAmount.setText(CommonUtils.createColoredSpan(totalArrears + totalGas + "元", R.color.text_yellow, 0, 1));
    }

    @Override
    public void setArrearsDetails(List<ArrearsDetailBean.DetailsBean> details) {
        adapter.setGroups(details);
    }

    @Override
    public void setArrearsDateRange(String firstArrearsDate, String lastArrearsDate) {
        // A blank first date shows as empty text.
        binding.tvArrearsDate.setText(CommonUtils.isBlank(firstArrearsDate) ? "" : firstArrearsDate);
    }


    @Override
    public void callPhone(final String phone) {
        // The permission result arrives in the Consumer. When it is granted, ACTION_DIAL opens the
        // dialer with the number filled in, without placing the call itself.
        requestPermission(Manifest.permission.CALL_PHONE, new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                if (granted) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    startActivity(intent);
                } else {
                    // Without the permission, the number is copied to the clipboard under a label
                    // and a message tells the user to dial it themselves.
                    ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setPrimaryClip(ClipData.newPlainText("报事联系电话", phone));
                    showMsg("未授予拨打电话权限,已将电话号码复制到剪切板,请自行拨打");
                }
            }
        });
    }

    @Override
    public void showPhoneDialog(final List<String> options) {
        // Copied to an array for ArrayAdapter. The rows keep the order of options, so a clicked
        // position indexes options directly.
        final String[] items = options.toArray(new String[options.size()]);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final ListView listView = new ListView(getActivity());
        builder.setView(listView);
        listView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, items));
        // Kept final so the item listener can dismiss it. The listener is attached after show,
        // which works because it is consulted only on a click.
        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);//点击外部区域关闭
        dialog.show();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CrashTrail.getInstance().onItemClickEnter(view, position, CustomerArrearsFragment.class);
                // The chosen option goes to callPhone, which dials it or copies it.
                callPhone(options.get(position));
                dialog.dismiss();
            }
        });

    }

}
