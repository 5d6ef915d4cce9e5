package tw.pelrolio.android.ui.secure.contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.Secure.SecurePoint;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

/**
 * 安保点Contract
 */

public interface SecurePointContract {

    /**
     * 安保点View接口
     */
    interface PointView extends BaseHostDelegate {
        /**
         * 初始化列表
         */
        void initView();

        /**
         * 设置空视图可见性
         * @param visibility 可见性
         */
        void setEmptyVisibility(int visibility);

        /**
         * 显示安保点列表
         * @param points 安保点列表
         */
        void showPoints(List<SecurePoint> points);

        /**
         * 退出页面
         */
        void exit();
    }

    /**
     * 安保点Presenter接口
     */
    interface PointPresenter {
        /**
         * 恢复状态
         */
        void restoreState(Bundle savedInstanceState);
        
        /**
         * 请求安保点数据
         */
        void requestPoints();
    }
}
