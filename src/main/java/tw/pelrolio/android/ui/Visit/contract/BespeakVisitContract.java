/*
 * Declares the two halves of the booked-visit list screen. The view side, implemented by
 * BespeakVisitFragment, builds the list, runs the paged appointment request, fills or extends the
 * adapter, opens the register screens and cancels a booking. The presenter side takes the fragment
 * arguments, answers refresh and load-more, receives each parsed page through setBespeakVisitList,
 * and handles visit, detail and confirmed-cancel taps.
 */
package tw.pelrolio.android.ui.Visit.contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.Visit.BespeakVisitBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface BespeakVisitContract {
    interface BespeakView extends BaseHostDelegate {
        /**
         * 初始化adapter
         */
        void initAdapter();


        /**
         * 初始化刷新
         */
        void initRefresh();

        void loadBespeakList(String taskID, int PageSize, int PageIndex);

        void setNoContentVisible(int visible);

        void setList(List<BespeakVisitBean> list);

        void addList(List<BespeakVisitBean> list);

        void toUserRegisterActivity(String mTaskId, String RoomId, String mRoomName, String CustID, String mCustName, String mDetailID, String mLinkName, String mLinkPhone, String mDefaultUserName);

        void toRegisterActivity(String mTaskId, BespeakVisitBean bean);

        void cancelBespeak(String appointmentId);

        void onRefreshDone();


    }

     interface BespeakPresenter{
        void init(Bundle extra);

        void onPresenterStart();

        void loadMore();

        void loadData();

        void setBespeakVisitList(List<BespeakVisitBean> data);

        void onVisitClick(BespeakVisitBean data);

        void onDetailClick(BespeakVisitBean data);

        void onCancelConfirmed(BespeakVisitBean data);
    }
}
