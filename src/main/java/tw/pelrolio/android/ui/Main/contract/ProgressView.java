package tw.pelrolio.android.ui.Main.contract;

/**
 * Contract for the "mine" screen: user fields, avatar, logout and user-center navigation, plus run
 * to hand work to the implementer.
 */
public interface ProgressView {
    void initListener();

    void showMessageDialog(String msg);

    void toLogin();

    void setAlias(String alias);

    void toImageSelector();

    void setUserNameText(String text);

    void setUserPhoneText(String text);

    void setNameText(String text);

    void setHeadImg(String headImg);

    void uploadHeadImg(String path);
    void modifyHeadImg(String headImg);
    void toUserCenter(String title);

    void run(Runnable runnable);

    void showMsg(String msg);
}
