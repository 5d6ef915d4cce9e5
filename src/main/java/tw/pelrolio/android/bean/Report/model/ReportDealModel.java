/*
 * Reads and writes three greenDAO tables for report handling: report tasks keyed by commID,
 * follow-up records keyed by commID plus incident id, and report types. Lists fetched from
 * elsewhere are cached with insert-or-replace. Later steps load a single task row and rewrite
 * selected fields in place. Most update methods catch every exception and return false, so a
 * missing row shows up as a false result rather than a thrown error.
 */
package tw.pelrolio.android.bean.Report.model;

import java.util.List;

import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealBean;
import tw.pelrolio.android.bean.Report.ReportFollowBean;
import tw.pelrolio.android.greendao.JhReportTypeBeanDao;
import tw.pelrolio.android.greendao.ReportDealBeanDao;
import tw.pelrolio.android.greendao.ReportFollowBeanDao;
import tw.pelrolio.android.greendao.GreenDaoManager;

public class ReportDealModel {

    /**
     * The three DAOs are looked up once in the constructor and reused by every method.
     */
    private final ReportDealBeanDao mReportDealBeanDao;
    private final ReportFollowBeanDao mFollowBeanDao;
    private final JhReportTypeBeanDao mReportTypeBeanDao;

    /**
     * Needs the application object from App.getApplication() to be available, because every DAO
     * comes from the session of the shared GreenDaoManager.
     */
    public ReportDealModel() {
        mReportDealBeanDao = GreenDaoManager.getInstance(App.getApplication()).getDaoSession().getReportDealBeanDao();
        mFollowBeanDao = GreenDaoManager.getInstance(App.getApplication()).getDaoSession().getReportFollowBeanDao();
        mReportTypeBeanDao = GreenDaoManager.getInstance(App.getApplication()).getDaoSession().getJhReportTypeBeanDao();
    }

    /**
     * 离线数据缓存
     *
     * @param beanList
     */
    public void saveReportDealList(List<ReportDealBean> beanList) {
        // insertOrReplace overwrites any stored row with the same primary key, so saving a
        // refreshed list updates existing rows instead of duplicating them; an empty list changes
        // nothing.
        for (ReportDealBean item : beanList
        ) {
            mReportDealBeanDao.insertOrReplace(item);
        }
    }

    /**
     * 报事类型
     *
     * @param beanList
     */
    public void saveReportTypeList(List<JhReportTypeBean> beanList) {
        // Same overwrite-by-primary-key caching as saveReportDealList, applied to the report type
        // table.
        for (JhReportTypeBean item : beanList
        ) {
            mReportTypeBeanDao.insertOrReplace(item);
        }
    }

    /**
     * 加载数据
     */
    public List<ReportDealBean> getReportDealList() {

        return mReportDealBeanDao.loadAll();

    }

    public ReportDealBean getReportDealBean(String commID) {

        // unique() gives null when no row has this commID, and the update methods below rely on
        // that null to fail; more than one matching row makes greenDAO throw.
        return mReportDealBeanDao.queryBuilder()
                .where(ReportDealBeanDao.Properties.CommID.eq(commID))
                .unique();

    }


    public ReportFollowBean loadFollowBean(String commID, String incidentID) {

        // The two where clauses are combined with AND, so a row must match both commID and
        // incidentID.
        return mFollowBeanDao.queryBuilder()
                .where(ReportFollowBeanDao.Properties.CommID.eq(commID))
                .where(ReportFollowBeanDao.Properties.IncidentID.eq(incidentID))
                .unique();

    }

    public List<JhReportTypeBean> loadReportTypeList(String bigName, String bigTypeID) {

        // Matches rows whose BigTypeID equals bigTypeID and whose TypeName begins with bigName.
        // For example, bigName "AB" matches "AB" and "ABC" but not "XAB". Any % or _ inside
        // bigName also acts as an SQL wildcard.
        List<JhReportTypeBean> dataList = mReportTypeBeanDao.queryBuilder()
                .where(JhReportTypeBeanDao.Properties.BigTypeID.eq(bigTypeID))
                .where(JhReportTypeBeanDao.Properties.TypeName.like(bigName + "%"))
                .list();

        return dataList;

    }


