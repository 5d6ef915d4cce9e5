package tw.pelrolio.android.bean.Publick;

import tw.pelrolio.android.bean.Base.PatrolFile;

/**
 * A photo taken at a task point of the public area patrol (see PatrolFile), with the
 * columns only it has.
 */
public class PublicFile extends PatrolFile {

    private String FileFlow;

    public PublicFile() {
    }

    public PublicFile(Long dbId, String taskId, String pointId, String fileId, String filePath, String type, String photoTime, String fileFlow) {
        super(dbId, taskId, pointId, fileId, filePath, type, photoTime);
        this.FileFlow = fileFlow;
    }

    public String getFileFlow() {
        return FileFlow;
    }

    public void setFileFlow(String fileFlow) {
        this.FileFlow = fileFlow;
    }

}
