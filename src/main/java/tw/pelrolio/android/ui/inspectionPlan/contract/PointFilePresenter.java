package tw.pelrolio.android.ui.inspectionPlan.contract;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.greendao.PointFile;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;

/**
 * Presenter contract for the file page of a task point; updateTaskPoint also carries the scan-in
 * and skip flags.
 */
public interface PointFilePresenter {
    void init();

    void setTaskPoint(TaskPoint taskPoint);

    void setName(String name);

    void setEditable(boolean isEditable);

    void setFiles(List<PointFile> pointFiles);

    void setCode(String code);

    void setDescription(String description);

    void setRemark(String remark);

    void setNameAndCode(String remark, String pointCode);

    void updateTaskPoint(TaskPoint taskPoint, boolean scanIn, boolean isSkip);

    void setPath(String path);

    void setLoading(boolean isLoading);
}
