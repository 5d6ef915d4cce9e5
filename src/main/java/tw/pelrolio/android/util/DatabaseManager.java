/*
 * Keeps one process-wide configuration for the app's local xUtils database and hands out its
 * DbManager on demand. getInstance lazily creates the single holder under a lock, and getDb
 * resolves the DbManager from the shared config on each call. clearTables empties a fixed list of
 * quality, equipment and news tables one at a time. Opening the database enables write-ahead
 * logging, and any version change drops the whole database.
 */
package tw.pelrolio.android.util;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

import tw.pelrolio.android.bean.Equipment.EquipmentBean;
import tw.pelrolio.android.bean.Equipment.EquipmentLineBean;
import tw.pelrolio.android.bean.Equipment.EquipmentMaintenance;
import tw.pelrolio.android.bean.Equipment.EquipmentPatrol;
import tw.pelrolio.android.bean.News.NewsInfoBean;
import tw.pelrolio.android.bean.Quality.QualityCheck;
import tw.pelrolio.android.bean.Quality.QualityCheckIn;
import tw.pelrolio.android.bean.Quality.QualityDetailPoint;
import tw.pelrolio.android.bean.Quality.QualityDetailTask;
import tw.pelrolio.android.bean.Quality.QualityImprovement;
import tw.pelrolio.android.bean.Quality.QualityImprovementDetail;
import tw.pelrolio.android.bean.Quality.QualityImprovementFiles;

/**
 * 本地数据库管理类
 */
public class DatabaseManager {
    private static DatabaseManager mService;
    /**
     * Raising this version makes the upgrade listener below run the next time the database opens.
     */
    private final DbManager.DaoConfig daoConfig = new DbManager.DaoConfig()
            .setDbName("longtai_new_property.db")
            .setDbVersion(65)
            .setDbDir(null)
            .setAllowTransaction(true)
            .setDbUpgradeListener(new DbManager.DbUpgradeListener() {
                @Override
                public void onUpgrade(DbManager db, int i, int i1) {
                    // The first two checks overlap with the last line, whose drop is
                    // unconditional, so every upgrade from any old version discards the whole
                    // database and no locally stored rows survive a version bump.
                    try {
                        if (i < 54) {
                            db.dropDb();
                        }
                        if (i == 65) {
                            db.dropDb();
                        }
                        db.dropDb();
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                }
            })
            .setDbOpenListener(new DbManager.DbOpenListener() {
                @Override
                public void onDbOpened(DbManager db) {
                    // 开启WAL
                    db.getDatabase().enableWriteAheadLogging();
                }
            });

    private DatabaseManager() {

    }

    /**
     * The outer null test skips locking once the instance exists. The inner test stops two threads
     * that both passed the first check from each creating an instance.
     */
    public static DatabaseManager getInstance() {
        if (mService == null) {
            synchronized (LOCK) {
                if (mService == null)
                    mService = new DatabaseManager();
            }
        }
        return mService;
    }
    /**
     * Static initialisation finishes before getInstance can run, so the lock is set even though it
     * is declared after its first use.
     */
    private static final Object LOCK = new Object();
    /**
     * 获取db
     */
    public DbManager getDb() {
        // Each call obtains the xUtils DbManager for this one config. xUtils 3.8 declares a
        // DbException when the database cannot be opened; that is not expected here.
        try {
            return x.getDb(daoConfig);
        } catch (DbException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 清除所有表
     */
    public void clearTables() {
        // Each delete is attempted separately, so a failure on one table is only printed and the
        // remaining tables are still cleared.
        deleteTable(QualityCheck.class);
        deleteTable(QualityDetailTask.class);
        deleteTable(QualityDetailPoint.class);
        deleteTable(QualityCheckIn.class);
        deleteTable(QualityImprovement.class);
        deleteTable(QualityImprovementDetail.class);
        deleteTable(QualityImprovementFiles.class);
        //设备维保
        deleteTable(EquipmentMaintenance.class);
        deleteTable(EquipmentPatrol.class);
        deleteTable(EquipmentBean.class);
        deleteTable(EquipmentLineBean.class);
        //新闻公告表
        deleteTable(NewsInfoBean.class);
    }

    /**
     * 清除某张表
     *
     * @param tableName
     */
    private void deleteTable(Class<?> tableName) {
        try {
            getDb().delete(tableName);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
