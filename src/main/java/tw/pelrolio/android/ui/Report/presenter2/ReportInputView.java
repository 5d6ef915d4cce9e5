/*
 * Declares the calls for a report search form: opening selectors for duty, report type, source,
 * status and big type, choosing projects, users, rooms and public areas, and running the search.
 * Several choices have one call for the candidates and another for the chosen values, such as
 * setHouseKeeperCandidates and setHouseKeepers.
 */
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

public interface ReportInputView {

    void loadIntent(Intent intent);

    void showDutySelector();

    void setDutyType(List<String> list);

    void showReportTypeSelector();

    void setReportType(List<ClassesBean> list);

    void showSourceSelector();

    void showStatusSelector();

    void showBigTypeSelector();

    void setReportSources(List<String> sourceList);

    void setReportStatuses(List<String> statusList);

    void selectProject();

    void selectDealUser();

    void selectResponsibleUser();

    void setResponsibleUsers(List<JhUserBean> users);

    void selectHouseKeeper();

    void setHouseKeeperCandidates(List<JhUserBean> userCandidates);

    void setHouseKeepers(List<JhUserBean> users);

    void selectRoom();

    void setSelectedRooms(List<JhRoomSignBean> rooms);

    void selectPublicArea();

    void setPublicAreaCandidates(List<ReportPublicAreaBean> publicAreaBeanList);

    void setSelectedPublicAreas(List<ReportPublicAreaBean> areaBeans);

    /**
     * All five criteria are strings, dates included, so only argument order tells them apart:
     * incident number, start date, end date, room, incident type.
     */
    void search(String incidentNo, String startDate, String endDate, String room, String incidentType);

    void setComplaintMode(boolean complaint);

    void setDealUsers(List<JhUserBean> users);

    /**
     * Unlike the role-specific setters, takes the users together with an int userType.
     */
    void setUserList(List<JhUserBean> userList, int userType);

    void setProjects(List<Community> projects);

    void setProject(Community project);

    void selectSubProjects(Community project);

    void goBackProject();

    void dismissDialog();

    void setSelectedRoom(RoomSignBean selectedRoom);

    void setBigType(JhReportTypeBean bigType);

    void openSearchDetail();
}
