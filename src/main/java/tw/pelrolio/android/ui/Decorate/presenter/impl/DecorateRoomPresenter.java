/*
 * Drives the decorate-room list screen: it keeps task state read from the launching Intent and
 * hands every UI change, data fetch and navigation to a DecorateRoomView. readIntent must run
 * first, because it sets up the view and reads taskId and the PointScan and IsScore flags that
 * later handlers use. loadRooms asks the view for the current tab's rooms and the execution
 * summary, and the view returns them through showRooms and showExecution. startCheck,
 * startRegister, startScore and startComplete store their room in currentRoom. The photo steps
 * (searchRooms, filterByName, submitRemark, showMessage), scanCode and showIncident then read that
 * room, along with photoType and photoRemark set in earlier steps.
 */
package tw.pelrolio.android.ui.Decorate.presenter.impl;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.app.AppConfig;
import tw.pelrolio.android.bean.Decorate.DecorateRoomBean;
import tw.pelrolio.android.bean.InspectionPlan.PointExecutionBean;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.ui.Decorate.presenter.RoomListPresenter;
import tw.pelrolio.android.ui.Decorate.view.DecorateRoomView;
import tw.pelrolio.android.util.CommonUtils;

public class DecorateRoomPresenter implements RoomListPresenter {

    /**
     * Room most recently passed to startCheck, startRegister, startScore or startComplete;
     * filterByName, showMessage and showIncident read it, so they rely on one of those running
     * first.
     */
    private DecorateRoomBean currentRoom;
    private DecorateRoomView view;
    private String taskId;
    private int pageNum;
    /**
     * A page returned with at least this many items (10) turns load-more on in showRooms.
     */
    private int pageSize;
    /**
     * Set by refresh and read by showRooms: when true, the next result is appended, and then the
     * flag is cleared.
     */
    private boolean loadingMore;
    /**
     * Tab 0 is the only tab that shows the scan header layout.
     */
    private int currentTab;
    /**
     * When true, a room must have a non-blank didTime (already scanned) before showRoom,
     * startCheck, startScore or startComplete proceed.
     */
    private boolean pointScan;

    /**
     * 是否是打分模式
     */
    private boolean scoreMode;
    /**
     * Recomputed by showExecution; both counts drop to 0 when it gets a null summary.
     */
    private int remainingCount = 0;
    private int checkedCount = 0;
    /**
     * Remark and type of the photo being taken, kept between steps of the photo flow for the final
     * upload in showMessage.
     */
    private String photoRemark = "";
    private String photoType = "";
    /**
     * Last list given to showRooms, never null after that call; findRoomByRenoId searches it.
     */
    private List<DecorateRoomBean> roomList = new ArrayList<>();

    public DecorateRoomPresenter(DecorateRoomView view) {
        this.view = view;
        pageNum = 1;
        pageSize = 10;
        loadingMore = false;
        currentTab = 0;
    }

    /**
     * The view widgets are set up before the extras are read. A blank taskId shows a message and
     * exits after 1000 ms, but the method itself still returns normally.
     */
    @Override
    public void readIntent(Intent intent) {
        view.initActionBar();
        view.initRecyclerView();
        view.initListener();
        view.initMaterialRefresh();
        view.initTabLayoutBar();

        taskId = intent.getStringExtra("taskId");
        pointScan = intent.getBooleanExtra("PointScan", false);
        scoreMode = intent.getBooleanExtra("IsScore", false);

        if (CommonUtils.isBlank(taskId)) {
            view.showMsg("参数错误");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
        }
    }


    /**
     * Fetches the list for whichever tab is current, so a refresh stays on the visible tab.
     */
    @Override
    public void loadRooms() {
        selectTab(currentTab);
        view.getTaskPointExecutionInfo(taskId);
    }

    @Override
    public void selectTab(int index) {
        currentTab = index;

        //只有在第一个标签的时候才显示该布局
        int visibility = (currentTab == 0) ? View.VISIBLE : View.GONE;
        view.setLlScanTopVisible(visibility);

        // A pending load-more advances the page, while any other tab selection starts again at
        // page 1.
        if (loadingMore) {
            pageNum++;
        } else {
            pageNum = 1;
        }

        view.getDecorateRoomList(taskId, index);
    }

    /**
     * Marks the request as loading more, so showRooms appends the result instead of replacing the
     * list.
     */
    @Override
    public void refresh() {
        loadingMore = true;
        loadRooms();
    }

