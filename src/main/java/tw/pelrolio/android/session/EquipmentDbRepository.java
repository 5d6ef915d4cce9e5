/*
 * Reads and writes equipment maintenance and patrol tasks in the app's xUtils database through the
 * singleton's shared DatabaseManager handle. Every finder funnels into find, which filters by
 * upload state, optionally by task type, and pages by 10. Database errors never reach callers:
 * reads give an empty list and writes give false.
 */
package tw.pelrolio.android.session;

import java.util.ArrayList;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.db.Selector;
import org.xutils.ex.DbException;

import tw.pelrolio.android.bean.Equipment.EquipmentMaintenance;
import tw.pelrolio.android.bean.Equipment.EquipmentPatrol;
import tw.pelrolio.android.core.EquipmentRepository;
import tw.pelrolio.android.util.DatabaseManager;

/**
 * 设备维保、巡检任务的本地存储（xUtils 数据库），分页每页 10 条
 */
public class EquipmentDbRepository implements EquipmentRepository {

    /**
     * With this size, page n covers rows (n-1)*10 to n*10-1.
     */
    private static final int PAGE_SIZE = 10;
    private static EquipmentDbRepository instance;

    private EquipmentDbRepository() {
    }

    /**
     * Synchronized so two threads can't each create an instance.
     */
    public static synchronized EquipmentDbRepository getInstance() {
        if (instance == null) {
            instance = new EquipmentDbRepository();
        }
        return instance;
    }

    private DbManager db() {
        return DatabaseManager.getInstance().getDb();
    }

    private static <T> List<T> orEmpty(List<T> list) {
        return list == null ? new ArrayList<T>() : list;
    }

    /**
     * A page of 0 or below means no paging, and a null taskType means no type filter; the public
     * finders rely on both to share this one query.
     */
    private <T> List<T> find(Class<T> type, boolean isUploaded, int page, String taskType) {
        try {
            Selector<T> selector = db().selector(type).where("IsUploaded", "=", isUploaded);
            if (taskType != null) {
                selector = selector.and("TaskType", "=", taskType);
            }
            if (page > 0) {
                // Pages start at 1: page 3 skips 20 rows and takes the next 10.
                selector = selector.limit(PAGE_SIZE).offset((page - 1) * PAGE_SIZE);
            }
            // A null result from findAll becomes an empty list, so callers never null-check.
            return orEmpty(selector.findAll());
        } catch (DbException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    @Override
    public List<EquipmentMaintenance> findMaintenances(boolean isUploaded) {
        return find(EquipmentMaintenance.class, isUploaded, 0, null);
    }

    @Override
    public List<EquipmentMaintenance> findMaintenancesByPage(boolean isUploaded, int page) {
        return find(EquipmentMaintenance.class, isUploaded, page, null);
    }

    @Override
    public List<EquipmentMaintenance> findMaintenancesByType(boolean isUploaded, int page, String type) {
        return find(EquipmentMaintenance.class, isUploaded, page, type);
    }

    @Override
    public List<EquipmentPatrol> findPatrols(boolean isUploaded, int page, String type, boolean isFilter) {
        // With isFilter false the type is ignored and every patrol of that upload state and page
        // is returned.
        return find(EquipmentPatrol.class, isUploaded, page, isFilter ? type : null);
    }

    @Override
    public List<EquipmentPatrol> findPatrols(boolean isUploaded) {
        return find(EquipmentPatrol.class, isUploaded, 0, null);
    }

    @Override
    public List<EquipmentPatrol> findPatrolsByPage(boolean isUploaded, int page) {
        return find(EquipmentPatrol.class, isUploaded, page, null);
    }

    /** 清除本地的巡检与维保任务 */
    @Override
    public boolean clearCache() {
        try {
            // Both tables are emptied whatever their upload state; if the first delete throws, the
            // second is skipped and false is returned.
            db().delete(EquipmentPatrol.class);
            db().delete(EquipmentMaintenance.class);
            return true;
        } catch (DbException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean savePatrols(List<EquipmentPatrol> patrols) {
        try {
            // Null or empty input writes nothing and still reports success.
            if (patrols != null && !patrols.isEmpty()) {
                // saveOrUpdate updates rows whose id already exists and inserts the rest.
                db().saveOrUpdate(patrols);
            }
            return true;
        } catch (DbException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean saveMaintenances(List<EquipmentMaintenance> maintenances) {
        try {
            if (maintenances != null && !maintenances.isEmpty()) {
                db().saveOrUpdate(maintenances);
            }
            return true;
        } catch (DbException e) {
            e.printStackTrace();
            return false;
        }
    }
}
