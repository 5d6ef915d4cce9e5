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
         * 初始化列表
         */
        void initView();

        /**
         * 设置空视图可见性
         * @param visibility 可见性
         */
        void setEmptyVisibility(int visibility);

        /**
         * 打开报事页面
         * @param point 安保点
         * @param planFile 照片路径
         * @param planContent 报事内容
         * @param title 标题
         */
        void openReport(SecurePoint point, String planFile, String planContent, String title);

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
         * 初始化监听器
         */
        void initListener();

        /**
         * 退出页面
         */
        void exit();

        /**
         * 显示不合格项过多的提示
         */
        void showUnqualifiedDialog();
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
         * 提交报事
         */
        void submitReport();

        /**
         * 报事
         * @param content 报事内容
         */
        void reportIncident(String content);

        /**
         * 显示事件报告
         * @param incident 安保事件
         */
        void showIncidentReport(SecureIncident incident);

        /**
         * 选择安保点事件
         * @param pointIncident 安保点事件
         */
        void selectPointIncident(PointIncident pointIncident);
    }
}
