/*
 * Holds one parking-space search record: the space, its customer, the registered vehicle and the
 * relevant end dates. Each value is a string behind a plain getter and setter pair. Nothing here
 * validates, parses or converts a value, so a setter stores whatever it receives, null included,
 * and the matching getter returns it unchanged.
 */
package tw.pelrolio.android.bean.Search;

/**
 * Every field is a String, including both end dates, so any date comparison or formatting has to
 * happen wherever the values are used. An instance built with the default constructor reports null
 * for each field until its setter runs.
 */
public class ParkSearchBean {

    private String CarparkName;//停车位名称
    private String ParkType;//车位类型
    /**
     * ParkName and CarparkName are separate values, and setting one leaves the other untouched.
     */
    private String ParkName;//库位编号
    /**
     * ParkingCarSign and CarSign are stored separately, and no code here keeps them in step.
     */
    private String ParkingCarSign;//车牌号
    private String ParkEndDate;//到期时间
    private String RoomSign;//房屋编号
    private String PropertyRight;//产权证号
    private String CustName;//客户名称
    private String Phone;//联系电话
    private String CarSign;//车辆号码
    private String CarType;//车辆类型
    private String FacBrands;//车辆品牌
    private String CarColor;//颜色
    private String FeesEndDate;//收费到期时间

    public String getCarparkName() {
        return CarparkName;
    }

    public void setCarparkName(String carparkName) {
        CarparkName = carparkName;
    }

    public String getParkType() {
        return ParkType;
    }

    public void setParkType(String parkType) {
        ParkType = parkType;
    }

    public String getParkName() {
        return ParkName;
    }

    public void setParkName(String parkName) {
        ParkName = parkName;
    }

    public String getParkingCarSign() {
        return ParkingCarSign;
    }

    public void setParkingCarSign(String parkingCarSign) {
        ParkingCarSign = parkingCarSign;
    }

    public String getParkEndDate() {
        return ParkEndDate;
    }

    public void setParkEndDate(String parkEndDate) {
        ParkEndDate = parkEndDate;
    }

    public String getRoomSign() {
        return RoomSign;
    }

    public void setRoomSign(String roomSign) {
        RoomSign = roomSign;
    }

    public String getPropertyRight() {
        return PropertyRight;
    }

    public void setPropertyRight(String propertyRight) {
        PropertyRight = propertyRight;
    }

    public String getCustName() {
        return CustName;
    }

    public void setCustName(String custName) {
        CustName = custName;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getCarSign() {
        return CarSign;
    }

    public void setCarSign(String carSign) {
        CarSign = carSign;
    }

    public String getCarType() {
        return CarType;
    }

    public void setCarType(String carType) {
        CarType = carType;
    }

    public String getFacBrands() {
        return FacBrands;
    }

    public void setFacBrands(String facBrands) {
        FacBrands = facBrands;
    }

    public String getCarColor() {
        return CarColor;
    }

    public void setCarColor(String carColor) {
        CarColor = carColor;
    }

    public String getFeesEndDate() {
        return FeesEndDate;
    }

    public void setFeesEndDate(String feesEndDate) {
        FeesEndDate = feesEndDate;
    }
}
