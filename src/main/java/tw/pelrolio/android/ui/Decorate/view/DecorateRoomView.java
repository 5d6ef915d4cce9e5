/*
 * The screen side of DecorateRoomPresenter: it receives room lists, counts and header texts,
 * performs the fetches the presenter asks for, and opens the camera, scanner, editor and detail
 * screens.
 */
package tw.pelrolio.android.ui.Decorate.view;

import java.util.List;

import tw.pelrolio.android.bean.Decorate.DecorateRoomBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface DecorateRoomView extends BaseHostDelegate {

    void exit();

    void initActionBar();

    void initRecyclerView();

    void initTabLayoutBar();

    void initMaterialRefresh();

    void initListener();

    /**
     * The presenter passes taskId and the tab index here.
     */
    void getDecorateRoomList(String count, int id);

    void getTaskPointExecutionInfo(String taskId);

    void setRoomList(List<DecorateRoomBean> list, int currentTab);

    void addRoomList(List<DecorateRoomBean> list, int currentTab);

    void getSavePointIncident(String problemId, String quesId);

    void setNoContentVisible(int visible);

    void setCanLoadMore(boolean hasMore);

    /**
     * Receives the remaining and checked counts computed in showExecution.
     */
    void setTabSumView(int remain, int hasDown);

    void setTvMustCheckPointText(String text);

    void setTvOtherCheckPointText(String text);

    void setLlScanTopVisible(int visible);

    void toComplelePoint(String taskId, String pointId, String tpId);

    /**
     * Called with request code 3 for photo capture.
     */
    void toCameraView(int resultCode);

    void toDecorateRegisterActivity(DecorateRoomBean bean, boolean isScan, boolean scoreMode);

    void toReportPublicActivity(String ownerId, String place, String desc, String level);

    void toPassesDetailActivity(DecorateRoomBean bean);

    void toApplyDetailActivity(DecorateRoomBean bean);

    void toPictureEditerView(String path, String fileName);

    void uploadTemporaryPic(String[] paths);

    void temporaryTaskComplete(String taskId);

    void uploadTemporaryPicData(String taskId, String pointId, String localPointId, String picPath, String remark, String type);

    void showSelectDialog();

    /**
     * Called with code 2 when registering an unscanned room, or with any code passed to setPage.
     */
    void openScan(int resultCode);

    void scanTemporaryPoint(String localPointId, DecorateRoomBean currentRoom, boolean scoreMode);
}
