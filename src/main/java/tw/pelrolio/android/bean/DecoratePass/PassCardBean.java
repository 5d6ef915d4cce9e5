/*
 * Holds one pass card as strings plus an int that records whether the person is on site, with a
 * plain getter and setter per field. Nothing is checked or defaulted, so unset strings stay null
 * and OutEnterState reads 0.
 */
package tw.pelrolio.android.bean.DecoratePass;

/**
 * One pass card of a renovation, as GetRenovationPersonList sends it.
 */
public class PassCardBean {
    private String OutEnterCertificateID; // 出入证ID
    private String OutEnterCertificateNum; // 出入证号
    private String Name; // 姓名
    private String Sex; // 性别
    private String IDCard; // 身份证号
    /**
     * Photo is kept as a path string; this class does not load or check it.
     */
    private String Photo; // 照片地址
    private String RoomName; // 房屋
    private String BuildCompany; // 施工单位
    /**
     * Validity dates are Strings, so an expiry check must parse them itself.
     */
    private String CertificateStartDate; // 有效期开始
    private String CertificateEndDate; // 有效期结束
    private String CertificateState; // 证件状态
    /**
     * A new instance reads 0 here before any setter runs, which matches the value recorded for
     * having left the site.
     */
    private int OutEnterState; // 0 离场 1 进场

    public String getOutEnterCertificateID() {
        return OutEnterCertificateID;
    }

    public void setOutEnterCertificateID(String outEnterCertificateID) {
        this.OutEnterCertificateID = outEnterCertificateID;
    }

    public String getOutEnterCertificateNum() {
        return OutEnterCertificateNum;
    }

    public void setOutEnterCertificateNum(String outEnterCertificateNum) {
        this.OutEnterCertificateNum = outEnterCertificateNum;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public String getSex() {
        return Sex;
    }

    public void setSex(String sex) {
        this.Sex = sex;
    }

    public String getIDCard() {
        return IDCard;
    }

    public void setIDCard(String iDCard) {
        this.IDCard = iDCard;
    }

    public String getPhoto() {
        return Photo;
    }

    public void setPhoto(String photo) {
        this.Photo = photo;
    }

    public String getRoomName() {
        return RoomName;
    }

    public void setRoomName(String roomName) {
        this.RoomName = roomName;
    }

    public String getBuildCompany() {
        return BuildCompany;
    }

    public void setBuildCompany(String buildCompany) {
        this.BuildCompany = buildCompany;
    }

    public String getCertificateStartDate() {
        return CertificateStartDate;
    }

    public void setCertificateStartDate(String certificateStartDate) {
        this.CertificateStartDate = certificateStartDate;
    }

    public String getCertificateEndDate() {
        return CertificateEndDate;
    }

    public void setCertificateEndDate(String certificateEndDate) {
        this.CertificateEndDate = certificateEndDate;
    }

    public String getCertificateState() {
        return CertificateState;
    }

    public void setCertificateState(String certificateState) {
        this.CertificateState = certificateState;
    }

    public int getOutEnterState() {
        return OutEnterState;
    }

    /**
     * Any int is stored; values other than 0 and 1 are not rejected.
     */
    public void setOutEnterState(int outEnterState) {
        this.OutEnterState = outEnterState;
    }
}
