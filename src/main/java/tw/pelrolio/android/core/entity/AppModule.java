package tw.pelrolio.android.core.entity;

import java.io.Serializable;

/**
 * A module of the app as stored in the local database; the module list itself comes from the server (AppModuleBean).
 */
public class AppModule implements Serializable {

    private Long dbId;

    public AppModule() {
    }

    public AppModule(Long dbId) {
        this.dbId = dbId;
    }

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

}
