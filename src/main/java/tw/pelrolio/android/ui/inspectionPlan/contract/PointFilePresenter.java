/*
 * Declares presenter calls for the files of one TaskPoint, where each file is addressed by its
 * path string. The point and its PointFile list arrive through setters, photo and video capture
 * each take a boolean, and uploaded URLs arrive as one string.
 */
package tw.pelrolio.android.ui.inspectionPlan.contract;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.greendao.PointFile;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;

public interface PointFilePresenter {
    void init();

    void setTaskPoint(TaskPoint taskPoint);

    void editPicture(String path);

    void choosePhotoType(boolean isPhoto);

    void setFiles(List<PointFile> pointFiles);

    void saveUploadedFiles(String fileUrl);

    void selectCategory(String category);

    void deleteFile(String path);

    void addFile(String path, String remark);

    void updateTaskPoint(TaskPoint taskPoint, boolean scanIn, boolean isSkip);

    void openFile(String path);

    void chooseVideoType(boolean isPhoto);
}
