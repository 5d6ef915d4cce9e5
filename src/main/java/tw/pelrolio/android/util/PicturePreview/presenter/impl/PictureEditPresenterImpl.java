package tw.pelrolio.android.util.PicturePreview.presenter.impl;

import tw.pelrolio.android.util.PicturePreview.view.PictureEditView;

/**
 * Sets the doodle screen up: the title bar first, then the picture (which builds the doodle view
 * the buttons act on), then the buttons.
 */
public class PictureEditPresenterImpl {

    private final PictureEditView view;

    public PictureEditPresenterImpl(PictureEditView view) {
        this.view = view;
    }

    public void init() {
        view.initActionBar();
        view.initPictureResource();
        view.initListener();
    }
}
