package tw.pelrolio.android.ui.Report.presenter;

import android.content.Intent;

/**
 * Presenter of the arrival confirmation: pictures taken on site are collected, uploaded, and the
 * arrival is reported with the uploaded pictures' ids.
 */
public interface ArriveConfirmPresenter {
    void start(Intent intent);

    void showCameraSelector();

    void openCameraView(int type);

    void openSelectView(int type);

    void previewPicture(String url);

    void addPicture(String url);

    void submitImages();

    void arrive(String ids);
}
