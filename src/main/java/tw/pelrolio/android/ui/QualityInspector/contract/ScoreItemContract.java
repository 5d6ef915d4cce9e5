/*
 * Declares the contract for the screen listing a task's scoring items. The presenter reads the
 * launching Intent and loads data, and the view shows the item list and the task totals.
 */
package tw.pelrolio.android.ui.QualityInspector.contract;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.QualityInspector.PingFenItemBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

/**
 * 质量检查评分项
 */
public interface ScoreItemContract {

    interface ScoreItemView extends BaseHostDelegate {

        void initRecycleView();

        void initActionBar();

        void setPingFenItemList(List<PingFenItemBean> pingFenItemList);

        /**
         * Three whole-number totals and one fractional added-point value, so the added points can
         * hold decimals.
         */
        void setTaskData(long count, long itemCount, long checkCount, float addPoint);

        void exit();

    }

    interface ScoreItemPresenter {
        void loadData();

        void handleIntent(Intent intent);
    }

}
