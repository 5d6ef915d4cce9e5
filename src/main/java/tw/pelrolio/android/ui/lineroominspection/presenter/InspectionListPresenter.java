/*
 * Drives the room-selection screen of a line-room task, in either inspection or rectification
 * mode. handleIntent reads the task id and mode, loads the task bean, derives the "OUT" range flag
 * and sets up the view. loadSelection then either summarises the whole task or, once
 * handleSerializable has stored a chosen building unit, narrows everything to that unit. Both
 * paths put per-status counts into the tab labels. They also hand the view a list of groups: one
 * per building, unit and floor, or one public-area group for "OUT" tasks. Room taps are routed by
 * completion state, by whether standards are downloaded, and by range.
 */
package tw.pelrolio.android.ui.lineroominspection.presenter;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.lineroominspection.InspectionBatchBean;
import tw.pelrolio.android.bean.lineroominspection.InspectionRoomBean;
import tw.pelrolio.android.bean.lineroominspection.LineRoomInspectionBean;
import tw.pelrolio.android.bean.lineroominspection.Rectify.LineRoomRectifyBean;
import tw.pelrolio.android.bean.lineroominspection.Rectify.RectifyRoomBean;
import tw.pelrolio.android.bean.lineroominspection.Rectify.RectifyRoomStandardBean;
import tw.pelrolio.android.bean.lineroominspection.RoomObjectStandardBean;
import tw.pelrolio.android.bean.lineroominspection.model.LineRoomInspectionModel;
import tw.pelrolio.android.bean.lineroominspection.model.LineRoomRectifyModel;
import tw.pelrolio.android.ui.lineroominspection.contract.LineRoomSelectContract;
import tw.pelrolio.android.util.CommonUtils;

public class InspectionListPresenter implements LineRoomSelectContract.LineRoomSelectPresenter {
    private final LineRoomSelectContract.LineRoomSelectView view;
    private final LineRoomInspectionModel inspectionModel;
    private final LineRoomRectifyModel rectifyModel;

    private boolean isInspection;
    private String taskId;
    // "OUT" range tasks list public areas instead of building units
    private boolean isOutOfRange;
    private LineRoomInspectionBean inspectionBean;
    private LineRoomRectifyBean rectifyBean;
    /**
     * Status label passed to every list query. handleIntent sets a default for each mode, and
     * searchUnits replaces it.
     */
    private String statusFilter;

    /**
     * The chosen unit, set by handleSerializable. While both unit fields are null, loadSelection
     * shows the whole-task summary.
     */
    private InspectionRoomBean roomBean;
    private RectifyRoomBean rectifyRoomBean;

    public InspectionListPresenter(LineRoomSelectContract.LineRoomSelectView view) {
        this.view = view;
        inspectionModel = new LineRoomInspectionModel();
        rectifyModel = new LineRoomRectifyModel();
    }

    @Override
    public void handleIntent(Intent intent) {
        taskId = intent.getStringExtra("taskId");
        isInspection = intent.getBooleanExtra("IsInspection", false);

        // Without a task id the screen shows a message and closes after 1000 ms. The early return
        // keeps the model lookups below from running.
        if (CommonUtils.isBlank(taskId)) {
            view.showMsg("参数错误");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
            return;
        }

        if (isInspection) {
            // Inspection lists start on the all-rooms filter, while rectification lists start on
            // the filter used for its first count.
            statusFilter = "全部";
            inspectionBean = inspectionModel.getLineRoomInspectionBean(taskId);
            // The range flag is true only when the task's range equals "OUT" exactly.
            isOutOfRange = inspectionBean.getRange().equals("OUT");
            view.initActionBar(inspectionBean.getCommName() + "-" + inspectionBean.getBatchName());
        } else {
            statusFilter = "应整改";
            rectifyBean = rectifyModel.getLineRoomRectifyBean(taskId);
            isOutOfRange = rectifyBean.getRange().equals("OUT");
            view.initActionBar(rectifyBean.getCommName() + "-" + rectifyBean.getBatchName());
        }

        // Both flags go to the list setup, so the adapter can tell inspection from rectification
        // rows and public areas from unit rooms.
        view.initRecycleView(isInspection, isOutOfRange);
        view.initListener();
        // OUT tasks have no building units, so the unit picker is hidden.
        view.setLLSelectUnitVisible(isOutOfRange ? View.GONE : View.VISIBLE);

        // Only one of the two status bars is visible, matching the mode.
        if (isInspection) {
            view.setLlInspectionVisible(View.VISIBLE);
            view.setLlReformVisible(View.GONE);
        } else {
            view.setLlInspectionVisible(View.GONE);
            view.setLlReformVisible(View.VISIBLE);
        }
    }

