/*
 * Declares the callbacks of a customer information screen. It loads basic info by customer id and
 * sets search suggestions and the keyword. It has one setter per shown field, such as address,
 * phone, ID number, building, room, floor, status and type, plus a call dialog and messages.
 */
package tw.pelrolio.android.ui.Search.customer;

import java.util.List;

public interface CustomerFilterView{

    void loadBasicInfo(String customerId);

    void setSearchSuggestions(List<String> suggestions);

    void initListener();

    void setSearchKeyword(String keyword);

    void setAddress(String address);

    void setPhone(String mobile);

    void setIdNumber(String idNumber);

    void setCardNumber(String cardNumber);

    void setBirthday(String birthday);

    void setGender(String gender);

    void setOccupation(String duty);

    void showCallDialog(String phone);

    void setRemark(String remark);

    void setUnitName(String unitName);

    void setBuildingName(String buildingName);

    void setRoomNumber(String roomCode);

    void setFloor(String floorNum);

    void setStatus(String status);

    void setType(String type);

    void showMsg(String msg);
}
