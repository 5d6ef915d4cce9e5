package tw.pelrolio.android.ui.Green.contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.Green.GreenIncident;
import tw.pelrolio.android.bean.Green.GreenPoint;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.Report.LinePublicBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

/**
 * 功能：绿化报事 contract
 */

public interface GreenIncidentContract {
    interface GreenIncidentView extends BaseHostDelegate{
        void setEmptyVisibility(int visibility);
        void setIncidentList(List<GreenIncident> list);
        void initRecycleView();
        void initListener();
        /**
         * The point, plan file, plan content and title are passed separately. The three strings
         * share one type, so swapped arguments still compile.
         */
        void toIncidentDetail(GreenPoint point, String planFile, String planContent, String title);
        void showOverLimitDialog();
        void exit();
        void showLineReport(LinePublicBean bean);
    }

    interface GreenIncidentPresenter{
        void initArguments(Bundle arguments);
        /**
         * Opening uses a GreenIncident, while saving uses a PointIncident, and opening the detail
         * needs only the description.
         */
        void openIncident(GreenIncident incident);
        void addIncident();
        void loadIncidents();
        void saveIncident(PointIncident incident);
        void openIncidentDetail(String desc);
    }
}
