package tw.pelrolio.android.bean.Secure;

import tw.pelrolio.android.bean.Base.PatrolFile;

/**
 * A photo taken at a task point of the security patrol (see PatrolFile).
 */
public class SecureFile extends PatrolFile {

    public SecureFile() {
    }

    public SecureFile(Long dbId, String taskId, String pointId, String fileId, String filePath, String type, String photoTime) {
        super(dbId, taskId, pointId, fileId, filePath, type, photoTime);
    }

}
