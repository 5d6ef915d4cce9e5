/*
 * Describes one visit to register: who was visited, how to reach them, the planned objective, the
 * visit way, whether an attachment is required, and a questionnaire held as a list of question
 * beans. Each question carries its text, type, standard score and five fixed option-and-score
 * slots. It also has an Options list of option beans, plus the answer result and the chosen option
 * id. The two answer getters replace a blank stored value with an empty string; everything else is
 * returned as stored. QuestionsBean and OptionsBean are non-static inner classes, so each needs an
 * enclosing instance to be created.
 */
package tw.pelrolio.android.bean.Visit;

import java.util.List;

import tw.pelrolio.android.util.CommonUtils;

/**
 * Not Serializable, so unlike UserInfo and VacantBean it cannot travel through Java serialization,
 * and neither can its nested beans.
 */
public class RegisterBean {
    /** 拜访明细ID */
    private String             DetailId;

    /** 拜访对象 */
    private String             InterviewedObject;

    /** 拜访对象联系电话 */
    private String             InterviewedMobile;

    /** 拜访对象与业主关系 */
    private String             RelationsWithOwners;

    /** 拜访目标（计划）的文本描述 */
    private String             PlanObjective;

    /** 拜访方式ID */
    private String             VisitWayID;

    /** 拜访方式 */
    private String             VisitWay;

    /** 是否需要上传附件 **/
    private String             IsUploadEnclosure;

    /** 调查问卷 **/
    private List<QuestionsBean> Questions;

    public String getDetailId() {
        return DetailId;
    }

    public void setDetailId(String value) {
        this.DetailId = value;
    }

    public String getPlanObjective() {
        return PlanObjective;
    }

    public void setPlanObjective(String value) {
        this.PlanObjective = value;
    }

    /**
     * VisitWayID and VisitWay are stored separately; setting one does not update the other.
     */
    public String getVisitWayID() {
        return VisitWayID;
    }

    public void setVisitWayID(String value) {
        this.VisitWayID = value;
    }

    public String getVisitWay() {
        return VisitWay;
    }

    public void setVisitWay(String value) {
        this.VisitWay = value;
    }

    /**
     * IsUploadEnclosure is a String, not an int flag, so callers must compare its text rather than
     * a number.
     */
    public String getIsUploadEnclosure() {
        return IsUploadEnclosure;
    }

    public void setIsUploadEnclosure(String value) {
        this.IsUploadEnclosure = value;
    }

    public String getInterviewedObject() {
        return InterviewedObject;
    }

    public void setInterviewedObject(String value) {
        this.InterviewedObject = value;
    }

    public String getInterviewedMobile() {
        return InterviewedMobile;
    }

    public void setInterviewedMobile(String value) {
        this.InterviewedMobile = value;
    }

    public String getRelationsWithOwners() {
        return RelationsWithOwners;
    }

