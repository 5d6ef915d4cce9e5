package tw.pelrolio.android.ui.Decorate.presenter;

import android.content.Intent;

import tw.pelrolio.android.bean.Decorate.DecorateApplyDetailBean;

/**
 * Presenter for the renovation application detail screen. readIntent supplies the id for loading.
 */
public interface ApplyDetailPresenter {
    /**
     * 读取意图
     *
     * @param intent 意图
     */
    void readIntent(Intent intent);

    /**
     * 拨打电话
     *
     * @param phone 电话
     */
    void callPhone(String phone);

    /**
     * 显示详情
     *
     * @param bean 装修申请详情
     */
    void showDetail(DecorateApplyDetailBean bean);
}
