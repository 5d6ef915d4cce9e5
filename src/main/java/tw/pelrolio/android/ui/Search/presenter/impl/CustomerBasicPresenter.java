/*
 * Shows a customer's basic profile and starts a call to the customer's fixed or mobile phone after
 * checking the number. loadCustomer asks the view to fetch the record, and the view returns it
 * through showBasicInfo, which stores it in customer and pushes each field to a view setter.
 * callFixedTel and callMobilePhone read the stored customer, so they do nothing until
 * showBasicInfo has run with a non-null record.
 */
package tw.pelrolio.android.ui.Search.presenter.impl;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Search.CustomerBasic;
import tw.pelrolio.android.ui.Search.presenter2.CustomerBasicView;
import tw.pelrolio.android.ui.Search.customer.CustomerFilterView;
import tw.pelrolio.android.util.CommonUtils;

public class CustomerBasicPresenter implements CustomerBasicView{
    private CustomerFilterView view;
    /**
     * Last customer passed to showBasicInfo, possibly null. callFixedTel and callMobilePhone read
     * their numbers from it.
     */
    CustomerBasic customer;

    public CustomerBasicPresenter(CustomerFilterView view){
        this.view = view;
    }

    @Override
    public void loadCustomer(String custId) {
        view.loadBasicInfo(custId);
    }

    @Override
    public void showBasicInfo(CustomerBasic mCustomer) {
        // Every field starts empty, with interests as an empty list, so a null customer clears all
        // shown values instead of leaving the previous customer's.
        String custTypeName = "";
        String custName = "";
        String sex = "";
        String paperCode = "";
        String paperName = "";
        String birthday = "";
        String workUnit = "";
        String job = "";
        String fixedTel = "";
        String mobilePhone = "";
        String address = "";
        String postCode = "";
        String recipient = "";
        String nationality = "";
        List<String> interests = new ArrayList<String>();
        String memo = "";

        // Stored before the null check, so a null argument also drops the earlier customer and
        // turns both call methods into no-ops.
        customer = mCustomer;

        if(customer != null){
            nationality = customer.getNationality();
            paperName = customer.getPaperName();
            paperCode = customer.getPaperCode();
            custName = customer.getCustName();
            birthday = customer.getBirthday();
            workUnit = customer.getWorkUnit();
            custTypeName = customer.getCustTypeName();
            sex = customer.getSex();
            fixedTel = customer.getFixedTel();
            mobilePhone = customer.getMobilePhone();
            address = customer.getAddress();
            job = customer.getJob();
            postCode = customer.getPostCode();
            recipient = customer.getRecipient();
            interests = customer.getInterests();
            memo = customer.getMemo();
        }
        // Each value goes to the setter paired with it on its line; changing a pairing changes
        // which widget shows that value.
        view.setAddress(custName);
        view.setSearchKeyword(custTypeName);
        view.setPhone(sex);
        view.setRemark(nationality);
        view.setUnitName(paperName);
        view.setIdNumber(paperCode);
        view.setBuildingName(birthday);
        view.setRoomNumber(workUnit);
        view.setFloor(job);
        view.setCardNumber(fixedTel);
        view.setBirthday(mobilePhone);
        view.setGender(address);
        view.setOccupation(postCode);
        view.setStatus(recipient);
        view.setSearchSuggestions(interests);
        view.setType(memo);
    }

    @Override
    public void init() {
        view.initListener();
    }

    @Override
    public void callFixedTel() {
        // 校验固定电话为11位数字后交给View
        if(customer != null){
            // The checks run in order: blank, then a length other than 11, then non-numeric.
            // "12345678901" passes all three and opens the call dialog, while "1234567890a" passes
            // the length check but fails parseLong.
            if(CommonUtils.isBlank(customer.getFixedTel())){
                view.showMsg("未填写联系电话");
            } else if (customer.getFixedTel().length() != 11){
                view.showMsg("联系电话有误(不是有效的11位移动电话号码)");
            } else{
                try {
                    // The parsed value is discarded; parseLong serves only as a numeric check.
                    Long.parseLong(customer.getFixedTel());
                } catch (NumberFormatException e){
                    view.showMsg("联系电话有误(不是有效的11位移动电话号码)");
                    return;
                }
                view.showCallDialog(customer.getFixedTel());
            }
        }
    }

    @Override
    public void callMobilePhone() {
        // Same checks as callFixedTel, applied to the mobile phone. Without a customer no message
        // is shown.
        if(customer != null){
            if(CommonUtils.isBlank(customer.getMobilePhone())){
                view.showMsg("未填写联系电话");
            } else if (customer.getMobilePhone().length() != 11){
                view.showMsg("联系电话有误(不是有效的11位移动电话号码)");
            } else{
                try {
                    Long.parseLong(customer.getMobilePhone());
                } catch (NumberFormatException e){
                    view.showMsg("联系电话有误(不是有效的11位移动电话号码)");
                    return;
                }
                view.showCallDialog(customer.getMobilePhone());
            }
        }
    }
}
