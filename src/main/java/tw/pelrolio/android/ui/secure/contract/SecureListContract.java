package tw.pelrolio.android.ui.secure.contract;

import java.util.List;

import tw.pelrolio.android.bean.Secure.SecureBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

/**
 * 安保列表Contract
 */

public interface SecureListContract {

    /**
     * 安保列表View接口
     */
    interface ListView2 extends BaseHostDelegate {
        /**
         * 初始化ActionBar
         */
        void initActionBar();

        /**
         * 初始化监听器
         */
        void initListener();

        /**
         * 初始化RecycleView
         */
        void initRecycleView();

        /**
         * 显示计划列表
         * @param plans 计划列表
         */
        void setPlanList(List<SecureBean> plans);

        /**
         * 显示上传对话框
         */
        void showUpDialog();

        /**
         * 显示无内容时的文本
         * @param text 文本内容
         */
        void setRlNoContentText(String text);

        /**
         * 显示工具对话框
         */
        void showToolDialog();

        /**
         * 显示无内容布局
         * @param visibility 可见性
         */
        void setNoContentVisible(int visibility);

        /**
         * 启动安保详情页
         * @param secureBean 安保对象
         */
        void toSecureDetailActivity(SecureBean secureBean);

        /**
         * 启动上传页面
         */
        void toUploadActivity();

        /**
         * 跳转到下载页面
         */
        void toDownloadNewActivity();
    }

    /**
     * 安保列表Presenter接口
     */
    interface ListPresenter {
        /**
         * 加载安保列表
         */
        void loadList();

        /**
         * 刷新安保列表
         */
        void refreshList();

        /**
         * 删除安保任务
         * @param secureBean 安保对象
         */
        void removeSecure(SecureBean secureBean);

        /**
         * 选择安保任务
         * @param secureBean 安保对象
         */
        void selectSecure(SecureBean secureBean);

        /**
         * 点击上传按钮
         */
        void onUploadClick();

        /**
         * 点击下载按钮
         */
        void onDownloadClick();

        /**
         * 点击工具按钮
         */
        void onToolClick();
    }
}
