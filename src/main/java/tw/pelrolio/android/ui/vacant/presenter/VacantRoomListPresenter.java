/*
 * Runs the vacant-room task list. init reads taskId, the scan type and the score flag from the
 * intent and closes the screen after one second when taskId is empty; loadData requests a page of
 * rooms and the task's progress. The view returns rooms through setRoomList, which keeps them in
 * rooms for search and QR lookup, and progress through setTaskPointExecutionInfo. Opening a room
 * either goes straight to registration or, when scanning is required and the room has no did time,
 * through a QR scan whose result picks selectedRoom by point ID; toVacantRegister then opens that
 * room.
 */
package tw.pelrolio.android.ui.vacant.presenter;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.PointExecutionBean;
import tw.pelrolio.android.bean.Vacant.VacantRoomBean;
import tw.pelrolio.android.ui.vacant.contract.VacantRoomContract.VacantRoomPresenter;
import tw.pelrolio.android.ui.vacant.contract.VacantRoomContract.VacantRoomView;
import tw.pelrolio.android.util.CommonUtils;

/**
 * @explain 空置房控制器
 */
public class VacantRoomListPresenter implements VacantRoomPresenter {

    private String taskId;
    /**
     * With 1, a room that has no did time is sent through a scan first; any other value opens
     * registration directly. It defaults to 1 when the intent lacks it.
     */
    private int scanType = 1;
    private boolean isScore;

    private List<VacantRoomBean> rooms;
    /**
     * Set by a room click or a scan match and cleared by toScanView; toVacantRegister reads it.
     */
    private VacantRoomBean.RoomsBean selectedRoom;

    private final VacantRoomView view;
    private final int pageSize;
    private boolean loadMore;
    /**
     * Paging starts at page 0.
     */
    private int page;

    public VacantRoomListPresenter(VacantRoomView view) {
        this.view = view;
        pageSize = 10;
        loadMore = false;
        page = 0;
    }

    @Override
    public void init(Intent intent) {
        view.initActionBar();
        view.initRecyclerView();
        view.initListener();
        view.initTabLayoutBar();
        view.initMaterialRefresh();

        taskId = intent.getStringExtra("mVacantTaskID");
        scanType = intent.getIntExtra("mVacantPointScan", 1);
        isScore = intent.getBooleanExtra("mIsScore", false);
        if (CommonUtils.isEmpty(taskId)) {
            view.showMsg("参数错误");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
        }
    }

    @Override
    public void loadData() {
        //加载任务点列表
        loadRoomsByPage(page);
        //请求并显示任务点执行情况，即任务进度
        view.getTaskPointExecutionInfo(taskId);
    }

    /**
     * @param page 分页加载任务点
     * @explain 加载按页获取空置房
     */
    @Override
    public void loadRoomsByPage(int page) {
        this.page = page;
        if (loadMore) {
        }
        view.getVacantRoomList(taskId, page);
    }

    /**
     * @explain 获取空置房列表
     */
    @Override
    public void setRoomList(List<VacantRoomBean> psVacantPointList) {
        if (psVacantPointList == null) {
            psVacantPointList = new ArrayList<>();
        }
        rooms = psVacantPointList;
        // A page of ten or more rooms lets the view offer another page; a shorter page ends
        // paging.
        view.setCanLoadMore(psVacantPointList.size() >= pageSize);

        // rooms holds only the latest page, so search and QR lookup cover just that page. When
        // appending, the rows are added and the flag is reset; otherwise the list is replaced and
        // the empty and list views toggle on its size.
        if (loadMore) {
            loadMore = false;
            view.addRoomList(psVacantPointList, page);
        } else {
            view.setNoContentVisible(psVacantPointList.size() == 0 ? View.VISIBLE : View.GONE);
            view.setRlViewVisible(psVacantPointList.size() == 0 ? View.GONE : View.VISIBLE);
            view.setRoomList(psVacantPointList, page);
        }

    }

    @Override
    public void onRoomClick(VacantRoomBean.RoomsBean vacantRoom) {
        if (vacantRoom != null) {
            selectedRoom = vacantRoom;
            // With scanType 1, a room without a did time goes to scan type 2, and one already
            // visited opens registration. The second argument is true whenever scanType is 0 or
            // the room has a did time.
            if (scanType == 1) {
                //弹出扫描二维码
                if (CommonUtils.isEmpty(vacantRoom.getDidTime())) {
                    view.toScanView(2);
                } else {
                    view.toVacantRegisterActivity(vacantRoom, scanType == 0 || !CommonUtils.isEmpty(vacantRoom.getDidTime()), isScore);
                }

            } else {
                view.toVacantRegisterActivity(vacantRoom, scanType == 0 || !CommonUtils.isEmpty(vacantRoom.getDidTime()), isScore);
            }
        }
    }

