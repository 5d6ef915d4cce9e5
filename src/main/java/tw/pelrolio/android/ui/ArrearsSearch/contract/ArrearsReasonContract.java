/*
 * Declares the interfaces for a follow-up record form on arrears. The presenter takes an Intent
 * and offers reasons, measures and other option lists through the view's dialogs. It keeps photos
 * through addPhoto and editPhoto, which the view shows with setFileList and toPictureEdView.
 * submitReason takes seven text fields, and saveReason takes file urls as one string, while
 * getSubmitFile takes an array.
 */
package tw.pelrolio.android.ui.ArrearsSearch.contract;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.ArrearsSearch.ArrearsReasonBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface ArrearsReasonContract {
    interface ArrearsReasonPresenter {
        void handleIntent(Intent intent);

        void chooseMeasure();

        void showReasons(List<ArrearsReasonBean> reasonBeen);

        void applyReason(List<ArrearsReasonBean> reasonBeen1);

        void submitReason(String followUpTarget, String followUpContent, String caseStatus, String contactRecord, String lawyerSent, String lawsuitStatus, String remark);

        void editPhoto(String path);

        void chooseOption(String typeName);

        void addPhoto(String path);

        void saveReason(String fileUrls);
    }

    interface ArrearsReasonView extends BaseHostDelegate {
        void initActionBar();

        void initRecycleView();

        void setTvReasonText(String msg);

        void showReasonDialog(List<ArrearsReasonBean> reasonBeen);

        void initListener();

        void showSelectDialog(String title,List<String> list);

        void showMeasureDialog(List<String> list);

        void getSubmitFile(String[] files);

        /**
         * Twelve positional values; ltrIsSend is the only int among them.
         */
        void saveData(String custId, String roomId, String feesId, String arrearsTypeCode, String planYear, String followContent,
                      String measures, String remark, int ltrIsSend, String lawsuitProgress, String ltrSendDate, String ltrUploadImgs);

        void setFileList(List<String> imageUrlList);

        void toPictureEdView(String url);

        void exit();
    }
}
