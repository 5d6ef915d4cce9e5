package tw.pelrolio.android.ui.Pest.contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.Pest.PestPoint;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface PointActionContract {

    interface PointActionPresenter {

        void load();

        void restoreState(Bundle data);

        void selectPoint(PestPoint point);

        void addIncident(PointIncident incident);

        void setCheckedFlag(String position, boolean check);

        void selectPosition(int position);

        void markPoint(PestPoint point);

        void editPoint(PestPoint point);

        void deletePoint(PestPoint point);

        void confirmPoint(PestPoint point);

        void setRemark(String remark);

        void setLabel(String label);

        void submit();

        void setDescription(String description);

        void submitCode(String title, String label);

        void setPointCodeValue(String pointCode);
    }

    interface PointActionView extends BaseHostDelegate {

        void initRecycleView();

        void initListener();

        void showPoints(List<PestPoint> points);

        void showPointState(String title, String remark, PestPoint point, boolean check);

        /**
         * Every detail field arrives as a String, including count and level, so the view only
         * displays them.
         */
        void showDetails(String title, String count, String risk, String level, String description, String extra, String remark);

        void setNoContentVisibility(int visibility);

        void setPosition(int position);

        void exit();

        void setStatus(int status);

        void showMessage(String msg);

        void showTitledMessage(String title, String message);

        void refreshList();

        void finishView();

        void closePage();

        @Override
        boolean checkPermission(String permission);

        @Override
        void postDelayed(Runnable runnable, long delay);

        @Override
        void showMsg(String msg);
    }

}
