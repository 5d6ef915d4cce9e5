package tw.pelrolio.android.ui.Utils.presenter;

/**
 * Presenter of the picture-editing screen: sets the screen up, clears or saves the drawing, and
 * gives the name written on the picture.
 */
public interface PictureEditerPresenter {
    void init();

    void clear();

    void save();

    String getDisplayName();
}
