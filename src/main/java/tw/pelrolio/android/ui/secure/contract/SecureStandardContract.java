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
         * 初始化列表
         */
        void initView();

        /**
         * 显示标准列表
         * @param standards 标准列表
         * @param canEdit 是否可编辑
         * @param isSelected 是否已选择
         */
        void showStandards(List<SecureStandard> standards, boolean canEdit, boolean isSelected);

        /**
         * 设置扣分栏可见性
         * @param visibility 可见性
         */
        void setScoreVisibility(int visibility);

        /**
         * 初始化监听器
         */
        void initListener();

        /**
         * 显示扣分
         */
        void showScore(String score);

        /**
         * 初始化全选图标
         */
        void initIcons();

        /**
         * 退出页面
         */
        void exit();

        /**
         * 设置全选图标状态
         */
        void showAllChecked(boolean allChecked);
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
         * 批量设置结果
         * @param qualified 是否合格
         * @param lists 标准列表
         */
        void applyResult(boolean qualified, List<SecureStandard> lists);

        /**
         * 计算扣分
         * @param standards 标准列表
         */
        void updateScore(List<SecureStandard> standards);
    }
}
