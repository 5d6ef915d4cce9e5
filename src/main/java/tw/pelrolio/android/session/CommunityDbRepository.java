/*
 * Implements CommunityRepository over the xUtils DbManager that DatabaseManager supplies, through
 * one lazily created instance. Each call fetches the DbManager afresh, so this class keeps no
 * database state. Saving prints a DbException and returns false, and lookup prints it and returns
 * null. deleteAll instead rethrows it unchecked.
 */
package tw.pelrolio.android.session;

import java.util.List;

import org.xutils.DbManager;
import org.xutils.ex.DbException;

import tw.pelrolio.android.bean.Other.Community;
import tw.pelrolio.android.core.CommunityRepository;
import tw.pelrolio.android.util.DatabaseManager;

public class CommunityDbRepository implements CommunityRepository {

    private static CommunityDbRepository instance;

    private static final Object lock = new Object();

    private CommunityDbRepository() {

    }

    /**
     * Double-checked locking: the outer test skips the lock once set, and the inner one stops two
     * threads that both saw null from each creating an instance.
     */
    public static CommunityDbRepository getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new CommunityDbRepository();
                }
            }
        }

        return instance;
    }


    @Override
    public boolean saveAll(List<Community> communities) {
        boolean isSaved = false;

        try {
            DbManager db = DatabaseManager.getInstance().getDb();

            db.saveOrUpdate(communities);

            // Reached only if saveOrUpdate did not throw, so false always means a DbException.
            isSaved = true;

        } catch (DbException e) {
            e.printStackTrace();
        }

        return isSaved;
    }

    @Override
    public void deleteAll() {
        try {
            DbManager db = DatabaseManager.getInstance().getDb();

            // Removes every Community row. A DbException is passed on unchecked, so callers do not
            // carry on as if the delete happened.
            db.delete(Community.class);
        } catch (DbException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    @Override
    public Community findByInPopedom(String inPopedom) {
        Community community = null;

        try {
            // Null comes back both when no row has this InPopedom and when the query throws.
            community = DatabaseManager.getInstance().getDb().
                    selector(Community.class)
                    .where("InPopedom", "=", inPopedom)
                    .findFirst();
        } catch (DbException e) {
            e.printStackTrace();
        }

        return community;
    }
}
