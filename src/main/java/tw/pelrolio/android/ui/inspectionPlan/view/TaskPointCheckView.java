package tw.pelrolio.android.ui.inspectionPlan.view;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface TaskPointCheckView extends BaseHostDelegate {
    void showCheckName(String name);

    void setCheckRange(String start, String end);

    void setEmptyVisibility(int visibility);

    /**
     * Start and end come before the name, which differs from showCheckName.
     */
    void saveCheckRecord(String start, String end, String name);

    /**
     * isAppend chooses between appending and replacing.
     */
    void showCheckList(List<TaskPoint> points, boolean isAppend);

    void showCheckLoading();

    void hideCheckLoading();

    void showCheckTip(String tip);

    void setCheckIndex(int selectIndex);

    /**
     * Same shape as PointIncidentView.showPointIncident.
     */
    void showCheckPoint(TaskPoint info, String title, String taskBeanCode, String taskStandardCode);

    void setCheckState(int state);

    void showCheckResult(String checkPositionCode, String overTime);

    /**
     * The check id, remark and position code are all strings, so order matters.
     */
    void saveCheckNote(String checkId, String remark, String checkPositionCode);

    /**
     * The two trailing booleans match the order of TaskPointDetailView.setFragmentData.
     */
    void showCheckDetail(String title, String status, boolean isEnable, TaskPoint info, boolean isShow, boolean navigateToPictureList);

    /**
     * Six strings in a row, with images packed into one string. showCheckImages takes an array
     * instead.
     */
    void saveCheckResult(String checkId, String status, String remark, String images, String checkPositionCode, String checkRecordId);

    void finishCheck();

    void setCheckPosition(int position);

    void clearCheckList();

    void showCheckImages(String[] images);

    void retryCheck();
}
