/*
 * Declares the two sides of the scan-and-check-off screen: the View performs UI changes, launches
 * the scanner and makes network calls, while the Presenter reacts to clicks and results.
 */
package tw.pelrolio.android.ui.Visitor.contract;

import tw.pelrolio.android.bean.Visitor.VisitorBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

//扫码界面接口
public interface CancelFragmentContract {
    interface View extends BaseHostDelegate {
        void setListeners();

        void setScanButtonVisibility(int visibility);

        void openScanner();

        void queryVisitor(String qrCode);

        void setVisitorName(String name);

        void setVisitorCompany(String company);

        void setVisitorTime(String appointTime);

        void setVisitorCode(String filingNo);

        void setVisitorPurpose(String visitReason);

        void setSubmitButtonVisibility(int visibility);

        /**
         * Both values are passed unchanged to the release request built in CancelFragment.
         */
        void cancelVisitor(String filingNo, String message);
    }

    interface Presenter {
        void start();

        void handleScanResult(String qrCode);

        void handleVisitorResult(VisitorBean visitor);

        void onScanClicked();

        /**
         * Receives whatever text the code field shows when submit is clicked.
         */
        void onCancelClicked(String optMsg);
    }
}