    /**
     * 更新接收时间
     *
     * @param commID
     * @param receiveTime
     * @return
     */
    public boolean updateReceiveDate(String commID, String receiveTime) {
        // Stays false unless the update completes; if no row has this commID, the setter call on
        // the null bean throws and the catch returns false.
        boolean isSuc = false;
        try {
            ReportDealBean bean = getReportDealBean(commID);
            bean.setReceivingDate(receiveTime);
            mReportDealBeanDao.update(bean);
            isSuc = true;
        } catch (Exception e) {

        }
        return isSuc;
    }


    /**
     * 更新任务到场时间
     *
     * @param commID
     * @param arriveTime
     * @return
     */
    public boolean updateArriveDate(String commID, String arriveTime) {
        // Same pattern as updateReceiveDate: a missing row or any DAO error yields false.
        boolean isSuc = false;
        try {
            ReportDealBean bean = getReportDealBean(commID);
            bean.setArriveData(arriveTime);
            mReportDealBeanDao.update(bean);
            isSuc = true;
        } catch (Exception e) {

        }
        return isSuc;
    }


    /**
     * 更新签名
     *
     * @param commID
     * @param filePath
     */
    public void updateSignatoryConfirmImg(String commID, String filePath) {

        // This method has no catch block, so any exception from the lookup or the update reaches
        // the caller.
        ReportDealBean bean = getReportDealBean(commID);
        bean.setSignatoryConfirmImg(filePath);
        mReportDealBeanDao.update(bean);

    }


    public boolean updateAccomplishData(String commID, String filePath, JhReportTypeBean bean, String remark
            , String overDue, String signPath) {
        boolean isSuc = false;
        try {
            ReportDealBean itemBean = getReportDealBean(commID);
            itemBean.setAccomplishFilePath(filePath);
            // A null type bean clears the three small-type fields to empty strings instead of
            // leaving their earlier values in place.
            itemBean.setSmallTypeName(bean == null ? "" : bean.getTypeName());
            itemBean.setSmallCorpTypeCode(bean == null ? "" : bean.getTypeCode());
            itemBean.setSmallCorpTypeID(bean == null ? "" : bean.getCorpTypeID());
            itemBean.setDealInfo(remark);
            itemBean.setOverDue(overDue);
            itemBean.setSignUserPath(signPath);

            // update rewrites the existing row; reaching the next line means all seven fields were
            // written together.
            mReportDealBeanDao.update(itemBean);
            isSuc = true;
        } catch (Exception e) {

        }
        return isSuc;
    }


    /**
     * 更新跟进数据
     *
     * @param commID
     * @param incidentID
     * @param filePath
     * @param adjunctName
     * @param followInfo
     * @param overdueReason
     * @param takeAction
     * @return
     */
    public boolean updateFollowBean(String commID, String incidentID, String filePath, String adjunctName, String followInfo
            , String overdueReason, String takeAction) {
        boolean isSuc = false;
        try {
            // Acts as an upsert: an existing record for this commID and incidentID is edited,
            // otherwise a new one is created. The key fields are set below in both cases, so a new
            // record carries them too.
            ReportFollowBean bean = loadFollowBean(commID, incidentID);
            if (bean == null) {
                bean = new ReportFollowBean();
            }
            bean.setCommID(commID);
            bean.setIncidentID(incidentID);
            bean.setAdjunctName(adjunctName);
            bean.setFilePath(filePath);
            bean.setFollowInfo(followInfo);
            bean.setOverdueReason(overdueReason);
            // The takeAction argument is stored in the FollowType column.
            bean.setFollowType(takeAction);
            mFollowBeanDao.insertOrReplace(bean);
            isSuc = true;
        } catch (Exception e) {

        }
        return isSuc;
    }

    /**
     * Clears all three tables, in this order, each with its own deleteAll call.
     */
    public void deleteAll() {
        mReportDealBeanDao.deleteAll();
        mFollowBeanDao.deleteAll();
        mReportTypeBeanDao.deleteAll();
    }

    /**
     * A commID with no stored row is ignored instead of raising an error.
     */
    public void delSingleDeal(String commID) {
        ReportDealBean bean = getReportDealBean(commID);
        if (bean != null) {
            mReportDealBeanDao.delete(bean);
        }
    }

    /**
     * templateID is matched against the IncidentID column through loadFollowBean; if no record
     * matches, nothing is deleted.
     */
    public void delFollow(String commID, String templateID) {
        ReportFollowBean itemBean = loadFollowBean(commID, templateID);
        if (itemBean != null) {
            mFollowBeanDao.delete(itemBean);
        }
    }


}
