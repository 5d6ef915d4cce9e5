/*
 * Contract for a parking lookup screen. A user list, then room signs by build id, then park
 * numbers and park card numbers by carpark id, are each fetched and fed back through a list setter
 * or a dialog. Many text setters show user, room, car and parking fields, and search takes five
 * lookup values.
 */
package tw.pelrolio.android.ui.Search.view;

import java.util.List;

import tw.pelrolio.android.bean.ArrearsSearch.ArrearsCustBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.bean.Search.ParkNumBean;

public interface ParkNumSearchView {

    void initActionBar();

    void setEdPhoneText(String text);

    void setTvUserNameText(String text);

    void setTvPhoneText(String text);

    void setTvCustNameText(String text);

    void setTvPropertyRightText(String text);

    void setTvCarparkNameText(String text);

    void setTvParkNumText(String text);

    void setTvParkCardNumText(String text);

    void setTvRoomSignText(String text);

    void setTvResultRoomSignText(String text);

    void setTvResultParkNumText(String text);

    void setTvCarSignText(String text);

    void setTvCarTypeText(String text);

    void setTvCarBrandsText(String text);

    void setTvCarColorText(String text);

    void setTvParkCarSignText(String text);

    void setTvEndTimeText(String text);

    void getUserList();

    void getRoomSign(String buildId);

    /**
     * Park numbers and park card numbers both return ParkNumBean lists, through separate setters.
     */
    void getParkNum(String carparkId);

    void getParkCardNum(String carparkId);

    void setRoomList(List<RoomSignBean> list);

    void setParkNumList(List<ParkNumBean> list);

    void setParkCardNumList(List<ParkNumBean> list);

    void showMsg(String msg);

    void showUserDialog(List<ArrearsCustBean> list);

    void toSelectRoom();

    /**
     * The five Strings are positional: user name, phone, room sign, parking card number and car
     * sign.
     */
    void search(String userName, String phoneNumber, String roomSign, String parkingCardNum, String parkingCarSign);

    void initAdapter();

    void initListener();

    void initListPopWindow();
}
