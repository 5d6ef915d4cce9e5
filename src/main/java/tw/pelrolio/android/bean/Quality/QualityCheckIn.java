package tw.pelrolio.android.bean.Quality;

import java.io.Serializable;
import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 品质核查登记记录（DataDetail 的 Record）
 */
@Table(name = "QualityCheckIn")
public class QualityCheckIn implements Serializable {

    @Column(name = "id", isId = true, autoGen = true)
    private int id;
    @Column(name = "TaskId")
    private String TaskId;
    /**
     * Kept as text, so sorting on it is string order, which only matches time order for a
     * fixed-width format: "9:05" sorts after "10:00".
     */
    @Column(name = "AddTime")
    private String AddTime;

    // 登记表单的内容（QualityCheckInActivity 填写，QualityCheckInDetailActivity 显示）
    @Column(name = "ProblemId")
    private String ProblemId;
    @Column(name = "ProblemType")
    private String ProblemType;
    /**
     * A single String each; if several points are kept here, the filling code must join ids and
     * names in the same order so they stay paired.
     */
    @Column(name = "PointIds")
    private String PointIds;
    @Column(name = "PointNames")
    private String PointNames;
    /**
     * Code and name are independent columns; setting one does not change the other.
     */
    @Column(name = "UserCode")
    private String UserCode;
    @Column(name = "UserName")
    private String UserName;
    /**
     * The same applies to the penalty code and name pair.
     */
    @Column(name = "PenaltyUserCode")
    private String PenaltyUserCode;
    @Column(name = "PenaltyUserName")
    private String PenaltyUserName;
    @Column(name = "Term")
    private String Term;
    @Column(name = "Sample")
    private String Sample;
    @Column(name = "CheckContent")
    private String CheckContent;
    @Column(name = "Advice")
    private String Advice;
    /**
     * Like every form field, Penalty is text, so it has to be parsed before any arithmetic.
     */
    @Column(name = "Penalty")
    private String Penalty;
    @Column(name = "Conclusion")
    private String Conclusion;

    /**
     * 0 on a record that has not been inserted yet.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTaskId() {
        return TaskId;
    }

    public void setTaskId(String taskId) {
        TaskId = taskId;
    }

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String addTime) {
        AddTime = addTime;
    }

    public String getProblemId() {
        return ProblemId;
    }

    public void setProblemId(String problemId) {
        this.ProblemId = problemId;
    }

    public String getProblemType() {
        return ProblemType;
    }

    public void setProblemType(String problemType) {
        this.ProblemType = problemType;
    }

    public String getPointIds() {
        return PointIds;
    }

    public void setPointIds(String pointIds) {
        this.PointIds = pointIds;
    }

    public String getPointNames() {
        return PointNames;
    }

    public void setPointNames(String pointNames) {
        this.PointNames = pointNames;
    }

    public String getUserCode() {
        return UserCode;
    }

    public void setUserCode(String userCode) {
        this.UserCode = userCode;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        this.UserName = userName;
    }

    public String getPenaltyUserCode() {
        return PenaltyUserCode;
    }

    public void setPenaltyUserCode(String penaltyUserCode) {
        this.PenaltyUserCode = penaltyUserCode;
    }

    public String getPenaltyUserName() {
        return PenaltyUserName;
    }

    public void setPenaltyUserName(String penaltyUserName) {
        this.PenaltyUserName = penaltyUserName;
    }

    public String getTerm() {
        return Term;
    }

    public void setTerm(String term) {
        this.Term = term;
    }

    public String getSample() {
        return Sample;
    }

    public void setSample(String sample) {
        this.Sample = sample;
    }

    public String getCheckContent() {
        return CheckContent;
    }

    public void setCheckContent(String checkContent) {
        this.CheckContent = checkContent;
    }

    public String getAdvice() {
        return Advice;
    }

    public void setAdvice(String advice) {
        this.Advice = advice;
    }

    public String getPenalty() {
        return Penalty;
    }

    public void setPenalty(String penalty) {
        this.Penalty = penalty;
    }

    public String getConclusion() {
        return Conclusion;
    }

    public void setConclusion(String conclusion) {
        this.Conclusion = conclusion;
    }

}
