/*
 * Shows the drawings of one house in inspection or rectification mode, opens a chosen drawing in
 * the picture editor, and stores the edited file back on that drawing. handleArguments must run
 * first, because it sets the two mode flags from which beans the Bundle holds, and loadDrawings
 * reads those flags to pick the house id and the model. openRoomDrawing or openRectifyDrawing
 * keeps the chosen bean in a field that saveDrawing later writes to. So a save only works after an
 * open call in the same mode. Each successful save reloads the list through loadDrawings.
 */
package tw.pelrolio.android.ui.lineroominspection.presenter;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.bean.lineroominspection.InspectionRoomBean;
import tw.pelrolio.android.bean.lineroominspection.Rectify.RectifyDrawingsBean;
import tw.pelrolio.android.bean.lineroominspection.Rectify.RectifyRoomBean;
import tw.pelrolio.android.bean.lineroominspection.Rectify.RectifyRoomStandardBean;
import tw.pelrolio.android.bean.lineroominspection.RoomDrawingsBean;
import tw.pelrolio.android.bean.lineroominspection.RoomObjectStandardBean;
import tw.pelrolio.android.bean.lineroominspection.model.LineRoomInspectionModel;
import tw.pelrolio.android.bean.lineroominspection.model.LineRoomRectifyModel;
import tw.pelrolio.android.core.UserRepository;
import tw.pelrolio.android.session.SessionManager;
import tw.pelrolio.android.ui.lineroominspection.contract.RoomDrawingContract;
import tw.pelrolio.android.util.CommonUtils;
import tw.pelrolio.android.util.ImageDownloader;

public class DrawingPresenter implements RoomDrawingContract.RoomDrawingPresenter {
    private final RoomDrawingContract.RoomDrawingView view;
    private final LineRoomInspectionModel inspectionModel;
    private final LineRoomRectifyModel rectifyModel;
    private final UserRepository userService;

    private RoomObjectStandardBean standardBean;
    private InspectionRoomBean roomBean;
    private RectifyRoomStandardBean rectifyStandard;
    private RectifyRoomBean rectifyRoom;
    private RoomDrawingsBean roomDrawing;
    private RectifyDrawingsBean rectifyDrawing;

    private boolean isInspection;
    private boolean hasRoomBean;

    public DrawingPresenter(RoomDrawingContract.RoomDrawingView view) {
        this.view = view;
        inspectionModel = new LineRoomInspectionModel();
        rectifyModel = new LineRoomRectifyModel();
        userService = SessionManager.getInstance();
    }

    @Override
    public void handleArguments(Bundle bundle) {
        standardBean = (RoomObjectStandardBean) bundle.getSerializable("RoomObjectBean");
        roomBean = (InspectionRoomBean) bundle.getSerializable("mInspectionRoomBean");
        rectifyStandard = (RectifyRoomStandardBean) bundle.getSerializable("mRectifyStandardBean");
        rectifyRoom = (RectifyRoomBean) bundle.getSerializable("mRectifyRoomBean");

        // Inspection mode is chosen when either inspection bean is present; otherwise the
        // rectification beans are expected. For example, a Bundle holding only "mRectifyRoomBean"
        // gives isInspection false and hasRoomBean true.
        isInspection = standardBean != null || roomBean != null;
        // hasRoomBean makes the room bean, rather than the standard bean, the source of the house
        // id in loadDrawings.
        hasRoomBean = roomBean != null || rectifyRoom != null;

        view.initListener();
        view.initAdapter(isInspection);
    }

