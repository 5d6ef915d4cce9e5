/*
 * Backs the add-service-fee form. The user picks a fee project and then a fee standard, and the
 * standard's formula decides which inputs are enabled. showFeeProject clears any standard and
 * requests standards for the project; lists come back through showFeeStandards or
 * showFeeStandardList, and a single standard is selected automatically. Each date or number change
 * with a standard chosen requests a recalculated due amount, which showCalcFeeList displays.
 * submit checks the project, the standard and the amount before sending the fee, and onFeeAdded
 * returns payAmount and closes the screen after a second.
 */
package tw.pelrolio.android.ui.Report.presenter.impl;

import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import tw.pelrolio.android.bean.CoustInput.ReportDealServiceCalcFeeBean;
import tw.pelrolio.android.bean.Report.ReportFeeStandardSettingBean;
import tw.pelrolio.android.bean.Report.ReportServiceFeeDateInfoBean;
import tw.pelrolio.android.bean.CoustInput.ReportServiceFeeProjectBean;
import tw.pelrolio.android.ui.Report.presenter2.ReportServiceFeeView;
import tw.pelrolio.android.ui.Report.view.ServiceFeeSettingView;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.DateUtils;

public class ReportFeeAddPresenter implements ReportServiceFeeView {

    private ServiceFeeSettingView view;
    private ReportServiceFeeProjectBean feeProject;
    private String custId, roomId, incidentId;
    private String coordinateNum;  // 流水号
    private String nowDateTime;         // 当前时间
    private String todayDate;           // 当前日期
    private String commId;

    private ReportFeeStandardSettingBean selectedStandard;      // 选中的费用标准
    private List<ReportFeeStandardSettingBean> feeStandards;    // 可选费用标准集合

    /**
     * Last values entered in the two number inputs; they are not cleared when the standard
     * changes, so they carry into later requests and submit.
     */
    private String number1, number2;
    /**
     * Null until setStartDate or setEndDate runs, and sent as they are to the calculation and
     * submit requests.
     */
    private String startDate, endDate;
    private boolean isCharged;      // 历史是否收费过

    private boolean isManageFee;    // 是否是管理费类型
    /**
     * Set by submit from the parsed amount and handed to view.result once the fee has been added.
     */
    private double payAmount = 0d;     // 实际缴费金额(前端传递给后端的信息)

    public ReportFeeAddPresenter(ServiceFeeSettingView view) {
        this.view = view;
        // Both strings are captured once, so a form left open keeps the time and date from when it
        // was created.
        nowDateTime = DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss");
        todayDate = DateUtils.formatCurrentTime("yyyy-MM-dd");
    }

    @Override
    public void openIntent(Intent intent) {
        custId = intent.getStringExtra("param_cust_id");
        roomId = intent.getStringExtra("param_room_id");
        incidentId = intent.getStringExtra("param_incident_id");
        coordinateNum = intent.getStringExtra("param_coordinate_num");
        commId = intent.getStringExtra("commId");
        // Missing IDs show an error and schedule the close one second later; the setup below still
        // runs in the meantime.
        if (CommonUtils.isBlank(custId) || CommonUtils.isBlank(roomId) || CommonUtils.isBlank(incidentId)) {
            view.showMsg("数据异常");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000L);
        }

