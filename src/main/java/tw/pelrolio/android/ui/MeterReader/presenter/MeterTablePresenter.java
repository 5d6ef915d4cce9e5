package tw.pelrolio.android.ui.MeterReader.presenter;

import android.content.Intent;

public interface MeterTablePresenter {
    void init();
    void onDegreeInput(int item);
    void initWithIntent(Intent intent);
    void onMeterIdInput(String input);
    void onRangeInput(String input, String value2);
    /**
     * submitReading and saveDraft take the same five field texts in the same order: ratio,
     * reading, price, range, range multiple.
     */
    void submitReading(String mRatio, String mReading, String mPrice, String mRange, String mRangeMultiple);
    void save();
    void onInputChanged(String input);
    void saveDraft(String mRatio, String mReading, String mPrice, String mRange, String mRangeMultiple);
    void onMenuSelected(int code);
    void onPriceChanged(String input);
    void onRatioChanged(String s);
    void onDosageChanged(String s);
}
