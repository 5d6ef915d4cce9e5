/*
 * Declares what the web page screen asks of its presenter: reading the launching intent, supplying
 * user and community values, downloading files, setting titles and composing replies to online SMS
 * messages.
 */
package tw.pelrolio.android.ui.Web.presenter;

import android.content.Intent;

import tw.pelrolio.android.bean.OnLineSMS.OnLineSMSDepUserBean;

public interface WebPresenter {

    void handleIntent(Intent intent);

    void logUrl(String Url);

    String getUserCode();

    String getCommId();

    String getCachedString();

    void loadNewsContent(String sourceContent);

    void reload();

    boolean isDownloadableFile(String path);

    void downloadFile(final String url);

    void updateTitle(String title);

    void exitAfterDelay();

    void loadSmsTemplate(String bodyHtml);

    void selectReplyPerson();

    void setReplyPerson(OnLineSMSDepUserBean user);

    void sendReply(String content);
}
