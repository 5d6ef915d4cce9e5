/*
 * Holds one inspection task for display: identity and owner text, schedule times, point counts and
 * percentages, deductions and scores, state codes and int capability flags. Most members are plain
 * getters and setters. Only selective and selectiveRate compute anything, both from PointNum and
 * MustCheckPointNum, so those two must be set before either is called. selectiveRate also writes a
 * line to the Android error log each time b is nonzero.
 */
package tw.pelrolio.android.bean.Decorate;

import android.util.Log;

import tw.pelrolio.android.util.CommonUtils;

/**
 * 巡检任务实体类
 */
public class DecoratePlanBean {
	private String TaskId;// 任务ID -- TaskID
	private String TaskNO;// 任务编号 -- TaskNo
	private String AddUserCode;// 制单人ID
	private String AddTime;// 制单时间
	private String PlanName;// 任务名称
	private String CommId;// 项目ID
	private String TaskUserName;// 巡检人
	private String TaskRoleName;// 执行角色
	private String TaskLevelName;// 级别
	/**
	 * Int flags here and below read 0 when unset; where the notes state values, they give 0 for no
	 * and 1 for yes.
	 */
	private int IsScore;// 是否打分
	private String TaskTypeName;// 任务类型
	private String TaskSource;// 任务来源
	private String FrequencyTitle;// 频率
	/**
	 * Times are held as Strings with no parsing or format check here, so comparing BeginTime with
	 * EndTime means parsing them first.
	 */
	private String BeginTime;// 1.开始时间 --BeginTime
	private String EndTime;// 2.结束时间 --EndTime
	private int PointNum;// 3.任务点数/单点巡检点数 -- PointNum/FloorPointNum
	private int MustCheckPointNum;// 4.任务中必巡点数 -- MustCheckPointNum
	/**
	 * A float, as are DidOtherPointPercentage and the three score fields; none is derived from the
	 * counts or from each other in this class.
	 */
	private float OtherPointPercentage;// 5.任务中选巡点数百分比
												// --OtherPointPercentage
	private String DidBeginTime;// 巡检开始时间
	/**
	 * Counts done so far; nothing here caps them at PointNum or MustCheckPointNum.
	 */
	private int DidAllPointNum;// 6.已巡/已巡人数 -- 6.DidPointNum/6.EnterRoom
	private int DidMustCheckPointNum;// 7.已巡必巡点数/已巡点建筑里的人
											// -- 7.DidMustCheckPointNum
	private float DidOtherPointPercentage;// 8.已巡选巡点比例 --
													// 8.DidOtherPointPercentage
	private float UnqualifiedDeduction;// 不合格项扣分 -- UnqualifiedDeduction
	private float RiskDeduction;// 危险源扣分 -- RiskDeduction
	private float CompositeScore;// 综合评分 -- CompositeScore

	/**
	 * 任务状态 0：停滞 1：执行中 2：协巡中 3:暂停 4:完成 5:转单 6:回退 7:打回 8:签温 9:协巡请求
	 */
	private int PlanState;
	/**
	 * PlanState above is a bare int with its codes only in the javadoc, and nothing checks that it
	 * stays in 0 to 9; IsOverDue and IsEntrust are separate flags that PlanState does not update.
	 */
	private int IsOverDue;// 0 未超期 1 超期
	private int IsEntrust;// 是否是协巡任务 0不是 1是
	
	private int TaskPointIsScan;    //巡检点是否可扫描  0否1是
	private int TaskPointIsPhotograph; //巡检点是否可拍照 0否1是
	private int ProblemPointIsIncident; //异常点是否可申报事件  0否1 是 
	private int ProblemPointIsPhotograph; //异常点是否可拍照 0否1是
	
	/**
	 * Kept as Strings, not numbers, so any arithmetic on planned hours or performance needs
	 * parsing by the caller.
	 */
	private String RatedHours; //计划工时
	private String Performance;  //绩效
	public String getTaskId() {
		return TaskId;
	}

	public void setTaskId(String taskId) {
		TaskId = taskId;
	}

	public String getTaskNO() {
		return TaskNO;
	}

	public void setTaskNO(String taskNO) {
		TaskNO = taskNO;
	}

	public String getAddUserCode() {
		return AddUserCode;
	}

	public void setAddUserCode(String addUserCode) {
		AddUserCode = addUserCode;
	}

	public String getAddTime() {
		return AddTime;
	}

	public void setAddTime(String addTime) {
		AddTime = addTime;
	}

	public String getPlanName() {
		return PlanName;
	}

	public void setPlanName(String planName) {
		PlanName = planName;
	}

	public String getCommId() {
		return CommId;
	}

	public void setCommId(String commId) {
		CommId = commId;
	}

	public String getTaskUserName() {
		return TaskUserName;
	}

	public void setTaskUserName(String taskUserName) {
		TaskUserName = taskUserName;
	}

	public String getTaskRoleName() {
		return TaskRoleName;
	}

	public void setTaskRoleName(String taskRoleName) {
		TaskRoleName = taskRoleName;
	}

	public String getTaskLevelName() {
		return TaskLevelName;
	}

	public void setTaskLevelName(String taskLevelName) {
		TaskLevelName = taskLevelName;
	}

	public int getIsScore() {
		return IsScore;
	}

	public void setIsScore(int isScore) {
		IsScore = isScore;
	}

	public String getTaskTypeName() {
		return TaskTypeName;
	}