    @Override
    public void selectInspectionRoom(InspectionRoomBean roomBean) {
        // Rooms checked in the order below. A completed room (value 1) only opens a dialog. A room
        // without downloaded standards gets a message. Otherwise "OUT" rooms go straight to the
        // detail screen and all others go to room selection.
        if (1 == roomBean.getIsComplete()) {
            view.showDialog();
        } else if (!inspectionModel.getIsStandard(roomBean)) {
            view.showMsg("该房屋还未下载标准");
        } else if (isOutOfRange) {
            view.toLineRoomInspectionDetailActivity(roomBean);
        } else {
            view.toSelectRoomActivity(roomBean);
        }
    }

    @Override
    public void selectRectifyRoom(RectifyRoomBean rectifyRoomBean) {
        // Rectification rooms have no completion check; only the standards download and the range
        // decide the route.
        boolean isRectifyStandard = rectifyModel.getIsStandard(rectifyRoomBean);

        if (!isRectifyStandard) {
            view.showMsg("该房屋还未下载标准");
        } else if (isOutOfRange) {
            view.toLineInspectionReformDetailActivity(rectifyRoomBean);
        } else {
            view.toSelectRoomActivity(rectifyRoomBean);
        }
    }

    @Override
    public void searchUnits(String filter) {
        // Changing the filter reloads whichever view is current: the whole task or the chosen
        // unit.
        statusFilter = filter;
        loadSelection();
    }

    @Override
    public void loadSelection() {
        // A chosen unit in either mode shows its building and unit label and loads that unit's
        // rooms; otherwise the whole-task summary is loaded.
        if (roomBean != null || rectifyRoomBean != null) {
            if (isInspection) {
                assert roomBean != null;
                view.setTvUnitText(roomBean.getBuildSNum() + "栋-" + roomBean.getUnitSNum() + "单元");
            } else {
                view.setTvUnitText(rectifyRoomBean.getBuildSNum() + "栋-" + rectifyRoomBean.getUnitSNum() + "单元");
            }

            loadRoomList();
        } else {
            loadSummary();
        }
    }

