package tw.pelrolio.android.ui.Report.presenter2;

import android.content.Intent;
import android.support.annotation.Nullable;

import java.util.List;

import tw.pelrolio.android.bean.OnDuty.ClassesBean;
import tw.pelrolio.android.bean.Other.Community;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.JhUserBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.bean.User.JhRoomSignBean;

/**
 * View contract for entering a new report: community, type, users, room sign, public area, date
 * and time.
 */
public interface ReportInputView {
    void onIntentReceived(Intent intent);

    void showCommunity(Community community);

    void showCommunityList(List<Community> list);

    /**
     * The type may be null.
     */
    void showReportType(@Nullable JhReportTypeBean dataBean);

    /**
     * Shows users together with an index.
     */
    void showUsers(List<JhUserBean> list, int index);

    void showRoomSign(RoomSignBean dataBean);

    void showClasses(List<ClassesBean> list);

    void showDatePicker();

    void showTimePicker();

    void showRoomSignList(List<JhRoomSignBean> list);

    void showCodeOptions(List<String> list);

    void showCommunityOptions(Community community);

    void showNameOptions(List<String> list);

    void showNames(List<String> list);

    void showUserOptions(List<JhUserBean> list);

    void showUserChoices(List<JhUserBean> list);

    void showUserFilter(List<JhUserBean> list);

    void showPublicAreas(List<ReportPublicAreaBean> list);

    void showPublicAreaOptions(List<ReportPublicAreaBean> list);

    /**
     * Arguments in order: user name, phone, type, room code, remark.
     */
    void fillInfo(String userName, String phone, String type, String roomCode, String remark);

    void validate();

    void reset();

    void showProgress();

    void cancel();

    void dismiss();

    void submit();

    void finishPage();

    void setEnabled(boolean b);

    void showApprovers(List<JhUserBean> list);

    void clear();

    void refresh();

    void hideLoading();

    void showSuccess();

    void loadData();
}
