package tw.pelrolio.android.bean.Green;

import tw.pelrolio.android.bean.Base.PatrolFile;

/**
 * A photo taken at a task point of the green patrol (see PatrolFile).
 */
public class GreenFile extends PatrolFile {

    public GreenFile() {
    }

    public GreenFile(Long dbId, String taskId, String pointId, String fileId, String filePath, String type, String photoTime) {
        super(dbId, taskId, pointId, fileId, filePath, type, photoTime);
    }

}
