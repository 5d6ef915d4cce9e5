/*
 * Models an arrears record as a tree of Serializable beans. The top level carries counts, debt
 * totals, customer contact, a PaymentCycleBean and a list of DetailsBean. Each DetailsBean holds
 * CostsBean entries, and each CostsBean holds FeesBean entries. Because every class here
 * implements Serializable, the whole tree is written and restored as one object graph, including
 * the boolean flags on DetailsBean, CostsBean and FeesBean. No method computes anything, and
 * getters return the stored references, so list changes a caller makes show up in the bean itself.
 */
package tw.pelrolio.android.bean.ArrearsSearch;

import java.io.Serializable;
import java.util.List;

public class ArrearsDetailBean implements Serializable {

    /**
     * Stored on its own, and nothing in this class ties it to the size of Details.
     */
    private int ArrearageNum;
    /**
     * Both totals are stored values and are not recomputed from the FeesBean amounts, so changing
     * a fee's amount leaves them as they were.
     */
    private double DebtsAmountCount;
    private double DebtsLateAmountCount;
    private String CustName;
    private String MobilePhone;
    private PaymentCycleBean PaymentCycleSetting;
    private List<String> BindCostList;
    private List<DetailsBean> Details;

    /**
     * Returns the live list, so adding to it changes this bean; it is null until set.
     */
    public List<String> getBindCostList() {
        return BindCostList;
    }

    public void setBindCostList(List<String> bindCostList) {
        BindCostList = bindCostList;
    }

    public PaymentCycleBean getPaymentCycleSetting() {
        return PaymentCycleSetting;
    }

    public void setPaymentCycleSetting(PaymentCycleBean paymentCycleSetting) {
        PaymentCycleSetting = paymentCycleSetting;
    }

    public int getArrearageNum() {
        return ArrearageNum;
    }

    public void setArrearageNum(int arrearageNum) {
        ArrearageNum = arrearageNum;
    }

    public double getDebtsAmountCount() {
        return DebtsAmountCount;
    }

    public void setDebtsAmountCount(double debtsAmountCount) {
        DebtsAmountCount = debtsAmountCount;
    }

    public double getDebtsLateAmountCount() {
        return DebtsLateAmountCount;
    }

    public void setDebtsLateAmountCount(double debtsLateAmountCount) {
        DebtsLateAmountCount = debtsLateAmountCount;
    }

    public String getCustName() {
        return CustName;
    }

    public void setCustName(String custName) {
        CustName = custName;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        MobilePhone = mobilePhone;
    }

    public List<DetailsBean> getDetails() {
        return Details;
    }

    public void setDetails(List<DetailsBean> details) {
        Details = details;
    }

    /**
     * Three int settings stored as given, with no range check, so any int is accepted.
     */
    public static class PaymentCycleBean implements Serializable{

        private int Type;
        private int MonthNum;
        /**
         * Stored as an int rather than a boolean, so callers compare it against a number.
         */
        private int isHis;

        public int getType() {
            return Type;
        }

        public void setType(int type) {
            Type = type;
        }

        public int getMonthNum() {
            return MonthNum;
        }

        public void setMonthNum(int monthNum) {
            MonthNum = monthNum;
        }

        public int getIsHis() {
            return isHis;
        }

        public void setIsHis(int isHis) {
            this.isHis = isHis;
        }

    }

    /**
     * One entry in Details, holding a room ID, sign and name together with the CostsBean list
     * beneath it.
     */
    public static class DetailsBean implements Serializable{
        private long RoomID;
        private String RoomSign;
        private String RoomName;
        private List<CostsBean> Costs;

        /**
         * Both flags start false for each new instance. They are not transient, so serialization
         * keeps their current values along with the rest of the bean.
         */
        private boolean isSelect = false;
        private boolean imState = false;



        public long getRoomID() {
            return RoomID;
        }

        public void setRoomID(long roomID) {
            RoomID = roomID;
        }

        public String getRoomSign() {
            return RoomSign;
        }

        public void setRoomSign(String roomSign) {
            RoomSign = roomSign;
        }

        public String getRoomName() {
            return RoomName;
        }

        public void setRoomName(String roomName) {
            RoomName = roomName;
        }

        public List<CostsBean> getCosts() {
            return Costs;
        }

        public void setCosts(List<CostsBean> costs) {
            Costs = costs;
        }

        /**
         * This boolean getter follows the is-prefix pattern, so JavaBean tools see a property
         * named select.
         */
        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public boolean isImState() {
            return imState;
        }

