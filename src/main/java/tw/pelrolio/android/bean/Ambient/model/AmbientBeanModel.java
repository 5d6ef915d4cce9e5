/*
 * Builds the ambient patrol's data model by giving PatrolBeanModel the five ambient DAOs, the
 * point class and a constructor for file records. Apart from this wiring the class has no logic of
 * its own.
 */
package tw.pelrolio.android.bean.Ambient.model;

import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.Ambient.AmbientBean;
import tw.pelrolio.android.bean.Ambient.AmbientFile;
import tw.pelrolio.android.bean.Ambient.AmbientIncident;
import tw.pelrolio.android.bean.Ambient.AmbientPoint;
import tw.pelrolio.android.bean.Ambient.AmbientStandard;
import tw.pelrolio.android.bean.Base.PatrolBeanModel;
import tw.pelrolio.android.greendao.DaoSession;
import tw.pelrolio.android.greendao.GreenDaoManager;

/**
 * 环境数据模型类
 */
public class AmbientBeanModel extends PatrolBeanModel<AmbientBean, AmbientPoint, AmbientStandard, AmbientFile, AmbientIncident> {

    /**
     * All five DAOs come from the same session of the GreenDaoManager instance.
     */
    public AmbientBeanModel() {
        this(GreenDaoManager.getInstance(App.getApplication()).getDaoSession());
    }

    /**
     * AmbientFile::new is passed as a constructor reference, so the superclass can be given new
     * AmbientFile objects without naming the type.
     */
    private AmbientBeanModel(DaoSession session) {
        super(session.getAmbientBeanDao(), session.getAmbientPointDao(), session.getAmbientStandardDao(),
                session.getAmbientFileDao(), session.getAmbientIncidentDao(), AmbientPoint.class, AmbientFile::new);
    }
}
