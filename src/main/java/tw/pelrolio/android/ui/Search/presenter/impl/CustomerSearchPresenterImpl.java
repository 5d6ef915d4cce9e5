/*
 * Presenter for the customer search screen, whose two tabs are tracked by tabMode. The classify
 * tab sends any of four ticked categories. The exact tab sends one picked customer, room,
 * telephone or parking entry of the kind held in selectType. searchByClassify serves both tabs: it
 * sets the page number and asks the view for the customer list. The view returns rows through
 * showCustomers, which sets hasMore and appends or replaces. querySelected and toSelectPage route
 * by selectType, and the on*Selected callbacks store the pick and show its text.
 */
package tw.pelrolio.android.ui.Search.presenter.impl;

import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.bean.Search.CustInfoBean;
import tw.pelrolio.android.bean.Search.CustomerSearchBean;
import tw.pelrolio.android.bean.Search.PlateBean;
import tw.pelrolio.android.bean.Search.TelephoneBean;
import tw.pelrolio.android.ui.Search.presenter.CustomerSearchPresenter;
import tw.pelrolio.android.ui.Search.customer.CustomerSearchView;
import tw.pelrolio.android.util.CommonUtils;

public class CustomerSearchPresenterImpl implements CustomerSearchPresenter {
    private CustomerSearchView view;

    /**
     * Last category flags passed to searchByClassify. The request itself is built from the
     * parameters, not from these fields.
     */
    private boolean custChecked;
    private boolean roomChecked;
    private boolean telChecked;
    private boolean plateChecked;
    /**
     * 1 after a fresh search, and raised by one for each load-more.
     */
    private int pageIndex;
    /**
     * Set by searchMoreByClassify before it delegates. It is cleared when a result arrives or when
     * the search is rejected, so showCustomers knows whether to append.
     */
    private boolean loadingMore;
    /**
     * True when the last result had at least 5 rows; checkHasMore reads it before a load-more.
     */
    private boolean hasMore;

    /**
     * Kind for exact search: 0 customer, 1 room, 2 telephone, 3 parking. Any other value matches
     * no case in the switches that read it.
     */
    private int selectType = 0;
    /**
     * The picks for exact search. changeSelectType clears all four, and each on*Selected call sets
     * only its own field.
     */
    private CustInfoBean selectedCust;
    private RoomSignBean selectedRoomSign;
    private TelephoneBean selectedTelephone;
    private PlateBean selectedPlate;
    private int queryType = 0;
    //顶部状态切换，表明分类查询和精确查询的状态
    private int tabMode = 0;

    public CustomerSearchPresenterImpl(CustomerSearchView view) {
        this.view = view;
    }

    @Override
    public void initPage() {
        view.initActionBar();
        view.initCursorPos();
        view.initListener();
        view.initRecyclerView();
        view.initMaterialRefresh();
        view.initAdapter();
        view.initEdContent();
    }

    @Override
    public boolean checkHasMore() {
        // When no further page is expected, the user sees a message, and the false return tells
        // the caller not to request more.
        if (!hasMore) {
            view.showMsg("没有更多内容了");
        }
        return hasMore;
    }

    @Override
    public void searchMoreByClassify(boolean custChecked, boolean roomChecked, boolean telChecked, boolean plateChecked, String code) {
        // Setting the flag first makes searchByClassify take its pageIndex++ branch.
        loadingMore = true;
        searchByClassify(custChecked, roomChecked, telChecked, plateChecked, code);
    }

    @Override
    public void querySelected(String query) {
        // Blank queries are ignored. Otherwise the query goes to the fetch for the current kind,
        // with a type code one higher than selectType; for example, selectType 2 sends code 3 with
        // getSelectTelephone.
        if (!CommonUtils.isBlank(query)) {
            Log.e("查看选项", selectType + "");
            switch (selectType) {
                case 0:
                    view.getSelectCustList(1, query);
                    break;
                case 1:
                    view.getSelectRoomSign(2, query);
                    break;
                case 2:
                    view.getSelectTelephone(3, query);
                    break;
                case 3:
                    view.getSelectPlate(4, query);
                    break;
            }
        }
    }

    @Override
    public void parseCustomers(String result) {
        Gson gson = new Gson();
        // The JSON text is read as a list of CustomerSearchBean. A null or empty list only shows a
        // not-found message and leaves the shown list as it was.
        List<CustomerSearchBean> customerList = gson.fromJson(result, new TypeToken<List<CustomerSearchBean>>() {
        }.getType());
        if (customerList != null && customerList.size() >= 1) {
            view.setCustomerList(customerList);
        } else {
            view.showMsg("该条件下未查询的客户信息");
        }
    }

    @Override
    public void toSelectPage() {
        switch (selectType) {
            case 0:
                view.toSelectCust();
                break;
            case 1:
                view.toSelectRoomSign();
                break;
            case 2:
                view.toSelectTelephone();
                break;
            case 3:
                view.toSelectPlate();
                break;
        }
    }

    @Override
    public void showCustList(List<CustInfoBean> custList) {
        view.setCustList(custList);
    }

    @Override
    public void showRoomSignList(List<RoomSignBean> selectRoomSign) {
        view.setRoosmign(selectRoomSign);
    }

    @Override
    public void showTelephoneList(List<TelephoneBean> telNumberList) {
        view.setTelephone(telNumberList);
    }

    @Override
    public void showPlateList(List<PlateBean> carPlateList) {
        view.setPlate(carPlateList);
    }

    @Override
    public void onCustSelected(CustInfoBean custInfoBean) {
        // A null pick is ignored, which keeps any earlier selection and its text.
        if (custInfoBean != null) {
            selectedCust = custInfoBean;
            view.setTvContentText(selectedCust.getCustName());
        }
    }

