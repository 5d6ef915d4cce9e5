/*
 * The methods cover loading the list, the pending/done toggle, opening an item, and capturing
 * photos or video as attachments.
 */
package tw.pelrolio.android.ui.Quality.mvp;

/** 品质整改列表：5 跟进人整改、6 提交人验收 */
public interface QualityImprovementPresenter {
    void init();

    void refresh();

    /** 列表是否可操作（显示的是未完成的整改） */
    boolean canClick();

    void onItemClick(String abarbeitungId);

    void onFabClick();

    void switchState(int state);

    void takePhoto(int requestCode);

    void recordVideo(int requestCode);

    void onPhotoTaken(String path);

    void addFile(String path);
}
