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
         * 显示加载中
         */
        void showLoading();

        /**
         * 设置进度
         */
        void setProgress(int progress);

        /**
         * 显示安保点列表
         * @param points 安保点列表
         */
        void showPoints(List<SecurePoint> points);

        /**
         * 隐藏加载中
         */
        void hideLoading();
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
