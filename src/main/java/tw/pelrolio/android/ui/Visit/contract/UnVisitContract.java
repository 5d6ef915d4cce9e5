package tw.pelrolio.android.ui.Visit.contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.Visit.UnVisitBean;
import tw.pelrolio.android.ui.Base.contract.BaseHostDelegate;

/**
 * Both sides work on the same UnVisitBean list type: the view shows it and the presenter receives
 * it through setList.
 */
public interface UnVisitContract {
    interface UnVisitView extends BaseHostDelegate {


        /**
         * 初始化adapter
         */
        void initAdapter();

        void setEmptyVisible(int visible);

        void setList(List<UnVisitBean> list);

        /**
         * 获取项目下关联的客户坐落
         *
         * @param customerId
         */
        void loadUnVisit(String customerId);


    }

    interface UnVisitPresenter {
        void onPresenterStart();

        void loadArguments(Bundle args);

        void setList(List<UnVisitBean> list);

    }


}
