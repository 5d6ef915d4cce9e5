/*
 * Builds the green patrol's data model by handing the generic PatrolBeanModel the green task,
 * point, standard, file and incident types. It also passes their DAOs, the GreenPoint class and a
 * GreenFile constructor reference; all behaviour lives in the base class.
 */
package tw.pelrolio.android.bean.Green.model;

import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.Green.GreenBean;
import tw.pelrolio.android.bean.Green.GreenFile;
import tw.pelrolio.android.bean.Green.GreenIncident;
import tw.pelrolio.android.bean.Green.GreenPoint;
import tw.pelrolio.android.bean.Green.GreenStandard;
import tw.pelrolio.android.bean.Base.PatrolBeanModel;
import tw.pelrolio.android.greendao.DaoSession;
import tw.pelrolio.android.greendao.GreenDaoManager;

/**
 * 绿化数据模型类
 */
public class GreenBeanModel extends PatrolBeanModel<GreenBean, GreenPoint, GreenStandard, GreenFile, GreenIncident> {

    /**
     * All five DAOs come from the same session of the GreenDaoManager instance.
     */
    public GreenBeanModel() {
        // Delegating with this(...) lets the session be fetched once and handed to the private
        // constructor, because Java allows no local variable before the super call.
        this(GreenDaoManager.getInstance(App.getApplication()).getDaoSession());
    }

    private GreenBeanModel(DaoSession session) {
        // GreenPoint.class and the GreenFile::new reference give the generic base the concrete
        // point class and a way to create file objects.
        super(session.getGreenBeanDao(), session.getGreenPointDao(), session.getGreenStandardDao(),
                session.getGreenFileDao(), session.getGreenIncidentDao(), GreenPoint.class, GreenFile::new);
    }
}
