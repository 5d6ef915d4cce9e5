/*
 * Declares the interfaces for an arrears statistics query screen. The presenter starts the fetch
 * and receives the result as an ArrearsSearchFruitBean. The view shows that result through four
 * summary setters taking SpannableStringBuilder. search takes a date range and two int switches,
 * and the view opens the result list with an ArrearsSearchBean.
 */
package tw.pelrolio.android.ui.ArrearsSearch.contract;

import android.text.SpannableStringBuilder;

import java.util.List;

import tw.pelrolio.android.bean.ArrearsSearch.ArrearsCustBean;
import tw.pelrolio.android.bean.ArrearsSearch.ArrearsSearchBean;
import tw.pelrolio.android.bean.ArrearsSearch.ArrearsSearchFruitBean;
import tw.pelrolio.android.bean.ArrearsSearch.CarPortBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

/**
 * Contract for the arrears statistics query. Customer, room and parking space are each picked on
 * their own screen, and the results come back through onRoomSelected, onParkSelected and
 * showCustInfo.
 */
public interface ArrearsStatisticsContract {
    interface ArrearsStatisticsPresenter {
        void loadStatistics();

        void showStatistics(ArrearsSearchFruitBean bean);

        void showCustInfo(ArrearsCustBean mArrearsCustBean);

        void onCustClick();

        void onRoomClick();

        void onParkClick();

        void onRoomSelected(RoomSignBean roomSignBean);

        /**
         * Takes the same List<RoomSignBean> type that showRoomListDialog shows.
         */
        void onRoomsLoaded(List<RoomSignBean> list);

        void onParkSelected(CarPortBean.ParkBean parkBean);

        /**
         * exceptUrged and exceptLetter are ints, not booleans.
         */
        void search(String startTime, String endTime, int exceptUrged, int exceptLetter);
    }

    interface ArrearsStatisticsView extends BaseHostDelegate {
        void initActionBar();

        void initListener();

        void getArrearsStatistics();

        void setTvTotalNumText(SpannableStringBuilder total);

        void setTvSumNumText(SpannableStringBuilder sum);

        void setTvPenaltyNumText(SpannableStringBuilder penalty);

        void setTvNumberNumText(SpannableStringBuilder number);

        void toSelectCustActivity();

        void toSelectRoom();

        void showRoomListDialog(List<RoomSignBean> list);

        /**
         * Takes a StringBuilder rather than a String.
         */
        void setTextCustName(StringBuilder builder);

        void setCdViewVisible(int num);

        void toCarPortActivity();

        void setTvParkText(String parkInfo);

        void setTvSelectRoomText(String roomAddress);

        void toArrearsSearchFruitActivity(ArrearsSearchBean bean);
    }
}
