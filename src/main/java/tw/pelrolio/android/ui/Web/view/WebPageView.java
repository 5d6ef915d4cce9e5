/*
 * Declares the callbacks a presenter can make on the host of a web page screen, on top of
 * BaseHostDelegate. They cover setting up the web view, action bar and listeners, showing either a
 * URL or raw HTML, the online-message reply flow, and downloading and opening files.
 */
package tw.pelrolio.android.ui.Web.view;

import android.graphics.drawable.Drawable;

import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface WebPageView extends BaseHostDelegate{
    void initWebView();

    void initActionBar(String title, boolean isOnlineSMS);

    void setEtOnLineSMSContentDrawableLeft(Drawable drawableLeft);

    void showOnLineSMSBox(); //显示在线消息回复框

    void setTitle(String title); //设置标题

    void loadUrl(String url, boolean isGetOnLineSMSDetail); //设置链接

    void loadData(String htmlContent);//设置html代码内容

    void login(); //客户端与网页登录

    void changeOnLineSMSReadStatus(String toUserCode); //改变消息设置为已读

    void getInternalInformationDetail(String messageId, int info_from); //获取站内消息详情

    void getOnLineSMSDetail(final String messageId); //获取在线消息的详情数据

     void onLineSMSSend(String messageId, String selectTypeName, String selectTypeCode, String content, String toUserCode); //在线消息的回复功能

    void  downloadAndOpenFile(String absoluteUrl, String fileName); //下载、打开文件

    void exit();

    void toSelectReplyPerson();

    void initListener();
}
