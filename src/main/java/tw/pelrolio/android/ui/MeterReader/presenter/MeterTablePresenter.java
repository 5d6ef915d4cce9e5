package tw.pelrolio.android.ui.MeterReader.presenter;

import android.content.Intent;

public interface MeterTablePresenter {
    void chooseDate();
    void openCamera(int requestCode);
    void initWithIntent(Intent intent);
    void submitMeter(String fileUrls);
    void onCustMeterSaved(String metDetailId, String standardNum);
    /**
     * submitReading and saveDraft take the same five field texts in the same order: this end
     * degree, new-meter start degree, new-meter end degree, loss and reading date.
     */
    void submitReading(String thisDegree, String newStartDegree, String newEndDegree, String lossValue, String date);
    void choosePhotoSource();
    void onPublicMeterSaved(String metInsId);
    void saveDraft(String thisDegree, String newStartDegree, String newEndDegree, String lossValue, String date);
    void openAlbum(int requestCode);
    void editPhoto(String path);
    void addPhoto(String path);
    void removePhoto(String path);
}
