package tw.pelrolio.android.util.PicturePreview.view;

/**
 * The doodle screen as its presenter drives it: title bar, the picture to draw on, then the
 * buttons.
 */
public interface PictureEditView {
    void initActionBar();

    void initPictureResource();

    void initListener();
}
