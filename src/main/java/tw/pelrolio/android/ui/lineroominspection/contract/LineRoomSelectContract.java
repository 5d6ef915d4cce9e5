/*
 * Declares the view and presenter for a screen that lists InspectionBatchBean groups for one task
 * in inspection mode, rectify mode or both. The view exposes a text setter for each status count,
 * plus visibility switches for the inspection, reform and unit-selection areas. Its navigation
 * methods are overloaded to take either an InspectionRoomBean or a RectifyRoomBean. The presenter
 * takes the launch intent or a bare Serializable, accepts selections of standards, rooms and
 * units, searches units by keyword and confirms the selection.
 */
package tw.pelrolio.android.ui.lineroominspection.contract;

import android.content.Intent;

import java.io.Serializable;
import java.util.List;

import tw.pelrolio.android.bean.lineroominspection.InspectionBatchBean;
import tw.pelrolio.android.bean.lineroominspection.InspectionRoomBean;
import tw.pelrolio.android.bean.lineroominspection.LineRoomInspectionBean;
import tw.pelrolio.android.bean.lineroominspection.Rectify.LineRoomRectifyBean;
import tw.pelrolio.android.bean.lineroominspection.Rectify.RectifyRoomBean;
import tw.pelrolio.android.bean.lineroominspection.Rectify.RectifyRoomStandardBean;
import tw.pelrolio.android.bean.lineroominspection.RoomObjectStandardBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface LineRoomSelectContract {

    public interface LineRoomSelectView extends BaseHostDelegate {
        void initActionBar(String taskName);

        void initListener();

        /**
         * The two flags are independent, so the list can be prepared for inspection data, rectify
         * data, both or neither.
         */
        void initRecycleView( boolean isInspection, boolean isRectify);

        void setList(List<InspectionBatchBean> batchBeanList);

        void exit();

        void setLlInspectionVisible(int visible);

        void setLlReformVisible(int visible);

        void setLLSelectUnitVisible(int visible);

        void setTvUnitText(String Text);

        /**
         * The boolean comes first and the bean second; selectUnitRectification mirrors this for a
         * LineRoomRectifyBean.
         */
        void selectUnitInspection(boolean b, LineRoomInspectionBean bean);

        void selectUnitRectification(boolean b, LineRoomRectifyBean bean);

        void setTvOverdueText(String tvOverdueText);

        void setTvFinishText(String tvFinishText);

        void setTvRectifyText(String tvRectifyText);

        void setTvRectifyInText(String tvRectifyText);

        void setTvReformText(String tvReformText);

        void setTvStayCheckText(String tvStayCheckText);

        void setTvNotRectifyText(String tvNotRectifyText);

        void setTvEndCheckText(String tvEndCheckText);

        void setTvUnfinishedText(String tvUnfinishedText);

        void seTvAllText(String tvAllText);

        /**
         * Overloaded on the bean type, so the argument's static type picks the inspection or the
         * rectify variant; the two detail methods below use separate names instead.
         */
        void toSelectRoomActivity(InspectionRoomBean bean);

        void toSelectRoomActivity(RectifyRoomBean bean);

        void toLineRoomInspectionDetailActivity(InspectionRoomBean bean);

        void toLineInspectionReformDetailActivity(RectifyRoomBean bean);

        void showDialog();
    }

    public interface LineRoomSelectPresenter {

        void loadSelection();

        void handleIntent(Intent intent);

        /**
         * The list forms of selection, next to the single-room selectInspectionRoom and
         * selectRectifyRoom below.
         */
        void selectRoomObjects(List<RoomObjectStandardBean> objects);

        void selectRectifyRooms(List<RectifyRoomStandardBean> rooms);

        void selectInspectionRoom(InspectionRoomBean room);

        void selectRectifyRoom(RectifyRoomBean room);

        void confirmSelection();

        void searchUnits(String keyword);

        void handleSerializable(Serializable serializable);
    }
}