    public void setRelationsWithOwners(String value) {
        this.RelationsWithOwners = value;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show in this bean; it
     * is null until setQuestions is called.
     */
    public List<QuestionsBean> getQuestions() {
        return Questions;
    }

    public void setQuestions(List<QuestionsBean> value) {
        this.Questions = value;
    }

    /**
     * A non-static inner class: each instance keeps a reference to the RegisterBean it was created
     * from and must be built as outer.new QuestionsBean().
     */
    public class QuestionsBean {

        /** 题目ID **/
        private String             IID;
        /** 访问类别 **/
        private String             VisitCategory;
        /** 问卷类型 **/
        private String             QuestionnaireCategory;
        /** 是否计入评分 **/
        private int                IsScore;
        /** 题目类型 **/
        private String             IssueType;

        /** 题目名称 **/
        private String             IssueName;

        /** 答题结果 **/
        private String             IssueResult;

        /** 题目分值 **/
        private double             IssueStandardScore;

        /** 问题属性 **/
        private String             IssueProperty;

        /** 备注信息 **/
        private String             Remark;

        /** 排序编号 **/
        private int                Sort;

        /** 选项1 **/
        private String             Option_1;

        /** 选项1分值 **/
        private double             OptionStandardScore_1;

        /** 选项2 **/
        private String             Option_2;

        /** 选项2分值 **/
        private double             OptionStandardScore_2;

        /** 选项3 **/
        private String             Option_3;

        /** 选项3分值 **/
        private double             OptionStandardScore_3;

        /** 选项4 **/
        private String             Option_4;

        /** 选项4分值 **/
        private double             OptionStandardScore_4;

        /** 选项5 **/
        private String             Option_5;

        /** 选项5分值 **/
        private double             OptionStandardScore_5;

        /** 实际分值 **/
        private double             RealScore;

        /** 实际选择选项 **/
        private int                ActualOption;

        /** 选项列表 **/
        private List<OptionsBean>  Options;

        /** 用户选择 **/
        private String             ChooseOptionID;

        public String getIID() {
            return IID;
        }

        public void setIID(String value) {
            this.IID = value;
        }

        public String getVisitCategory() {
            return VisitCategory;
        }

        public void setVisitCategory(String value) {
            this.VisitCategory = value;
        }

        public String getQuestionnaireCategory() {
            return QuestionnaireCategory;
        }

        public void setQuestionnaireCategory(String value) {
            this.QuestionnaireCategory = value;
        }

        /**
         * IsScore is an int here, while the outer bean's upload flag is a String, so the two flags
         * are compared differently.
         */
        public int getIsScore() {
            return IsScore;
        }

        public void setIsScore(int value) {
            this.IsScore = value;
        }

        public String getIssueType() {
            return IssueType;
        }

        public void setIssueType(String value) {
            this.IssueType = value;
        }

        public String getIssueName() {
            return IssueName;
        }

        public void setIssueName(String value) {
            this.IssueName = value;
        }

        public String getIssueResult() {
            // Blank values, as judged by CommonUtils.isBlank, come back as "", so callers never
            // see the stored blank value; the setter stores input unchanged, so the getter can
            // differ from what was set.
            return CommonUtils.isBlank(IssueResult) ? "" : IssueResult;
        }

        public void setIssueResult(String value) {
            this.IssueResult = value;
        }

        public double getIssueStandardScore() {
            return IssueStandardScore;
        }

        public void setIssueStandardScore(double value) {
            this.IssueStandardScore = value;
        }

        public String getIssueProperty() {
            return IssueProperty;
        }

        public void setIssueProperty(String value) {
            this.IssueProperty = value;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String value) {
            this.Remark = value;
        }

        public int getSort() {
            return Sort;
        }

        public void setSort(int value) {
            this.Sort = value;
        }

        /**
         * Option_1 to Option_5 and their scores are fixed slots kept apart from the Options list;
         * nothing here keeps the two in step, and an unused slot's score reads 0.0.
         */
        public String getOption_1() {
            return Option_1;
        }

        public void setOption_1(String value) {
            this.Option_1 = value;
        }

        public double getOptionStandardScore_1() {
            return OptionStandardScore_1;
        }

        public void setOptionStandardScore_1(double value) {
            this.OptionStandardScore_1 = value;
        }

        public String getOption_2() {
            return Option_2;
        }

        public void setOption_2(String value) {
            this.Option_2 = value;
        }

        public double getOptionStandardScore_2() {
            return OptionStandardScore_2;
        }

        public void setOptionStandardScore_2(double value) {
            this.OptionStandardScore_2 = value;
        }

        public String getOption_3() {
            return Option_3;
        }

        public void setOption_3(String value) {
            this.Option_3 = value;
        }

        public double getOptionStandardScore_3() {
            return OptionStandardScore_3;
        }

        public void setOptionStandardScore_3(double value) {
            this.OptionStandardScore_3 = value;
        }

        public String getOption_4() {
            return Option_4;
        }

        public void setOption_4(String value) {
            this.Option_4 = value;
        }

        public double getOptionStandardScore_4() {
            return OptionStandardScore_4;
        }

        public void setOptionStandardScore_4(double value) {
            this.OptionStandardScore_4 = value;
        }

        public String getOption_5() {
            return Option_5;
        }

        public void setOption_5(String value) {
            this.Option_5 = value;
        }

        public double getOptionStandardScore_5() {
            return OptionStandardScore_5;
        }

        public void setOptionStandardScore_5(double value) {
            this.OptionStandardScore_5 = value;
        }

        /**
         * RealScore and ActualOption are only stored; this class does not derive them from the
         * chosen option or the option scores.
         */
        public double getRealScore() {
            return RealScore;
        }

        public void setRealScore(double value) {
            this.RealScore = value;
        }

        public int getActualOption() {
            return ActualOption;
        }

        public void setActualOption(int value) {
            this.ActualOption = value;
        }

        /**
         * Returns the list object itself, and null until setOptions is called.
         */
        public List<OptionsBean> getOptions() {
            return Options;
        }

        public void setOptions(List<OptionsBean> value) {
            this.Options = value;
        }

        public String getChooseOptionID() {
            // Same blank-to-empty rule as getIssueResult, so a question whose stored id is blank
            // reads "" here.
            return CommonUtils.isBlank(ChooseOptionID) ? "" : ChooseOptionID;
        }

        public void setChooseOptionID(String value) {
            this.ChooseOptionID = value;
        }

        /**
         * Also a non-static inner class, so it needs an enclosing QuestionsBean instance, which in
         * turn needs a RegisterBean.
         */
        public class OptionsBean {
            private String OptionID;
            private String Content;
            /**
             * Score is an int, while the five slot scores of QuestionsBean are doubles, so
             * fractional scores can live only in the slots.
             */
            private int    Score;
            /**
             * IsChoose is a plain int that defaults to 0; this class changes it only through
             * setIsChoose and does not tie it to ChooseOptionID.
             */
            private int    IsChoose;

            public String getOptionID() {
                return OptionID;
            }

            public void setOptionID(String value) {
                this.OptionID = value;
            }

            public String getContent() {
                return Content;
            }

            public void setContent(String value) {
                this.Content = value;
            }

            public int getScore() {
                return Score;
            }

            public void setScore(int value) {
                this.Score = value;
            }

            public int getIsChoose() {
                return IsChoose;
            }

            public void setIsChoose(int value) {
                this.IsChoose = value;
            }

        }
    }

}
