/*
 * Binds the generic PatrolBeanModel to the trash-patrol entity types by handing it the five trash
 * DAOs, the point class and a factory for new file rows. The public constructor looks up the app's
 * DaoSession and delegates to the private one, which pulls every DAO from that session.
 */
package tw.pelrolio.android.bean.Trash.model;

import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.Trash.TrashBean;
import tw.pelrolio.android.bean.Trash.TrashFile;
import tw.pelrolio.android.bean.Trash.TrashIncident;
import tw.pelrolio.android.bean.Trash.TrashPoint;
import tw.pelrolio.android.bean.Trash.TrashStandard;
import tw.pelrolio.android.bean.Base.PatrolBeanModel;
import tw.pelrolio.android.greendao.DaoSession;
import tw.pelrolio.android.greendao.GreenDaoManager;

/**
 * 垃圾清运数据模型类
 */
public class TrashBeanModel extends PatrolBeanModel<TrashBean, TrashPoint, TrashStandard, TrashFile, TrashIncident> {

    /**
     * All five DAOs come from the same session of the GreenDaoManager instance.
     */
    public TrashBeanModel() {
        this(GreenDaoManager.getInstance(App.getApplication()).getDaoSession());
    }

    private TrashBeanModel(DaoSession session) {
        // TrashFile::new is passed as a constructor reference, so the base model can create file
        // rows without knowing their concrete type.
        super(session.getTrashBeanDao(), session.getTrashPointDao(), session.getTrashStandardDao(),
                session.getTrashFileDao(), session.getTrashIncidentDao(), TrashPoint.class, TrashFile::new);
    }
}
