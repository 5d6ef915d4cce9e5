package tw.pelrolio.android.ui.Decorate.presenter;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.Decorate.DecorateObjectBean;

/**
 * Presenter for registering an inspection of renovation objects. readArguments must run before the
 * other calls, because it sets the task id and the score flag.
 */
public interface RegisterPresenter {
    /**
     * 读取参数
     *
     * @param bundle mView.getArguments()
     */
    void readArguments(Bundle bundle);

    /**
     * 绑定数据
     */
    void loadObjects();

    /**
     * 计算总扣分
     *
     * @param objectBeans 巡查子项
     */
    void computeScore(List<DecorateObjectBean> objectBeans);

    /**
     * 提交并结束巡查
     *
     * @param isQualified 是否合格
     * @param objects     巡查对象
     */
    void submitCheck(boolean isQualified, List<DecorateObjectBean> objects);

    /**
     * 绑定装修巡查对象
     */
    void bindObjects(List<DecorateObjectBean> objectBeans);

    /**
     * 对子任务排序
     *
     * @param objects 巡查对象
     */
    void sortObjects(List<DecorateObjectBean> objects);
}
