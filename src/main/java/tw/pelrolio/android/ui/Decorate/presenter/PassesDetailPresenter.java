/*
 * Declares the contract for a pass-list screen. An implementation reads an id from the launching
 * intent, sets up the view, loads the passes and shows them as a list.
 */
package tw.pelrolio.android.ui.Decorate.presenter;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Decorate.DecoratePassesBean;

public interface PassesDetailPresenter {
    /**
     * 读取意图
     *
     * @param intent 意图
     */
    void readIntent(Intent intent);

    /**
     * 初始化视图
     */
    void initView();

    /**
     * 加载出入证
     */
    void loadPasses();

    /**
     * 显示出入证List
     */
    void showPasses(List<DecoratePassesBean> passesBeans);

}