    /**
     * Whole-task view: every count query passes null as the scope, so it covers the full task.
     */
    private void loadSummary() {
        if (isInspection) {
            long totalCount = inspectionModel.getInspectionRoomList(taskId, "全部", null);
            long finishedCount = inspectionModel.getInspectionRoomList(taskId, "已完", null);
            long reformCount = inspectionModel.getInspectionRoomList(taskId, "整改", null);

            view.seTvAllText("全部[ " + totalCount + " ]");
            // Rooms needing reform also count as finished, and unfinished is the total minus both.
            // For example, total 10, finished 3 and reform 2 give 已完 5, 未完 5 and 整改 2.
            view.setTvFinishText("已完[ " + (finishedCount + reformCount) + " ]");
            view.setTvUnfinishedText("未完[ " + (totalCount - (finishedCount + reformCount)) + " ]");
            view.setTvReformText("整改[ " + reformCount + " ]");

            List<InspectionBatchBean> batchList = new ArrayList<>();
            // For "OUT" tasks, a single group titled "公区区域" is added, and only when the public
            // room list is not empty. Its first room represents the group. An empty result still
            // reaches setList, as an empty list.
            if (isOutOfRange) {
                InspectionBatchBean batch = new InspectionBatchBean();
                List<InspectionRoomBean> inspectionRoomList = inspectionModel.getPublicRoomList(taskId, statusFilter);
                if (inspectionRoomList.size() > 0) {
                    batch.setTitle("公区区域");
                    batch.setRoomBean(inspectionRoomList.get(0));
                    batch.setRoomList(inspectionRoomList);
                    batchList.add(batch);
                }
                view.setList(batchList);
            } else {
                // One group per building unit. The title is built from building name, unit and
                // floor, and each group runs its own room query with the same filter.
                List<InspectionRoomBean> buildUnitList = inspectionModel.getBuildUnitList(taskId, statusFilter, null);
                for (InspectionRoomBean setBean : buildUnitList) {
                    String title = setBean.getBuildName() + "(栋)-" + setBean.getUnitSNum() + "(单元)-" + setBean.getFloorsNum() + "(层)";
                    InspectionBatchBean batch = new InspectionBatchBean();
                    batch.setTitle(title);
                    batch.setRoomBean(setBean);
                    List<InspectionRoomBean> inspectionRoomList = inspectionModel.getInspectionUnitList(taskId, statusFilter, setBean);
                    batch.setRoomList(inspectionRoomList);
                    batchList.add(batch);
                }
                view.setList(batchList);
            }
        } else {
            // The six rectification counts are shown as returned, with no combining as in
            // inspection mode.
            long req = rectifyModel.getInspectionRoomList(taskId, "应整改", null);
            long noRectify = rectifyModel.getInspectionRoomList(taskId, "未整改", null);
            long inRectify = rectifyModel.getInspectionRoomList(taskId, "整改中", null);
            long waitCheck = rectifyModel.getInspectionRoomList(taskId, "待验收", null);
            long checked = rectifyModel.getInspectionRoomList(taskId, "已验收", null);
            long overdue = rectifyModel.getInspectionRoomList(taskId, "已逾期", null);

            view.setTvRectifyText("应整改[ " + req + " ]");
            view.setTvNotRectifyText("未整改[ " + noRectify + " ]");
            view.setTvRectifyInText("整改中[ " + inRectify + " ]");
            view.setTvStayCheckText("待验收[ " + waitCheck + " ]");
            view.setTvEndCheckText("已验收[ " + checked + " ]");
            view.setTvOverdueText("已逾期[ " + overdue + " ]");

            List<InspectionBatchBean> batchList = new ArrayList<>();
            // The public-area grouping follows the same rule as in inspection mode: the group is
            // added only if rooms exist.
            if (isOutOfRange) {
                InspectionBatchBean batch = new InspectionBatchBean();
                List<RectifyRoomBean> rectifyRoomList = rectifyModel.getPublicRoomList(taskId, statusFilter);
                if (rectifyRoomList.size() > 0) {
                    batch.setTitle("公区区域");
                    batch.setRectifyRoomBean(rectifyRoomList.get(0));
                    batch.setRectifyRoomList(rectifyRoomList);
                    batchList.add(batch);
                }
                view.setList(batchList);
            } else {
                List<RectifyRoomBean> buildUnitList = rectifyModel.getBuildUnitList(taskId, statusFilter, null);
                for (RectifyRoomBean setBean : buildUnitList) {
                    String title = setBean.getBuildName() + "(栋)-" + setBean.getUnitSNum() + "(单元)-" + setBean.getFloorsNum() + "(层)";
                    InspectionBatchBean batch = new InspectionBatchBean();
                    batch.setTitle(title);
                    batch.setRectifyRoomBean(setBean);
                    List<RectifyRoomBean> rectifyRoomList = rectifyModel.getInspectionUnitList(taskId, statusFilter, setBean);
                    batch.setRectifyRoomList(rectifyRoomList);
                    batchList.add(batch);
                }
                view.setList(batchList);
            }
        }
    }

