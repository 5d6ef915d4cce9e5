/*
 * Holds one visitor record as nine String fields, each read and written only through its own
 * getter and setter. There is no constructor beyond the implicit no-argument one, so every field
 * is null until a setter runs. Nothing is validated or converted: dates and states come back as
 * whatever text the caller stored. Unlike the lineroominspection beans, this class does not
 * implement Serializable.
 */
package tw.pelrolio.android.bean.Visitor;

public class VisitorBean {
    private  String  ID;
    private  String  RoomName;
    private  String  InvitorName;
    private  String  InvitorMobile;
    private  String  CarNo;
    private  String  ApplyVisitDate;
    private  String  ActualVisitDate;
    private  String  VerifyState;
    private  String  VisitType;

    public String getID() {
        return ID;
    }

    /**
     * The parameter has exactly the same name as the field, so the this qualifier is what makes
     * the assignment reach the field; without it the parameter would simply be assigned to itself.
     */
    public void setID(String ID) {
        this.ID = ID;
    }

    public String getRoomName() {
        return RoomName;
    }

    public void setRoomName(String roomName) {
        RoomName = roomName;
    }

    public String getInvitorName() {
        return InvitorName;
    }

    public void setInvitorName(String invitorName) {
        InvitorName = invitorName;
    }

    public String getInvitorMobile() {
        return InvitorMobile;
    }

    public void setInvitorMobile(String invitorMobile) {
        InvitorMobile = invitorMobile;
    }

    public String getCarNo() {
        return CarNo;
    }

    public void setCarNo(String carNo) {
        CarNo = carNo;
    }

    public String getApplyVisitDate() {
        return ApplyVisitDate;
    }

    public void setApplyVisitDate(String applyVisitDate) {
        ApplyVisitDate = applyVisitDate;
    }

    public String getActualVisitDate() {
        return ActualVisitDate;
    }

    public void setActualVisitDate(String actualVisitDate) {
        ActualVisitDate = actualVisitDate;
    }

    public String getVerifyState() {
        return VerifyState;
    }

    public void setVerifyState(String verifyState) {
        VerifyState = verifyState;
    }

    public String getVisitType() {
        return VisitType;
    }

    public void setVisitType(String visitType) {
        VisitType = visitType;
    }
}
