/*
 * Declares a read-only screen of one standard's fields: code, content, profession, importance,
 * inspection method and allowed deviation. The presenter's only entry is the launch intent.
 */
package tw.pelrolio.android.ui.lineroominspection.contract;

import android.content.Intent;

public interface StandardDetailContract {
    public interface StandardDetailView {
        void initActionBar();

        void setTvStandardCodeText(String standardNo);

        void setTvStandardContentText(String standardContent);

        void setTvBelongProfessionText(String belongProfession);

        void setTvImportanceText(String importance);

        void setTvInspectionMethodText(String inspectionMethod);

        void setTvAllowDeviationText(String allowDeviation);

        /**
         * This view does not extend BaseHostDelegate and declares showMsg and postDelayed itself.
         */
        void showMsg(String s);

        void postDelayed(Runnable runnable, long delay);

        void exit();
    }

    public interface StandardDetailPresenter {
        void handleIntent(Intent intent);
    }
}
