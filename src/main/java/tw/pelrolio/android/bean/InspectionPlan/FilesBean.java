package tw.pelrolio.android.bean.InspectionPlan;

/**
 * A file of a standard's guide: its name and its full address.
 */
public class FilesBean {
    private String fileName;
    private String file;

    public FilesBean(String fileName, String file) {
        this.fileName = fileName;
        this.file = file;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFile() {
        return file;
    }

}
