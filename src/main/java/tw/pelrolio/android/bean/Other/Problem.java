/*
 * A quality problem from the problem library, kept as a row of the local xUtils table "Problem"
 * with its ProblemId and Major beside a local key.
 */
package tw.pelrolio.android.bean.Other;

import java.io.Serializable;
import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 品质问题（问题库）
 */
@Table(name = "Problem")
public class Problem implements Serializable {

    /**
     * Local row key only: xUtils generates it on insert, so callers don't set it, and it is
     * separate from ProblemId.
     */
    @Column(name = "id", isId = true, autoGen = true)
    private int id;
    @Column(name = "ProblemId")
    private String ProblemId;
    @Column(name = "Major")
    private String Major;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getProblemId() {
        return ProblemId;
    }

    public void setProblemId(String problemId) {
        ProblemId = problemId;
    }

    public String getMajor() {
        return Major;
    }

    public void setMajor(String major) {
        Major = major;
    }

}
