package tw.pelrolio.android.ui.Search.presenter.impl;

import java.util.Calendar;

import tw.pelrolio.android.ui.Search.presenter2.FilterView;
import tw.pelrolio.android.ui.Search.view.DeviceStatusView;
import tw.pelrolio.android.util.DateUtils;

/**
 * Presenter for adding a status record for one equipment id, with a status text, a date and a
 * message.
 */
public class EquipmentStatusPresenterImpl2 implements FilterView{
    private DeviceStatusView view;

    private String equipmentId;
    private Calendar calendar;
    private String status;
    private String dateText;

    public EquipmentStatusPresenterImpl2(DeviceStatusView view){
        this.view = view;
    }

    @Override
    public void init(String equipmentId) {
        if (equipmentId == null) {
            view.showMsg("参数异常");
            view.exit();
            return;
        }
        this.equipmentId = equipmentId;
        // Starts as the first option, which matches the text shown by selectStatus(0).
        // selectStatus changes both the stored status and the text on screen.
        status = "正常中";
        selectStatus(0);
        initDate();
        view.initActionBar();
        view.initDialog();
        view.iniView();
    }

    /**
     * Calendar.MONTH is zero-based (January is 0). It goes to the date picker unchanged, and
     * setDate passes it back to Calendar.set unchanged.
     */
    private void initDate() {
        calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);
        view.initDatePicker(year, month, day);

        // The time of day comes from now. setDate replaces only the date part, so a value
        // taken at 14:05:30 keeps 14:05:30 on the newly picked day.
        dateText = DateUtils.formatMillis(calendar.getTime().getTime(),"yyyy-MM-dd HH:mm:ss");
        view.setDateTextView(dateText);
    }

    @Override
    public void selectStatus(int index) {
        switch (index) {
            case 0:
                status = "正常中";
                view.setStatusTextView("正常中");
                break;
            case 1:
                status = "维修中";
                view.setStatusTextView("维修中");
                break;
            case 2:
                status = "维保中";
                view.setStatusTextView("维保中");
                break;
            case 3:
                status = "故障中";
                view.setStatusTextView("故障中");
                break;
            case 4:
                status = "正常停机";
                view.setStatusTextView("正常停机");
                break;
            case 5:
                status = "异常停机";
                view.setStatusTextView("异常停机");
                break;
            // An index outside 0..5 leaves the displayed status unchanged.
            default:
                break;
        }
    }

    @Override
    public void setDate(int year, int month, int day) {
        calendar.set(year, month, day);
        dateText = DateUtils.formatMillis(calendar.getTime().getTime(),"yyyy-MM-dd HH:mm:ss");
        view.setDateTextView(dateText);
    }

    @Override
    public void addStatus(String describe) {
        // Sends the current id, status, formatted date and message together.
        view.addStatus(equipmentId,status,dateText,describe);
    }
}