        public void setImState(boolean imState) {
            this.imState = imState;
        }
    }

    /**
     * Groups a list of FeesBean under one cost ID and name. Its Click and imState flags start
     * false and are serialized in the same way as the flags on DetailsBean.
     */
    public static class CostsBean implements Serializable {
        private long CostID;
        private String CostName;
        private List<FeesBean> Fees;
        private boolean Click = false;
        private boolean imState = false;


        public long getCostID() {
            return CostID;
        }

        public void setCostID(long costID) {
            CostID = costID;
        }

        public String getCostName() {
            return CostName;
        }

        public void setCostName(String costName) {
            CostName = costName;
        }

        public List<FeesBean> getFees() {
            return Fees;
        }

        public void setFees(List<FeesBean> fees) {
            Fees = fees;
        }

        public boolean isClick() {
            return Click;
        }

        public void setClick(boolean click) {
            Click = click;
        }

        public boolean isImState() {
            return imState;
        }

        public void setImState(boolean imState) {
            this.imState = imState;
        }
    }

    /**
     * One fee record: amounts are doubles, the dates and PreCostTempID are unparsed strings, and
     * the letter and urge counts are ints. Nothing here validates or formats the date strings, so
     * their form is whatever the code filling them supplies.
     */
    public static class FeesBean implements Serializable {
        private String PreCostTempID;
        private long FeesID;
        private String CostName;
        private String FeesDueDate;
        private double DebtsAmount;
        private double DebtsLateAmount;
        private String MeterInfo;
        private int SendLetterCount;
        private int UrgeFeesCount;
        private String ArrearsTypeName;
        /**
         * Starts false on each instance and is serialized together with the amounts and dates.
         */
        private boolean Click = false;
        private String ParkName;
        private String FeesDueDate2;
        private String FeesEndDate;

        /**
         * These accessors appear above the declaration of FeesStateDate. Java allows this, and
         * they work on that field as usual.
         */
        public String getFeesStateDate() {
            return FeesStateDate;
        }

        public void setFeesStateDate(String feesStateDate) {
            FeesStateDate = feesStateDate;
        }

        /**
         * Its place after its accessors has no effect on access or serialization.
         */
        private String FeesStateDate;

        public String getPreCostTempID() {
            return PreCostTempID;
        }

        public void setPreCostTempID(String preCostTempID) {
            PreCostTempID = preCostTempID;
        }

        public String getFeesEndDate() {
            return FeesEndDate;
        }

        public void setFeesEndDate(String feesEndDate) {
            FeesEndDate = feesEndDate;
        }

        public String getFeesDueDate2() {
            return FeesDueDate2;
        }

        public void setFeesDueDate2(String feesDueDate2) {
            FeesDueDate2 = feesDueDate2;
        }

        public String getParkName() {
            return ParkName;
        }

        public void setParkName(String parkName) {
            ParkName = parkName;
        }

        public String getMeterInfo() {
            return MeterInfo;
        }

        public void setMeterInfo(String meterInfo) {
            MeterInfo = meterInfo;
        }

        public boolean isClick() {
            return Click;
        }

        public void setClick(boolean click) {
            Click = click;
        }

        public long getFeesID() {
            return FeesID;
        }

        public void setFeesID(long feesID) {
            FeesID = feesID;
        }

        public String getCostName() {
            return CostName;
        }

        public void setCostName(String costName) {
            CostName = costName;
        }

        public String getFeesDueDate() {
            return FeesDueDate;
        }

        public void setFeesDueDate(String feesDueDate) {
            FeesDueDate = feesDueDate;
        }

        public double getDebtsAmount() {
            return DebtsAmount;
        }

        public void setDebtsAmount(double debtsAmount) {
            DebtsAmount = debtsAmount;
        }

        public double getDebtsLateAmount() {
            return DebtsLateAmount;
        }

        public void setDebtsLateAmount(double debtsLateAmount) {
            DebtsLateAmount = debtsLateAmount;
        }

        public int getSendLetterCount() {
            return SendLetterCount;
        }

        public void setSendLetterCount(int sendLetterCount) {
            SendLetterCount = sendLetterCount;
        }

        public int getUrgeFeesCount() {
            return UrgeFeesCount;
        }

        public void setUrgeFeesCount(int urgeFeesCount) {
            UrgeFeesCount = urgeFeesCount;
        }

        public String getArrearsTypeName() {
            return ArrearsTypeName;
        }

        public void setArrearsTypeName(String arrearsTypeName) {
            ArrearsTypeName = arrearsTypeName;
        }
    }
}
