package tw.pelrolio.android.ui.inspectionPlan.view;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskStandard;
import tw.pelrolio.android.ui.Base.view.BaseHostDelegate;

public interface TaskStandardView extends BaseHostDelegate {
    void showStandardName(String name);

    void setStandardRange(String start, String end);

    void setStandardCount(int size);

    /**
     * All four values are strings, in the order title, content, footer note, footer time.
     */
    void saveStandard(String title, String content, String footerNote, String footerTime);

    /**
     * Four positional booleans follow the list, so their order must match exactly.
     */
    void showStandardList(List<TaskStandard> standards, boolean isRead, boolean isSelected, boolean isAppend);

    void showStandardLoading();

    void hideStandardLoading();

    void showStandardTip(String tip);

    void setBottomVisibility(int visibility);

    void clearStandards();

    void setStandardEnabled(boolean enable);
}