	public void setTaskTypeName(String taskTypeName) {
		TaskTypeName = taskTypeName;
	}

	public String getTaskSource() {
		return TaskSource;
	}

	public void setTaskSource(String taskSource) {
		TaskSource = taskSource;
	}

	public String getFrequencyTitle() {
		return FrequencyTitle;
	}

	public void setFrequencyTitle(String frequencyTitle) {
		FrequencyTitle = frequencyTitle;
	}

	public String getBeginTime() {
		return BeginTime;
	}

	public void setBeginTime(String beginTime) {
		BeginTime = beginTime;
	}

	public String getEndTime() {
		return EndTime;
	}

	public void setEndTime(String endTime) {
		EndTime = endTime;
	}

	public int getPointNum() {
		return PointNum;
	}

	public void setPointNum(int pointNum) {
		PointNum = pointNum;
	}

	public int getMustCheckPointNum() {
		return MustCheckPointNum;
	}

	public void setMustCheckPointNum(int mustCheckPointNum) {
		MustCheckPointNum = mustCheckPointNum;
	}

	public float getOtherPointPercentage() {
		return OtherPointPercentage;
	}

	public void setOtherPointPercentage(float otherPointPercentage) {
		OtherPointPercentage = otherPointPercentage;
	}

	public String getDidBeginTime() {
		return DidBeginTime;
	}

	public void setDidBeginTime(String didBeginTime) {
		DidBeginTime = didBeginTime;
	}

	public int getDidAllPointNum() {
		return DidAllPointNum;
	}

	public void setDidAllPointNum(int didAllPointNum) {
		DidAllPointNum = didAllPointNum;
	}

	public int getDidMustCheckPointNum() {
		return DidMustCheckPointNum;
	}

	public void setDidMustCheckPointNum(int didMustCheckPointNum) {
		DidMustCheckPointNum = didMustCheckPointNum;
	}

	public float getDidOtherPointPercentage() {
		return DidOtherPointPercentage;
	}

	public void setDidOtherPointPercentage(float didOtherPointPercentage) {
		DidOtherPointPercentage = didOtherPointPercentage;
	}

	public float getUnqualifiedDeduction() {
		return UnqualifiedDeduction;
	}

	public void setUnqualifiedDeduction(float unqualifiedDeduction) {
		UnqualifiedDeduction = unqualifiedDeduction;
	}

	public float getRiskDeduction() {
		return RiskDeduction;
	}

	public void setRiskDeduction(float riskDeduction) {
		RiskDeduction = riskDeduction;
	}

	public float getCompositeScore() {
		return CompositeScore;
	}

	public void setCompositeScore(float compositeScore) {
		CompositeScore = compositeScore;
	}

	public int getPlanState() {
		return PlanState;
	}

	public void setPlanState(int planState) {
		PlanState = planState;
	}

	public int getIsOverDue() {
		return IsOverDue;
	}

	public void setIsOverDue(int isOverDue) {
		IsOverDue = isOverDue;
	}

	public int getIsEntrust() {
		return IsEntrust;
	}

	public void setIsEntrust(int isEntrust) {
		IsEntrust = isEntrust;
	}
	
	public int getTaskPointIsScan() {
		return TaskPointIsScan;
	}

	public void setTaskPointIsScan(int taskPointIsScan) {
		TaskPointIsScan = taskPointIsScan;
	}

	public int getTaskPointIsPhotograph() {
		return TaskPointIsPhotograph;
	}

	public void setTaskPointIsPhotograph(int taskPointIsPhotograph) {
		TaskPointIsPhotograph = taskPointIsPhotograph;
	}

	public int getProblemPointIsIncident() {
		return ProblemPointIsIncident;
	}

	public void setProblemPointIsIncident(int problemPointIsIncident) {
		ProblemPointIsIncident = problemPointIsIncident;
	}

	public int getProblemPointIsPhotograph() {
		return ProblemPointIsPhotograph;
	}

	public void setProblemPointIsPhotograph(int problemPointIsPhotograph) {
		ProblemPointIsPhotograph = problemPointIsPhotograph;
	}

	//计划工时
	public String getRatedHours() {
		return RatedHours;
	}

	public void setRatedHours(String ratedHours) {
		RatedHours = ratedHours;
	}
	
	//绩效
	public String getPerformance() {
		return Performance;
	}

	public void setPerformance(String performance) {
		Performance = performance;
	}

	/**
	 * 任务抽巡
	 */
	public int selective() {
		// Returns the count of points that are not must-check; for example, 10 points with 4
		// must-check gives 6, and the result goes negative if MustCheckPointNum exceeds PointNum.
		return getPointNum() - getMustCheckPointNum();
	}

	/**
	 * 任务抽巡比率
	 */
	public float selectiveRate(long b) {
		float result;
		// When b is 0 the result is 0 without touching the log or the divider, whatever the point
		// counts are.
		if (0 == b) {
			result = 0;
		} else {
			// Subtraction and + have equal precedence and run left to right, so the difference is
			// computed before the string join; with 10 and 4 points and b of 3, the log reads
			// "6:3".
			Log.e("mmpgrd0001", getPointNum() - getMustCheckPointNum() + ":" + b);
			// Passes b, the same difference that selective returns, and 4 to
			// CommonUtils.divideFloat, whose float result becomes the return value; with the
			// numbers above, it receives 3, 6 and 4.
			result = CommonUtils.divideFloat(b,
					getPointNum() - getMustCheckPointNum(), 4);
		}
		return result;
	}

}
