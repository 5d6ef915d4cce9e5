package tw.pelrolio.android.ui.ArrearsSearch.contract;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.ArrearsSearch.ArrearsReasonBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

/**
 * Contract for recording an arrears reason. The presenter collects the reason text, the measure
 * and the picked pictures, and the view performs the save.
 */
public interface ArrearsReasonContract {
    interface ArrearsReasonPresenter {
        void handleIntent(Intent intent);

        void loadData();

        void showReasons(List<ArrearsReasonBean> reasonBeen);

        void showReasonOptions(List<ArrearsReasonBean> reasonBeen1);

        void submitReason(String custId, String custName, String custPhone, String roomIdText, String remark, String roomId, String feeIdsText);

        void onReasonChanged(String msg);

        void onPictureSelected(String url);

        void onMeasureSelected(String measure);

        void onSelectDialogOpen(String title);
    }

    interface ArrearsReasonView extends BaseHostDelegate {
        void initActionBar();

        void initRecycleView();

        void setTvReasonText(String msg);

        void setReasonList(List<ArrearsReasonBean> reasonBeen);

        void initListener();

        void showSelectDialog(String title,List<String> list);

        void showMeasureDialog(List<String> list);

        void getSubmitFile(String[] files);

        /**
         * Positional Strings. Callers must keep this argument order in step with the
         * implementation.
         */
        void saveData(String custId, String custName, String custPhone, String roomIdText, String reason, String measure,
                      String remark, String url, int maxSize, String roomFile, String feeIDs, String roomId);

        void setFileList(List<String> imageUrlList);

        void toPictureEdView(String url);

        void exit();
    }
}
