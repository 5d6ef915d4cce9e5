/*
 * Declares the operations for a list of SpaceLineBean entries, set up from a string and a Bundle.
 * They cover input checks, running status and radio choices, and capturing, adding, opening,
 * editing and deleting files. They also cover saving, discard confirmation and moving to a report.
 */
package tw.pelrolio.android.ui.Equipment.contract;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.RadioButton;

import java.util.List;

import tw.pelrolio.android.bean.NewEquipment.SpaceLineBean;

public interface SpaceLineView {
    void saveResult();

    void deleteFile(String str);

    void startCapture(String str, int i, boolean z);

    void loadFiles();

    void toReport();

    void setReportId(@Nullable String str);

    void initSpace(String str, Bundle bundle);

    void checkInput(String str);

    void updateSpaceLines(List<SpaceLineBean> list);

    void setRunningStatus(String str);

    void selectRadio(RadioButton radioButton);

    void addFile(String str, String str2);

    void openFile(String str);

    void chooseStatus();

    void choosePhotoType();

    void chooseVideoType();

    void confirmDiscard();

    void editPhoto(String str);
}
