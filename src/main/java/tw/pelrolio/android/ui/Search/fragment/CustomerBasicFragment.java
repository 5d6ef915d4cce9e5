/*
 * Shows one customer's basic information and lets the user call them. createView inflates the
 * layout and builds a CustomerBasicPresenter around this fragment. initArguments reads the
 * "CustID" extra, runs presenter.init, and asks the presenter to load the customer. loadBasicInfo
 * fetches a single CustomerBasic and hands it to presenter.showBasicInfo, and the setters write
 * each field into its TextView, turning blank values into empty text. Taps on two fields start the
 * presenter's call actions, and showCallDialog hands the dialog to the host activity.
 */
package tw.pelrolio.android.ui.Search.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wiseapm.agent.android.harvest.crash.CrashTrail;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Search.CustomerBasic;
import tw.pelrolio.android.databinding.CustomerBasicBinding;
import tw.pelrolio.android.net.RequestObserver;
import tw.pelrolio.android.service.PropertyRequests;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.Search.CustomerInfoActivity;
import tw.pelrolio.android.ui.Search.presenter.impl.CustomerBasicPresenter;
import tw.pelrolio.android.ui.Search.customer.CustomerFilterView;
import tw.pelrolio.android.util.CommonUtils;

/**
 * 客户信息(基本信息)视图
 */

public class CustomerBasicFragment extends BaseFragment implements CustomerFilterView {
    private CustomerBasicBinding binding;
    private String custId;
    /**
     * Holds a CustomerBasicPresenter given this fragment, so it can call the setters below.
     */
    private tw.pelrolio.android.ui.Search.presenter2.CustomerBasicView presenter;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_customer_basicinformation, container, false);
        presenter = new CustomerBasicPresenter(this);

        return binding.getRoot();
    }

    @Override
    public void initArguments(Bundle savedInstanceState) {
        custId = getActivity().getIntent().getStringExtra("CustID");

        presenter.init();
        presenter.loadCustomer(custId);
    }


    @Override
    public void initListener() {
        // Tapping the card-number text asks the presenter for the fixed-line call. Tapping the
        // birthday text asks for the mobile-phone call.
        binding.tvCardNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, CustomerBasicFragment.class);
                presenter.callFixedTel();
            }
        });

        binding.tvBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, CustomerBasicFragment.class);
                presenter.callMobilePhone();
            }
        });
    }

    @Override
    public void loadBasicInfo(String customerId) {
        // Same request as the card and advance tabs, with 0 as the second argument and a fixed
        // first page of 10.
        addRequest(PropertyRequests.searchCustomerInfo(customerId, 0, 1, 10), new RequestObserver() {
            @Override
            protected void onSuccess(Object o) {
                handleResponse((String) o);
            }

            // Parses the envelope, then its data string, into one CustomerBasic. When isResult is
            // false the data string is shown as a message.
            protected void handleResponse(String json) {
                BaseResponseBean baseResponseBean = new Gson().fromJson(json, new TypeToken<BaseResponseBean>() {
                }.getType());

                if (baseResponseBean.isResult()) {
                    CustomerBasic customerBasic = new Gson().fromJson(baseResponseBean.getData().toString(),
                            new TypeToken<CustomerBasic>() {
                            }.getType());

                    presenter.showBasicInfo(customerBasic);
                } else {
                    showMsg(baseResponseBean.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable t, boolean bFailInvoked, String message) {
                // Unlike the list tabs, a failure here only shows the message and does not call
                // the presenter.
                showMsg(message);
            }

            // onStart and onFinish are left empty, so this request shows no progress indicator.
            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {

            }
        });
    }

    @Override
    public void setSearchKeyword(String keyword) {
        // Each setter writes "" when CommonUtils.isBlank reports the value as blank, and the value
        // itself otherwise.
        binding.tvSearchKeyword.setText(CommonUtils.isBlank(keyword) ? "" : keyword);
    }

    @Override
    public void setAddress(String address) {
        binding.tvAddress.setText(CommonUtils.isBlank(address) ? "" : address);
    }

    @Override
    public void setPhone(String phone) {
        binding.tvPhone.setText(CommonUtils.isBlank(phone) ? "" : phone);
    }

    @Override
    public void setIdNumber(String idNumber) {
        binding.tvIdNumber.setText(CommonUtils.isBlank(idNumber) ? "" : idNumber);
    }

    @Override
    public void setCardNumber(String cardNumber) {
        binding.tvCardNumber.setText(CommonUtils.isBlank(cardNumber) ? "" : cardNumber);
    }

    @Override
    public void setBirthday(String birthday) {
        // A non-blank value passes through CommonUtils.maskPhoneNumber before it is shown.
        binding.tvBirthday.setText(CommonUtils.isBlank(birthday) ? "" : CommonUtils.maskPhoneNumber(birthday));
    }

    @Override
    public void setGender(String gender) {
        binding.tvGender.setText(CommonUtils.isBlank(gender) ? "" : gender);
    }

    @Override
    public void setOccupation(String occupation) {
        binding.tvOccupation.setText(CommonUtils.isBlank(occupation) ? "" : occupation);
    }

    /**
     * Requires the host to be CustomerInfoActivity. Any other host makes this cast throw
     * ClassCastException.
     */
    @Override
    public void showCallDialog(String phone) {
        ((CustomerInfoActivity) getActivity()).showCallDialog(phone);
    }

    @Override
    public void setRemark(String remark) {
        binding.tvRemark.setText(CommonUtils.isBlank(remark) ? "" : remark);
    }

    @Override
    public void setUnitName(String unitName) {
        binding.tvUnitName.setText(CommonUtils.isBlank(unitName) ? "" : unitName);
    }

    @Override
    public void setBuildingName(String buildingName) {
        binding.tvBuildingName.setText(CommonUtils.isBlank(buildingName) ? "" : buildingName);
    }

    @Override
    public void setRoomNumber(String roomNumber) {
        binding.tvRoomNumber.setText(CommonUtils.isBlank(roomNumber) ? "" : roomNumber);
    }

    @Override
    public void setFloor(String floor) {
        binding.tvFloor.setText(CommonUtils.isBlank(floor) ? "" : floor);
    }

    @Override
    public void setStatus(String status) {
        binding.tvStatus.setText(CommonUtils.isBlank(status) ? "" : status);
    }

    @Override
    public void setType(String type) {
        binding.tvType.setText(CommonUtils.isBlank(type) ? "" : type);
    }

    @Override
    public void setSearchSuggestions(List<String> suggestions) {
        // Joined through CommonUtils.joinWithComma, with no blank check like the other setters
        // use.
        binding.tvSearchSuggestions.setText(CommonUtils.joinWithComma(suggestions));
    }
}
