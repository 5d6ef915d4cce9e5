package tw.pelrolio.android.ui.secure.contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.Secure.SecureStandard;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

/**
 * 安保标准Contract
 */

public interface SecureStandardContract {

    /**
     * 安保标准View接口
     */
    interface StandardView extends BaseHostDelegate {
        /**
         * 显示加载中
         */
        void showLoading();

        /**
         * 显示标准列表
         * @param standards 标准列表
         * @param canEdit 是否可编辑
         * @param isSelected 是否已选择
         */
        void showStandards(List<SecureStandard> standards, boolean canEdit, boolean isSelected);

        /**
         * 设置进度
         */
        void setProgress(int progress);

        /**
         * 隐藏加载中
         */
        void hideLoading();

        /**
         * 显示错误
         */
        void showError(String message);

        /**
         * 显示空视图
         */
        void showEmpty();

        /**
         * 隐藏空视图
         */
        void hideEmpty();

        /**
         * 设置可编辑状态
         */
        void setEditable(boolean editable);
    }

    /**
     * 安保标准Presenter接口
     */
    interface StandardPresenter {
        /**
         * 恢复状态
         */
        void restoreState(Bundle savedInstanceState);
        
        /**
         * 加载标准列表
         */
        void loadStandards();

        /**
         * 保存标准数据
         * @param scanBoolList 标准列表
         */
        void saveStandards(List<SecureStandard> scanBoolList);

        /**
         * 筛选标准
         * @param hasZero 是否有零
         * @param lists 标准列表
         */
        void filterStandards(boolean hasZero, List<SecureStandard> lists);

        /**
         * 选择标准
         * @param standards 标准列表
         */
        void selectStandards(List<SecureStandard> standards);
    }
}