    @Override
    public void loadDrawings() {
        if (isInspection) {
            // The room bean wins over the standard bean when both are present, because hasRoomBean
            // is checked first.
            String houseId = hasRoomBean ? roomBean.getHouseId() : standardBean.getHouseId();
            List<RoomDrawingsBean> drawings = inspectionModel.getDrawingList(houseId);
            // A null result becomes an empty list, so the size check and the adapter below always
            // receive a list.
            if (drawings == null) {
                drawings = new ArrayList<>();
            }
            // 8 hides, 0 shows
            view.setActionButtonVisibility(drawings.size() > 0 ? View.GONE : View.VISIBLE);
            view.setRoomDrawings(drawings);
        } else {
            String houseId = hasRoomBean ? rectifyRoom.getHouseId() : rectifyStandard.getHouseId();
            List<RectifyDrawingsBean> drawings = rectifyModel.getDrawingsFileList(houseId, true);
            if (drawings == null) {
                drawings = new ArrayList<>();
            }
            // The action button shows only when the house has no drawings, the same rule as in the
            // inspection branch.
            view.setActionButtonVisibility(drawings.size() > 0 ? View.GONE : View.VISIBLE);
            view.setRectifyDrawings(drawings);
        }
    }

    @Override
    public void openRoomDrawing(RoomDrawingsBean bean, int position) {
        // Kept so that saveDrawing knows which inspection drawing to update after the editor
        // returns.
        this.roomDrawing = bean;
        // The edited drawing is preferred; the original is used only while no current drawing has
        // been saved.
        String imageUrl = CommonUtils.isBlank(bean.getCurrentDrawing()) ? bean.getDrawing() : bean.getCurrentDrawing();

        // Any path containing "http" is downloaded into the "/Drawing" folder of external storage,
        // and the editor opens the local copy from the callback. Any other value is opened
        // directly as a local path.
        if (imageUrl.contains("http")) {
            ImageDownloader.getInstance().downloadImage(imageUrl, Environment.getExternalStorageDirectory() + "/Drawing", new ImageDownloader.DownloadCallback() {
                @Override
                public void onDownloaded(String localPath) {
                    view.openPictureEditor(localPath);
                }
            });
        } else {
            view.openPictureEditor(imageUrl);
        }
    }

    @Override
    public void openRectifyDrawing(RectifyDrawingsBean bean, int position) {
        // Kept so that saveDrawing knows which rectification drawing to update.
        this.rectifyDrawing = bean;
        String imageUrl = CommonUtils.isBlank(rectifyDrawing.getCurrentDrawing()) ? rectifyDrawing.getDrawing() : rectifyDrawing.getCurrentDrawing();

        if (imageUrl.contains("http")) {
            ImageDownloader.getInstance().downloadImage(imageUrl, Environment.getExternalStorageDirectory() + "/Drawing", new ImageDownloader.DownloadCallback() {
                @Override
                public void onDownloaded(String localPath) {
                    view.openPictureEditor(localPath);
                }
            });
        } else {
            view.openPictureEditor(imageUrl);
        }
    }

    @Override
    public void saveDrawing(String filePath, String PathTime) {
        // A blank path and a file missing on disk give the same message, and nothing is written.
        if (CommonUtils.isBlank(filePath)) {
            view.showMsg("添加失败,图片不存在");
        } else {
            File photo = new File(filePath);
            if (!photo.exists()) {
                view.showMsg("添加失败,图片不存在");
            } else {
                // The logged-in user's code is stamped on the drawing together with the edit time.
                UserInfo userInfo = userService.getUserInfo();
                // The bean updated is the one stored by the last open call in this mode.
                // Inspection drawings keep PathTime as the file date, and rectification drawings
                // keep it as the add date.
                if (isInspection) {
                    roomDrawing.setCurrentDrawing(filePath);
                    roomDrawing.setFileDate(PathTime);
                    roomDrawing.setUserCode(userInfo.getUserCode());
                    inspectionModel.updateRoomDrawings(roomDrawing);
                } else {
                    rectifyDrawing.setCurrentDrawing(filePath);
                    rectifyDrawing.setAddDate(PathTime);
                    rectifyDrawing.setUserCode(userInfo.getUserCode());
                    rectifyModel.updateRoomDrawings(rectifyDrawing);
                }
                // Reloading shows the new current drawing and checks the action button visibility
                // again.
                loadDrawings();
            }
        }
    }
}
