/*
 * Contract for the improvement list screen. It covers list, empty and progress states, two work
 * counts passed as strings, and background resources for the rectification and acceptance views.
 * It also covers navigation to check-in, camera, recording and picture editing.
 */
package tw.pelrolio.android.ui.Quality.view;

import java.util.List;

import tw.pelrolio.android.bean.Quality.QualityImprovement;

public interface QualityImprovementListView
{
    void initActionBar();

    void setNoContentVisible(int visible);

    void setProgressVisible(boolean visible);

    void initRecyclerView();

    void setFabSrc(int resid);

    void setList(List<QualityImprovement> list);

    void showMsg(String msg);

    boolean checkPermission(String permission);

    void initWorkCount(String reform, String approved);

    void setRectificationBg(int resid);

    void setAcceptanceBg(int resid);

    void toCheckIn(String type);

    void toCameraView(int stringId);

    void toRecordView(int stringId);

    void toPictureEditerView(String path);
}