    /**
     * Asks the view to complete the temporary task for taskId.
     */
    @Override
    public void loadMore() {
        view.temporaryTaskComplete(taskId);
    }

    @Override
    public void showRooms(List<DecorateRoomBean> list) {

        // A null result is turned into an empty list, so the size checks and view calls below
        // always get a list.
        if (list == null) {
            list = new ArrayList<>();
        }

        roomList = list;

        // For example, 10 items enable loading more and 7 disable it.
        view.setCanLoadMore(list.size() >= pageSize);
        if (loadingMore) {
            loadingMore = false;
            view.addRoomList(list, currentTab);
        } else {
            // A fresh list replaces the shown one and shows the empty placeholder when it has no
            // rooms.
            view.setRoomList(list, currentTab);
            view.setNoContentVisible(list.size() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showExecution(PointExecutionBean info) {

        remainingCount = 0;
        checkedCount = 0;

        if (info != null) {
            //随机店铺的总数
            int shopCount = info.getPointCount() - info.getMustCheckPointCount();

            //随机店铺的应查总数
            int checkCount = (int) (shopCount * (double) info.getOtherPointPercentage() / 100);
            // Together with the cast above, this rounds the required random count up. For example,
            // 7 random shops at 30% give 2.1, which casts to 2, and the 0.1 remainder bumps it to
            // 3.
            double jj = (shopCount * (double) info.getOtherPointPercentage() / 100) % 1;
            if (jj != 0) {
                checkCount++;
            }

            //重点店铺的总数
            int mustCheckCount = info.getMustCheckPointCount();

            //重点店铺的已查总数
            int mustCheckedCount = info.getMustCheckPointCheckedCount();

            //随机店铺的已查数
            int randomCheckedCount = info.getCheckedCount() - info.getMustCheckPointCheckedCount();


            //设置重点店铺的状态
            view.setTvMustCheckPointText("已查" + mustCheckedCount + "/总数" + mustCheckCount);
            //设置随机店铺的状态
            view.setTvOtherCheckPointText("已查" + randomCheckedCount + "/应查" + checkCount + "/总数" + shopCount);

            // For example, 20 points with 3 key and 4 random checked give 13 remaining and 7
            // checked; the checked total equals info.getCheckedCount().
            remainingCount = info.getPointCount() - mustCheckedCount - randomCheckedCount;
            checkedCount = mustCheckedCount + randomCheckedCount;

            view.setTabSumView(remainingCount, checkedCount);
        }
    }

    @Override
    public void showRoom(DecorateRoomBean bean) {
        // Without scan mode the room always opens and is treated as scanned.
        boolean isScan = true;
        if (pointScan) {    //如果是有扫描状态
            isScan = !CommonUtils.isBlank(bean.getDidTime());
        }

        if (!isScan) {
            view.showMsg("请先扫描点位二维码");
            return;
        }

        view.toDecorateRegisterActivity(bean, isScan, scoreMode);
    }

    @Override
    public void selectRoom(DecorateRoomBean bean) {
        view.toApplyDetailActivity(bean);
    }

    @Override
    public void confirmRoom(DecorateRoomBean bean) {
        view.toPassesDetailActivity(bean);
    }

    /**
     * A null room does nothing. The camera permission is checked before the scan requirement, and
     * the selection dialog appears only when both pass.
     */
    @Override
    public void startCheck(DecorateRoomBean bean) {
        currentRoom = bean;

        if (currentRoom != null) {
            //判断权限
            if (!view.checkPermission(Manifest.permission.CAMERA)) {
                view.showMsg("由于用户拒绝授权,无法打开相机");
            } else {
                if (pointScan) {
                    if (CommonUtils.isBlank(bean.getDidTime())) {
                        view.showMsg("请先扫描点位后才能进行操作");
                        return;
                    }
                }
                view.showSelectDialog();
            }
        }
    }

    @Override
    public void startRegister(DecorateRoomBean bean) {
        if (bean != null) {
            currentRoom = bean;

            // The scanner opens with request code 2 only for rooms not yet scanned.
            if (CommonUtils.isBlank(bean.getDidTime())) {
                view.openScan(2);
            } else {
                view.showMsg("该点位已经扫描过,无需再次扫描");
            }
        }
    }

    @Override
    public void startScore(DecorateRoomBean bean) {
        currentRoom = bean;
        if (currentRoom != null) {
            // Once any scan requirement is met, both branches open the public report with the
            // configured unqualified-item string.
            if (pointScan) {  //判断是否需要扫描二维码

                if (CommonUtils.isBlank(bean.getDidTime())) {
                    view.showMsg("请先扫描二维码");
                    return;
                } else {
                    startPublicReport(AppConfig.getInstance().getDecorateUnQualifiesString());
                }
            } else {
                startPublicReport(AppConfig.getInstance().getDecorateUnQualifiesString());
            }
        }
    }

    /**
     * Passes the room's regional id as text, its place, an empty description and the given term.
     */
    private void startPublicReport(String unQualifiedTerm) {
        view.toReportPublicActivity(String.valueOf(currentRoom.getRegionalID()),
                currentRoom.getRegionalPlace(),
                "",
                unQualifiedTerm);
    }

    @Override
    public void startComplete(DecorateRoomBean bean) {
        currentRoom = bean;

        if (currentRoom != null) {

            // Completion goes through only when scan mode is off or the room has a didTime.
            boolean isDispose = true;
            if (pointScan) {
                isDispose = !CommonUtils.isBlank(bean.getDidTime());
            }

            if (!isDispose) {
                view.showMsg("请先扫描点位后才能进行操作");
            } else {
                view.toComplelePoint(taskId, bean.getPointId(), bean.getTpId());
            }

        }
    }

    /**
     * Stores the argument as the photo type, later used in the editor title and the upload, then
     * opens the camera with request code 3.
     */
    @Override
    public void searchRooms(String fileName) {
        photoType = fileName;
        view.toCameraView(3);
    }

    /**
     * The path must be non-blank and exist on disk. The editor title is the point name followed by
     * the photo type in full-width parentheses.
     */
    @Override
    public void filterByName(String path) {
        if (CommonUtils.isBlank(path)) {
            view.showMsg("图片保存失败,请重试");
            return;
        }

        File file = new File(path);
        if (!file.exists()) {
            view.showMsg("图片保存失败,请重试");
            return;
        }
        view.toPictureEditerView(path, currentRoom.getPointName() + " （" + photoType + "）");
    }

    @Override
    public void submitRemark(String path, String remark) {
        // The remark is stored before the path is checked, so it is kept even when the upload is
        // refused.
        this.photoRemark = remark;

        if (CommonUtils.isBlank(path)) {
            view.showMsg("添加失败,图片不存在");
            return;
        }

        File file = new File(path);
        if (!file.exists()) {
            view.showMsg("添加失败,图片不存在");
            return;
        }

        String[] arr = new String[1];
        arr[0] = path;
        view.uploadTemporaryPic(arr);
    }

    @Override
    public void scanCode(String renoId) {
        if (currentRoom != null) {
            // Matches by substring: the scanned text only has to contain the current room's
            // renoID. Nothing happens when no room is current.
            if (renoId.contains(currentRoom.getRenoID())) {
                view.scanTemporaryPoint(currentRoom.getTpId(), currentRoom, scoreMode);
            } else {
                view.showMsg("扫描失败,请检查是否到达对应的点位或是否逾期");
            }
        }
    }

    /**
     * Returns the first room, in list order, whose renoID is contained in the scanned text, or
     * null when the list is empty or nothing matches.
     */
    private DecorateRoomBean findRoomByRenoId(String renoId) {
        if (roomList == null || roomList.size() <= 0) {
            return null;
        }

        for (DecorateRoomBean room : roomList) {
            if (renoId.contains(room.getRenoID())) {
                return room;
            }
        }

        return null;
    }


    @Override
    public void setCheckState(String renoId, boolean checked) {

        // Unlike scanCode, this searches the whole loaded list rather than only currentRoom.
        DecorateRoomBean room = findRoomByRenoId(renoId);

        if (room != null) {
            view.scanTemporaryPoint(room.getTpId(), room, scoreMode);
        } else {
            view.showMsg("扫描失败,请检查是否到达对应的点位或是否逾期");
        }
    }

    @Override
    public void showMessage(String path) {
        // Final upload step, which uses the remark and type saved by submitRemark and searchRooms.
        view.uploadTemporaryPicData(taskId, currentRoom.getPointId(), currentRoom.getTpId(), path, photoRemark, photoType);
    }

    @Override
    public void showIncident(PointIncident incident) {
        // A null incident is ignored; otherwise it is saved against the current room's tpId.
        if (incident != null) {
            view.getSavePointIncident(currentRoom.getTpId(), incident.getIncidentID());
        }
    }

    @Override
    public void setPage(int resultCode) {
        // Passes the given code straight on as the scanner request code.
        view.openScan(resultCode);
    }
}
