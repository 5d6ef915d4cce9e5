package tw.pelrolio.android.bean.Trash;

import tw.pelrolio.android.bean.Base.PatrolFile;

/**
 * A photo taken at a task point of the trash patrol (see PatrolFile).
 */
public class TrashFile extends PatrolFile {

    public TrashFile() {
    }

    public TrashFile(Long dbId, String taskId, String pointId, String fileId, String filePath, String type, String photoTime) {
        super(dbId, taskId, pointId, fileId, filePath, type, photoTime);
    }

}
