/*
 * Declares the presenter and view pair for a point's incident list. The presenter loads incidents,
 * saves a PointIncident and picks a report route. The view shows the list, the empty state,
 * messages and an unqualified dialog, and opens either the plan report or the line report.
 */
package tw.pelrolio.android.ui.pubLick.contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.Publick.PublicIncident;
import tw.pelrolio.android.bean.Publick.PublicPointBean;
import tw.pelrolio.android.bean.Report.LinePublicBean;

public interface PublicIncidentContract {
    public interface Presenter {

        void loadIncidents();

        void init(Bundle bundle);

        void saveIncident(PointIncident pointIncident);

        void showFailedItems();

        void goToReport(String incidentContent);

        /**
         * Takes a PublicIncident, while the view's line-report call needs a LinePublicBean
         * instead.
         */
        void showLinePublic(PublicIncident pubLickIncident);
    }

    public interface View2 {

        void initView();

        void initListener();

        void setNoContentVisible(int visible);

        void showMsg(String message);

        void showUnqualifiedDialog();

        void exit();

        void postDelayed(Runnable runnable, long delayMillis);

        /**
         * The point bean comes first, then the photo files, the content and the title, in that
         * order.
         */
        void toPlanReport(PublicPointBean pointBean, String planFile, String content, String title);

        void toLineReport(LinePublicBean linePublicBean);

        void setList(List<PublicIncident> incidentList);
    }
}
