/*
 * Contract for the quality check list screen. It covers list content, empty and progress states,
 * scan input and two work-count badges. It also covers navigation to the check-in, detail, camera,
 * recording, scan and screening screens. The empty view takes an int visibility flag, while the
 * progress bar takes a boolean.
 */
package tw.pelrolio.android.ui.Quality.view;

import java.util.List;

import tw.pelrolio.android.bean.Quality.QualityCheck;

public interface QualityCheckListView {
    /**
     * 设置空view是否可见
     *
     * @param visible
     */
    void setNoContentVisible(int visible);

    /**
     * 设置进度条是否可见
     *
     * @param visible
     */
    void setProgressVisible(boolean visible);

    void initRecyclerView();

    void setFabSrc(int resid);

    void initEtScanResult();

    /**
     * 设置列表
     *
     * @param entityList
     */
    void setList(List<QualityCheck> entityList);

    /**
     * 显示消息
     *
     * @param msg
     */
    void showMsg(String msg);

    /**
     * 检查权限
     *
     * @param permission
     * @return
     */
    boolean checkPermission(String permission);



    /**
     * Passes both the point text and its id to the check-in screen, whereas
     * toQualityDetailActivity needs only the id.
     */
    void toQualityCheckInActivity(String point, String pointId);

    void setPointId(String pointId);

    /**
     * 跳转到质量检查点详情界面
     *
     * @param pointId
     */
    void toQualityDetailActivity(String pointId);

    void initActionBar();

    /**
     * Each work badge has a text setter and a background setter that takes a resource id.
     */
    void setTvDueExpireWorkText(String tvDueExpireText);

    void setTvDueExpireWorkBg(int tvDueExpireBackgroundId);

    void setTvExecutableWorkText(String tvExecutableText);

    void setTvExecutableWorkBg(int tvExecutableBackgroundId);

    void showCameraOption();

    void showConfirmComplete();

    void toPictureEditerView(String path);

    void toCameraView(int stringId);

    void toRecordView(int stringId);

    void toScanView(int stringId);

    void toScreeningActivity(int type, boolean isPoint);

}
