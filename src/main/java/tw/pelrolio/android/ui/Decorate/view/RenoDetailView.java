/*
 * Read-only detail screen for one renovation: it fetches it by renoId, fills separate date,
 * person, phone, cost and content text fields, and can place a call, show messages and exit after
 * a delay.
 */
package tw.pelrolio.android.ui.Decorate.view;

public interface RenoDetailView {

    void exit();

    void postDelayed(Runnable runnable, long delay);

    void initActionBar();

    void initListener();

    void getRenoDetail(String renoId);

    void showMsg(String content);

    void setTvStartDateText(String text);

    void setTvEndDateText(String text);

    void setTvLiableManText(String text);

    void setTvPassesNumText(String text);

    void setTvDecorateArrearsText(String text);

    void setTvRoomSignText(String text);

    void setTvLiablePhoneText(String text);

    void setTvCustNameText(String text);

    void setTvapplyDateText(String text);

    void setTvBuilderText(String text);

    void setTvDecorateContentText(String text);

    void setTvCustPhoneText(String text);

    void setTvDecorateCostText(String text);

    /**
     * Receives the number to dial, such as the responsible person's or customer's phone shown
     * above.
     */
    void callPhone(String phone);
}
