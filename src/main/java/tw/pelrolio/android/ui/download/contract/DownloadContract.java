/*
 * Declares the two interfaces that split the download screen's work between a screen side and a
 * receiving side. The screen side sets up the action bar and list, toggles the progress and empty
 * views, offers the exit flow, and starts one fetch per task kind, some for a given user id. The
 * receiving side takes each fetched result as one typed list or bean per data kind, plus the
 * Intent the screen was opened with. A class implementing either side must supply every method, so
 * a new data kind means a new method here and in each implementation.
 */
package tw.pelrolio.android.ui.download.contract;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Ambient.AmbientPoint;
import tw.pelrolio.android.bean.Ambient.AmbientStandard;
import tw.pelrolio.android.bean.Download.DownloadBean;
import tw.pelrolio.android.bean.Green.GreenPoint;
import tw.pelrolio.android.bean.Green.GreenStandard;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskStandard;
import tw.pelrolio.android.bean.Main.model.BaseInfoBean;
import tw.pelrolio.android.bean.NewEquipment.EquipmentBean;
import tw.pelrolio.android.bean.NewEquipment.EquipmentLineBean;
import tw.pelrolio.android.bean.NewEquipment.SpaceLineBean;
import tw.pelrolio.android.bean.NewEquipment.TaskFinishUserBean;
import tw.pelrolio.android.bean.Pest.PestPoint;
import tw.pelrolio.android.bean.Pest.PestStandard;
import tw.pelrolio.android.bean.Publick.PublicStandard;
import tw.pelrolio.android.bean.QualityInspector.QualityInspStandard;
import tw.pelrolio.android.bean.QualityInspector.QualityInspectorAddBean;
import tw.pelrolio.android.bean.QualityInspector.QuestionTypeBean;
import tw.pelrolio.android.bean.Secure.SecurePoint;
import tw.pelrolio.android.bean.Secure.SecureStandard;
import tw.pelrolio.android.bean.Trash.TrashPoint;
import tw.pelrolio.android.bean.Trash.TrashStandard;
import tw.pelrolio.android.bean.lineroominspection.InspectionRoomBean;
import tw.pelrolio.android.bean.lineroominspection.Rectify.RectifyRoomBean;
import tw.pelrolio.android.bean.lineroominspection.common.CommonUnitBean;
import tw.pelrolio.android.bean.lineroominspection.common.LineRoomCause;
import tw.pelrolio.android.bean.lineroominspection.common.ProblemTypeBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

/**
 * Contract between the download screen and its presenter. View holds what the screen does for the
 * presenter; Presenter holds the calls the screen makes to hand fetched data back.
 */
public interface DownloadContract {
    /**
     * Screen-side calls. Besides layout setup and visibility toggles, it holds the get methods
     * that start each network fetch; the public, ambient, secure, equipment patrol and plain task
     * fetches take a user id, while the others take no argument.
     */
    public interface View extends BaseHostDelegate {
        void initActionBar();

        void initRecyclerView();

        /**
         * Hands the screen the built list of download entries together with the user id they
         * belong to.
         */
        void setDownloadWork(List<DownloadBean> list, String user_id);

        void setProgressVisible(boolean visible);

        /**
         * Takes an int, unlike the boolean taken by setProgressVisible, so the implementation
         * decides how the number maps to shown or hidden.
         */
        void setNnoContentVisible(int visible);

        void getDownloadTask(String userID);

        void getPublicDownloadTask(String userID);//公共任务

        void getAmbientDownloadTask(String userID);//环境任务

        void getSecureDownloadTask(String userID);//安防任务

        void getEquipmentPatrolTask(String userID);

        void getQualityInspectorTask();//品质检查路线

        void getBaseInfo();

        void getLineRoomDownloadTask();//离线房屋巡检

        void getDownloadRectifyTask();

        void exit();

        /**
         * Reports a yes or no state that the exit flow can consult before choosing between exit
         * and showExitDialog.
         */
        boolean isDownloaded();

        void showExitDialog();

    }

    /**
     * Receiving side: each show method takes one kind of fetched data. showTasks takes raw JSON
     * text rather than parsed beans, and a few methods also take the id of the record the list
     * belongs to.
     */
    public interface Presenter {
        void showTasks(String json);

        void showTaskPoints(List<TaskPoint> data);

        void exitPage();

        void showBaseInfo(BaseInfoBean infoBean);

        void showTaskStandards(List<TaskStandard> data);

        /**
         * The equipmentID names the equipment whose finish users are being delivered.
         */
        void showTaskFinishUsers(List<TaskFinishUserBean> data, String equipmentID);

        void showAmbientPoints(List<AmbientPoint> data);

        void showAmbientStandards(List<AmbientStandard> data);

        void showSecurePoints(List<SecurePoint> data);

        void showSecureStandards(List<SecureStandard> data);

        /**
         * The equipmentID here names the parent record of the delivered lines.
         */
        void showEquipmentLines(List<EquipmentLineBean> data, String equipmentID);

        /**
         * The lineID names the line the delivered equipment belongs to.
         */
        void showEquipments(List<EquipmentBean> data, String lineID);

        /**
         * The userID names the user the space lines were fetched for.
         */
        void showSpaceLines(List<SpaceLineBean> data, String userID);

        void showQualityInspStandards(List<QualityInspStandard> data);

        void showQuestionTypes(List<QuestionTypeBean> typeBeen);

        void showQualityInspectorAdds(List<QualityInspectorAddBean> data);

        void showPestPoints(List<PestPoint> data);

        void showGreenPoints(List<GreenPoint> data);

        void showPestStandards(List<PestStandard> data);

        void showGreenStandards(List<GreenStandard> data);

        void showTrashPoints(List<TrashPoint> data);

        void showTrashStandards(List<TrashStandard> data);

        void showCommonUnits(List<CommonUnitBean> data);

        void showProblemTypes(List<ProblemTypeBean> data);

        void showLineRoomCauses(List<LineRoomCause> data);

        void showInspectionRooms(List<InspectionRoomBean> rooms);

        void showRectifyRooms(List<RectifyRoomBean> data);

        void showPublicStandards(List<PublicStandard> data);//公共任务

        /**
         * Receives the Intent that opened the screen, so that its extras can be read.
         */
        void handleIntent(Intent intent);
    }
}
