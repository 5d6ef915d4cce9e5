/*
 * Drives the arrears detail screen for one customer. handleIntent reads the customer id, name,
 * phone and room id from the Intent, loadDetail asks the view to fetch, and showDetail pushes the
 * returned bean back to the view. registerUrge, submitPayment and shareWeChat walk each entry's
 * costs and fees and use only non-null fees whose isClick is true. When the VERSION_TYPE string
 * resource starts with "zhuguang", urging and registering open web pages and payment opens a share
 * dialog instead of the native screens. The fields filled in handleIntent are read by every later
 * call, so handleIntent is expected to run first.
 */
package tw.pelrolio.android.ui.ArrearsSearch.presenter;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.ArrearsSearch.ArrearsDetailBean;
import tw.pelrolio.android.bean.User.LoginUser;
import tw.pelrolio.android.core.UserRepository;
import tw.pelrolio.android.session.SessionManager;
import tw.pelrolio.android.ui.ArrearsSearch.contract.ArrearsDetailContract;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

public class ArrearsDetailPresenterImpl implements ArrearsDetailContract.ArrearsDetailPresenter {
    private final ArrearsDetailContract.ArrearsDetailView view;
    /**
     * Starts as "" but handleIntent replaces it with the extra, which may be null; isBlank covers
     * both cases.
     */
    private String custId = "";
    private String custName;
    private String custPhone;
    private String roomId;
    /**
     * Read only for the logged-in username that goes into the web URLs.
     */
    private UserRepository userSession;

    public ArrearsDetailPresenterImpl(ArrearsDetailContract.ArrearsDetailView view) {
        this.view = view;
        userSession = SessionManager.getInstance();
    }

