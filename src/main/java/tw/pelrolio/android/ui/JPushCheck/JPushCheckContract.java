/*
 * Declares the contract between the push-check screen and its logic. The view offers UI setters
 * and one startCheckStepN per check. The presenter offers init, the click entry, success
 * transitions (toStepN, finishCheck) and one failure handler per step. Control alternates between
 * them: the presenter asks the view to run step N, and the view answers with the next toStep call
 * or the matching failure call.
 */
package tw.pelrolio.android.ui.JPushCheck;

import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public class JPushCheckContract {

    /**
     * Implemented by the activity; every check and UI update happens through these calls.
     */
    interface JPushCheckView extends BaseHostDelegate {
        void initActionBar();
        void initListener();
        void setBtnPushCheckVisible(int visible);
        void startCheckStep1();
        void startCheckStep2();
        void startCheckStep3();
        void startCheckStep4();
        void startCheckStep5();
        void showRepairMsg(String message);
        void setTvLoginUserText(String text);
        /**
         * step is 1 to 5 and imgId is an icon resource; red and green icons also add a status
         * suffix to the row text.
         */
        void setSetpStatus(int step,int imgId);
        void initSystemInfo();
    }

    /**
     * Implemented by JPushCheckPresenterImpl, which keeps the run state between the view's
     * asynchronous answers.
     */
    interface JPushCheckPresenter {
        //初始化
        void init();
        //按钮点击
        void startCheck();
        //设置别名
        void setAlias(String alias);
        //是否匹配
        boolean isAliasMatch();
        //连接推送服务器失败（网络问题）
        void onConnectFailed();
        //获取别名错误
        void onGetAliasFailed(int errorCode);
        //不匹配别名
        void onAliasMismatch();
        //通知未打开
        void onNotificationDisabled();
        //声音未打开
        void onPushSoundDisabled();
        //跳转到step2
        void toStep2();
        //跳转到step3
        void toStep3();
        //跳转到step4
        void toStep4();
        //跳转到step5
        void toStep5();
        //检测完成
        void finishCheck(boolean passed);
    }
}