    /**
     * Unit view: same counts and grouping as the summary, but every query is scoped to the chosen
     * unit bean. There is no "OUT" branch here, so the result is always grouped by building unit.
     */
    private void loadRoomList() {
        if (isInspection) {
            long all = inspectionModel.getInspectionRoomList(taskId, "全部", roomBean);
            long finished = inspectionModel.getInspectionRoomList(taskId, "已完", roomBean);
            long reform = inspectionModel.getInspectionRoomList(taskId, "整改", roomBean);

            List<InspectionBatchBean> batchList = new ArrayList<>();
            List<InspectionRoomBean> buildUnitList = inspectionModel.getBuildUnitList(taskId, statusFilter, roomBean);
            for (InspectionRoomBean setBean : buildUnitList) {
                String title = setBean.getBuildName() + "(栋)-" + setBean.getUnitSNum() + "(单元)-" + setBean.getFloorsNum() + "(层)";
                InspectionBatchBean batch = new InspectionBatchBean();
                batch.setTitle(title);
                batch.setRoomBean(setBean);
                List<InspectionRoomBean> inspectionRoomList = inspectionModel.getInspectionUnitList(taskId, statusFilter, setBean);
                batch.setRoomList(inspectionRoomList);
                batchList.add(batch);
            }

            view.seTvAllText("全部[ " + all + " ]");
            view.setTvFinishText("已完[ " + (finished + reform) + " ]");
            // Same arithmetic as the summary: unfinished equals all minus finished minus reform.
            view.setTvUnfinishedText("未完[ " + (all - (finished + reform)) + " ]");
            view.setTvReformText("整改[ " + reform + " ]");
            view.setList(batchList);
        } else {
            long req = rectifyModel.getInspectionRoomList(taskId, "应整改", rectifyRoomBean);
            long noRec = rectifyModel.getInspectionRoomList(taskId, "未整改", rectifyRoomBean);
            long inRec = rectifyModel.getInspectionRoomList(taskId, "整改中", rectifyRoomBean);
            long inVal = rectifyModel.getInspectionRoomList(taskId, "待验收", rectifyRoomBean);
            long ended = rectifyModel.getInspectionRoomList(taskId, "已验收", rectifyRoomBean);
            long over = rectifyModel.getInspectionRoomList(taskId, "已逾期", rectifyRoomBean);

            List<InspectionBatchBean> batchList = new ArrayList<>();
            List<RectifyRoomBean> buildUnitList = rectifyModel.getBuildUnitList(taskId, statusFilter, rectifyRoomBean);
            for (RectifyRoomBean setBean : buildUnitList) {
                String title = setBean.getBuildName() + "(栋)-" + setBean.getUnitSNum() + "(单元)-" + setBean.getFloorsNum() + "(层)";
                InspectionBatchBean batch = new InspectionBatchBean();
                batch.setTitle(title);
                batch.setRectifyRoomBean(setBean);
                List<RectifyRoomBean> rectifyRoomList = rectifyModel.getInspectionUnitList(taskId, statusFilter, setBean);
                batch.setRectifyRoomList(rectifyRoomList);
                batchList.add(batch);
            }

            view.setTvRectifyText("应整改[ " + req + " ]");
            view.setTvNotRectifyText("未整改[ " + noRec + " ]");
            view.setTvRectifyInText("整改中[ " + inRec + " ]");
            view.setTvStayCheckText("待验收[ " + inVal + " ]");
            view.setTvEndCheckText("已验收[ " + ended + " ]");
            view.setTvOverdueText("已逾期[ " + over + " ]");
            view.setList(batchList);
        }
    }

    /**
     * Hands the view the mode flag and the task bean loaded in handleIntent, so handleIntent must
     * have run first.
     */
    @Override
    public void confirmSelection() {
        if (isInspection) {
            view.selectUnitInspection(true, inspectionBean);
        } else {
            view.selectUnitRectification(false, rectifyBean);
        }
    }

    /**
     * The caller must pass the bean type that matches the current mode, because the cast depends
     * on isInspection. The list is then reloaded for the new unit.
     */
    @Override
    public void handleSerializable(Serializable serializable) {
        if (isInspection) {
            roomBean = (InspectionRoomBean) serializable;
        } else {
            rectifyRoomBean = (RectifyRoomBean) serializable;
        }
        loadSelection();
    }

    @Override
    public void selectRoomObjects(List<RoomObjectStandardBean> standardList) {
        // Persists the downloaded inspection standards through the model; nothing is reloaded
        // here.
        inspectionModel.saveStandardList(standardList);
    }

    @Override
    public void selectRectifyRooms(List<RectifyRoomStandardBean> standardList) {
        // Persists the downloaded rectification standards through the model.
        rectifyModel.saveStandardList(standardList);
    }
}
