package tw.pelrolio.android.ui.Trash.contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.Trash.TrashPoint;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

/**
 * Contract for editing trash points: the view inherits BaseHostDelegate and redeclares three of
 * its methods below.
 */
public interface TrashPointEditContract {
    interface TrashPointEditView extends BaseHostDelegate {
        void showPoints(List<TrashPoint> points);

        void setEmptyVisibility(int visibility);

        void initRecycleView();

        void initListener();

        void exit();

        void setSelectedIndex(int index);

        void setPageIndex(int pageIndex);

        void refresh();

        void showPointEdit(String type, String code, TrashPoint trashPoint, boolean canScroll);

        void showPointDetail(String code, String name, String trashType, String department, String city, String classTypeStr, String std);

        void showRange(String range, String selectedRange);

        void dismissDialog();

        void reload();

        /**
         * Implementations must provide both showMessage, declared here, and showMsg, inherited
         * from BaseHostDelegate.
         */
        void showMessage(String msg);

        @Override
        boolean checkPermission(String permission);

        @Override
        void postDelayed(Runnable runnable, long delayMillis);

        @Override
        void showMsg(String msg);
    }

    interface TrashPointEditPresenter {
        void start();

        void restoreState(Bundle savedInstanceState);

        void onKeywordChanged(String key);

        void deletePoint(TrashPoint trashPoint);

        void openPoint(TrashPoint trashPoint);

        void editPoint(TrashPoint trashPoint);

        void selectItem(int index);

        void onCodeChanged(String key);

        void onNameChanged(String nKey);

        void searchPoint(String code);

        /**
         * The isNew flag passes with the key, so one call covers both new and existing points.
         */
        void setRangeFilter(String key, boolean isNew);

        void filterByRange(String range, String selectedRange);

        void release();

        void openPointIncident(PointIncident pointIncident);

        void reportPoint(TrashPoint trashPoint);

        void togglePoint(TrashPoint trashPoint);
    }
}
