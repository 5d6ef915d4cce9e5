/*
 * Mutable holder for a task's execution summary, where every setter stores its value without
 * checks. No method ties the counts together, so CheckedCount can exceed PointCount, and
 * MustCheckPointCheckedCount can exceed MustCheckPointCount.
 */
package tw.pelrolio.android.bean.InspectionPlan;

import java.io.Serializable;

/**
 * 任务的点位执行情况（点位数、必查数、已查数、抽查比例、得分）
 */
public class PointExecutionBean implements Serializable {

    /**
     * Every count is an int that stays 0 until its setter runs.
     */
    private int PointCount;
    private int MustCheckPointCount;
    private int MustCheckPointCheckedCount;
    private int CheckedCount;
    /**
     * Stored independently; this class never derives it from PointCount or OtherPointPercentage.
     */
    private int ShouldCheckCount;
    /**
     * The percentage and the three scores are floats that default to 0. Nothing here fixes whether
     * a percentage is a fraction or a whole number.
     */
    private float OtherPointPercentage;
    private float CompositeScore;
    private float OccupiedScore;
    /**
     * Score and OccupiedScore are separate values; CompositeScore is never computed from them
     * here.
     */
    private float Score;

    public int getPointCount() {
        return PointCount;
    }

    public void setPointCount(int pointCount) {
        PointCount = pointCount;
    }

    public int getMustCheckPointCount() {
        return MustCheckPointCount;
    }

    public void setMustCheckPointCount(int mustCheckPointCount) {
        MustCheckPointCount = mustCheckPointCount;
    }

    public int getMustCheckPointCheckedCount() {
        return MustCheckPointCheckedCount;
    }

    public void setMustCheckPointCheckedCount(int mustCheckPointCheckedCount) {
        MustCheckPointCheckedCount = mustCheckPointCheckedCount;
    }

    public int getCheckedCount() {
        return CheckedCount;
    }

    public void setCheckedCount(int checkedCount) {
        CheckedCount = checkedCount;
    }

    public int getShouldCheckCount() {
        return ShouldCheckCount;
    }

    public void setShouldCheckCount(int shouldCheckCount) {
        ShouldCheckCount = shouldCheckCount;
    }

    public float getOtherPointPercentage() {
        return OtherPointPercentage;
    }

    public void setOtherPointPercentage(float otherPointPercentage) {
        OtherPointPercentage = otherPointPercentage;
    }

    public float getCompositeScore() {
        return CompositeScore;
    }

    public void setCompositeScore(float compositeScore) {
        CompositeScore = compositeScore;
    }

    public float getOccupiedScore() {
        return OccupiedScore;
    }

    public void setOccupiedScore(float occupiedScore) {
        OccupiedScore = occupiedScore;
    }

    public float getScore() {
        return Score;
    }

    public void setScore(float score) {
        Score = score;
    }

}
