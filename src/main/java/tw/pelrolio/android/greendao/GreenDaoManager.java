/*
 * Opens the local database file once on first use and keeps a single DaoSession over its writable
 * connection for the rest of the process.
 */
package tw.pelrolio.android.greendao;

import android.content.Context;

import org.greenrobot.greendao.database.Database;

/**
 * 本地任务数据库（greenDAO）管理类：打开数据库文件，给出唯一的 DaoSession。
 */
public class GreenDaoManager {
    /**
     * 数据库文件名
     */
    public static final String DB_NAME = "property_task.db";

    private static volatile GreenDaoManager mInstance;
    private final DaoSession mDaoSession;

    private GreenDaoManager(Context context) {
        // DevOpenHelper creates the tables on first open and rebuilds them when SCHEMA_VERSION rises.
        SchemaDaoMaster.DevOpenHelper helper = new SchemaDaoMaster.DevOpenHelper(context.getApplicationContext(), DB_NAME, null);
        Database db = helper.getWritableDb();
        mDaoSession = new SchemaDaoMaster(db).createSession();
    }

    public static GreenDaoManager getInstance(Context context) {
        // Double-checked locking: the volatile field publishes the finished instance to other
        // threads, and the second check inside the lock stops two racing callers from opening the
        // database twice; only the first caller's context is ever used.
        if (mInstance == null) {
            synchronized (GreenDaoManager.class) {
                if (mInstance == null) {
                    mInstance = new GreenDaoManager(context);
                }
            }
        }
        return mInstance;
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }
}
