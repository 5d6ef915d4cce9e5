/*
 * Runs a fee-registration screen: the view reports user actions and asynchronous results through
 * these methods, and the presenter keeps the chosen customer, house, fee project, fee standard,
 * date range, quantity and POS auth code, then asks the view to fetch the next step. Selection
 * moves in a chain: customer, then house, then project (which requests standards), then standard
 * (which requests a fee calculation). Choosing a customer clears everything after it, and choosing
 * a project clears the standard. Date and quantity edits rerun the calculation only while a
 * standard is chosen. submitServiceFee checks the chain and the entered amount before asking the
 * view to add the fee, and onServiceFeeAdded closes the screen a second later.
 */
package tw.pelrolio.android.ui.CoustInput.presenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.bean.ArrearsSearch.ArrearsCustBean;
import tw.pelrolio.android.bean.CoustInput.ReportDealServiceCalcFeeBean;
import tw.pelrolio.android.bean.CoustInput.ReportFeeStandardSettingBean;
import tw.pelrolio.android.bean.CoustInput.ReportServiceFeeProjectBean;
import tw.pelrolio.android.bean.CoustInput.SelectHouseBean;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.session.SessionManager;
import tw.pelrolio.android.ui.CoustInput.contract.CoustInputContract;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

public class CoustInputPresenterImpl implements CoustInputContract.CoustInputPresenter {
    /**
     * 视图
     */
    private final CoustInputContract.CoustInputView coustphotoView;

    /**
     * 用户信息
     */
    private final UserInfo userInfo;

    /**
     * 客户
     */
    private ArrearsCustBean customer;

    /**
     * 房屋列表
     */
    private List<SelectHouseBean> houses;

    /**
     * 房屋
     */
    private SelectHouseBean house;

    /**
     * 费用项目
     */
    private ReportServiceFeeProjectBean feeProject;

    /**
     * 费用标准列表
     */
    private List<ReportFeeStandardSettingBean> feeStandards;

    /**
     * 费用标准
     */
    private ReportFeeStandardSettingBean feeStandard;

    /**
     * 今天
     */
    private final String today;

    /**
     * 开始日期
     */
    private String startDate;

    /**
     * 结束日期
     */
    private String endDate;

    /**
     * 数量
     */
    private String quantity;

    /**
     * 授权码
     */
    private String authCode;

    /**
     * Holds the amount parsed by the last submitServiceFee call. A blank or unparsable entry
     * becomes 0, and submission is then refused.
     */
    private double amount = 0;

    /**
     * User info comes from the session singleton. Today's date in yyyy-MM-dd is the default for
     * both start and end, so a calculation made before any date edit uses today for both.
     */
    public CoustInputPresenterImpl(CoustInputContract.CoustInputView coustphotoView) {
        this.coustphotoView = coustphotoView;
        this.userInfo = SessionManager.getInstance().getUserInfo();
        this.today = DateUtils.formatCurrentTime("yyyy-MM-dd");
        endDate = startDate = today;
        quantity = "1";
    }

    @Override
    public void start() {
        // Sets up the action bar and listeners, fills the date fields with today, then requests
        // the POS auth code, whose reply comes back through onAuthCodeLoaded.
        coustphotoView.initActionBar();
        coustphotoView.initListener();
        coustphotoView.initFeeDate(today);
        coustphotoView.getPOSAuthCode();
    }

    @Override
    public void onSelectClick(String extra) {
        // The extra is matched against two fixed tags, and any other value is ignored. Choosing a
        // house needs a customer, whose ID is passed to the view as a string.
        if ("选择客户".equals(extra)) {
            coustphotoView.toSelectCustActivity();
        } else if ("选择房屋".equals(extra)) {
            if (customer == null) coustphotoView.showMsg("请先选择客户名称");
            else coustphotoView.getCustomerHouses(String.valueOf(customer.getCustID()));
        }
    }

