package tw.pelrolio.android.bean.InspectionPlan.greendao;

import tw.pelrolio.android.bean.Base.PatrolFile;

/**
 * A photo taken at a task point of the inspection plan patrol (see PatrolFile).
 */
public class PointFile extends PatrolFile {

    public PointFile() {
    }

    public PointFile(Long dbId, String taskId, String pointId, String fileId, String filePath, String type, String photoTime) {
        super(dbId, taskId, pointId, fileId, filePath, type, photoTime);
    }

}