        view.initActionBar();
        view.initClickListener();
        // 初始化数据
        if (CommonUtils.isBlank(coordinateNum)) {
            view.setEtServiceFeeMemoText("");
        } else {
            view.setEtServiceFeeMemoText(coordinateNum);
        }
        view.setTvFeeStartDateText(todayDate);
        view.setTvFeeEndDateText(todayDate);
        view.initFeeDate();
        view.initShouldFeeDate();
    }

    @Override
    public void showFeeStandards(List<ReportFeeStandardSettingBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        feeStandards = list;
        // An empty result triggers a second request by the selected project's cost ID, which needs
        // feeProject to be set already; with several standards the user must pick one through
        // selectStandard.
        if (feeStandards.size() == 0) {
            view.getFeeStandardSettingList(feeProject.getCostID(), commId);
        } else if (feeStandards.size() == 1) {
            selectFeeStandard(list.get(0));
        }
    }

    /**
     * 选择费用标准 此时从已经查询到的费用标准列表中选择 无需请求服务器
     */
    @Override
    public void selectStandard() {
        if (feeStandards == null || feeStandards.size() == 0) {
            view.showMsg("没有标准可以选择");
        } else {
            // With exactly one standard it was already selected automatically, so no picker opens.
            if (feeStandards.size() != 1) { // 大于1个才允许选择
                view.showSelectStandard(feeStandards);
            }
        }
    }

    /**
     * 选择完费用项目或者标准后回调的数据
     *
     * @param list 费用标准集合
     */
    @Override
    public void showFeeStandardList(List<ReportFeeStandardSettingBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        feeStandards = list;
        if (feeStandards.size() == 0) {
            view.showMsg("没有标准可以选择");
        } else {
            Log.d("添加收费测试", "004");
            if (feeStandards.size() == 1) {
                selectFeeStandard(list.get(0));
            }
        }
    }

    /**
     * 选择完费用项目后自动把第一份标准显示出来或者在选择标准控件中选择页回调标准
     *
     * @param bean bean
     */
    @Override
    public void selectFeeStandard(ReportFeeStandardSettingBean bean) {
        // Every field is cleared and the inputs disabled first, so a null bean, as sent by
        // showFeeProject, leaves a blank form.
        view.setTvServiceFeeStandardText("");
        view.setEtServiceFeeStandardFormulaText("");
        view.setEtServiceFeeChargeCalcText("");
        view.setEtServiceFeeStandardAmountText("");
        view.setEtNumber1Text("");
        view.setEtNumber2Text("");
        view.setEtDueAmountText("");

        view.setEtNumber1Enable(false);
        view.setEtNumber2Enable(false);
        view.setEtDueAmountEnable(false);

        isManageFee = false;

        if (bean != null) {
            selectedStandard = bean;
            boolean isRepeat = false;
            // The reselect hint appears whenever the cached list does not hold exactly one
            // standard.
            if (feeStandards != null && feeStandards.size() != 1) {
                isRepeat = true;
            }

            view.setTvServiceFeeStandardText(bean.getStanName() + (isRepeat ? "(点击重选)" : ""));
            view.setEtServiceFeeStandardFormulaText(bean.getStanFormulaName());
            view.setEtServiceFeeChargeCalcText(String.valueOf(bean.getChargeCycle()));
            // The standard amount is always shown with two decimals, such as 12.5 as 12.50.
            view.setEtServiceFeeStandardAmountText(String.format(Locale.CHINESE, "%.2f", bean.getStanAmount()));

            // PriceAmount opens both number inputs with the second defaulting to "1"; ManageFees
            // opens only the due amount; Fixed clears the fee dates; BuildAreaAmount opens only
            // the first number.
            if (ReportFeeStandardSettingBean.StanFormulaEnum.PriceAmount.toString().equals(bean.getStanFormula())) {
                view.setEtNumber1Enable(true);
                view.setEtNumber1Text("");
                view.setEtNumber2Enable(true);
                view.setEtNumber2Text("1");
            } else {
                view.setEtNumber1Enable(false);
                view.setEtNumber2Enable(false);
                if (ReportFeeStandardSettingBean.StanFormulaEnum.ManageFees.toString().equals(bean.getStanFormula())) { // 管理费类型要设置缴费金额
                    view.setEtDueAmountText("");
                    view.setEtDueAmountEnable(true);
                    isManageFee = true;
                } else if (ReportFeeStandardSettingBean.StanFormulaEnum.Fixed.toString().equals(bean.getStanFormula())) { // 固定费用清空所属日期
                    view.setTvFeeStartDateText("");
                    view.setTvFeeEndDateText("");
                } else if (ReportFeeStandardSettingBean.StanFormulaEnum.BuildAreaAmount.toString().equals(bean.getStanFormula())) {
                    view.setEtNumber1Enable(true);
                    view.setEtNumber1Text("");
                    view.setEtNumber2Enable(false);
                    view.setEtNumber2Text("1");
                }
            }


            // Fixed and the five area formulas allow both radio buttons with yes preselected;
            // every other formula disables yes and forces no.
            if (ReportFeeStandardSettingBean.StanFormulaEnum.Fixed.toString().equals(bean.getStanFormula()) // 固定
                    || ReportFeeStandardSettingBean.StanFormulaEnum.BuildArea.toString().equals(bean.getStanFormula())  // 建筑面积
                    || ReportFeeStandardSettingBean.StanFormulaEnum.ParkArea.toString().equals(bean.getStanFormula())   // 车位面积
                    || ReportFeeStandardSettingBean.StanFormulaEnum.InteriorArea.toString().equals(bean.getStanFormula()) // 内部面积
                    || ReportFeeStandardSettingBean.StanFormulaEnum.GardenArea.toString().equals(bean.getStanFormula()) // 花园面积
                    || ReportFeeStandardSettingBean.StanFormulaEnum.PropertyArea.toString().equals(bean.getStanFormula())) {    // 产权面积
                view.setRbYesEnable(true);
                view.setRbYesChecked(true);
                view.setRbNoEnable(true);
            } else {    // 不是上述算法只能选择否
                view.setRbYesEnable(false);
                view.setRbNoEnable(true);
                view.setRbNoChecked(true);
            }

        }
    }

    @Override
    public void setCharged(boolean isCharged) {
        this.isCharged = isCharged;
    }

    @Override
    public void showFeeDate(ReportServiceFeeDateInfoBean result) {
        if (result != null) {
            view.setTvFeeStartDateText(result.getFeesBeginDate());
            view.setTvFeeEndDateText(result.getFeesEndDate());
        }
    }

    @Override
    public void setStartDate(String startDate) {
        // Ignored until a standard is chosen, so date changes made earlier are not stored.
        if (selectedStandard != null) {
            // 收费开始日期
            this.startDate = startDate;
            // Blank numbers are normalized to empty strings before they are sent with the request.
            if (CommonUtils.isBlank(number1)) {
                number1 = "";
            }
            if (CommonUtils.isBlank(number2)) {
                number2 = "";
            }

            view.getCalcFeeAmount(custId, selectedStandard.getCostID(), roomId, selectedStandard.getStanID(), number1, number2, this.startDate, endDate, commId);
        }
    }

    @Override
    public void setEndDate(String endDate) {
        if (selectedStandard != null) {
            // 收费截止日期
            this.endDate = endDate;
            if (CommonUtils.isBlank(number1)) {
                number1 = "";
            }
            if (CommonUtils.isBlank(number2)) {
                number2 = "";
            }

            view.getCalcFeeAmount(custId, selectedStandard.getCostID(), roomId, selectedStandard.getStanID(), number1, number2, this.startDate, endDate, commId);
        }
    }

    @Override
    public void setNumber1(String value) {
        // Stored even with no standard chosen, so a value entered early is used once a standard
        // exists.
        number1 = value;
        if (selectedStandard != null) {
            if (CommonUtils.isBlank(value)) {
                value = "";
            }
            if (CommonUtils.isBlank(number2)) {
                number2 = "";
            }
            view.getCalcFeeAmount(custId, selectedStandard.getCostID(), roomId, selectedStandard.getStanID(), value, number2, startDate, endDate, commId);
        }
    }

    @Override
    public void setNumber2(String value) {
        number2 = value;
        if (selectedStandard != null) {
            if (CommonUtils.isBlank(number1)) {
                number1 = "";
            }
            if (CommonUtils.isBlank(value)) {
                value = "";
            }
            view.getCalcFeeAmount(custId, selectedStandard.getCostID(), roomId, selectedStandard.getStanID(), number1, value, startDate, endDate, commId);
        }
    }

    /**
     * 根据输入的参数请求得服务器数据 显示某些数据
     *
     * @param list 计算结果
     */
    @Override
    public void showCalcFeeList(List<ReportDealServiceCalcFeeBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        // Only the first result is used; an empty list leaves the due amount untouched.
        if (list.size() != 0) {
            ReportDealServiceCalcFeeBean bean = list.get(0);
            if (bean != null) {
                String amount = String.format(Locale.CHINESE, "%.2f", bean.getDueAmount());
                // A due amount of 0.004 formats as "0.00" and is shown as an empty field instead
                // of zero.
                if ("0.00".equals(amount)) {
                    amount = "";
                }
                view.setEtDueAmountText(amount);
            }
        }
    }

    @Override
    public void submit(String actPayAmount, String etMemo, String mRoomId,
                       String etAmount) {
        String date = todayDate;
        String time = nowDateTime;

        String dueAmountString;
        String memo = mRoomId;
        // The project and standard checks run before the amount is parsed, so a missing selection
        // gets its own prompt.
        if (feeProject == null) {
            view.showMsg("请先选择费用项目");
            return;
        }

        if (selectedStandard == null) {
            view.showMsg("请先选择费用标准");
            return;
        }

        // A blank amount becomes "0" and is rejected by the > 0 check below. An unparseable amount
        // sets payAmount to 0 and is rejected the same way.
        if (CommonUtils.isBlank(etAmount)) {
            etAmount = "0";
        }

        try {
            payAmount = Double.parseDouble(etAmount);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            payAmount = 0d;
        }

        // 应缴费金额
        dueAmountString = etAmount;
        if (payAmount <= 0d) {
            view.showMsg("收费金额不能为0");
            return;
        }
        // A blank fee date (actPayAmount) or due date (etMemo) is sent as the captured time or date,
        // a blank number as "". isCharged is sent as 1 or 0, and the memo argument carries mRoomId.
        view.addServiceFee(commId, custId, selectedStandard.getCostID(), roomId, selectedStandard.getStanID(), selectedStandard.getCorpStanID(), CommonUtils.isBlank(actPayAmount) ? time : actPayAmount, CommonUtils.isBlank(etMemo) ? date : etMemo, CommonUtils.isBlank(number1) ? "" : number1, CommonUtils.isBlank(number2) ? "" : number2, startDate, endDate, isCharged ? 1 : 0, incidentId, memo, dueAmountString);
    }

    @Override
    public void onFeeAdded() {
        view.showMsg("添加成功");
        // payAmount comes from the latest submit, the one whose request led to this callback.
        view.result(payAmount);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.exit();
            }
        }, 1000L);
    }

    @Override
    public void selectFeeProject() {
        view.toFeeProjectSelect(commId);
    }

    @Override
    public void showFeeProject(ReportServiceFeeProjectBean bean) {
        if (bean != null) {
            // 清空标准
            selectFeeStandard((ReportFeeStandardSettingBean) null);
            selectedStandard = null;

            // 选中的费用项目
            feeProject = bean;
            view.setTvServiceFeeProjectText(bean.getCostName() + "(点击重选)");
            // Standards are requested for the new project's cost ID; the reply arrives through one
            // of the standard-list callbacks.
            view.getFeeStandardSetting(custId, roomId, bean.getCostID(), commId);
        }
    }
}