    @Override
    public void onAuthCodeLoaded(String json) {
        // Malformed JSON is only logged, so authCode keeps its old value, which is null before the
        // first successful load.
        try {
            JSONObject object = new JSONObject(json);
            authCode = object.optString("AuthCode");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setCustomer(ArrearsCustBean customer) {
        // A null customer is ignored. clearCustomer runs first so that no house, project or
        // standard from the previous customer carries over, and the name is set afterwards because
        // clearCustomer blanks that field.
        if (customer != null) {
            clearCustomer();
            this.customer = customer;
            coustphotoView.setTvUserNameText(customer.getCustName());
        }
    }

    @Override
    public void setHouses(List<SelectHouseBean> houses) {
        // The stored list is what submitServiceFee later checks to decide whether a house must be
        // chosen.
        this.houses = houses;
        coustphotoView.showHouseDialog(houses);
    }

    @Override
    public void selectFirstHouse(List<SelectHouseBean> beens) {
        // A null or empty list leaves the current house unchanged; otherwise the first entry is
        // picked and its room sign is shown.
        if (!CommonUtils.isListEmpty(beens) && beens.size() != 0) {
            house = beens.get(0);
            coustphotoView.setTvHouseText(house.getRoomSign());
        }
    }

    @Override
    public void clearCustomer() {
        // selectStandard(null) resets every standard and amount field in the view. Dates, quantity
        // and authCode are kept.
        this.customer = null;
        this.house = null;
        this.houses = null;
        selectStandard(null);
        this.feeStandards = null;
        this.feeProject = null;
        coustphotoView.setTvServiceFeeProjectText("");
        coustphotoView.setTvUserNameText("");
        coustphotoView.setTvHouseText("");
    }

    @Override
    public void loadFeeProjects() {
        // A project request needs both a customer and a house; the fee type is always sent as 0.
        if (customer == null) coustphotoView.showMsg("请先选择客户");
        else if (house == null) coustphotoView.showMsg("请先选择房屋");
        else coustphotoView.getFeeProject(customer.getCustID(), house.getRoomID(), authCode, 0);
    }

    @Override
    public void onFeeProjectsLoaded(List<ReportServiceFeeProjectBean> feeProjects) {
        coustphotoView.showFeeProjectDialog(feeProjects);
    }

    @Override
    public void selectProject(ReportServiceFeeProjectBean feeProject) {
        // A null project is ignored. The old standard is dropped before the new project is stored,
        // and the standards request expects customer and house to be set already, as
        // loadFeeProjects ensures before projects are shown. The reply arrives in
        // onFeeStandardsLoaded.
        if (feeProject != null) {
            selectStandard(null);
            this.feeProject = feeProject;
            coustphotoView.setTvServiceFeeProjectText(this.feeProject.getCostName() + "(点击重选)");
            coustphotoView.getFeeStandardSetting(customer.getCustID(), house.getRoomID(), this.feeProject.getCostID(), authCode, 0);
        }
    }

    @Override
    public void onFeeStandardsLoaded(List<ReportFeeStandardSettingBean> feeStandards) {
        // A null list is stored as empty so that showStandardDialog reports that there are no
        // standards. The list is stored before any auto-selection, so selectStandard sees a size
        // of 1 and leaves off the reselect hint.
        if (feeStandards == null) feeStandards = new ArrayList<>();
        this.feeStandards = feeStandards;
        if (this.feeStandards.size() == 1) {
            selectStandard(feeStandards.get(0));
        }
    }

    @Override
    public void showStandardDialog() {
        // A single standard opens no dialog because onFeeStandardsLoaded has already selected it.
        if (feeStandards == null || feeStandards.size() == 0) coustphotoView.showMsg("没有标准可以选择");
        else if (feeStandards.size() != 1) coustphotoView.showSelectStandard(feeStandards);
    }

    @Override
    public void selectStandard(ReportFeeStandardSettingBean feeStandard) {
        // Every standard field is reset first, and due-amount and quantity editing are disabled; a
        // null standard stops here.
        this.feeStandard = feeStandard;
        coustphotoView.setTvServiceFeeStandardText("");
        coustphotoView.setEtServiceFeeStandardFormulaText("");
        coustphotoView.setEtServiceFeeStandardAmountText("");
        coustphotoView.setEtDueAmountText("");
        coustphotoView.setEtDueAmountEnable(false);
        coustphotoView.setEtNumEnable(false);
        if (feeStandard != null) {
            // The "(点击重选)" hint is added unless the list holds exactly one standard. The amount
            // text starts at quantity 1, for example "1 * 50" for a price of 50, and then the fee
            // calculation is requested.
            boolean isReselect =  feeStandards != null && feeStandards.size() != 1;
            coustphotoView.setTvServiceFeeStandardText(feeStandard.getStanName() + (isReselect ? "(点击重选)" : ""));
            coustphotoView.setEtServiceFeeStandardFormulaText(feeStandard.getStanFormulaName());
            coustphotoView.setEtServiceFeeStandardAmountText("1" + " * " + feeStandard.getStanAmount());
            coustphotoView.getCalcFeeAmount(customer.getCustID(), house.getRoomID(), this.feeProject.getCostID(), this.feeStandard.getStanID(), startDate, endDate, authCode, 0);
        }
    }

    @Override
    public void onQuantityChange(String quantity) {
        // Quantity changes are ignored until a standard is chosen, because the fee
        // calculation needs its ID.
        if (feeStandard != null) {
            this.quantity = quantity;
            // A blank quantity falls back to "1". For example, "3" with a price of 20 shows "3 *
            // 20" before the calculation is requested again.
            if (CommonUtils.isBlank(this.quantity)) this.quantity = "1";
            coustphotoView.setEtServiceFeeStandardAmountText(this.quantity + " * " + feeStandard.getStanAmount());
            coustphotoView.getCalcFeeAmount(customer.getCustID(), house.getRoomID(), this.feeProject.getCostID(), feeStandard.getStanID(), startDate, endDate, authCode, 0);
        }
    }

    @Override
    public void onStartDateChange(String startDate) {
        // Dates are always stored. A calculation runs only while a standard is selected.
        this.startDate = startDate;
        if (feeStandard != null) {
            coustphotoView.getCalcFeeAmount(customer.getCustID(), house.getRoomID(), this.feeProject.getCostID(), feeStandard.getStanID(), startDate, endDate, authCode, 0);
        }
    }

    @Override
    public void onEndDateChange(String endDate) {
        // Mirrors onStartDateChange: the end date is stored even when no calculation can run yet.
        this.endDate = endDate;
        if (feeStandard != null) {
            coustphotoView.getCalcFeeAmount(customer.getCustID(), house.getRoomID(), this.feeProject.getCostID(), feeStandard.getStanID(), startDate, endDate, authCode, 0);
        }
    }

    @Override
    public void onCalcFeeLoaded(ReportDealServiceCalcFeeBean feeBean) {
        // A null result is ignored. The due amount is shown with two decimals, so 123.4 shows as
        // "123.40". The field becomes editable only when the computed amount is not above 0: a
        // result of 0 lets the user type an amount, and a result of 80 locks it.
        if (feeBean != null) {
            coustphotoView.setEtDueAmountText(String.format(Locale.CHINESE, "%.2f", feeBean.getDueAmount()));
            coustphotoView.setEtDueAmountEnable(!(feeBean.getDueAmount() > 0));
        }
    }

    @Override
    public void submitServiceFee(String tradeNumber, String payType, String remark, String amount) {
        // Checks run in chain order. A house is required only when a non-empty house list was
        // loaded.
        if (customer == null) coustphotoView.showMsg("请选择客户名称");
        else if (!CommonUtils.isListEmpty(houses) && houses.size() > 0 && house == null)
            coustphotoView.showMsg("请选择房屋名称");
        else if (feeProject == null) coustphotoView.showMsg("请先选择费用项目");
        else if (feeStandard == null) coustphotoView.showMsg("请先选择费用标准");
        else {
            // Blank input becomes "0". "abc" fails to parse, becomes 0 and is refused, while
            // "12.5" passes. The original string, not the parsed double, is what goes to
            // addServiceFee.
            String num = CommonUtils.isBlank(amount) ? "0" : amount;
            try {
                this.amount = Double.parseDouble(num);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                this.amount = 0;
            }
            if (this.amount <= 0) coustphotoView.showMsg("收费金额不能为0");
            else
                coustphotoView.addServiceFee(customer.getCustID(), house.getRoomID(), feeProject.getCostID(), feeStandard.getStanID(), startDate, endDate, authCode, 0, remark, num, payType, tradeNumber);
        }
    }

    @Override
    public void onServiceFeeAdded() {
        // The success message shows first, and the screen exits 1000 ms later through the view's
        // postDelayed.
        coustphotoView.showMsg("添加成功");
        coustphotoView.postDelayed(new Runnable() {
            @Override
            public void run() {
                coustphotoView.exit();
            }
        }, 1000L);
    }
}
