package tw.pelrolio.android.ui.pubLick.contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.Publick.PublicPointBean;

/**
 * Presenter and view for adding, editing, deleting and saving public-area points, with scanning
 * and location choice.
 */
public interface PublicPointEditContract {
    interface Presenter {

        void start();

        void init(Bundle bundle);

        void setPointIncident(PointIncident pointIncident);

        void selectObject(String tvObjectName, String parentCode);

        void setSuperCode(String superCode);

        void setCode(String code);

        void setClassType(String classType);

        void onItemClick(int position);

        void loadPoints(String name, boolean isResume);

        void selectPoint(PublicPointBean publicPointBean);

        void addPoint(PublicPointBean publicPointBean);

        void editPoint(PublicPointBean publicPointBean);

        void setRoomCode(String roomCode);

        void deletePoint(PublicPointBean pubLickBean);

        void savePoint(PublicPointBean publicPointBean);
    }

    interface View2 {

        void showMsg(String message);

        void initActionBar();

        void initAdapter();

        void initListener();

        void exit();

        void setPointList(List<PublicPointBean> pubLickBeans);

        void clearInput();

        void startScan();

        /**
         * Positions sent to these notify calls must match the adapter's list at that moment, or
         * rows are drawn out of step.
         */
        void notifyItemChanged(int position);

        void notifyItemInserted(int position);

        void notifyItemRemoved(int position);

        /**
         * Line, area and building each come as a code then a name, with floor last on its own.
         */
        void setLocation(String lineCode, String lineName, String areaCode, String areaName, String buildCode, String buildName, String floor);

        void postDelayed(Runnable runnable, long success);

        void setLineAndArea(String lineCode, String areaCode);

        void setPoint(String name, String code, PublicPointBean pointBean, boolean isHave);

        /**
         * Returns whether the given permission is granted, so the presenter can check it before
         * acting.
         */
        boolean checkPermission(String permission);
    }
}
