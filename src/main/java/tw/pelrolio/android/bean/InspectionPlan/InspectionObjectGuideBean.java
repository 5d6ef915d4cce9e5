/*
 * Read-only holder of one standard's guide. It has no setters and no argument constructor, so its
 * fields stay null unless filled reflectively, and each getter returns them unchanged.
 */
package tw.pelrolio.android.bean.InspectionPlan;

/**
 * A standard's guide, as GetStandardGuide answers it (file names, files and sample pictures are comma-joined).
 */
public class InspectionObjectGuideBean {
    private String StandardCode;
    private String ProfessionalName;
    private String TypeName;
    private String CheckStandard;
    private String CheckWay;
    /**
     * FilesName and Files are kept as separate joined strings; this class never splits them.
     */
    private String FilesName;
    private String Files;
    private String SamplePic;

    public String getStandardCode() {
        return StandardCode;
    }

    public String getProfessionalName() {
        return ProfessionalName;
    }

    public String getTypeName() {
        return TypeName;
    }

    public String getCheckStandard() {
        return CheckStandard;
    }

    public String getCheckWay() {
        return CheckWay;
    }

    public String getFilesName() {
        return FilesName;
    }

    public String getFiles() {
        return Files;
    }

    public String getSamplePic() {
        return SamplePic;
    }

}
