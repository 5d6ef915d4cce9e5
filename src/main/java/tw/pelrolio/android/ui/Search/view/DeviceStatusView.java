package tw.pelrolio.android.ui.Search.view;

/**
 * View for device status entry. addStatus takes an equipment id, status, date and remark.
 */
public interface DeviceStatusView {

    void exit();

    void showMsg(String msg);

    void initActionBar();

    void iniView();

    void setStatusTextView(String str);

    void setDateTextView(String str);

    void initDatePicker(int year, int month, int day);

    void addStatus(String equipmentId, String status, String date, String remark);

    void initDialog();
}