    @Override
    public void setTaskPointExecutionInfo(PointExecutionBean executionBean) {
        if (executionBean != null) {
            // Non-mandatory points, and how many of them should be checked: the percentage of
            // them, rounded up. Example: 7 points at 30% gives 2.1, rounded up to 3; 10 points at
            // 30% gives exactly 3 and stays 3.
            int otherCheckPointCount = executionBean.getPointCount() - executionBean.getMustCheckPointCount();
            double percent = (double) executionBean.getOtherPointPercentage();
            int shouldOtherCheckCount = (int) (percent * otherCheckPointCount / 100 % 1 == 0 ? percent * otherCheckPointCount / 100 : (int) (percent * otherCheckPointCount / 100) + 1);
            //必查
            int mustCheckPointCount = executionBean.getMustCheckPointCount();
            int mustCheckedCount = executionBean.getMustCheckPointCheckedCount();

            //普查
            int otherCheckedCount = executionBean.getCheckedCount() - executionBean.getMustCheckPointCheckedCount();


            view.setTvMustCheckPointText("已查" + mustCheckedCount + "/总数" + mustCheckPointCount);
            view.setTvOtherCheckPointText("已查" + otherCheckedCount + "/应查" + shouldOtherCheckCount + "/总数" + otherCheckPointCount);

            // Example: 20 points with 4 mandatory and 6 other points checked give 10 unchecked and
            // 10 checked for the tabs.
            int noCheckCount = executionBean.getPointCount() - mustCheckedCount - otherCheckedCount;

            int checkedCount = mustCheckedCount + otherCheckedCount;
            view.setTabSumView(noCheckCount, checkedCount);

        }
    }

    @Override
    public void completeTask() {
        // Completion is handed to the view with only the taskId.
        view.temporaryTaskComplete(taskId);
    }

    @Override
    public void searchRooms(String key) {
        List<VacantRoomBean> psVacantPointList = new ArrayList<>();
        if (CommonUtils.isEmpty(key)) {
            view.setRoomList(rooms, page);
        }

        // A building is kept when its name or unit number contains the key, and it is copied with
        // only the rooms whose point name contains the key, so a matching building may show with
        // no rooms.
        for (VacantRoomBean vacantBuild : rooms) {
            if (vacantBuild != null) {
                if (vacantBuild.getBuildName().contains(key) || vacantBuild.getUnitSNum().contains(key)) {
                    VacantRoomBean vacantRoomBean = new VacantRoomBean();
                    vacantRoomBean.setBuildName(vacantBuild.getBuildName());
                    vacantRoomBean.setBuildSNum(vacantBuild.getBuildSNum());
                    vacantRoomBean.setUnitSNum(vacantBuild.getUnitSNum());
                    List<VacantRoomBean.RoomsBean> vacantPointList = new ArrayList<>();
                    for (VacantRoomBean.RoomsBean vacantRoom : vacantBuild.getRooms()) {
                        if (vacantRoom.getPointName().contains(key)) {
                            vacantPointList.add(vacantRoom);
                        }
                    }
                    vacantRoomBean.setRooms(vacantPointList);
                    psVacantPointList.add(vacantRoomBean);
                }
            }
        }

        view.setRoomList(psVacantPointList, page);

    }

    @Override
    public void toScanView(int type) {
        // Clears the selection, so the room for this scan is chosen only by onScanResult.
        selectedRoom = null;
        view.toScanView(type);
    }

    @Override
    public void onScanResult(String content) {
        if (CommonUtils.isEmpty(content)) {
            view.showMsg("请扫描正确二维码");
        } else {
            VacantRoomBean.RoomsBean tempVacant = getRoomByQrCode(content);
            // selectedRoom takes the match, or null when none is found; a match asks the view to
            // check the point scan by its tpId.
            this.selectedRoom = tempVacant;
            if (tempVacant == null) {
                view.showMsg("无法识别该房屋二维码");
            } else {
                view.getPointScan(tempVacant.getTpId());
            }
        }
    }

    @Override
    public void toVacantRegister() {
        view.toVacantRegisterActivity(selectedRoom, scanType == 0 || !CommonUtils.isEmpty(selectedRoom.getDidTime()), isScore);
    }

    /**
     * @param qrCode 二维码
     * @explain 通过二维码获取任务点
     */
    private VacantRoomBean.RoomsBean getRoomByQrCode(String qrCode) {
        // The QR content is compared with each room's point ID and the first match wins; only
        // rooms from the stored page are searched.
        for (VacantRoomBean kindentVacantPoint : rooms) {
            if (kindentVacantPoint != null) {
                for (VacantRoomBean.RoomsBean vacantPoint : kindentVacantPoint.getRooms()) {
                    if (vacantPoint != null) {
                        if (vacantPoint.getPointId().equals(qrCode)) {
                            return vacantPoint;
                        }
                    }
                }
            }
        }
        return null;
    }
}