    @Override
    public void handleIntent(Intent intent) {
        // The view is set up before the extras are read, so the screen exists even when the id is
        // missing.
        view.initActionBar();
        view.initListener();
        view.initRecyclerView();

        custId = intent.getStringExtra("cust_id");
        custName = intent.getStringExtra("cust_name");
        custPhone = intent.getStringExtra("cust_phone");
        roomId = intent.getStringExtra("room_id");

        // With a blank id, the message and exit both wait 1000 ms. Nothing here blocks loadDetail,
        // so a load called meanwhile still uses the blank id.
        if (CommonUtils.isBlank(custId)) {
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.showMsg("参数错误");
                    view.exit();
                }
            }, 1000);
        }
    }

    @Override
    public void loadDetail() {
        // Name and phone come straight from the Intent and show before the fetch; the counts and
        // list arrive later through showDetail.
        view.setTvCustName(custName);
        view.setTvPhone(custPhone);
        view.getArrearsDetail(custId);
    }

    @Override
    public void showDetail(ArrearsDetailBean bean) {
        // A null bean leaves the screen as it was.
        if (bean != null) {
            view.setTopData(bean.getArrearageNum(), bean.getDebtsAmountCount(), bean.getDebtsLateAmountCount());

            List<ArrearsDetailBean.DetailsBean> detailsBeans = bean.getDetails();

            // A null details list becomes an empty one, so setDetailList always gets a non-null
            // list.
            List<ArrearsDetailBean.DetailsBean> detailsBeen1 =
                    detailsBeans == null ? new ArrayList<ArrearsDetailBean.DetailsBean>() : detailsBeans;

            view.setDetailBean(bean);
            view.setDetailList(detailsBeen1);
        }
    }

    @Override
    public void urgeHurry(final List<ArrearsDetailBean.DetailsBean> detailsBeans) {
        // The detail list is not read here. Only the part of the Intent's room id before the first
        // comma goes into the URL, e.g. "12,15" gives roomId=12.
        if (App.getApplication().getString(R.string.VERSION_TYPE).startsWith("zhuguang")) {
            String url = "http://wx.portal.example/ParkingManage/JiaoFei/UrgeList?roomId="+roomId.split(",")[0]+"&custId=" + custId;
            view.toWebViewActivity(url);
        }else {
            view.toArrearsHurryActivity(custId);
        }

    }

    @Override
    public void callOwner() {
        // A blank phone, or one holding commas, goes to the picker with the comma-split list, e.g.
        // "111,222" offers two numbers; a single number is dialled directly.
        if (CommonUtils.isBlank(custPhone) || custPhone.contains(",")) {
            view.showPhoneDialog(CommonUtils.splitCommaList(custPhone));
        } else {
            view.callPhone(custPhone);
        }
    }

    @Override
    public void registerUrge(List<ArrearsDetailBean.DetailsBean> detailsBeans) {
        if (detailsBeans != null && detailsBeans.size() != 0) {
            // This local shadows the field and takes the first entry's room only, since the loop
            // breaks after one pass.
            String roomId = "";
            for (ArrearsDetailBean.DetailsBean mDetailsBean : detailsBeans) {
                roomId = String.valueOf(mDetailsBean.getRoomID());
                break;
            }

            if (App.getApplication().getString(R.string.VERSION_TYPE).startsWith("zhuguang")){
                LoginUser user = userSession.getLoginUser();
                String time = DateUtils.formatCurrentTime("yyyyMMddHHmmss");
                // The URL adds the username, the current time as yyyyMMddHHmmss and the
                // comma-joined ids of the selected fees.
                String url =  "http://wx.portal.example/ParkingManage/JiaoFei/AddUrge?roomId="+roomId+
                        "&custId="+custId+"&fromSystem=app&fromUser="+
                        user.getUsername()+"&t="+time + "&feesid=" +buildFeeIds(detailsBeans);

                view.toWebViewActivity(url);
            }else {
                view.toArrearsRegisterActivity(custId, roomId, buildFeeIds(detailsBeans));
            }
        } else {
            // A null or empty list only shows the message.
            view.showMsg("请选择费项");
        }
    }

    @Override
    public void submitPayment(List<ArrearsDetailBean.DetailsBean> detailsBeans) {
        if (detailsBeans != null && detailsBeans.size() != 0) {
            if (App.getApplication().getString(R.string.VERSION_TYPE).startsWith("zhuguang")){
                view.shareDialog();
                return;
            }
            // Both builders collect values each followed by a comma, trimmed later. newType counts
            // selected fees without an id, and count counts every selected fee.
            StringBuilder sbCostName = new StringBuilder();
            StringBuilder sbFeeId = new StringBuilder();
            String roomId = "";
            int newType = 0;
            int count = 0;

            JSONObject object = new JSONObject();
            JSONArray array = new JSONArray();
            try {
                for (ArrearsDetailBean.DetailsBean mDetailsBean : detailsBeans) {
                    // Overwritten for each entry, so it ends with the last entry's room.
                    roomId = String.valueOf(mDetailsBean.getRoomID());

                    for (ArrearsDetailBean.CostsBean costsBean : mDetailsBean.getCosts()) {
                        for (ArrearsDetailBean.FeesBean feesBean : costsBean.getFees()) {
                            if (feesBean != null && feesBean.isClick()) {
                                sbCostName.append(feesBean.getCostName()).append(",");

                                // A fee id of 0 is still appended, so the id string can read
                                // "57,0".
                                sbFeeId.append(feesBean.getFeesID()).append(",");

                                JSONObject objeary = new JSONObject();
                                // Fees without an id are sent by their pre-cost template instead
                                if (feesBean.getFeesID() == 0) {
                                    newType++;
                                    objeary.put("PreCostTempId", feesBean.getPreCostTempID());
                                    objeary.put("CostID", costsBean.getCostID());
                                    objeary.put("Amt", feesBean.getDebtsAmount());
                                } else {
                                    objeary.put("FeesId", feesBean.getFeesID());
                                }

                                array.put(objeary);
                                count++;
                            }
                        }
                    }
                }

                // Type is 8 when any selected fee lacks an id, else 1. For example, ids 57 and 0
                // give Type 8 with Data [{"FeesId":57},{"PreCostTempId":…,"CostID":…,"Amt":…}].
                int type = newType > 0 ? 8 : 1;
                object.put("Type", type);
                object.put("Data", array);
            } catch (JSONException e) {
            }

            // The limit is checked after the payload is built: 91 selected fees stop here, while
            // exactly 90 pass.
            if (count > 90) {
                view.showMsg("最多勾选90笔费用");
                return;
            }

            // Drops the single trailing comma, e.g. "A,B," becomes "A,B"; with nothing selected
            // both builders stay empty.
            StringBuilder sb = !CommonUtils.isBlank(sbCostName.toString()) && sbCostName.toString().contains(",") ?
                    new StringBuilder(sbCostName.substring(0, sbCostName.length() - 1)) : sbCostName;

            StringBuilder sbType = !CommonUtils.isBlank(sbFeeId.toString()) && sbFeeId.toString().contains(",") ?
                    new StringBuilder(sbFeeId.substring(0, sbFeeId.length() - 1)) : sbFeeId;

            // A non-empty list with no selected fee still reaches here, with empty names and ids
            // and an empty Data array. The room id is "0" when more than one entry was passed.
            view.toPaymentActivity(sb.toString(), sbType.toString(), object.toString(),
                    detailsBeans.size() > 1 ? "0" : roomId, custId);
        } else {
            view.showMsg("请选择费项");
        }
    }

    @Override
    public void openCustomerDetail() {
        view.toCustomerDetail(custId);
    }

    @Override
    public void shareWeChat(List<ArrearsDetailBean.DetailsBean> detailsBeans,int id) {
        if (detailsBeans != null && detailsBeans.size() != 0) {
            // As in registerUrge, only the first entry's room is used.
            String roomId = "";
            for (ArrearsDetailBean.DetailsBean mDetailsBean : detailsBeans) {
                roomId = String.valueOf(mDetailsBean.getRoomID());
                break;
            }
            LoginUser user = userSession.getLoginUser();
            String time = DateUtils.formatCurrentTime("yyyyMMddHHmmss");
            String url = "http://wx.portal.example/ParkingManage/JiaoFei/SharePage?roomId=" + roomId + "&custId=" + custId + "&fromSystem=app&fromUser=" +
                    user.getUsername() + "&t=" + time;
            // After the share, two more view calls record the urge for the same room and customer,
            // the second with the selected fee ids.
            view.shareWChat(url,"缴费账单",id);
            view.getAddUrgeInfo_ZG(custId, roomId, "微信消息");
            view.getAddWeixinUrge(roomId, custId, buildFeeIds(detailsBeans));
        } else {
            view.showMsg("请选择费项");
        }
    }

    @Override
    public void resolveFee(ArrearsDetailBean.FeesBean feesBean) {
        // Passes the screen's own customer id and name with the fee.
        view.onToResolutionActivity(custId, custName, feesBean);
    }

    /**
     * Joins the ids of selected non-null fees with commas and no trailing comma. For example, ids
     * 57 and 63 give "57,63", and no selected fees give "".
     */
    private String buildFeeIds(List<ArrearsDetailBean.DetailsBean> detailsBeans) {
        StringBuilder idBuilder = new StringBuilder();
        for (ArrearsDetailBean.DetailsBean detail : detailsBeans) {
            for (ArrearsDetailBean.CostsBean cost : detail.getCosts()) {
                for (ArrearsDetailBean.FeesBean fee : cost.getFees()) {
                    if (fee != null && fee.isClick()) {
                        idBuilder.append(fee.getFeesID()).append(",");
                    }
                }
            }
        }
        if (!CommonUtils.isBlank(idBuilder.toString()) && idBuilder.toString().contains(",")) {
            return new StringBuilder(idBuilder.substring(0, idBuilder.length() - 1)).toString();
        }
        return idBuilder.toString();
    }
}
