/*
 * Declares the interfaces for a payment form with two parallel sets of fields, one paid and one
 * new. Each set has a start time, end time, ought-time text, amount, user and enable switches. The
 * presenter reads an Intent and offers split ways through showWayDialog. It takes a picked
 * customer through applyCust, and submit passes both sets of values. The view finally gets the
 * whole payment in toSubmit.
 */
package tw.pelrolio.android.ui.ArrearsSearch.contract;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.ArrearsSearch.ArrearsCustBean;
import tw.pelrolio.android.bean.Base.SelectBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface ArrearsPaymentContract {
    interface ArrearsPaymentPresenter {
        void handleIntent(Intent intent);

        void chooseWay();

        void applyCust(ArrearsCustBean bean);

        void applyWay(List<SelectBean> selectBeanList);

        /**
         * Arguments run paid start, end, date and amount, then the same four for the new set.
         */
        void submit(String paidBgTm, String paidEndTm, String paidDate, String paidAmount, String newBgTm, String newEndTm, String newDate, String newAmount);

        /**
         * The isNew flag matches the split between setTvUser and setTvNewUser.
         */
        void chooseCust(boolean isNew);
    }

    interface ArrearsPaymentView extends BaseHostDelegate {
        void initActionBar();

        void initListener(String custId,String roomId);

        void setTvFeeAmount(String feeAmount);

        void setTvFeeDateText(String feeDateText);

        void setTvFeeObjectText(String msg);

        void setTvWay(String msg);

        void setTvStartTime(String msg);

        void setTvEndTime(String msg);

        void setTvNewStartTime(String msg);

        void setTvNewEndTime(String msg);

        void setEdAmount(String msg);

        void setEdNewAmount(String msg);

        void setTvUser(String msg);

        void setTvNewUser(String msg);

        void setTvUserEnable(boolean enable);

        void setTvNewUserEnable(boolean enable);

        void setEdAmountEnable(boolean enable);

        void setEdNewAmountEnable(boolean enable);

        void setTvOughtTime(String msg);

        void setTvNewOughtTime(String msg);

        /**
         * Shows the presenter's split ways; the choice goes back through applyWay.
         */
        void showWayDialog(List<SelectBean> selectBeanList);

        void toSelectCustActivity();

        /**
         * Eleven strings, all positional, with startTime1, text and way as they stand.
         */
        void toSubmit(String custId, String custName, String custPhone, String roomId, String feeAmount, String feeDateText, String startTime, String endTime, String startTime1, String text, String way);

    }
}
