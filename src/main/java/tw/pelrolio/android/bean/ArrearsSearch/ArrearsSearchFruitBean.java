/*
 * Holds a read-only result of summary totals plus a list of customers, each with its own list of
 * rooms. Only getters are declared, so the private fields can be filled only from inside the class
 * or by reflection. Until then they keep Java defaults: 0 for numbers and null for the lists.
 */
package tw.pelrolio.android.bean.ArrearsSearch;

import java.util.List;

/**
 * Arrears statistics (rooms in arrears, debt and late-fee totals) and, for a search, the customers
 * in arrears with their rooms.
 */
public class ArrearsSearchFruitBean {
    private int ArrearageRoomCount;
    /**
     * Money totals are doubles, so sums of decimal amounts can carry binary rounding error; for
     * example, 0.1 plus 0.2 gives 0.30000000000000004.
     */
    private double DebtsAmountCount;
    private double DebtsLateAmountCount;
    /**
     * The field shares its name with the nested Details type, but Java keeps field and type names
     * apart, so List<Details> still means the nested class.
     */
    private List<Details> Details;

    public int getArrearageRoomCount() {
        return ArrearageRoomCount;
    }

    public double getDebtsAmountCount() {
        return DebtsAmountCount;
    }

    public double getDebtsLateAmountCount() {
        return DebtsLateAmountCount;
    }

    public List<Details> getDetails() {
        return Details;
    }

    /**
     * A customer in arrears.
     */
    public static class Details {
        /**
         * The customer id is a long here, while ArrearsSearchBean holds CustId as a String, so
         * moving between them needs a conversion.
         */
        private long CustID;
        private String CustName;
        private String MobilePhone;
        private int RoomCount;
        private int ArrearageNum;
        private double DebtsTotalAmount;
        private int MaxFeesAging;
        private double PrecBalance;
        private int IncidentCount;
        private int ComplainCount;
        private List<Rooms> Rooms;

        public long getCustID() {
            return CustID;
        }

        public String getCustName() {
            return CustName;
        }

        public String getMobilePhone() {
            return MobilePhone;
        }

        public int getRoomCount() {
            return RoomCount;
        }

        public int getArrearageNum() {
            return ArrearageNum;
        }

        public double getDebtsTotalAmount() {
            return DebtsTotalAmount;
        }

        public int getMaxFeesAging() {
            return MaxFeesAging;
        }

        public double getPrecBalance() {
            return PrecBalance;
        }

        public int getIncidentCount() {
            return IncidentCount;
        }

        public int getComplainCount() {
            return ComplainCount;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through it reach this
         * object.
         */
        public List<Rooms> getRooms() {
            return Rooms;
        }
    }

    /**
     * A room of a customer in arrears.
     */
    public static class Rooms {
        private String RoomID;
        private String RoomSign;

        public String getRoomID() {
            return RoomID;
        }

        public String getRoomSign() {
            return RoomSign;
        }
    }
}
