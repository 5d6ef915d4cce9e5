/*
 * Binds the generic PatrolBeanModel to the pest types by passing it the pest task, point,
 * standard, file and incident DAOs, along with the PestPoint class and a PestFile constructor
 * reference.
 */
package tw.pelrolio.android.bean.Pest.model;

import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.Pest.PestBean;
import tw.pelrolio.android.bean.Pest.PestFile;
import tw.pelrolio.android.bean.Pest.PestIncident;
import tw.pelrolio.android.bean.Pest.PestPoint;
import tw.pelrolio.android.bean.Pest.PestStandard;
import tw.pelrolio.android.bean.Base.PatrolBeanModel;
import tw.pelrolio.android.greendao.DaoSession;
import tw.pelrolio.android.greendao.GreenDaoManager;

/**
 * 消杀数据模型类
 */
public class PestBeanModel extends PatrolBeanModel<PestBean, PestPoint, PestStandard, PestFile, PestIncident> {

    /**
     * All five DAOs come from the same session of the GreenDaoManager instance.
     */
    public PestBeanModel() {
        // Delegating lets the session be fetched once and passed along, instead of calling
        // getDaoSession again for each DAO.
        this(GreenDaoManager.getInstance(App.getApplication()).getDaoSession());
    }

    private PestBeanModel(DaoSession session) {
        super(session.getPestBeanDao(), session.getPestPointDao(), session.getPestStandardDao(),
                session.getPestFileDao(), session.getPestIncidentDao(), PestPoint.class, PestFile::new);
    }
}
