/*
 * Counts, per point, the quality-check detail rows that belong to the checks QualityRepository
 * returns for the given state flag and date type. It builds an IN list with one bound argument per
 * task id, runs a grouped query on QualityDetailPoint and returns the raw rows. A failed query
 * gives an empty list.
 */
package tw.pelrolio.android.session;

import org.xutils.common.util.KeyValue;
import org.xutils.db.sqlite.SqlInfo;
import org.xutils.db.table.DbModel;
import org.xutils.ex.DbException;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Quality.QualityCheck;
import tw.pelrolio.android.core.PointRepository;
import tw.pelrolio.android.core.session.QualityRepository;
import tw.pelrolio.android.util.DatabaseManager;

/**
 * The points of the stored quality-check tasks of one work type and done flag (xUtils database),
 * grouped by point id.
 */
public class PointRepositoryImpl implements PointRepository {

    private static PointRepositoryImpl instance;

    private PointRepositoryImpl() {
    }

    public static synchronized PointRepositoryImpl getInstance() {
        if (instance == null) {
            instance = new PointRepositoryImpl();
        }
        return instance;
    }

    @Override
    public List<DbModel> getPointList(int pointType, int dateType, boolean stateFlag) {
        // The empty string is passed as the unit filter argument.
        List<QualityCheck> checks = QualityRepository.getInstance().findChecksByUnit(stateFlag, dateType, "");
        SqlInfo sql = new SqlInfo();
        String marks = "";
        for (QualityCheck check : checks == null ? new ArrayList<QualityCheck>() : checks) {
            // One placeholder per check: three checks give "?,?,?" with three task ids bound in
            // the same order.
            marks += marks.isEmpty() ? "?" : ",?";
            sql.addBindArg(new KeyValue("TaskId", check.getTaskId()));
        }
        // Count is the number of detail rows of a point; PointName and Address come from one row
        // of the group.
        sql.setSql("select PointId, PointName, Address, count(*) as Count from QualityDetailPoint where TaskId in ("
                + marks + ") group by PointId");
        try {
            List<DbModel> list = DatabaseManager.getInstance().getDb().findDbModelAll(sql);
            return list == null ? new ArrayList<DbModel>() : list;
        } catch (DbException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }
}
