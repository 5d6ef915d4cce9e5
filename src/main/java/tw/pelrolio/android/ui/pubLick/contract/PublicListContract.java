/*
 * Declares an Intent setup callback and the list view it goes with. The view can show either
 * inspection task points or public points, each list paired with a check type string, plus an
 * empty state.
 */
package tw.pelrolio.android.ui.pubLick.contract;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;
import tw.pelrolio.android.bean.Publick.PublicPointBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface PublicListContract {
    public interface IntentCallback {
        void init(Intent intent);
    }

    public interface PublicListView extends BaseHostDelegate {

        /**
         * Inspection task points arrive together with the check type.
         */
        void setInspList(List<TaskPoint> list, String checkType);

        void setNoContentVisible(int visible);

        void initActionBar();

        void initRecycleView();

        void setPublicList(List<PublicPointBean> list, String checkType);
    }
}
