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
         * 初始化列表
         */
        void initView();

        /**
         * 设置点位空视图可见性
         * @param visibility 可见性
         */
        void setPointEmptyVisibility(int visibility);

        /**
         * 退出页面
         */
        void exit();

        /**
         * 设置线路空视图可见性
         * @param visibility 可见性
         */
        void setLineEmptyVisibility(int visibility);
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
