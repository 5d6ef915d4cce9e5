package tw.pelrolio.android.session;

import org.xutils.db.table.DbModel;
import org.xutils.ex.DbException;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Quality.QualityDetailPoint;
import tw.pelrolio.android.core.PointRepository;
import tw.pelrolio.android.util.DatabaseManager;

/**
 * The points of the stored quality-check tasks (xUtils database), grouped by point id.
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
        try {
            List<DbModel> list = DatabaseManager.getInstance().getDb().selector(QualityDetailPoint.class)
                    .select("PointId", "PointName", "count(*) as Count").groupBy("PointId").findAll();
            return list == null ? new ArrayList<DbModel>() : list;
        } catch (DbException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }
}
