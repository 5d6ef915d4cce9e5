/*
 * Pairs a presenter interface for pest incidents with the view it drives. The view extends
 * BaseHostDelegate, while the presenter extends nothing. Presenter calls take input such as a
 * Bundle, a description string or an incident. View methods render lines and incident lists,
 * navigate to the detail screen, or exit.
 */
package tw.pelrolio.android.ui.Pest.contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.Pest.PestIncident;
import tw.pelrolio.android.bean.Pest.PestPoint;
import tw.pelrolio.android.bean.Report.LinePublicBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

/**
 * 虫害事件契約類
 */

public interface IncidentContract {

    interface IncidentPresenter {

        void load();

        void restoreState(Bundle data);

        void openIncidentDetail(String description);

        void addIncident();

        /**
         * Saving takes a PointIncident, while opening takes a PestIncident, so the two calls
         * differ in type.
         */
        void saveIncident(PointIncident incident);

        void openIncident(PestIncident incident);
    }

    interface IncidentView extends BaseHostDelegate {

        void showLineInfo(LinePublicBean line);

        /**
         * The three String arguments share one type, so a swapped order still compiles.
         */
        void toIncidentDetail(PestPoint point,String planFile, String planContent, String title);

        void initRecycleView();

        void initListener();

        void showIncidents(List<PestIncident> incidentList);

        void setNoContentVisibility(int visibility);

        void exit();

        void showOverLimitDialog();
    }

}
