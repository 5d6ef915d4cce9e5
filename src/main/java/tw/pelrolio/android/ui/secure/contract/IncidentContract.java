package tw.pelrolio.android.ui.secure.contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.Report.LinePublicBean;
import tw.pelrolio.android.bean.Secure.SecureIncident;
import tw.pelrolio.android.bean.Secure.SecurePoint;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

/**
 * 安保事件Contract
 */

public interface IncidentContract {

    /**
     * 安保事件View接口
     */
    interface IncidentView extends BaseHostDelegate {
        /**
         * 显示加载中
         */
        void showLoading();

        /**
         * 设置进度
         */
        void setProgress(int progress);

        /**
         * 显示安保点详情
         * @param point 安保点
         * @param item 项目名称
         * @param code 安保点编码
         * @param textName 安保点名称
         */
        void showPointDetail(SecurePoint point, String item, String code, String textName);

        /**
         * 显示线路公告
         * @param linePublic 线路公告对象
         */
        void showLinePublic(LinePublicBean linePublic);

        /**
         * 显示安保事件数据
         * @param incidents 安保事件列表
         */
        void showIncidents(List<SecureIncident> incidents);

        /**
         * 隐藏加载中
         */
        void hideLoading();

        /**
         * 显示空视图
         */
        void showEmpty();

        /**
         * 隐藏空视图
         */
        void hideEmpty();
    }

    /**
     * 安保事件Presenter接口
     */
    interface IncidentPresenter {
        /**
         * 恢复状态
         */
        void restoreState(Bundle savedInstanceState);
        
        /**
         * 加载事件
         */
        void loadIncidents();

        /**
         * 刷新事件
         */
        void refreshIncidents();

        /**
         * 搜索事件
         * @param keyword 关键词
         */
        void searchIncident(String keyword);

        /**
         * 提交事件
         * @param incident 安保事件
         */
        void submitIncident(SecureIncident incident);

        /**
         * 选择安保点事件
         * @param pointIncident 安保点事件
         */
        void selectPointIncident(PointIncident pointIncident);
    }
}
