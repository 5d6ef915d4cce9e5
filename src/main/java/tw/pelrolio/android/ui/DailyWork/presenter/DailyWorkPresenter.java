package tw.pelrolio.android.ui.DailyWork.presenter;

import tw.pelrolio.android.bean.Main.MainInfoBean;

public interface DailyWorkPresenter {
    void start();

    void resume();

    void onItemClick(MainInfoBean bean);

    /** result 为服务器给的能否抄表（1 能），type 同 getCanMeterRead */
    void handleMeterRead(int result, int type);

    /** result 为服务器给的能否查询客户（1 能） */
    void handleCustSearch(int result);
}
