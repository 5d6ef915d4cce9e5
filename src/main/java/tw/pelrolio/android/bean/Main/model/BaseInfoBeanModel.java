/*
 * Keeps the base dictionary and risk level tables in the local greenDAO database and reads them
 * back. saveBaseInfoBean replaces each table's rows with the matching list from a BaseInfoBean,
 * and the other methods query those rows. Both code lookups swallow query errors and return null,
 * so callers must check for null.
 */
package tw.pelrolio.android.bean.Main.model;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

import tw.pelrolio.android.app.App;
import tw.pelrolio.android.greendao.BaseDicDao;
import tw.pelrolio.android.greendao.GreenDaoManager;
import tw.pelrolio.android.greendao.RiskLevelDao;

/**
 * 基础信息数据业务类
 */

public class BaseInfoBeanModel {

    private final BaseDicDao mBaseDicDao;
    private final RiskLevelDao mRiskLevelDao;

    public BaseInfoBeanModel() {
        // Both DAOs come from the one session of the app-wide manager, so every instance of this
        // model reads and writes the same tables.
        mBaseDicDao = GreenDaoManager.getInstance(App.getApplication()).getDaoSession().getBaseDicDao();
        mRiskLevelDao = GreenDaoManager.getInstance(App.getApplication()).getDaoSession().getRiskLevelDao();
    }

    public void deleteAll() {
        mBaseDicDao.deleteAll();
        mRiskLevelDao.deleteAll();
    }

    public void saveBaseInfoBean(BaseInfoBean baseInfoBean) {
        if (baseInfoBean == null) {
            return;
        }

        List<BaseDic> baseDic = baseInfoBean.getBaseDic();
        List<RiskLevel> riskLevel = baseInfoBean.getRiskLevel();

        // Each list is handled on its own. A null list leaves its table untouched, while an empty
        // list still clears it, because deleteAll runs before the loop.
        if (baseDic != null) {
            mBaseDicDao.deleteAll();
            for (BaseDic temp : baseDic) {
                mBaseDicDao.insert(temp);
            }
        }

        if (riskLevel != null) {
            mRiskLevelDao.deleteAll();
            for (RiskLevel temp : riskLevel) {
                mRiskLevelDao.insert(temp);
            }
        }
    }

    public List<BaseDic> getBaseDicList() {
        return mBaseDicDao.loadAll();
    }

    public boolean isBaseDic() {
        List<BaseDic> baseDics = mBaseDicDao.loadAll();

        // True means no dictionary rows are stored, not that one exists.
        if (baseDics == null || baseDics.size() == 0) {
            return true;
        }

        return false;
    }

    public BaseDic getBaseDic(String code) {
        BaseDic baseDic = null;

        try {
            QueryBuilder<BaseDic> where = mBaseDicDao.queryBuilder().where(BaseDicDao.Properties.Code.eq(code));
            List<BaseDic> baseDics = where.list();
            // If no row matches, get(0) throws and the catch below turns that into a null result.
            // If several rows match, the first in query order is returned.
            baseDic = baseDics.get(0);
        } catch (Exception e) {

        }

        return baseDic;
    }

    public List<RiskLevel> getRiskLevelList(String curRiskLevelCode) {
        List<RiskLevel> riskLevels = new ArrayList<>();
        RiskLevel curRiskLevel = getRiskLevel(curRiskLevelCode);
        List<RiskLevel> temps = mRiskLevelDao.loadAll();

        // Keeps each level whose sort is at most the current level's sort, in loadAll order. For
        // example, with sorts 1, 2, 3 and 4 and a current sort of 3, levels 1, 2 and 3 are
        // returned. An unknown code gives an empty list.
        if (curRiskLevel != null && temps != null) {

            for (RiskLevel temp : temps) {
                if (temp.getSort() <= curRiskLevel.getSort()) {
                    riskLevels.add(temp);
                }
            }

        }

        return riskLevels;
    }

    public RiskLevel getRiskLevel(String riskLevelCode) {
        RiskLevel riskLevel = null;
        try {
            // unique() gives null when nothing matches, and the catch also maps a thrown query
            // error to null.
            riskLevel = mRiskLevelDao.queryBuilder().where(RiskLevelDao.Properties.Code.eq(riskLevelCode)).
                    unique();
        } catch (Exception e) {

        }

        return riskLevel;
    }

    public boolean isRiskLevel() {
        List<RiskLevel> riskLevels = mRiskLevelDao.loadAll();

        if (riskLevels == null || riskLevels.size() == 0) {
            return true;
        }

        return false;
    }
}
