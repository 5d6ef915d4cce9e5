package tw.pelrolio.android.bean.Ambient;

import tw.pelrolio.android.bean.Base.PatrolFile;

/**
 * A photo taken at a task point of the ambient patrol (see PatrolFile).
 */
public class AmbientFile extends PatrolFile {

    public AmbientFile() {
    }

    public AmbientFile(Long dbId, String taskId, String pointId, String fileId, String filePath, String type, String photoTime) {
        super(dbId, taskId, pointId, fileId, filePath, type, photoTime);
    }

}
