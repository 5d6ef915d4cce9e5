package tw.pelrolio.android.bean.Pest;

import tw.pelrolio.android.bean.Base.PatrolFile;

/**
 * A photo taken at a task point of the pest patrol (see PatrolFile).
 */
public class PestFile extends PatrolFile {

    public PestFile() {
    }

    public PestFile(Long dbId, String taskId, String pointId, String fileId, String filePath, String type, String photoTime) {
        super(dbId, taskId, pointId, fileId, filePath, type, photoTime);
    }

}
