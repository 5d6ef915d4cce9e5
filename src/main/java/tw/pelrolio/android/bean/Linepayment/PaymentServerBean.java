/*
 * Groups ServiceBean fees under one title, with a stored amount and a selection flag that
 * setSelect can change.
 */
package tw.pelrolio.android.bean.Linepayment;

import java.util.List;

/**
 * A group of unpaid fees under one title, with their sum and whether the group is selected.
 */
public class PaymentServerBean {
    private String mTitle;
    /**
     * Set by the caller and not derived from mServiceList. It stays 0.0 until set, even when the
     * list holds fees.
     */
    private double mAmount;
    private List<ServiceBean> mServiceList;
    /**
     * False until setSelect(true) is called.
     */
    private boolean select;

    public String getmTitle() {
        return mTitle;
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public double getmAmount() {
        return mAmount;
    }

    public void setmAmount(double mAmount) {
        this.mAmount = mAmount;
    }

    public List<ServiceBean> getmServiceList() {
        return mServiceList;
    }

    public void setmServiceList(List<ServiceBean> mServiceList) {
        this.mServiceList = mServiceList;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
