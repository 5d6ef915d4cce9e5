/*
 * Declares the operations for a list of EquipmentLineBean entries, set up from an Intent. They
 * cover input checks, running status and radio choices, and choosing JhUserBean users. They also
 * cover adding, opening, editing and deleting files by path, starting photo or video capture,
 * saving results and moving to a report.
 */
package tw.pelrolio.android.ui.Equipment.contract;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.widget.RadioButton;

import java.util.List;

import tw.pelrolio.android.bean.NewEquipment.EquipmentLineBean;
import tw.pelrolio.android.bean.Report.JhUserBean;

public interface LineView {
    void choosePhotoType();

    void loadFiles();

    void deleteFile(String str);

    void startCapture(String str, int i, boolean z);

    void exitPage();

    void saveResult();

    void setReportId(@Nullable String str);

    void handleIntent(Intent intent);

    void checkInput(String str);

    void updateLines(List<EquipmentLineBean> list);

    void setRunningStatus(String str);

    void selectRadio(RadioButton radioButton);

    void setDoneUsers(List<JhUserBean> list);

    void addFile(String str, String str2);

    void openFile(String str);

    void chooseDoneUsers();

    void toReport();

    void chooseStatus();

    void chooseVideoType();

    void editPhoto(String str);
}
