/*
 * Holds the fuller details of one space as plain fields with getters and setters. It has every
 * field of SpaceSearchBean except RN, plus Remark, CommName and RegionalPlace. The two classes
 * share no supertype here, so one cannot stand in for the other. Only Sort is numeric and reads as
 * 0 when unset; the rest are strings that stay null.
 */
package tw.pelrolio.android.bean.SpaceSearch;

public class SpaceSearchInfoBean {

    private String SpaceId;
    private String SpaceName;
    private String SpaceNo;
    private String SpaceAddress;
    private int Sort;
    private String RankName;
    /**
     * Remark, CommName and RegionalPlace are the fields this class adds; each is stored without
     * trimming or length checks.
     */
    private String Remark;
    private String CommName;
    private String RegionalPlace;
    private String SysSpaceName;

    public String getSpaceId() {
        return SpaceId;
    }

    public void setSpaceId(String SpaceId) {
        this.SpaceId = SpaceId;
    }

    public String getSpaceName() {
        return SpaceName;
    }

    public void setSpaceName(String SpaceName) {
        this.SpaceName = SpaceName;
    }

    public String getSpaceNo() {
        return SpaceNo;
    }

    public void setSpaceNo(String SpaceNo) {
        this.SpaceNo = SpaceNo;
    }

    public String getSpaceAddress() {
        return SpaceAddress;
    }

    public void setSpaceAddress(String SpaceAddress) {
        this.SpaceAddress = SpaceAddress;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int Sort) {
        this.Sort = Sort;
    }

    public String getRankName() {
        return RankName;
    }

    public void setRankName(String RankName) {
        this.RankName = RankName;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public String getCommName() {
        return CommName;
    }

    public void setCommName(String CommName) {
        this.CommName = CommName;
    }

    public String getRegionalPlace() {
        return RegionalPlace;
    }

    public void setRegionalPlace(String RegionalPlace) {
        this.RegionalPlace = RegionalPlace;
    }

    public String getSysSpaceName() {
        return SysSpaceName;
    }

    public void setSysSpaceName(String SysSpaceName) {
        this.SysSpaceName = SysSpaceName;
    }
}
