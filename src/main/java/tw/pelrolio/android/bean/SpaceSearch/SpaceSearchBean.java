/*
 * Holds one space returned by a search as plain fields with getters and setters and no logic. The
 * two numeric fields read as 0 when never set, while every string stays null.
 */
package tw.pelrolio.android.bean.SpaceSearch;

public class SpaceSearchBean {

    private String SpaceId;
    private String SpaceName;
    private String SpaceNo;
    private String SpaceAddress;
    /**
     * Sort is only stored; no comparator or ordering in this class uses it.
     */
    private int Sort;
    private String RankName;
    /**
     * RN has no counterpart in SpaceSearchInfoBean, which has all the other fields of this class.
     */
    private int RN;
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

    public int getRN() {
        return RN;
    }

    public void setRN(int RN) {
        this.RN = RN;
    }

    public String getSysSpaceName() {
        return SysSpaceName;
    }

    public void setSysSpaceName(String SysSpaceName) {
        this.SysSpaceName = SysSpaceName;
    }
}
