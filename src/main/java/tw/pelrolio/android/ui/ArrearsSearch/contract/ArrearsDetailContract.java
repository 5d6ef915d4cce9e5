/*
 * Declares the two interfaces for the arrears detail screen: the presenter interface that the
 * screen calls, and the view interface it drives, which also extends BaseHostDelegate. In the
 * shown presenter, handleIntent calls the three init methods, and loadDetail asks getArrearsDetail
 * to fetch. The fetched bean comes back through showDetail, which feeds setTopData, setDetailBean
 * and setDetailList. The methods taking a list of DetailsBean get the screen's entries, and the
 * presenter reads the selected fees from them.
 */
package tw.pelrolio.android.ui.ArrearsSearch.contract;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.ArrearsSearch.ArrearsDetailBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface ArrearsDetailContract {
    interface ArrearsDetailPresenter {
        void handleIntent(Intent intent);

        void loadDetail();

        void showDetail(ArrearsDetailBean bean);

        void urgeHurry(List<ArrearsDetailBean.DetailsBean> mDetailList);

        void callOwner();

        void registerUrge(List<ArrearsDetailBean.DetailsBean> mDetailList);

        void submitPayment(List<ArrearsDetailBean.DetailsBean> mDetailList);

        void openCustomerDetail();

        /**
         * The presenter passes id unchanged to shareWChat.
         */
        void shareWeChat(List<ArrearsDetailBean.DetailsBean> mDetailList,int id);

        void resolveFee(ArrearsDetailBean.FeesBean feesBean);
    }

    interface ArrearsDetailView extends BaseHostDelegate {
        void initActionBar();

        void initListener();

        void initRecyclerView();

        void getArrearsDetail(String custId);

        void setTvCustName(String custName);

        void setTvPhone(String custPhone);

        void setTopData(int arrearageNum,double debtsAmountCount,double debtsLateAmountCount);

        void setDetailBean(ArrearsDetailBean bean);

        void setDetailList(List<ArrearsDetailBean.DetailsBean> detailsBeen);

        void toArrearsHurryActivity(String custId);

        void showPhoneDialog(List<String> list);

        void callPhone(String custPhone);

        void toArrearsRegisterActivity(String custId, String roomId,  String feeIds);

        /**
         * jsonString is the Type/Data payload built by submitPayment, and roomId is "0" when more
         * than one entry was passed.
         */
        void toPaymentActivity(String custFeeName,String custFeeId,String jsonString,String roomId,String custId);

        void toCustomerDetail(String custId);

        void exit();

        void shareDialog();

        void shareWChat(String urlString,String name, int id);

        void getAddUrgeInfo_ZG(String custId,String roomId,String def);

        void toWebViewActivity(String url);

        void getAddWeixinUrge(String roomId,String custId,String feeIds);

        void onToResolutionActivity(String custId, String custName, ArrearsDetailBean.FeesBean feesBean);
    }
}
