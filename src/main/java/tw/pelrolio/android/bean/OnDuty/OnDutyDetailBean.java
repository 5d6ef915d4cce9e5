/*
 * Mirrors the detail of a duty record as a tree of nested beans under a root that exposes only
 * getters. The nested types split what is read-only from what can be filled in: the check flags,
 * the exception state, each register item's content and each material's taken-over count and
 * normal flag have setters, while names, ids and handed-over counts do not. The register lists are
 * also what RegisterBean groups under a title.
 */
package tw.pelrolio.android.bean.OnDuty;

import java.util.List;

/**
 * A duty record in detail: the record, its check and exception state, the duty and handover
 * register items and the handed-over materials.
 */
public class OnDutyDetailBean {
    /**
     * Root fields have no setters, so they stay null unless written directly, and a list may be
     * null rather than empty.
     */
    private RecordInfoBean RecordInfo;
    private CheckBean CheckInfo;
    private ExceptionBean ExceptionInfo;
    private List<DutyBean> DutyRegister;
    private List<HandoverBean> HandoverRegister;
    private List<MaterialBean> HandoverMaterial;

    public RecordInfoBean getRecordInfo() {
        return RecordInfo;
    }

    public CheckBean getCheckInfo() {
        return CheckInfo;
    }

    public ExceptionBean getExceptionInfo() {
        return ExceptionInfo;
    }

    public List<DutyBean> getDutyRegister() {
        return DutyRegister;
    }

    public List<HandoverBean> getHandoverRegister() {
        return HandoverRegister;
    }

    public List<MaterialBean> getHandoverMaterial() {
        return HandoverMaterial;
    }

    /**
     * Read-only header of the record, including UpChoiceUser together with its code.
     */
    public static class RecordInfoBean {
        /**
         * An int code kept as given; the bean attaches no meaning to its values.
         */
        private int TaskSource;
        private String RoleName;
        private String DutyPoint;
        private String DutyUser;
        private String DutyShifts;
        private String BeginTime;
        private String EndTime;
        private String UpChoiceUser;
        private String UpChoiceUserCode;

        public int getTaskSource() {
            return TaskSource;
        }

        public String getRoleName() {
            return RoleName;
        }

        public String getDutyPoint() {
            return DutyPoint;
        }

        public String getDutyUser() {
            return DutyUser;
        }

        public String getDutyShifts() {
            return DutyShifts;
        }

        public String getBeginTime() {
            return BeginTime;
        }

        public String getEndTime() {
            return EndTime;
        }

        public String getUpChoiceUser() {
            return UpChoiceUser;
        }

        public String getUpChoiceUserCode() {
            return UpChoiceUserCode;
        }
    }

    /**
     * Check state that can be changed: two int flags, for the register check and the material
     * check, and a text for a takeover exception.
     */
    public static class CheckBean {
        /**
         * Ints rather than booleans, starting at 0 until set.
         */
        private int IsCheckRegister;
        private int IsCheckMaterial;
        private String TakeoverExceptionContent;

        public int getIsCheckRegister() {
            return IsCheckRegister;
        }

        public void setIsCheckRegister(int isCheckRegister) {
            IsCheckRegister = isCheckRegister;
        }

        public int getIsCheckMaterial() {
            return IsCheckMaterial;
        }

        public void setIsCheckMaterial(int isCheckMaterial) {
            IsCheckMaterial = isCheckMaterial;
        }

        public String getTakeoverExceptionContent() {
            return TakeoverExceptionContent;
        }

        public void setTakeoverExceptionContent(String takeoverExceptionContent) {
            TakeoverExceptionContent = takeoverExceptionContent;
        }
    }

    /**
     * Handover exception state: an int IsNormal flag and the text of the handover exception, both
     * settable.
     */
    public static class ExceptionBean {
        private int IsNormal;
        private String HandoverExceptionContent;

        public int getIsNormal() {
            return IsNormal;
        }

        public void setIsNormal(int isNormal) {
            IsNormal = isNormal;
        }

        public String getHandoverExceptionContent() {
            return HandoverExceptionContent;
        }

        public void setHandoverExceptionContent(String handoverExceptionContent) {
            HandoverExceptionContent = handoverExceptionContent;
        }
    }

    /** A duty register item: its name and what was registered. */
    public static class DutyBean {
        private String IID;
        private String Name;
        /**
         * The only settable field of the item, so IID and Name stay as received while this can
         * change.
         */
        private String Content;

        public String getIID() {
            return IID;
        }

        public String getName() {
            return Name;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String content) {
            Content = content;
        }
    }

    /** A handover register item: its name and what was registered. */
    public static class HandoverBean {
        private String IID;
        private String Name;
        /**
         * As in DutyBean, only this field can be set; the two item types have the same shape but
         * are separate classes.
         */
        private String Content;

        public String getIID() {
            return IID;
        }

        public String getName() {
            return Name;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String content) {
            Content = content;
        }
    }

    /** A handed-over material: how many were handed over, how many taken over, and whether all is normal. */
    public static class MaterialBean {
        private String IID;
        private String MaterialName;
        /**
         * Fixed as received, having no setter, while TakeoverNum can be changed, so the two counts
         * can differ, for example 5 handed over and 4 taken over.
         */
        private int HandoverNum;
        private int TakeoverNum;
        /**
         * Int flag kept apart from the counts; nothing here sets it by comparing them, so the
         * caller keeps it in step.
         */
        private int IsNormal;

        public String getIID() {
            return IID;
        }

        public String getMaterialName() {
            return MaterialName;
        }

        public int getHandoverNum() {
            return HandoverNum;
        }

        public int getTakeoverNum() {
            return TakeoverNum;
        }

        public void setTakeoverNum(int takeoverNum) {
            TakeoverNum = takeoverNum;
        }

        public int getIsNormal() {
            return IsNormal;
        }

        public void setIsNormal(int isNormal) {
            IsNormal = isNormal;
        }
    }
}
