/*
 * Describes one room visited in a decoration inspection: task and point IDs, location text, state
 * and order, the renovation application and customer, counts of incidents, files and results, and
 * who scanned it and when. It is Serializable, and all fields are Strings or primitives. The only
 * derived member is isScanUn, which answers from DidTime alone, so DidTime must be filled for a
 * room to count as scanned.
 */
package tw.pelrolio.android.bean.Decorate;

import java.io.Serializable;

import tw.pelrolio.android.util.CommonUtils;

/**
 * 门弄下的房屋
 */
public class DecorateRoomBean implements Serializable {
	private String TaskId;// --TaskID
	private String TpId;// 巡检点表ID --RoomID/SpaceId
	private String PointId;// 巡检点状态ID -- PointId
	private String PointName;// 检查房屋 -- PointName
	/**
	 * A long ID that reads 0 when unset, while the other IDs in this class are Strings apart from
	 * CustID.
	 */
	private long   RegionalID;// tree解析ID --RegionalID 特殊map使用
	private String RegionalPlace;// // tree解析地址 -- RegionalPlace
	/**
	 * An int state; the note maps 0 to 3, an unset value reads 0, and nothing here rejects other
	 * numbers.
	 */
	private int PointState;// 点状态 0 未巡 1 合格 2 不合格 3 待补巡 -- PointState
	private String Addr;// 地址 -- Addr
	private String Map;// 坐标 -- Map
	/**
	 * IsMustCheck and Sort are ints that read 0 when unset; nothing here validates them.
	 */
	private int IsMustCheck;// 是否必巡 -- IsMustCheck
	private int Sort;// 顺序 -- Sort

	private String RenoID;// 装修申请表ID -- RenoID
	private String RenovationApplyTime;// 1.提交时间 --RenovationApplyTime
	private int IncidentCount;// // 事件数量
	private String CustName;// 客户名称 -- CustName
	private String CustMobilePhone;// 业主联系方式 --长 CustMobilePhone
	private long CustID;

	/**
	 * A separate field from TpId, even though TpId's note also mentions SpaceId; the two are set
	 * independently.
	 */
	private String SpaceId;

	private String RenovationDescription;// 2.温馨提示 -- RenovationDescription
	private String IllegalDescription;// 3.违章描述 -- IllegalDescription
	private int FileCount;// 附件数量
	/**
	 * Per its note, a value above 0 marks unqualified results; it is set independently of
	 * PassCount and PointState, so they can disagree.
	 */
	private int UnqualifiedCount;// unqualify > 0

	/**
	 * A single String that, per the note, packs several descriptions after # with *1 to *4
	 * prefixes; splitting it is left to callers.
	 */
	private String PeccancyDescription;// 违章描述 ( 多项时 # *1-违章描述 *2-违章描述 *3-违章描述 *4-违章描述)
										// -- PeccancyDescription_temp
	private int PassCount;
	/**
	 * Stored as text; isScanUn checks only this field, and DidUserCode and DidUserName are not
	 * consulted.
	 */
	private String DidTime;// 扫描时间
	private String DidUserCode;// 扫描人
	private String DidUserName;// 扫描人字符串

	public String getTpId() {
		return TpId;
	}

	public void setTpId(String tpId) {
		TpId = tpId;
	}

	public String getTaskId() {
		return TaskId;
	}

	public void setTaskId(String taskId) {
		TaskId = taskId;
	}

	public String getPointId() {
		return PointId;
	}

	public void setPointId(String pointId) {
		PointId = pointId;
	}

	public String getPointName() {
		return PointName;
	}

	public void setPointName(String pointName) {
		PointName = pointName;
	}

	public int getPointState() {
		return PointState;
	}

	public void setPointState(int pointState) {
		PointState = pointState;
	}

	public String getAddr() {
		return Addr;
	}

	public void setAddr(String addr) {
		Addr = addr;
	}

	public String getMap() {
		return Map;
	}

	public void setMap(String map) {
		Map = map;
	}

	public int getIsMustCheck() {
		return IsMustCheck;
	}

	public void setIsMustCheck(int isMustCheck) {
		IsMustCheck = isMustCheck;
	}

	public int getSort() {
		return Sort;
	}

	public void setSort(int sort) {
		Sort = sort;
	}

	public void setRegionalID(long regionalID) {
		RegionalID = regionalID;
	}

	public String getRegionalPlace() {
		return RegionalPlace;
	}

	public void setRegionalPlace(String regionalPlace) {
		RegionalPlace = regionalPlace;
	}

	public String getDidTime() {
		return DidTime;
	}

	public void setDidTime(String didTime) {
		DidTime = didTime;
	}

	public String getDidUserCode() {
		return DidUserCode;
	}

	public void setDidUserCode(String didUserCode) {
		DidUserCode = didUserCode;
	}

	public String getDidUserName() {
		return DidUserName;
	}

	public void setDidUserName(String didUserName) {
		DidUserName = didUserName;
	}

	public int getIncidentCount() {
		return IncidentCount;
	}

	public void setIncidentCount(int incidentCount) {
		IncidentCount = incidentCount;
	}

	public String getCustName() {
		return CustName;
	}

	public void setCustName(String custName) {
		CustName = custName;
	}

	public String getCustMobilePhone() {
		return CustMobilePhone;
	}

	public void setCustMobilePhone(String custMobilePhone) {
		CustMobilePhone = custMobilePhone;
	}

	public String getRenovationApplyTime() {
		return RenovationApplyTime;
	}

	public void setRenovationApplyTime(String renovationApplyTime) {
		RenovationApplyTime = renovationApplyTime;
	}

	public int getPassCount() {
		return PassCount;
	}

	public void setPassCount(int passCount) {
		PassCount = passCount;
	}

	public String getRenovationDescription() {
		return RenovationDescription;
	}

	public void setRenovationDescription(String renovationDescription) {
		RenovationDescription = renovationDescription;
	}

	public String getIllegalDescription() {
		return IllegalDescription;
	}

	public void setIllegalDescription(String illegalDescription) {
		IllegalDescription = illegalDescription;
	}

	public long getRegionalID() {
		return RegionalID;
	}

	public boolean isScanUn() {
		// True whenever CommonUtils.isBlank returns false for DidTime, so the answer changes as
		// soon as setDidTime is given a non-blank time; no other field affects it.
		return !CommonUtils.isBlank(getDidTime());
	}

	public int getFileCount() {
		return FileCount;
	}

	public void setFileCount(int fileCount) {
		FileCount = fileCount;
	}

	public int getUnqualifiedCount() {
		return UnqualifiedCount;
	}

	public void setUnqualifiedCount(int unqualifiedCount) {
		UnqualifiedCount = unqualifiedCount;
	}

	public long getCustID() {
		return CustID;
	}

	public void setCustID(long custID) {
		CustID = custID;
	}

	public String getRenoID() {
		return RenoID;
	}

	public void setRenoID(String renoID) {
		RenoID = renoID;
	}

	public String getPeccancyDescription() {
		return PeccancyDescription;
	}

	public void setPeccancyDescription(String peccancyDescription) {
		PeccancyDescription = peccancyDescription;
	}

	public String getSpaceId() {
		return SpaceId;
	}

	public void setSpaceId(String spaceId) {
		SpaceId = spaceId;
	}
}