    @Override
    public void onRoomSelected(RoomSignBean selectRoomSign) {
        if (selectRoomSign != null) {
            selectedRoomSign = selectRoomSign;
            view.setTvContentText(selectedRoomSign.getRoomSign());
        }
    }

    @Override
    public void onTelephoneSelected(TelephoneBean telephoneBean) {
        if (telephoneBean != null) {
            selectedTelephone = telephoneBean;
            view.setTvContentText(selectedTelephone.getMobilePhone());
        }
    }

    @Override
    public void onPlateSelected(PlateBean carPlateBean) {
        if (carPlateBean != null) {
            selectedPlate = carPlateBean;
            view.setTvContentText(selectedPlate.getParkName());
        }
    }

    @Override
    public void onCustomerClick(CustomerSearchBean customer) {
        if (customer != null) {
            view.toCustomerDetail(customer);
        }
    }

    @Override
    public void callPhone(String customerTel) {
        // A blank number shows a message instead of opening the call dialog.
        if (CommonUtils.isBlank(customerTel)) {
            view.showMsg("未填写联系电话");
        } else {
            view.showCallDialog(customerTel);
        }
    }

    @Override
    public void searchByClassify(boolean custChecked, boolean roomChecked, boolean telChecked, boolean plateChecked, String mProrpertyId) {
        this.custChecked = custChecked;
        this.roomChecked = roomChecked;
        this.telChecked = telChecked;
        this.plateChecked = plateChecked;
        if (tabMode == 0) {
            Log.e("执行", "分类查询,isLoadMore:" + loadingMore);
            // Classify tab: at least one category must be ticked. If none is, the load-more flag
            // is dropped so the next result is not appended.
            if (!custChecked && !roomChecked && !telChecked && !plateChecked) {
                view.showMsg("请至少选择一种分类");
                loadingMore = false;
            } else {
                if (loadingMore) {
                    pageIndex++;
                } else {
                    pageIndex = 1;
                }
                Log.e("执行", "分类查询" + pageIndex);
                // The four category flags go as "1" or "", and the four exact-search slots stay
                // empty. For example, with only room ticked, a first search sends page 1 with "",
                // "1", "", "".
                view.getCustomerList(pageIndex, custChecked ? "1" : "", roomChecked ? "1" : "", telChecked ? "1" : "", plateChecked ? "1" : "", "", "", "", "");
            }
        } else {
            // Exact tab: at least one picked item of any kind is required. When none is picked,
            // the view is also told custfinish.
            if (selectedCust == null && selectedRoomSign == null && selectedTelephone == null && selectedPlate == null) {
                view.showMsg("请选择查询内容");
                loadingMore = false;
                view.custfinish();
            } else {
                if (loadingMore) {
                    pageIndex++;
                } else {
                    pageIndex = 1;
                }
                view.setResuleText("查询结果");
                if (CommonUtils.isBlank(mProrpertyId)) {
                    view.showMsg("请输入查询条件");
                    loadingMore = false;
                } else {
                    // Exactly one trailing slot is filled, chosen by selectType: customer id in
                    // the first of the last four, room id in the second, phone in the third,
                    // parking id in the fourth. The category flags stay empty.
                    switch (selectType) {
                        case 0:
                            view.getCustomerList(pageIndex, "", "", "", "", selectedCust.getCustID(), "", "", "");
                            break;
                        case 1:
                            view.getCustomerList(pageIndex, "", "", "", "", "", selectedRoomSign.getRoomID(), "", "");
                            break;
                        case 2:
                            view.getCustomerList(pageIndex, "", "", "", "", "", "", selectedTelephone.getMobilePhone(), "");
                            break;
                        case 3:
                            view.getCustomerList(pageIndex, "", "", "", "", "", "", "", selectedPlate.getParkID());
                            break;
                    }
                }
            }
        }
    }

    @Override
    public void changeSelectType(int type) {
        // Switching kind drops every pick and clears the shown text, so an exact search cannot
        // reuse a pick made for another kind.
        selectedRoomSign = null;
        selectedTelephone = null;
        selectedPlate = null;
        selectedCust = null;
        selectType = type;
        view.setTvClean();
    }

    @Override
    public void showCustomers(List<CustomerSearchBean> locationNews) {
        if (locationNews == null) {
            locationNews = new ArrayList<>();
        }
        Log.e("执行", locationNews.size() + "");
        // The threshold here is 5 rows. A page of 5 or more keeps load-more available; 4 or fewer,
        // an empty page or a null page ends it.
        hasMore = (!CommonUtils.isListEmpty(locationNews)) && (locationNews.size() >= 5);
        // The flag is consumed, so the next fresh search replaces the list.
        if (loadingMore) {
            loadingMore = false;
            view.addCustomerList(locationNews);
        } else {
            view.setCustomerList(locationNews);
        }
    }

    @Override
    public void switchTab(int type) {
        // Choosing the current tab again does nothing. Tab 0 highlights the classify label and
        // shows its layout, and tab 1 does the same for exact. Any other value is stored and
        // passed to switchView with no colour or visibility change.
        if (tabMode != type) {
            tabMode = type;
            switch (tabMode) {
                case 0:
                    view.setTvSearchClassifyTextColor(R.color.main_bottom_select);
                    view.setTvSearchExactTextColor(R.color.text_color);
                    view.setLlSearchClassifyVisible(View.VISIBLE);
                    view.setLlSearchExactVisible(View.GONE);
                    break;
                case 1:
                    view.setTvSearchClassifyTextColor(R.color.text_color);
                    view.setTvSearchExactTextColor(R.color.main_bottom_select);
                    view.setLlSearchClassifyVisible(View.GONE);
                    view.setLlSearchExactVisible(View.VISIBLE);
                    break;
            }
            view.switchView(type);
        }
    }
}
