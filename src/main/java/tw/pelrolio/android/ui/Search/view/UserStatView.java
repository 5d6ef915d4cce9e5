/*
 * getUserOnline requests the statistics, and four text setters show the ERP, app, login and
 * overall sums.
 */
package tw.pelrolio.android.ui.Search.view;

public interface UserStatView {

    void initActionBar();

    void setTvErpSumText(String text);

    void setTvAppSumText(String text);

    void setTvLoginSumText(String text);

    void setTvSumText(String text);

    void getUserOnline();
}
