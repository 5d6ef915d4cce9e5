/*
 * Declares the presenter and view interfaces for an arrears result list. The presenter takes an
 * Intent, loads the list, and takes the returned ArrearsSearchFruitBean through applyList, with a
 * separate loadMore. The view has setList and addList for rows, a setCanLoadMore flag, and four
 * summary setters taking styled text.
 */
package tw.pelrolio.android.ui.ArrearsSearch.contract;

import android.content.Intent;
import android.text.SpannableStringBuilder;

import java.util.List;

import tw.pelrolio.android.bean.ArrearsSearch.ArrearsSearchFruitBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface ArrearsFruitContract {
    interface ArrearsFruitPresenter {
        void handleIntent(Intent intent);

        void loadList();

        void applyList(ArrearsSearchFruitBean bean);

        void openDetail(ArrearsSearchFruitBean.Details details,String feeIds);

        void loadMore();
    }

    interface ArrearsFruitView extends BaseHostDelegate {
        void initActionBar();

        void initRecycleView();

        void initReFresh();

        void setTvTotalNumText(SpannableStringBuilder total);

        void setTvSumNumText(SpannableStringBuilder sum);

        void setTvPenaltyNumText(SpannableStringBuilder penalty);

        void setTvNumberNumText(SpannableStringBuilder number);

        void setList(List<ArrearsSearchFruitBean.Details> mDetailsList);

        void addList(List<ArrearsSearchFruitBean.Details> mDetailsList);

        void setCanLoadMore(boolean can);

        void setNoContentVisible(int visible);

        /**
         * Twelve query values go in one call as separate positional arguments, so a caller must
         * keep their order. They include currentCount, pageSize and the two int values isDebts and
         * custType.
         */
        void getArrearsList(String custId,String custName,String custPhone,String roomId,String feeAmount,String payTimeText,String debtsAmount,String parkInfo,int currentCount,int pageSize,int isDebts,int custType);

        void toArrearsDetailActivity(ArrearsSearchFruitBean.Details details,String custId);

        void exit();
    }
}
