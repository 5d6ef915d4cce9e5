package tw.pelrolio.android.ui.Main.contract;

/**
 * Contract for a screen that shows progress, messages and a dialog, plus run to hand work to the
 * implementer.
 */
public interface ProgressView {
    void showProgress();

    void showProgressMessage(String msg);

    void hideProgress();

    void showErrorMessage(String msg);

    void dismissDialog();

    void showDialog(String msg);

    void setTitle(String title);

    /**
     *  设置Content
     * @param msg String
     */
    void setContent(String msg);

    void setHint(String hint);

    /**
     *  设置按钮的文字信息
     * @param msg String
     */
    void setButtonText(String msg);
    /**
     *  设置副提示
     * @param msg String
     */
    void setSubtitle(String msg);
    /**
     *  设置底部提示
     * @param msg String
     */
    void setFooter(String msg);

    void run(Runnable runnable);

    void showMsg(String msg);
}
