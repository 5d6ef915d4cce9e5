package tw.pelrolio.android.ui.secure.contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.Secure.SecurePoint;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

/**
 * 安保点列表Contract
 */

public interface SecurePointListContract {

    /**
     * 安保点列表View接口
     */
    interface PointListView extends BaseHostDelegate {
        /**
         * 显示安保点列表
         * @param mustList 必检列表
         * @param otherList 其他列表
         */
        void showPointGroups(List<SecurePoint> mustList, List<SecurePoint> otherList);

        /**
         * 显示安保点数据
         * @param securePoints 安保点列表
         */
        void showPoints(List<SecurePoint> securePoints);

        /**
         * 显示加载中
         */
        void showLoading();

        /**
         * 设置进度
         */
        void setProgress(int progress);

        /**
         * 隐藏加载中
         */
        void hideLoading();

        /**
         * 设置选中的标签
         * @param index 标签索引
         */
        void setSelectedTab(int index);
    }

    /**
     * 安保点列表Presenter接口
     */
    interface PointListPresenter {
        /**
         * 恢复状态
         */
        void restoreState(Bundle savedInstanceState);
        
        /**
         * 加载安保点列表
         */
        void loadPoints();
    }
}
