/*
 * Declares the standard sample screen contract, extending BaseHostDelegate. It fetches a guide by
 * id, fills the number, category, status, major, content and means text, and sets two lists.
 */
package tw.pelrolio.android.ui.inspectionPlan.view;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.FilesBean;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface StandardSampleView extends BaseHostDelegate {
    void initActionBar();

    void getStandardSampleGuide(String id);

    void initRecycleView();

    void exit();

    void setFileList(List<String> selectFilePaths);

    void setTvNumberText(String standardNumber);

    void setTvCategoryText(String taskStandardName);

    void setTvStatusText(String state);

    void setTvMajorText(String majorName);

    void setTvContentText(String content);

    void setTvMeansText(String means);

    /**
     * Takes FilesBean objects, whereas setFileList takes plain path strings.
     */
    void setList(List<FilesBean> files);
}
