package tw.pelrolio.android.ui.secure.contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.Secure.SecurePoint;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

/**
 * 安保点详情Contract
 */

public interface SecurePointDetailContract {

    /**
     * 安保点详情View接口
     */
    interface DetailView extends BaseHostDelegate {
        /**
         * 显示加载中
         */
        void showLoading();

        /**
         * 隐藏加载中
         */
        void hideLoading();

        /**
         * 显示安保点数据
         * @param secureBeanPoint 安保点列表
         */
        void showPoints(List<SecurePoint> secureBeanPoint);

        /**
         * 显示标题
         * @param item 项目名称
         */
        void showTitle(String item);

        /**
         * 显示标题和内容
         * @param title 标题
         * @param content 内容
         */
        void showTitleAndContent(String title, String content);

        /**
         * 显示详细信息
         * @param title 标题
         * @param item 项目名称
         * @param code 安保点编码
         * @param textName 安保点名称
         * @param type 安保点类型
         * @param minute 时间
         * @param status 状态
         */
        void showDetailInfo(String title, String item, String code, String textName, String type, String minute, String status);

        /**
         * 设置进度
         */
        void setProgress(int progress);

        /**
         * 设置标签
         */
        void setTab(int index);

        /**
         * 显示空视图
         */
        void showEmpty();

        /**
         * 隐藏空视图
         */
        void hideEmpty();

        /**
         * 设置索引
         */
        void setIndex(int index);

        /**
         * 显示安保点状态
         * @param code 编码
         * @param title 标题
         * @param secureBean 安保点
         * @param bool 是否选中
         */
        void showPointStatus(String code, String title, SecurePoint secureBean, boolean bool);

        /**
         * 刷新
         */
        void onRefresh();

        /**
         * 重试
         */
        void onRetry();

        @Override
        boolean checkPermission(String permission);

        @Override
        void postDelayed(Runnable runnable, long delayMillis);

        /**
         * Restated from BaseHostDelegate for the same reason. Declaring it here adds no second
         * contract, so one implementation answers calls made through DetailView or through the
         * base type.
         */
        @Override
        void showMsg(String message);
    }

    /**
     * 安保点详情Presenter接口
     */
    interface DetailPresenter {
        /**
         * 恢复状态
         */
        void restoreState(Bundle savedInstanceState);
        
        /**
         * 加载详情
         */
        void loadDetail();

        /**
         * 刷新详情
         */
        void refreshDetail();

        /**
         * 设置检查结果
         */
        void setCheckResult(String pick);

        /**
         * 设置备注
         */
        void setRemark(String remark);

        /**
         * 显示事件
         */
        void showIncident(PointIncident bean);

        /**
         * 加载安保点
         */
        void loadPoint(SecurePoint point);

        /**
         * 选择安保点
         */
        void selectPoint(SecurePoint point);

        /**
         * 选择项目
         */
        void selectItem(int index);

        /**
         * 设置答案
         */
        void setAnswer(String checkResult);

        /**
         * 保存笔记
         */
        void saveNote(String remark);

        /**
         * 提交答案
         */
        void submitAnswer(String title, String checkResult);

        /**
         * 点击安保点
         */
        void onPointClick(SecurePoint point);

        /**
         * 切换收藏
         */
        void toggleFavorite(SecurePoint point);

        /**
         * 安保点长按
         */
        void onPointLongClick(SecurePoint point);

        /**
         * 设置选中状态
         */
        void setChecked(String id, boolean checked);
    }
}
